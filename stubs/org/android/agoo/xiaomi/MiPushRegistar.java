// Stand-in for the Umeng push Xiaomi channel org.android.agoo.xiaomi.MiPushRegistar. The vendor push service
// delivers nothing in this build: registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}

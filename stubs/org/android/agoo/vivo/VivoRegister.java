// Stand-in for the Umeng push vivo channel org.android.agoo.vivo.VivoRegister. The vendor push service delivers
// nothing in this build: registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}

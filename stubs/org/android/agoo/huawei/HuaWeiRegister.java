// Stand-in for the Umeng push Huawei channel org.android.agoo.huawei.HuaWeiRegister. The vendor push service
// delivers nothing in this build: registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}

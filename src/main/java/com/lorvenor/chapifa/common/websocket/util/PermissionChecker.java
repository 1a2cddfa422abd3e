/*
 * Reports whether the app holds a permission: below Android 6.0 it always returns true, because
 * permissions are granted at install time; from then on it asks the PackageManager about this
 * package.
 */
package com.lorvenor.chapifa.common.websocket.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

@SuppressWarnings("WeakerAccess")
public class PermissionChecker
{
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (context.getPackageManager().
                checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }
}

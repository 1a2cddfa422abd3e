/*
 * Base activity that runs a callback once a set of runtime permissions is held. requestPermissions
 * checks each permission and runs the callback at once when none is missing. Otherwise it stores
 * the callback and rationale id and asks the system for only the missing ones.
 * onRequestPermissionsResult then takes that stored state, clears it, and either runs the callback
 * or shows the rationale toast.
 */
package com.lorvenor.chapifa.common.utils.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that asks for runtime permissions: the callback runs once every permission asked for is
 * granted, at once when they already are. A refusal shows the rationale text instead.
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Tags the request so the result handler can ignore results of requests made with other codes.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x2f01;

    private PermissionCallback permissionCallback;
    private int rationaleResId;

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * An empty permissions array leaves denied empty, so the callback runs at once. A second call
     * before the result arrives replaces the stored callback and rationale.
     */
    public void requestPermissions(PermissionCallback callback, int rationaleResId, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        this.permissionCallback = callback;
        this.rationaleResId = rationaleResId;
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
    }

    public void requestPermission(PermissionCallback callback, int rationaleResId, String... permissions) {
        requestPermissions(callback, rationaleResId, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        // The callback is taken and cleared before the results are read, so a denial also drops
        // it, and a later result for the same code finds none.
        PermissionCallback callback = this.permissionCallback;
        this.permissionCallback = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (rationaleResId != 0) {
                    ToastUtils.show(getString(rationaleResId));
                }
                return;
            }
        }
        // The platform reports an empty grantResults array when the request is interrupted. That
        // array passes the loop without a toast, and this length check keeps the callback from
        // running.
        if (callback != null && grantResults.length > 0) {
            callback.onGranted();
        }
    }
}

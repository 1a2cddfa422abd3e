package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Job 5: scanning a web login's QR code from the home tab and confirming the login on the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanLoginTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void scannedCodeIsConfirmedOnThePhone() throws Exception {
        signInBuyer();
        Activity main = startApp();
        click(main.findViewById(R.id.iv_scan));
        // the system asks for the camera; the user allows it
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        settle();
        Intent scan = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity camera = follow(main);
        assertTrue(camera instanceof CaptureActivity);
        // the camera stand-in hands in no code
        assertNotNull(findText(camera.getWindow().getDecorView(), "没有可用的相机"));

        // the code a web login shows, as the camera would read it
        String code = server().baseUrl() + "scan?guid=web-42";
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        settle();
        assertEquals("scanned", server().state().codes.get("scan:web-42"));
        Activity confirm = follow(main);
        assertTrue(confirm instanceof ConfirmLoginActivity);
        assertNotNull(findText(confirm.getWindow().getDecorView(), "茶友小王"));
        click(confirm.findViewById(R.id.confirm));
        assertEquals("confirmed:" + com.lorvenor.chapifa.common.utils.UserPrefs.getUid(), server().state().codes.get("scan:web-42"));
        assertTrue(confirm.isFinishing());

        // a code that names another host is no login code here: it opens as a page, and no login goes there
        click(main.findViewById(R.id.iv_scan));
        Intent rescan = shadowOf(main).getNextStartedActivityForResult().intent;
        String foreign = "http://login.elsewhere.example/scan?guid=web-43";
        shadowOf(main).receiveResult(rescan, Activity.RESULT_OK, new Intent().putExtra("codedContent", foreign));
        settle();
        Intent page = started(main);
        assertEquals(AboutUsWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(foreign, page.getStringExtra("url"));
    }
}

/*
 * Writes sixteen bytes into the app cache, builds an object key from a time, a random code and a
 * file suffix, and uploads the file as feedback with the same three values. It then polls the
 * progress listener until the upload reports 100, and checks the bytes twice: once in the server's
 * object store under that key, and once over HTTP. A second uploader, given a file that was never
 * written, must end its progress at -1. The polling helper drains the Robolectric main looper
 * between checks so that anything posted to it runs.
 */
package com.lorvenor.chapifa.core;

import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OssUploader against the stand-in's OSS endpoint, the way the upload screens call it: key built first, then the upload, then the listener. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {
    /** The app builds its OSS client when it starts, from the endpoint setting: publish the stand-in's before that. */
    @BeforeClass
    public static void settings() {
        // Only the side effect of starting the server is wanted here; the returned server is
        // discarded.
        server();
    }

    @Test
    public void anUploadedPictureIsStoredUnderItsKeyAndServedBack() throws Exception {
        // The content only has to round-trip unchanged: both array checks below compare it byte
        // for byte.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4, 5, 6, 7, 8};
        File file = new File(MyApplication.getInstance().getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        OssUploader uploader = new OssUploader(MyApplication.getInstance());
        long time = uploader.getCurrentTime();
        int code = uploader.generateRandomCode();
        String suffix = uploader.getImageSuffix(file.getPath());
        // The key is built from the same time, code and suffix that the upload receives, so the
        // store lookup below finds the object only if both paths build the key alike.
        String key = uploader.buildObjectKeyDup(uploader.getFolderName(uploader.feedbackType), time, code, suffix);
        uploader.uploadFileWithId(uploader.feedbackType, file.getPath(), time, code, suffix);
        List<Double> progress = new CopyOnWriteArrayList<>();
        // The listener is attached only after the upload has started, so the test relies on the
        // final value still arriving after this late attach.
        uploader.setProgressListener(progress::add);
        await(progress, 100);
        // The key must begin with the feedback folder and end with the suffix read from
        // evidence.png.
        assertTrue(key, key.startsWith("feedback/") && key.endsWith(".png"));
        assertArrayEquals(picture, server().state().objects.get(key));
        // The server also serves stored objects over plain HTTP under img/ followed by the key.
        assertArrayEquals(picture, get(server().baseUrl() + "img/" + key));

        // A separate uploader and list keep the failure's -1 out of the first run's progress.
        OssUploader missing = new OssUploader(MyApplication.getInstance());
        List<Double> failed = new CopyOnWriteArrayList<>();
        missing.setProgressListener(failed::add);
        // code + 1 gives a key distinct from the first upload, and gone.png is never created, so
        // this upload can only fail.
        missing.uploadFileWithId(missing.feedbackType, new File(file.getParent(), "gone.png").getPath(), time, code + 1, "png");
        await(failed, -1);
        assertEquals(failed.toString(), -1.0, failed.get(failed.size() - 1), 0);
    }

    /**
     * Returns once the last recorded value equals last exactly, then settles the app; it fails the
     * test after 20 seconds, reporting every value seen.
     */
    private static void await(List<Double> progress, double last) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (progress.isEmpty() || progress.get(progress.size() - 1) != last) {
            assertTrue("upload did not end with " + last + ": " + progress, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        settle();
    }

    /**
     * Reads the whole response in 4096-byte chunks; the loop ends on the first read that returns 0
     * or -1.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

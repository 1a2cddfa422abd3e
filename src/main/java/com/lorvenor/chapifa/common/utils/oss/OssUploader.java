package com.lorvenor.chapifa.common.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.MyApplication;

import java.util.Random;

/**
 * Uploads files and bytes to the OSS bucket in the background. An object key is the type's folder,
 * the time, a random code and the suffix ("product/1700000000000123456.jpg"), so callers can build
 * the key beforehand from the same parts they hand to the upload. The listener hears progress in
 * percent below 100, exactly 100 when the object is stored and -1 when the upload failed; a
 * listener set after the upload ended still hears its end.
 */
public class OssUploader {

    /** OSS endpoint; the system property app.oss.endpoint points it elsewhere (e.g. a local stand-in). */
    public static final String DEFAULT_ENDPOINT = "https://img.oss.example";
    public static String bucketName = "img-bucket";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    public final int productType = 1;
    public final int shopType = 2;
    public final int chatType = 3;
    public final int feedbackType = 4;
    public final int adsType = 5;
    public final int usersType = 6;
    public final int refundType = 7;
    /** Product pictures and videos. */
    public final int defaultFolder = productType;
    /** Shop pictures. */
    public final int extraFolder = shopType;
    /** After-sale (return/refund) pictures. */
    public final int picDir = refundType;
    public final int uploadDir = refundType;

    private final Context context;
    private final Random random = new Random();
    private ProgressListener progressListener;
    /** Last progress reported for the running upload; 100 and -1 are final. */
    private double lastProgress;

    public interface ProgressListener {
        void onProgress2(double progress);
    }

    public OssUploader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getEndpoint() {
        return System.getProperty("app.oss.endpoint", DEFAULT_ENDPOINT);
    }

    /** The client MyApplication keeps, on the configured endpoint. */
    public static OSSClient createClient(Context context) {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The SDK may take the endpoint's host for an IP address (always so under Robolectric); it then sends this Host header.
        conf.setIpWithHeader(java.net.URI.create(getEndpoint()).getAuthority());
        return new OSSClient(context, getEndpoint(), credentialProvider, conf);
    }

    private OSSClient client() {
        if (MyApplication.ossClient == null) {
            MyApplication.ossClient = createClient(context);
        }
        return MyApplication.ossClient;
    }

    // ---- key parts ----

    public String getFolderName(int type) {
        switch (type) {
            case productType:
                return "product/";
            case shopType:
                return "shop/";
            case chatType:
                return "chat/";
            case feedbackType:
                return "feedback/";
            case adsType:
                return "ads/";
            case usersType:
                return "users/";
            case refundType:
                return "refund/";
            default:
                return "other/";
        }
    }

    public String getFolderPath(int type) {
        return getFolderName(type);
    }

    public String getDirPath(int type) {
        return getFolderName(type);
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public long getTimestamp() {
        return getCurrentTime();
    }

    public long getTime() {
        return getCurrentTime();
    }

    /** A six-digit random code. */
    public int generateRandomCode() {
        return 100000 + random.nextInt(900000);
    }

    public int getRandom() {
        return generateRandomCode();
    }

    public int getRandomNumber() {
        return generateRandomCode();
    }

    public int getNumber() {
        return generateRandomCode();
    }

    /** What follows the last dot of the path, without the dot. */
    public String getImageSuffix(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }

    public String getSuffix(String path) {
        return getImageSuffix(path);
    }

    public String getExtension(String path) {
        return getImageSuffix(path);
    }

    public String buildObjectKey(String folder, long time, int randomCode, String suffix) {
        return folder + time + randomCode + "." + suffix;
    }

    public String buildObjectKeyDup(String folder, long time, int randomCode, String suffix) {
        return buildObjectKey(folder, time, randomCode, suffix);
    }

    public String getObjectKey(String folder, long time, int randomCode, String suffix) {
        return buildObjectKey(folder, time, randomCode, suffix);
    }

    /** A key that keeps the file's own name. */
    public String buildPlainKey(String folder, String fileName) {
        return folder + fileName;
    }

    // ---- uploads ----

    public void uploadFileWithId(int type, String filePath, long time, int randomCode, String suffix) {
        String key = buildObjectKey(getFolderName(type), time, randomCode, suffix);
        put(new PutObjectRequest(bucketName, key, filePath));
    }

    public void upload(int type, String filePath, long time, int randomCode, String suffix) {
        uploadFileWithId(type, filePath, time, randomCode, suffix);
    }

    public void uploadFile(int type, String filePath, long time, int randomCode, String suffix) {
        uploadFileWithId(type, filePath, time, randomCode, suffix);
    }

    /** Uploads under the file's own name in the type's folder (see buildPlainKey). */
    public void uploadFile(int type, String filePath) {
        String fileName = new java.io.File(filePath).getName();
        put(new PutObjectRequest(bucketName, buildPlainKey(getFolderName(type), fileName), filePath));
    }

    public void uploadBytes(int type, byte[] data, long time, int randomCode, String suffix) {
        String key = buildObjectKey(getFolderName(type), time, randomCode, suffix);
        put(new PutObjectRequest(bucketName, key, data));
    }

    private void put(PutObjectRequest request) {
        synchronized (this) {
            lastProgress = 0;
        }
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Only the stored object counts as 100; the last byte sent does not.
                if (totalSize > 0 && currentSize < totalSize) {
                    report(currentSize * 100d / totalSize);
                }
            }
        });
        client().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                report(100);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                report(-1);
            }
        });
    }

    private void report(double progress) {
        ProgressListener listener;
        synchronized (this) {
            lastProgress = progress;
            listener = progressListener;
        }
        if (listener != null) {
            listener.onProgress2(progress);
        }
    }

    public void setProgressListener(ProgressListener listener) {
        double progress;
        synchronized (this) {
            progressListener = listener;
            progress = lastProgress;
        }
        if (listener != null && (progress == 100 || progress == -1)) {
            listener.onProgress2(progress);
        }
    }

    public void setCallback(ProgressListener listener) {
        setProgressListener(listener);
    }
}

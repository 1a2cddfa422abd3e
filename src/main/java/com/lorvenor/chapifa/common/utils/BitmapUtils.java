/*
 * Static helpers that encode a Bitmap to PNG bytes, write it to a JPEG file kept near a size
 * limit, measure a zoom factor against the screen width, grab a video frame and download an image
 * over HTTP. The methods do not call one another. Most failures are printed and swallowed, so
 * callers get a null Bitmap, or a File or path that may not have been written, rather than an
 * exception.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Bitmap转PNG字节数组
     *
     * @param bitmap
     * @param toPng  为true时转换后回收bitmap
     * @return
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean toPng) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (toPng) {
            // Recycling comes after compress has copied the pixels into the stream, so the
            // returned bytes stay valid, but the caller must not use the bitmap again once it is
            // recycled here.
            bitmap.recycle();
        }
        byte[] bytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * 把图片压缩并保存为文件
     *
     * @param bitmap 转换的图片
     * @return 返回图片文件
     */
    public static File saveBitmapAsFile(Bitmap bitmap) {

        int quality = 100;
        ByteArrayOutputStream fos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        // Integer division gives whole kilobytes, so up to 500 KB plus 1023 bytes passes; at
        // 650,000 bytes (634 KB) the stream is cleared and the image re-encoded at 90, then 80 and
        // so on, until it fits or quality reaches 0, and the last encoding is kept.
        while (fos.toByteArray().length / 1024 > 500 && quality > 0) {
            fos.reset();//重置fos即清空fos
            quality -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);//这里压缩quality%，把压缩后的数据存放到fos中
            int length = fos.toByteArray().length;
        }

        // Names have one-second resolution, so two saves in the same second write to the same path
        // and the later one replaces the earlier.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = df.format(new Date(System.currentTimeMillis()));
        String filePath = StorageUtils.getFilePath("pic/", time + ".jpg");
        File file = new File(filePath);
        // If opening or writing fails the error is only printed and the File is still returned,
        // pointing at a file that may be missing or partial.
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(fos.toByteArray());
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取图片的放大因子
     *
     * @param context
     * @param filePath
     * @return
     */
    public static float getImageScale(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 2.0f;
        }
        Bitmap bitmap = null;
        try {
            // The whole image is decoded only to read its width and height; an OutOfMemoryError is
            // caught and treated like a failed decode, giving 2.0.
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return 2.0f;
        }
        float scale = 1;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // context must be an Activity; any other Context makes these casts throw
        // ClassCastException.
        int screenW = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int screenH = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        // Every branch sets the same ratio screenW / w, so that is the result except when w is
        // below screenW and h equals screenH, which no branch matches and which leaves scale at 1.
        // With a 1080-pixel-wide screen, a 540-wide image gives 2.0 and a 2160-wide one gives 0.5.
        if ((w > screenW) && (h > screenH)) {
            scale = screenW * 1.0f / w;
        } else if ((w < screenW) && (h < screenH)) {
            scale = screenW * 1.0f / w;
        } else if ((w <= screenW) && (h > screenH)) {
            scale = screenW * 1.0f / w;
        } else if ((w > screenW) && (h <= screenH)) {
            scale = screenW * 1.0f / w;
        }

        bitmap.recycle();
        return scale;
    }


    /**
     * 获取视频帧
     *
     * @param url
     * @return
     */
    public static Bitmap getVideoFrame(String url) {
        Bitmap bit = null;
        try {
            File file = new File(url);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // When a file exists at this path its frame is read first, but setDataSource(url)
                // runs afterward in every case and its frame replaces the file's; if that second
                // call throws, bit keeps the frame read from the file.
                if (file.exists()) {
                    retriever.setDataSource(file.getAbsolutePath());
                    bit = retriever.getFrameAtTime();
                }

                retriever.setDataSource(url);
                bit = retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bit;
    }

    // 下载图片
    public static Bitmap downloadBitmap(String imgUrl) {
        // Returns null when the connection fails, memory runs out or the data does not decode to
        // an image. The call blocks, so it must run off Android's main thread, where network
        // access throws NetworkOnMainThreadException, which is not caught here.
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 保存Bitmap到指定路径
     *
     * @param dir    路径
     * @param bitmap 图片
     * @return
     */
    public static String saveBitmapToDir(String dir, Bitmap bitmap) {

        // The file is named after the current time in milliseconds under dir, and the path is
        // returned even when writing fails.
        String filename = String.format("%s%s%s.jpg", dir, File.separator, System.currentTimeMillis());
        try {
            FileOutputStream out = new FileOutputStream(filename);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filename;
    }

}

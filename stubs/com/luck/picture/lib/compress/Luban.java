// Stand-in for PictureSelector 2.2: com.luck.picture.lib.compress.Luban (the picture lib's copy of Luban).
// Compresses local images larger than ignoreBy KB into JPEGs in the target directory, on a worker
// thread; the listener hears the result on the main thread, each media with compressed/compressPath set.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<LocalMedia> mediaList = new ArrayList<>();
        private int mLeastCompressSize = 100;
        private String mTargetDir;
        private OnCompressListener mCompressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder loadLocalMedia(List<LocalMedia> list) {
            mediaList.addAll(list);
            return this;
        }

        /** Files of at most this many KB are kept as they are. */
        public Builder ignoreBy(int size) {
            mLeastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (mCompressListener != null) {
                mCompressListener.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (LocalMedia media : mediaList) {
                            String path = media.getPath();
                            if (PictureMimeType.isHttp(path)) {
                                media.setCompressed(false);
                                media.setCompressPath("");
                                continue;
                            }
                            media.setCompressed(true);
                            media.setCompressPath(compress(path));
                        }
                        post(main, null);
                    } catch (final Exception e) {
                        post(main, e);
                    }
                }
            }).start();
        }

        private void post(Handler main, final Throwable error) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (mCompressListener == null) {
                        return;
                    }
                    if (error == null) {
                        mCompressListener.onSuccess(mediaList);
                    } else {
                        mCompressListener.onError(error);
                    }
                }
            });
        }

        private String compress(String path) throws IOException {
            File source = new File(path);
            if (!source.exists()) {
                throw new IOException("file not found: " + path);
            }
            if (source.length() <= mLeastCompressSize * 1024L) {
                return path;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // This stub picks the sample size by doubling it while half the decoded long side
            // would still reach 1280 pixels. For a 4000-pixel long side, 4000/2 = 2000 gives 2,
            // then 4000/4 = 1000 stops, so the image decodes at 2000 pixels. Luban instead chooses
            // the sample size from the image's aspect ratio and long side.
            while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            File dir = mTargetDir != null ? new File(mTargetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, "Luban_" + System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        }
    }
}

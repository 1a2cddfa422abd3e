/*
 * Loads images into ImageViews with Glide. loadSizedImage and loadOssImage first normalise a
 * stored path: they strip one leading slash, then either add a resize query for a known size code
 * when the URL is on the image bucket, or prefix the host from imageBase when the URL has no
 * "http". loadSizedImage then hands the result to the three-argument loadImage, which uses bitmap
 * mode, centre crop and the product placeholder. loadOssImage loads directly with a placeholder
 * the caller chooses. The remaining public methods are aliases for these two paths.
 */
package com.lorvenor.chapifa.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvenor.chapifa.R;

import java.lang.ref.WeakReference;

public class ImageLoader2 {
    /**
     * This is the int default 0 and matches none of the size codes 1 to 5, so it never adds a
     * resize query.
     */
    public static int DEFAULT_SIZE;
    public static int SIZE_300 = 1;
    public static int SIZE_500 = 2;
    public static int SIZE_100 = 3;
    public static int SIZE_200 = 4;
    public static int SIZE_50 = 5;
    /** DEFAULT_SIZE under the names some screens use: no resize suffix. */
    public static int DEFAULT_OPTIONS = DEFAULT_SIZE;
    public static int DEFAULT_STYLE = DEFAULT_SIZE;

    /**
     * The host a stored image path is resolved against: the system property app.image.base when
     * set (e.g. a local stand-in), else the caller's host.
     */
    static String imageBase(String serverUrl) {
        return System.getProperty("app.image.base", serverUrl);
    }

    /**
     * 加载网络图片
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 目标控件
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        WeakReference<ImageView> imageViewWeak = new WeakReference<ImageView>(imageView);
        ImageView image = imageViewWeak.get();
        // image is null only when imageView was null, and in that case nothing is loaded.
        if (image != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.product_placehold)
                    .error(R.mipmap.product_placehold)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(image);
        }
    }
    @SuppressLint("CheckResult")
    public static void loadOssImage(Context context, ImageView imageView, String serverUrl, String url, int size, int placeHolder) {
        // A null URL becomes empty, so the string operations below never see null.
        if (url == null) {
            url = "";
        }
        // Example: "/img/a.jpg" becomes "img/a.jpg" before the host is prefixed, so the host from
        // imageBase has to supply the separating slash.
        if (url.length() != 0 && url.substring(0, 1).equals("/")) {
            url = url.substring(1, url.length());
        }
        // Bucket URLs get a fill-mode square resize for codes 1 to 4 (300, 500, 100 and 200 px).
        // Any other code leaves the URL unchanged here, SIZE_50 included.
        if (url.contains("https://img-bucket.example/")) {
            if (size == ImageLoader2.SIZE_300) {
                url += "?x-oss-process=image/resize,m_fill,h_300,w_300";
            } else if (size == ImageLoader2.SIZE_500) {
                url += "?x-oss-process=image/resize,m_fill,h_500,w_500";
            } else if (size == ImageLoader2.SIZE_100) {
                url += "?x-oss-process=image/resize,m_fill,h_100,w_100";
            } else if (size == ImageLoader2.SIZE_200) {
                url += "?x-oss-process=image/resize,m_fill,h_200,w_200";
            }
        } else if (!url.contains("http")) {
            // A relative path is resolved against imageBase and then gets the same query. Example:
            // "p/a.jpg" with SIZE_100 becomes the base followed by
            // "p/a.jpg?x-oss-process=image/resize,m_fill,h_100,w_100". A full URL on any other
            // host is loaded as given, with no resize.
            url = imageBase(serverUrl) + url;
            if (size == ImageLoader2.SIZE_300) {
                url += "?x-oss-process=image/resize,m_fill,h_300,w_300";
            } else if (size == ImageLoader2.SIZE_500) {
                url += "?x-oss-process=image/resize,m_fill,h_500,w_500";
            } else if (size == ImageLoader2.SIZE_100) {
                url += "?x-oss-process=image/resize,m_fill,h_100,w_100";
            } else if (size == ImageLoader2.SIZE_200) {
                url += "?x-oss-process=image/resize,m_fill,h_200,w_200";
            }
        }
        if (url.contains("Users")) {
        }
        if(size ==99){
        }

        RequestOptions options = new RequestOptions();
        // RequestOptions methods change and return the same object, so these unassigned calls
        // still take effect. Unlike loadImage, this caches both source and result and does no
        // crop.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(placeHolder);
        options.error(placeHolder);
        options.placeholder(placeHolder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadSizedImage(Context context, ImageView imageView, String serverUrl, String url, int size) {
        // Unlike loadOssImage and loadDefaultImage, this returns early on a null context.
        if (context == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        if (url.length() != 0 && url.substring(0, 1).equals("/")) {
            url = url.substring(1, url.length());
        }
        if (url.contains("https://img-bucket.example/")) {
            if (size == ImageLoader2.SIZE_300) {
                url += "?x-oss-process=image/resize,m_fill,h_300,w_300";
            } else if (size == ImageLoader2.SIZE_500) {
                url += "?x-oss-process=image/resize,m_fill,h_500,w_500";
            } else if (size == ImageLoader2.SIZE_100) {
                url += "?x-oss-process=image/resize,m_fill,h_100,w_100";
            } else if (size == ImageLoader2.SIZE_200) {
                url += "?x-oss-process=image/resize,m_fill,h_200,w_200";
            }else if (size == ImageLoader2.SIZE_50) {
                url += "?x-oss-process=image/resize,m_fill,h_50,w_50";
            }
        } else if (!url.contains("http")) {
            url = imageBase(serverUrl) + url;
            if (size == ImageLoader2.SIZE_300) {
                url += "?x-oss-process=image/resize,m_fill,h_300,w_300";
            } else if (size == ImageLoader2.SIZE_500) {
                url += "?x-oss-process=image/resize,m_fill,h_500,w_500";
            } else if (size == ImageLoader2.SIZE_100) {
                url += "?x-oss-process=image/resize,m_fill,h_100,w_100";
            } else if (size == ImageLoader2.SIZE_200) {
                url += "?x-oss-process=image/resize,m_fill,h_200,w_200";
            }else if (size == ImageLoader2.SIZE_50) {
                url += "?x-oss-process=image/resize,m_fill,h_50,w_50";
            }
        }

        // The finished URL goes through the centre-crop bitmap loader with the product
        // placeholder, not a caller-chosen one.
        loadImage(context,url,imageView);
    }
    /**
     * The URL is loaded exactly as given, with no path handling, no resize and no crop.
     */
    public static void loadDefaultImage(Context context,ImageView imageView,String url){
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(com.lorvenor.chapifa.R.mipmap.product_placehold);
        options.error(com.lorvenor.chapifa.R.mipmap.product_placehold);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * The five-argument loadImage resizes and resolves paths through loadSizedImage, while the
     * three-argument loadImage loads its URL unchanged.
     */
    public static void loadImage(Context context, ImageView imageView, String serverUrl, String url, int size) {
        loadSizedImage(context, imageView, serverUrl, url, size);
    }

    public static void load(Context context, ImageView imageView, String serverUrl, String url, int size) {
        loadSizedImage(context, imageView, serverUrl, url, size);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String serverUrl, String url, int size, int placeHolder) {
        loadOssImage(context, imageView, serverUrl, url, size, placeHolder);
    }
}

/*
 * Wraps Glide in static helpers that load a URL, a local path or a resource id into an ImageView.
 * Most load methods first return early when the context's Activity is destroyed. They then build a
 * RequestOptions with centre crop, a grey colour placeholder, RGB_565 decoding and disk caching of
 * the transformed resource. Some hand the request straight to the view; others receive the bitmap
 * in a custom target that resizes the view's LayoutParams before showing it. The remaining methods
 * clear Glide's caches, resume requests, or compress a local file with Luban before loading it.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.live.view.BlurTransformation;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageLoader3 {
   public static void loadScaledImageRes(final Context context, int resId, final ImageView img, final int width) {
      // The cast needs an Activity context, and any other Context throws ClassCastException here.
      // A destroyed Activity is skipped because Glide.with rejects destroyed activities.
      if(((Activity) context).isDestroyed()) {
         return;
      }
      // The parameter still holds img, so get() returns img itself and this check only stops a
      // null view.
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      // skipMemoryCache(false) keeps the memory cache on, and RESOURCE stores the decoded and
      // transformed result on disk rather than the source data.
      RequestOptions options = new RequestOptions()
            .centerCrop()
         .placeholder(R.color.color_F3F5F5)
         .error(R.color.color_F3F5F5)
         .dontAnimate()
         .format(DecodeFormat.PREFER_RGB_565)
         .skipMemoryCache(false)
         .priority(Priority.HIGH)
         .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      // A SimpleTarget built without sizes asks Glide for the original image size, so the bitmap
      // reports the source dimensions used below. The view gets no placeholder, because nothing is
      // shown until one of these callbacks runs.
      Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(resId)
            .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onLoadFailed(Drawable errorDrawable) {
                  super.onLoadFailed(errorDrawable);
                  // The error drawable is the grey colour from options. SimpleTarget does not show
                  // it by itself, so it is set on the view here.
                  img.setImageDrawable(errorDrawable);
               }

               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                  int bitmapWidth = resource.getWidth();
                  int bitmapHeight = resource.getHeight();

                  // The height keeps the bitmap's aspect ratio at the given width in integer
                  // arithmetic. For example, width 300 with a 600x400 bitmap gives 300*400/600 =
                  // 200. Multiplying before dividing means the result is truncated only once.
                  int dimens = width * bitmapHeight / bitmapWidth;

                  // The existing LayoutParams are changed in place, so the view must already have
                  // params, for example from inflation; a null result throws here.
                  ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                  layoutParams.height = dimens;
                  layoutParams.width = width;


                  img.setImageBitmap(resource);
               }
            });
   }
   /**
    * 加载图片并缩放到指定宽度
    * @param context 上下文
    * @param uri 图片地址
    * @param img 需要加载的ImageView
    * @param width 指定缩放到的宽度
    */


   public static void loadScaledImage(final Context context, String uri, final ImageView img, final int width) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .placeholder(R.color.color_F3F5F5)
          .error(R.color.color_F3F5F5)
          .dontAnimate()
          .format(DecodeFormat.PREFER_RGB_565)
          .skipMemoryCache(false)
          .priority(Priority.HIGH)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      // BitmapImageViewTarget binds the request to img, so a later load into the same view cancels
      // this one. overrideOf(SIZE_ORIGINAL), applied after options, decodes at full size, so the
      // width and height read below are the source's.
      Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(uri)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL))
            .into(new BitmapImageViewTarget(img) {
               @Override
               public void onLoadFailed(Drawable errorDrawable) {
                  super.onLoadFailed(errorDrawable);
                  img.setImageDrawable(errorDrawable);
               }

               // Overriding onResourceReady bypasses the target's default setResource, so the view
               // is updated only by the code below.
               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                  int bitmapWidth = resource.getWidth();
                  int bitmapHeight = resource.getHeight();

                  // Same ratio as loadScaledImageRes: width 360 with a 1080x1920 bitmap gives
                  // 360*1920/1080 = 640.
                  int dimens = width * bitmapHeight / bitmapWidth;
                  ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                  layoutParams.height = dimens;
                  layoutParams.width = width;

                  img.setImageBitmap(resource);
               }
            });
   }

   // 清除缓存
   public static void clearDiskCache(final Context context) {
      // Glide throws if clearDiskCache runs on the main thread, so the call is moved to a new
      // thread and this method returns before the cache is cleared.
      new Thread(new Runnable() {
         @Override
         public void run() {
            Glide.get(context).clearDiskCache();
         }
      }).start();
   }

   /**
    * Unlike the load methods, this accepts any Context and ignores null. Glide's clearMemory must
    * be called on the main thread.
    */
   public static void clearMemoryCache(Context context) {
      if (context == null) {
         return;
      }
      Glide.get(context).clearMemory();
   }

   /**
    * 加载图片并应用变换处理
    * @param context 上下文
    * @param uri 图片地址
    * @param img 需要加载的ImageView
    */
   public static void loadTransformedImage(Context context, String uri, final ImageView img) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions builder = new RequestOptions();
      RequestOptions options = builder.centerCrop()
           .placeholder(R.color.color_F3F5F5)
           .dontAnimate()
          .format(DecodeFormat.PREFER_RGB_565);


      // Applied after options, this bitmapTransform replaces the single centerCrop with CenterCrop
      // followed by the blur. The placeholder and RGB_565 format from options stay, while the
      // error image and caching come from here.
      RequestOptions option  = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(context)))
          .skipMemoryCache(false)
          .error(R.color.color_F3F5F5)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      // asBitmap into a plain ImageView decodes a single bitmap, so a GIF URL shows only its first
      // frame.
      Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(options)
            .apply(option)
            .into(img);


   }


   public static void loadImageOrGif(Context context, String uri, final ImageView img) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.color_F3F5F5)
            .dontAnimate()
            .format(DecodeFormat.PREFER_RGB_565)
            .skipMemoryCache(false)
                .error(R.color.color_F3F5F5)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .disallowHardwareConfig();


      // Only the all-lowercase and all-uppercase .gif suffixes match. A mixed-case suffix, or a
      // URL with a query after .gif, takes the drawable branch, and a null uri throws here.
      if (uri.endsWith(".gif") || uri.endsWith(".GIF")) {
         // The GIF branch applies none of the options above, so it has no placeholder, no error
         // image and no crop.
         Glide.with(context)
               .asGif()
               .load(uri)
               .into(img);
      } else {
         // disallowHardwareConfig keeps the bitmap in a software config; no other method here
         // requests this.
         Glide.with(context)
               .asDrawable()
               .load(uri)
               .apply(options)
               .into(img);
      }


   }

   /**
    * 加载图片，但不对其进行任何处理
    * @param context 上下文
    * @param uri 图片地址
    * @param imgViiew 需要显示的imageview
    */
   public static void loadProcessedImage(final Context context, String uri, final ImageView imgViiew) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(imgViiew).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .placeholder(R.color.color_F3F5F5)
          .dontAnimate()
          .format(DecodeFormat.PREFER_RGB_565)
          .skipMemoryCache(false)
          .error(R.color.color_F3F5F5)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


      // The uri is passed through UrlUtils.toOssUrl before loading. With a SimpleTarget, neither
      // the placeholder nor the error colour ever reaches the view, so a failed load leaves
      // whatever the view showed before.
      Glide.with(context)
            .asBitmap()
            .load(UrlUtils.toOssUrl(uri))
            .apply(options)
            .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onLoadFailed(Drawable errorDrawable) {
                  super.onLoadFailed(errorDrawable);
               }

               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                  imgViiew.setImageBitmap(resource);

               }
            });

   }
   /**
    * 加载资源文件中的图片
    * @param context 上下文
    * @param url 需要加载的图片地址
    * @param img 需要显示图片的ImageView
    */
   public static void loadResourceImage(final Context context, int url, final ImageView img) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      // No placeholder or error image is set, so the view keeps its previous content until the
      // resource is decoded, and keeps it if the load fails.
      RequestOptions options = new RequestOptions()
            .centerCrop()
            .skipMemoryCache(false)
            .dontAnimate()
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      Glide.with(context)
            .asDrawable()
            .load(url)
            .apply(options)
            .into(img);
   }
   /**
    * 加载图片，加载失败后显示占位图
    * @param context 上下文
    * @param uri 图片url
    * @param imgView 显示到的imageview
    * @param defaultDrawable 默认占位图
    */
   public static void loadImageWithPlaceholder(final Context context, String uri, final ImageView imgView, final int defaultDrawable) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(imgView).get();
      if (imgTemp == null) {
         return;
      }
      // Only an error image is set, so nothing extra shows while loading and defaultDrawable
      // appears only after a failure. Decoding uses Glide's default format, not RGB_565.
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .skipMemoryCache(false)
          .dontAnimate()
          .error(defaultDrawable)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      Glide.with(context)
            .asDrawable()
            .load(uri)
            .apply(options)
            .into(imgView);
   }




   /**
    * 加载图片，加载失败后显示占位图
    * @param context     上下文
    * @param uri         图片url
    * @param imgView     显示到的imageview
    * @param defaultImgId 默认占位图
    */
   public static void loadImageWithResId(final Context context, String uri, final ImageView imgView, final int defaultImgId) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(imgView).get();
      if (imgTemp == null) {
         return;
      }

      // The same resource id serves as both the placeholder and the error image.
      RequestOptions options = new RequestOptions()
              .centerCrop()
              .placeholder(defaultImgId)
              .error(defaultImgId)
              .skipMemoryCache(false)
              .dontAnimate()
              .format(DecodeFormat.PREFER_RGB_565)
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      Glide.with(context)
              .asDrawable()
              .load(uri)
              .apply(options)
              .into(imgView);
   }


   /**
    * 加载图片 并显示缩略图
    * @param context 上下文
    * @param uri 图片url
    * @param imgView 显示到的imageview
    * @param width 缩略图宽
    * @param height 缩略图高
    * @param sizeMulltilier 显示缩略图的比例　　0.1f代表10%
    */
   public static void loadThumbnail(Context context, String uri, ImageView imgView, int width, int height, float sizeMulltilier) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(imgView).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.color_F3F5F5)
            .error(R.color.color_F3F5F5)
            .dontAnimate()
            .format(DecodeFormat.PREFER_RGB_565)
            .skipMemoryCache(false)
            .override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      // thumbnail(sizeMulltilier) starts a second request for the same uri at that fraction of the
      // target size and shows it if it finishes first. With override(400, 300) and 0.1f, the
      // thumbnail is decoded at about 40x30.
      Glide.with(context)
            .asDrawable()
            .load(uri)
            .apply(options)
            .thumbnail(sizeMulltilier)
            .into(imgView);
   }

   /**
    * 根据图片高度动态设置imageview的宽高
    * @param context 上下文
    * @param uri  图片的地址
    * @param img 需要动态设置的宽高的imageview
    */
   public static void loadImageAdjustBounds(final Context context, String uri, final ImageView img) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      // There is no centerCrop here, so the bitmap's own pixel size is what gets copied to the
      // view.
      RequestOptions options = new RequestOptions()
            .dontAnimate()
            .skipMemoryCache(false)
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(options)
            .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                  int resHeight = resource.getHeight();
                  int resWidth = resource.getWidth();
                  ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                  // The view is sized to the bitmap's pixel dimensions, for example 720x480, with
                  // no density scaling. setLayoutParams is called so that the new size triggers a
                  // layout.
                  layoutParams.height = resHeight;
                  layoutParams.width = resWidth;
                  img.setLayoutParams(layoutParams);
                  img.setImageBitmap(resource);
               }
            });
   }

   /**
    * 加载图片，原数据则不使用任何变换。
    * @param context 上下文
    * @param uri 图片url
    * @param imgView imageview
    */
   public static void loadImageRaw(final Context context, String uri, final ImageView imgView) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(imgView).get();
      if (imgTemp == null) {
         return;
      }
      // Only disk caching is set, so Glide's defaults apply for format and animation, and no
      // placeholder or error image is shown.
      RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      // Without asBitmap or asDrawable the request loads a Drawable, so animated GIFs also play.
      Glide.with(context)
            .load(uri)
            .apply(options)
            .into(imgView);
   }

   public static void clearMemory(final Context context) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      // Glide only allows clearMemory on the main thread, so a call from any other thread does
      // nothing.
      if (Util.isOnMainThread()) {
         Glide.get(context).clearMemory();
      }
   }

   public static void trimMemory(final Context context) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      if (Util.isOnMainThread()) {
         // This resumes any requests paused for the context's RequestManager and frees no memory;
         // it runs only on the main thread.
         Glide.with(context).resumeRequests();
      }
   }
   /**
    * 加载图片并缩放到指定高度
    * @param context 上下文
    * @param uri 图片地址
    * @param img 需要加载的ImageView
    * @param width 指定缩放到的高度
    */
   public static void loadScaledImageWidth(final Context context, String uri, final ImageView img, final int width) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .skipMemoryCache(false)
          .format(DecodeFormat.PREFER_RGB_565)
          .placeholder(R.color.color_F3F5F5)
          .error(R.color.color_F3F5F5)
          .dontAnimate()
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      // There is no onLoadFailed override, so a failed load leaves the view unchanged.
      Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(uri)
            .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                  int bitmapWidth = resource.getWidth();
                  int bitmapHeight = resource.getHeight();

                  // Here width is the target height: the view becomes width tall and width *
                  // bitmapWidth / bitmapHeight wide. For example, 200 with a 600x400 bitmap gives
                  // 200*600/400 = 300 wide.
                  int dimens = width * bitmapWidth / bitmapHeight;
                  ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                  layoutParams.height = width;
                  layoutParams.width = dimens;
                  img.setImageBitmap(resource);
               }
            });
   }

   /**
    * 加载图片并进行质量压缩处理
    * @param context 上下文
    * @param uri 图片地址
    * @param img 需要加载的ImageView
    * @param width 指定缩放到的宽度
    */
   public static void loadCompressedImage(final Context context, String uri, final ImageView img, final int width) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .placeholder(R.color.color_F3F5F5)
          .error(R.color.color_F3F5F5)
          .dontAnimate()
          .format(DecodeFormat.PREFER_RGB_565)
          .skipMemoryCache(false)
          .priority(Priority.HIGH)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(uri)
            .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onLoadFailed(Drawable errorDrawable) {
                  super.onLoadFailed(errorDrawable);
                  img.setImageDrawable(errorDrawable);
               }

               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                  int bitmapWidth = resource.getWidth();
                  int bitmapHeight = resource.getHeight();

                  int dimens = width * bitmapHeight / bitmapWidth;
                  ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                  layoutParams.height = dimens;
                  layoutParams.width = width;

                  // The decoded bitmap is written to a file by BitmapUtils and read back, so the
                  // view shows the re-decoded copy rather than Glide's resource. This file work
                  // runs in the callback on the main thread, and a null from decodeFile would
                  // clear the view.
                  File tempfile = BitmapUtils.saveBitmapAsFile(resource);
                  Bitmap targetBitmap = BitmapFactory.decodeFile(tempfile.getPath());


                  img.setImageBitmap(targetBitmap);
               }
            });
   }


   /**
    * 通过请求图片大小进行图片加载
    * @param context 上下文
    * @param uri 图片地址
    * @param img 需要加载的ImageView
    * @param requestWidth 指定加载图片的宽度
    * @param requestHeight 指定加载图片的高度
    */
   public static void loadSizedImage(final Context context, String uri, final ImageView img, final int requestWidth, final int requestHeight) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .placeholder(R.color.color_F3F5F5)
          .error(R.color.color_F3F5F5)
          .dontAnimate()
          .format(DecodeFormat.PREFER_RGB_565)
          .skipMemoryCache(false)
          .override(requestWidth, requestHeight)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      // override fixes the decode size, so centerCrop crops the image to exactly requestWidth x
      // requestHeight whatever the view's own size.
      Glide.with(context)
            .asDrawable()
            .apply(options)
            .load(uri)
            .into(img);
   }



   /**
    * 压缩并且将图片进行加载
    * @param context 上下文
    * @param filePath 图片的本地路径
    * @param img 需要加载的imageview
    * @param requestWidth 图片在imageview中加载要显示的宽度
    * @param requestHeight 图片在imageview中加载后要显示的高度
    */
   public static void compressAndLoadImage(final Context context, final String filePath, final ImageView img, final int requestWidth, final int requestHeight) {
      if(((Activity) context).isDestroyed()) {
         return;
      }
      ImageView imgTemp = new WeakReference<>(img).get();
      if (imgTemp == null) {
         return;
      }
      // These options are shared by both the compressed load and the fallback load in the
      // callbacks below.
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .error(R.color.color_F3F5F5)
          .placeholder(R.color.color_F3F5F5)
          .dontAnimate()
          .format(DecodeFormat.PREFER_RGB_565)
          .override(requestWidth, requestHeight)
          .skipMemoryCache(false)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      // Luban takes a list, so the single path is wrapped in one LocalMedia marked as not yet
      // compressed.
      List<LocalMedia> files = new ArrayList<>();

      LocalMedia localMedia1=new LocalMedia();
      localMedia1.setCompressed(false);
      localMedia1.setPath(filePath);
      files.add(localMedia1);

      // ignoreBy(100) is Luban's size threshold, in kilobytes, for skipping compression, and
      // output goes to the directory from StorageUtils. launch() runs asynchronously, so this
      // method returns before any image is loaded.
      Luban.with(context)
              .loadLocalMedia(files)
              .ignoreBy(100)
              .setTargetDir(StorageUtils.getDownloadDirectory(context))
              .setCompressListener(new OnCompressListener() {
                 @Override
                 public void onStart() {

                 }

                 @Override
                 public void onSuccess(List<LocalMedia> files) {
                    // Only the first result is used. A null or empty list loads nothing and leaves
                    // the view unchanged.
                    if (files != null && files.size() > 0) {
                       // 图片本地地址
                       String localPath = files.get(0).getPath();
                       Glide.with(context)
                               .asDrawable()
                               .load(localPath)
                               .apply(options)
                               .into(img);
                    }
                 }

                 @Override
                 public void onError(Throwable e) {
                    // If compression fails, the original file path is loaded instead, as a bitmap
                    // rather than a drawable.
                    Glide.with(context)
                            .asBitmap()
                            .load(filePath)
                            .apply(options)
                            .into(img);
                 }
              }).launch();
   }

   /**
    * Loads uri as given, in the shared product style of ImageLoader2.
    */
   public static void loadImage(Context context, String uri, ImageView img) {
      ImageLoader2.loadImage(context, uri, img);
   }

   /**
    * Through loadImageWithPlaceholder, defaultImgId becomes only the error image, not a loading
    * placeholder.
    */
   public static void loadImage(Context context, String uri, ImageView img, int defaultImgId) {
      loadImageWithPlaceholder(context, uri, img, defaultImgId);
   }
}

/*
 * Shows a swipeable full-screen preview of the LocalMedia list passed in the Intent, opening at a
 * given index, and can save the current picture to the download directory. onCreate reads the
 * extras and wires the buttons, then initViewPageAdapterData attaches PreviewPagerAdapter. Each
 * page picks the cut, compressed or original path and loads it through Glide into either a
 * PhotoView or, for long images, a SubsamplingScaleImageView. Swiping updates the "n/total"
 * indicator, currentPosition and a "refresh_position" EventBus event. Saving goes through
 * saveImages, which requests storage permission, downloads the bitmap on a worker thread and hands
 * it to a callback that writes it to disk and media-scans it.
 */
package com.lorvenor.chapifa.home;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.BitmapUtils;
import com.lorvenor.chapifa.common.utils.StorageUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.ToastManage;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片预览
 */

public class PicturePreviewActivity extends PictureBaseActivity implements View.OnClickListener {
    private
    PreviewViewPager viewPager;
    private
    TextView pageIndicator;
    /**
     * Read from the "isShowButton" extra. When false, the back and download buttons are hidden and
     * get no click listeners, so only tapping the image closes the preview.
     */
    private boolean showButton;
    /**
     * Holds one pager page per entry; onCreate replaces this empty list with the
     * "previewSelectList" extra.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Index of the page opened first, taken from the "position" extra and defaulting to 0.
     */
    private int startPosition = 0;
    private PreviewPagerAdapter adapter;
    private RxPermissions permissions;
    private
    PictureDialog loadingDialog;
    private
    PreviewRefreshTask refreshTask;
    /**
     * Index of the page last selected by swiping; onClick uses it to pick the entry to save.
     */
    private int currentPosition;
    /**
     * When true, the position posted in the "refresh_position" event is shifted up by one.
     */
    private boolean hasVideo;
    private String directoryPath;

    public class PreviewRefreshTask extends Thread {

    }

    /**
     * Bound to the looper of the thread that creates the activity. Only what == 200 is handled,
     * and the saved path is taken from msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                String path = (String) msg.obj;
                // The toast puts the success text and the path on two separate lines.
                ToastManage.s(mContext, getString(R.string.o_picture_save_success) + "\n" + path);
                dismissDialog();
            }
        }
    };

    /***
     * 保存图片
     */
    private void saveImages(String path, BitmapsCallback callback) {
        // RxPermissions is created lazily on the first save and reused for later ones.
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        // The observer receives a Boolean that is true when WRITE_EXTERNAL_STORAGE is granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The dialog stays up while the bitmap downloads, and is cancelled on
                            // the UI thread before the callback runs.
                            loadingDialog.show();
                            // Downloading runs on a new thread so the network read does not block
                            // the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<Bitmap> bitmaps = new ArrayList<>();
                                    // The list holds exactly one bitmap here, the one for the
                                    // given path.
                                    bitmaps.add(BitmapUtils.downloadBitmap(path));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.cancel();
                                        }
                                    });
                                    // The callback runs on this worker thread, so the writing and
                                    // scanning in onClick also happen off the UI thread.
                                    callback.onBitmapsReady(bitmaps);
                                }
                            }).start();
                        } else {
                            // On denial no dialog was shown by this call, so dismiss only makes
                            // sure it is closed before the hint toast appears.
                            loadingDialog.dismiss();
                            ToastUtils.show(PicturePreviewActivity.this.getResources().getString(R.string.o1_hint80));
                        }
                    }

                    // Errors from the permission request are ignored, so a failed request shows
                    // nothing to the user.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives the downloaded bitmaps on the worker thread started by saveImages, not on the UI
     * thread.
     */
    private interface BitmapsCallback {
        void onBitmapsReady(List<Bitmap> bitmaps);
    }

    /**
     * 长图、大图显示
     */
    private void displayLongPic(Bitmap bmp, SubsamplingScaleImageView longImg) {
        // Enables quick scale, zoom and pan with a 100 ms double-tap zoom. It then shows the
        // bitmap with an initial state built from 0, point (0,0) and 0.
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(2);
        longImg.setDoubleTapZoomDpi(2);
        longImg.setImage(ImageSource.cachedBitmap(bmp), new ImageViewState(0, new PointF(0, 0),
                0));
    }


    private void initViewPageAdapterData() {
        // The indicator is 1-based: with startPosition 2 and five entries it reads "3/5".
        pageIndicator.setText((startPosition + 1) + "/" + mediaList.size());
        adapter = new PreviewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                pageIndicator.setText((position + 1) + "/" + mediaList.size());
                MessageEvent mess = new MessageEvent("refresh_position");
                // currentPosition equals position at this point, so for page 2 the event carries 3
                // when hasVideo is set and 2 otherwise.
                mess.setPosition(hasVideo ? currentPosition + 1 : position);
                org.greenrobot.eventbus.EventBus.getDefault().post(mess);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

    }

    @Override
    public void onBackPressed() {
        // The fade-out animation is applied after finish, so closing the preview fades out.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.c_fade_out);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button goes through onBackPressed, which already finishes the activity and
        // applies the fade-out.
        if (id == R.id.left_back) {
            onBackPressed();
            finish();
            overridePendingTransition(0, R.anim.c_fade_out);
        } else if (id == R.id.iv_download) {
            // Saves the entry at currentPosition using its getPath value, not the cut or
            // compressed path the page may display.
            saveImages(mediaList.get(currentPosition).getPath(), new BitmapsCallback() {
                @Override
                public void onBitmapsReady(List<Bitmap> bitmaps) {
                    String path = StorageUtils.getDownloadDirectory(PicturePreviewActivity.this);
                    String[] filePaths = new String[bitmaps.size()];
                    String[] contentTypes = new String[bitmaps.size()];
                    // saveImages supplies a one-element list, which reversing leaves unchanged.
                    Collections.reverse(bitmaps);
                    for (int i = 0; i < bitmaps.size(); i++) {
                        filePaths[i] = BitmapUtils.saveBitmapToDir(path, bitmaps.get(i));
                        contentTypes[i] = "image/*";
                    }
                    // The scanner adds the saved files to the media store. Its completion callback
                    // can arrive off the main thread, hence the post to the main looper before the
                    // toast.
                    MediaScannerConnection.scanFile(PicturePreviewActivity.this, filePaths, contentTypes, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(final String path, Uri uri) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // The toast shows the success text followed by the path, once
                                    // for each scanned file.
                                    ToastUtils.show("图片保存成功至\n" + path);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.o1_activity_preview);
        // Buttons are shown unless the caller passes false; hasVideo defaults to false.
        showButton = getIntent().getBooleanExtra("isShowButton", true);
        hasVideo = getIntent().getBooleanExtra("hasVideo", false);
        inflater = LayoutInflater.from(this);
        ImageButton left_back = findViewById(R.id.left_back);
        pageIndicator = findViewById(R.id.pageIndicator);
        viewPager = findViewById(R.id.preview_pager);
        startPosition = getIntent().getIntExtra("position", 0);
        directoryPath = getIntent().getStringExtra("directory_path");
        // Unchecked cast of the serialized list, which becomes the adapter's data source.
        mediaList = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        ImageView iv_download = findViewById(R.id.iv_download);
        if (showButton) {
            left_back.setVisibility(View.VISIBLE);
            iv_download.setVisibility(View.VISIBLE);
            left_back.setOnClickListener(this);
            iv_download.setOnClickListener(this);
        } else {
            left_back.setVisibility(View.INVISIBLE);
            iv_download.setVisibility(View.INVISIBLE);
        }
        initViewPageAdapterData();
        // Saving needs a button click, so the dialog exists before saveImages can show it.
        loadingDialog = new PictureDialog(this);
        AppUtils2.startPostponedTransition(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending posts of refreshTask from handler when the activity is destroyed.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Builds one page view per mediaList entry on demand. Views are not recycled: each
     * instantiateItem inflates a fresh layout.
     */
    public class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The layout holds both viewers, and only one is made visible per page below.
            final View contentView = inflater.inflate(R.layout.o1_picture_image_preview, container, false);
            final PhotoView imageView = contentView.findViewById(R.id.preview_image);
            final SubsamplingScaleImageView longImg = contentView.findViewById(R.id.longImg);
            LocalMedia media = mediaList.get(
                    position);
            // A null entry still gets its empty inflated page added to the container.
            if (media != null) {
                final String pictureType = media.getPictureType();
                final String chooseMedia;
                // Example: cut only uses the cut path; compressed, with or without a cut, uses the
                // compress path; anything else uses the original path. The inner clause of the
                // second test is already covered by isCompressed alone.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    chooseMedia = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    chooseMedia = media.getCompressPath();
                } else {
                    // 原图
                    chooseMedia = media.getPath();
                }
                // Remote sources show the wait dialog, which the Glide callbacks dismiss on
                // success or failure.
                boolean isHttp = PictureMimeType.isHttp(chooseMedia);
                if (isHttp) {
                    showPleaseDialog();
                }
                // A compressed gif is loaded as a still bitmap, so an entry counts as a gif only
                // when it is uncompressed.
                boolean isGif = PictureMimeType.isGif(pictureType) && !media.isCompressed();
                final boolean eqLongImg = PictureMimeType.isLongImg(media);
                // Long images go to the subsampling view, except uncompressed gifs, which always
                // stay in the PhotoView.
                imageView.setVisibility(eqLongImg && !isGif ? View.GONE : View.VISIBLE);
                longImg.setVisibility(eqLongImg && !isGif ? View.VISIBLE : View.GONE);
                // 压缩过的gif就不是gif了
                if (isGif && !media.isCompressed()) {
                    // Gifs are capped at 480x800, loaded at high priority and kept out of the disk
                    // cache.
                    com.bumptech.glide.request.RequestOptions gifOptions = new com.bumptech.glide.request.RequestOptions()
                            .override(480, 800)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    com.bumptech.glide.Glide.with(PicturePreviewActivity.this)
                            .asGif()
                            .apply(gifOptions)
                            .load(chooseMedia)
                            .listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                                    dismissDialog();
                                    // Returning false lets Glide still handle the failure for
                                    // imageView after the dialog is dismissed.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    dismissDialog();
                                    // Returning false lets Glide set the gif into imageView
                                    // itself.
                                    return false;
                                }
                            })
                            .into(imageView);
                } else {
                    // Still images use full disk caching and are requested at 480x800 through the
                    // target size.
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    com.bumptech.glide.Glide.with(PicturePreviewActivity.this)
                            .asBitmap()
                            .load(chooseMedia)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(480, 800) {

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    dismissDialog();
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    dismissDialog();
                                    // isGif is false in this branch, so testing eqLongImg alone
                                    // matches the visibility chosen above.
                                    if (eqLongImg) {
                                        displayLongPic(resource, longImg);
                                    } else {
                                        imageView.setImageBitmap(resource);
                                    }
                                }
                            });
                }
                // Tapping either viewer closes the preview through onBackPressed.
                imageView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        onBackPressed();
                    }
                });
                longImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
            // The view itself is the page key, so isViewFromObject compares by identity and
            // destroyItem removes that same view.
            container.addView(contentView, 0);
            return contentView;
        }


        @Override
        public boolean isViewFromObject(View object, Object contentView) {
            return object == contentView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}

/*
 * Shows a vertical list of remote images, each given as a path that UrlUtils.toOssUrl turns into a
 * URL. For each row, Glide first decodes a bitmap only to learn the image's size. Ordinary images
 * are then drawn into a plain ImageView sized to the screen width. Very tall ones are fetched as a
 * file and shown by a SubsamplingScaleImageView instead. The row's view tag holds the path it was
 * last bound to, so callbacks arriving after the row was rebound are dropped. When a row is
 * recycled, the Glide request on its ImageView is cleared.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.utils.BitmapUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;

public class SpcAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    /**
     * One Glide request manager, bound to the constructor's context, is reused for every load in
     * every row.
     */
    private final RequestManager glideManager;
    /**
     * Screen width in pixels, read once; every plain image is laid out at exactly this width.
     */
    private final int screenWidth;

    public SpcAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
        screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        glideManager = Glide.with(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        final ImageView imageView = helper.getView(R.id.img);
        final SubsamplingScaleImageView scaleView = helper.getView(R.id.scaleView);
        // With zoom and quick-scale off, the subsampling view keeps the scale set below and
        // ignores zoom gestures.
        scaleView.setQuickScaleEnabled(false);
        scaleView.setZoomEnabled(false);
        // Records which path this row now shows; both Glide callbacks compare against this tag
        // before touching the views.
        helper.itemView.setTag(R.id.img, item);
        glideManager
                .asBitmap()
                .load(UrlUtils.toOssUrl(item))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // If the row was rebound to another path while this bitmap loaded, the
                        // result belongs to the old item and is ignored.
                        if (!item.equals(helper.itemView.getTag(R.id.img))) {
                            return;
                        }
                        // height / width is integer division. A 1000×3000 image gives 3 with
                        // height under 4096, so it uses the ImageView. A 300×2900 image gives 9,
                        // above 8, so it goes to the subsampling view.
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        // Short images go into the ImageView, very tall ones into the subsampling view
                        if (height < 4096 && height / width <= 8) {
                            // Keeps the aspect ratio at full screen width: with screenWidth 1080
                            // and a 1000×3000 image, newHeight = 1080 * 3000 / 1000 = 3240.
                            int newHeight = screenWidth * height / width;
                            scaleView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = newHeight;
                            layoutParams.width = screenWidth;
                            imageView.setLayoutParams(layoutParams);
                            String url = UrlUtils.toOssUrl(item);
                            // The picture is loaded again through ImageLoader3 at the computed
                            // size; the bitmap handed to this callback is used only for its
                            // dimensions.
                            ImageLoader3.compressAndLoadImage(mContext, url, imageView, screenWidth, newHeight);

                        } else {
                            scaleView.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                            // For tall images Glide fetches the file itself, so the subsampling
                            // view decodes it from a local path.
                            glideManager
                                    .asFile()
                                    .load(UrlUtils.toOssUrl(item))
                                    .into(new SimpleTarget<File>() {

                                        @Override
                                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                            // Same stale-row check as for the bitmap, since the
                                            // file download finishes later and the row may have
                                            // been rebound meanwhile.
                                            if (!item.equals(helper.itemView.getTag(R.id.img))) {
                                                return;
                                            }
                                            // The initial scale comes from
                                            // BitmapUtils.getImageScale for this file. The view
                                            // state fixes that scale with centre point (0, 0) and
                                            // orientation 0.
                                            final float scale =
                                                    BitmapUtils.getImageScale(context, resource.getAbsolutePath());
                                            scaleView.setImage(
                                                    ImageSource.uri(resource.getAbsolutePath()),
                                                    new ImageViewState(scale, new PointF(0, 0), 0));
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the ImageView's request is cleared here. The SimpleTarget loads in convert are not
        // tied to a view, so they rely on the tag check instead.
        ImageView imageView = holder.getView(R.id.img);
        if(imageView != null){
            Glide.with(context).clear(imageView);
        }
    }
}

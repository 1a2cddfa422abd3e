/*
 * Shows one product image in a rounded QMUILinearLayout, loading a local file directly or a remote
 * image through UrlUtils. It also tells the hosting ProductdetailsActivity which position was
 * tapped. newInstance stores the path, position and type as arguments; initViews reads them back
 * and then calls initImage, which needs pageUrl and position already set.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.net.url.ApiConfig;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ProductDetailsFragment extends BaseFragment implements View.OnClickListener {
    private String pageUrl;
    private int position;
    private int type;
    private View inflatedView;
    private ImageView imageView;

    /**
     * The argument keys here must match the ones read in initViews.
     */
    public static ProductDetailsFragment newInstance(String pageUrl, int position, int type) {
        Bundle args = new Bundle();
        args.putString("args_page", pageUrl);
        args.putInt("position", position);
        args.putInt("type", type);
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initImage(View view) {
        QMUILinearLayout linear = view.findViewById(R.id.linear);
        linear.setTag(position);
        // Corners are rounded by 5 dp, and both the layout and the image are tagged with position.
        linear.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 5));
        int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext());
        imageView = view.findViewById(R.id.image);
        imageView.setTag(R.id.image, position);
        imageView.setOnClickListener(this);
        // local files are loaded directly, remote ones through the image url
        if (pageUrl.contains("/storage/") || pageUrl.startsWith("/storage/")) {
            ImageLoader.loadLocalImage(getContext(), pageUrl, imageView);
        } else {
            // Remote images are requested square at the screen width, for example 1080x1080 on a
            // screen 1080 pixels wide.
            ImageLoader.loadImageWithSize(getContext(), UrlUtils.getImageUrl(pageUrl, ApiConfig.IMAGE_BASE_URL), imageView, screenWidth, screenWidth);
        }
    }

    @Override
    protected void initViews(View view) {
        pageUrl = getArguments().getString("args_page");
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        inflatedView = inflater.inflate(R.layout.c_fragment_product_details, null);
        initImage(view);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.image) {
            // The cast expects the host to be ProductdetailsActivity; the null check covers a
            // fragment that is no longer attached.
            ProductdetailsActivity activity = (ProductdetailsActivity) getActivity();
            if (activity != null) {
                activity.onPhotoClick(v, position);
            }
        }
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.c_fragment_product_details;
    }
}

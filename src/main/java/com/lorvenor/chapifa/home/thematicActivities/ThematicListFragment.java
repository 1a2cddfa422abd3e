/*
 * Shows a themed activity's landing page: three featured product slots at the top, a vertical list
 * of sections below, and a background tinted with a colour from the server. initViews reads the
 * activity id and title from the fragment arguments, creates the presenter and wires every view.
 * Both lazyLoad and pull-to-refresh ask the presenter for the home data, which comes back through
 * showThematicHome. That callback fills the three slots, keeps their product ids for onClick, and
 * rebuilds the shared sections list: a featured section built here sits at position 0, and the
 * server's columns follow it. Tapping a column opens ThematicClassifyActivity, and tapping a slot
 * opens product details with the stored id.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ThematicView;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicModelAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ThematicView the presenter reports to, and also as the click listener for the header
 * slots, the back button and the more button.
 */
public class ThematicListFragment extends BaseFragment implements View.OnClickListener, ThematicView {
    private ThematicModelAdapter adapter;
    private ThematicPresenter presenter;
    /**
     * Cleared and refilled on each home response, then handed to the adapter. Adapter positions
     * are therefore indices into this list, and index 0 is the locally built featured section.
     */
    private List<ThematicHomeBean.ListBeanXX> sections = new ArrayList<>();

    private LinearLayout bgLayout;
    private SmartRefreshLayout refreshLayout;
    private ImageView firstPicView;
    private ImageView secondPicView;
    private ImageView thirdPicView;

    private TextView coupon1Text;
    private TextView price1Text;
    private TextView coupon2Text;
    private TextView price2Text;
    private TextView coupon3Text;
    private TextView price3Text;
    private ImageView tag1View;
    private ImageView tag2View;
    private ImageView tag3View;

    private FrameLayout contentLayout;

    /**
     * These start at 0 and are set only when the matching top-list product is present. A slot
     * tapped before any data arrives sends id 0. A refresh that returns fewer products keeps the
     * earlier id for the missing slots.
     */
    private int product1Id;
    private int product2Id;
    private int product3Id;
    private QuickMenuPopup menuPopup;

    private int activityId;

    /**
     * The argument keys "activityId" and "title" are repeated as literals in initViews. Both
     * places must change together, or the values read back will be 0 and null.
     */
    public static ThematicListFragment newInstance(int activityId, String activityName) {
        ThematicListFragment fragment = new ThematicListFragment();
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putString("title", activityName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_list;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Needs the presenter created in initViews, so initViews must run first. The id is sent as
        // a string built by concatenation, so 12 becomes "12". The loading dialog is shown only
        // for this first load and not for pull-to-refresh.
        loadingDialog.show();
        presenter.getThematicHome(activityId + "");
    }

    @Override
    protected void initViews(View view) {
        // Assumes the fragment was created through newInstance. Without arguments, getArguments()
        // returns null and this line throws.
        activityId = getArguments().getInt("activityId");
        String title = getArguments().getString("title");
        presenter = new ThematicPresenter(this);

        TextView titleText = view.findViewById(R.id.tv_title);
        titleText.setText(TextUtils.isEmpty(title) ? "" : title);

        contentLayout = view.findViewById(R.id.fl_content);

        // Stays hidden until showThematicHome receives a non-null response, so a failed or empty
        // first load leaves only the title bar and background showing.
        contentLayout.setVisibility(View.GONE);
        bgLayout = view.findViewById(R.id.ll_bg);

        refreshLayout = view.findViewById(R.id.rl_layout);
        // Pull-to-refresh repeats the same request without the loading dialog. The spinner is
        // stopped in showLoadingComplete.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getThematicHome(activityId + "");
            }

        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ThematicModelAdapter(getContext());
        adapter.setShowHeader(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first section is the featured list and opens no column
                if (position == 0) {
                    return;
                }
                // Reads from the fragment's adapter field through the outer-class reference,
                // because the callback parameter of the same name hides it. Because of the guard
                // above, the featured section at position 0 never reaches this line.
                ThematicHomeBean.ListBeanXX bean = ThematicListFragment.this.adapter.getData().get(position);
                int columnId = bean.getColumnid();
                String columnName = bean.getColTitle();
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId, columnId, columnName));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the item click, there is no position check here. A child click in any
                // section, including position 0, opens the classify screen with that section's
                // column id and title.
                ThematicHomeBean.ListBeanXX bean = ThematicListFragment.this.adapter.getData().get(position);
                int columnId = bean.getColumnid();
                String columnName = bean.getColTitle();
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId, columnId, columnName));
            }
        });

        firstPicView = view.findViewById(R.id.iv_pic1);
        secondPicView = view.findViewById(R.id.iv_pic2);
        thirdPicView = view.findViewById(R.id.iv_pic3);
        coupon1Text = view.findViewById(R.id.tv_coupon1);
        price1Text = view.findViewById(R.id.tv_price1);
        coupon2Text = view.findViewById(R.id.tv_coupon2);
        price2Text = view.findViewById(R.id.tv_price2);
        coupon3Text = view.findViewById(R.id.tv_coupon3);
        price3Text = view.findViewById(R.id.tv_price3);
        tag1View = view.findViewById(R.id.iv_tag1);
        tag2View = view.findViewById(R.id.iv_tag2);
        tag3View = view.findViewById(R.id.iv_tag3);

        view.findViewById(R.id.fl_item_left).setOnClickListener(this);
        view.findViewById(R.id.fl_item_middle).setOnClickListener(this);
        view.findViewById(R.id.fl_item_right).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.iv_more).setOnClickListener(this);

        // Anchored to the more button and shown only from onClick.
        menuPopup = new QuickMenuPopup(getContext(), view.findViewById(R.id.iv_more), 1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_item_left:
                Intent leftIntent = new Intent(getContext(), ProductdetailsActivity.class);
                // Each slot passes its stored product id under the extra key "id". The three cases
                // differ only in which id field they read.
                leftIntent.putExtra("id", product1Id);
                startActivity(leftIntent);
                break;
            case R.id.fl_item_middle:
                Intent middleIntent = new Intent(getContext(), ProductdetailsActivity.class);
                middleIntent.putExtra("id", product2Id);
                startActivity(middleIntent);
                break;
            case R.id.fl_item_right:
                Intent rightIntent = new Intent(getContext(), ProductdetailsActivity.class);
                rightIntent.putExtra("id", product3Id);
                startActivity(rightIntent);
                break;
            case R.id.iv_back:
                // Hands the back button to the host activity's own back handling rather than
                // popping the fragment directly.
                getActivity().onBackPressed();
                break;
            case R.id.iv_more:
                if(menuPopup!=null) {
                    menuPopup.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initViews has created the
        // presenter.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }


    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Runs on every load completion, including the first lazy load when no pull-to-refresh is
        // active.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showThematicHome(ThematicHomeBean bean) {
        if (bean == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The catch
        // keeps the current background and lets the rest of the response render.
        String bgColor = AppUtils2.toColorString(bean.getBgcolor());
        try {
            bgLayout.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        contentLayout.setVisibility(View.VISIBLE);
        ThematicHomeBean.ActivityBean activityBean = bean.getActivity();
        List<ThematicHomeBean.TopListBean> topList = bean.getTop_list();
        // Slots are filled in order from the top list. If it has fewer than three entries, the
        // remaining slots keep whatever they showed before. For example, a list of two entries
        // leaves the third slot and product3Id untouched.
        if (topList != null && topList.size() > 0) {
            ThematicHomeBean.TopListBean firstBean = topList.get(0);
            ThematicHomeBean.TopListBean.ProductBeanXXXXXX firstProduct = firstBean.getProduct();
            if (firstProduct != null) {
                String coupon = firstProduct.getCoupon();
                // A null or empty coupon hides the label with INVISIBLE rather than GONE, so the
                // slot keeps its layout space.
                if (!TextUtils.isEmpty(coupon)) {
                    coupon1Text.setVisibility(View.VISIBLE);
                    coupon1Text.setText(coupon);
                } else {
                    coupon1Text.setVisibility(View.INVISIBLE);
                }
                String imagePath = firstProduct.getPicurl();
                // The picture is requested through the 200-size URL variant and may be a GIF. The
                // price is formatted from the member price.
                ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(imagePath, Constants.IMAGE_200_URL), firstPicView);
                price1Text.setText(AppUtils2.formatPrice(firstProduct.getMemberprice()));
                String tag = firstProduct.getBiaoqian();
                product1Id = firstProduct.getId();
                // The tag image is loaded from its OSS URL and scaled by a 14dp width, converted
                // to pixels for the current screen density.
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(tag), tag1View, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 14));
            }
            if (topList.size() > 1) {
                ThematicHomeBean.TopListBean.ProductBeanXXXXXX secondProduct = topList.get(1).getProduct();
                if (secondProduct != null) {
                    String coupon = secondProduct.getCoupon();
                    if (!TextUtils.isEmpty(coupon)) {
                        coupon2Text.setVisibility(View.VISIBLE);
                        coupon2Text.setText(coupon);
                    } else {
                        coupon2Text.setVisibility(View.INVISIBLE);
                    }
                    price2Text.setText(AppUtils2.formatPrice(secondProduct.getMemberprice()));
                    String imagePath = secondProduct.getPicurl();
                    ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(imagePath, Constants.IMAGE_200_URL), secondPicView);
                    String tag = secondProduct.getBiaoqian();
                    product2Id = secondProduct.getId();
                    ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(tag), tag2View, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 14));
                }
            }
            if (topList.size() > 2) {
                ThematicHomeBean.TopListBean.ProductBeanXXXXXX thirdProduct = topList.get(2).getProduct();
                if (thirdProduct != null) {
                    String coupon = thirdProduct.getCoupon();
                    if (!TextUtils.isEmpty(coupon)) {
                        coupon3Text.setVisibility(View.VISIBLE);
                        coupon3Text.setText(coupon);
                    } else {
                        coupon3Text.setVisibility(View.INVISIBLE);
                    }

                    price3Text.setText(AppUtils2.formatPrice(thirdProduct.getMemberprice()));
                    String imagePath = thirdProduct.getPicurl();
                    ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(imagePath, Constants.IMAGE_200_URL), thirdPicView);
                    String tag = thirdProduct.getBiaoqian();
                    product3Id = thirdProduct.getId();
                    ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(tag), tag3View, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 14));
                }
            }

        }

        // The featured section is built here with fixed label strings rather than taken from the
        // server's column list. Only its item list and background come from the response.
        sections.clear();
        List<ThematicHomeBean.ListBeanXX.ListBeanX> carefullyList = bean.getJingxuan();
        ThematicHomeBean.ListBeanXX carefullySection = new ThematicHomeBean.ListBeanXX();
        carefullySection.setMainTag("官方推荐");
        carefullySection.setColTitle("精选榜单");
        carefullySection.setSubtitle("精选优质好茶");
        // When the response has no activity object, the featured section gets no background image.
        if (activityBean != null) {
            carefullySection.setBghome(activityBean.getJingxuanBg());
        }
        // The featured section is added even when the jingxuan list is null or empty, so position
        // 0 always holds it.
        carefullySection.setList(carefullyList);
        sections.add(carefullySection);
        List<ThematicHomeBean.ListBeanXX> list = bean.getList();
        // Server columns are appended after the featured section, so the column at index i of the
        // response sits at adapter position i + 1.
        if (list != null && list.size() > 0) {
            sections.addAll(list);
        }

        // The same list instance is passed on every call, and it was already cleared and refilled
        // above.
        adapter.setNewData(sections);
    }

    /**
     * Left empty. This screen reacts only to the home response, and data delivered through this
     * callback and the three below has no effect here.
     */
    @Override
    public void showThematicAll(ThematicAllBean bean) {

    }

    @Override
    public void showThematicMenus(List<ThematicMenuBean> menuList) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean bean) {

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean bean) {

    }

}

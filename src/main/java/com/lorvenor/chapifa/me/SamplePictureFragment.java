/*
 * Lists the sample pictures of one category vertically and lets the user pick one. The category id
 * travels in the fragment arguments, is read when the views are built, and is sent as a string to
 * an AdPresenter when lazy loading runs. Results come back through onSamplePictures; the other
 * AdView callbacks do nothing here. Tapping a picture posts its URL on the default EventBus and
 * closes the host activity.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.adapter.SamplePictureAdapter;
import com.lorvenor.chapifa.presenter.AdPresenter;
import com.lorvenor.chapifa.view.AdView;

import java.util.List;

public class SamplePictureFragment extends BaseFragment implements AdView {

    /**
     * Argument key shared by newInstance and initViews; both must use the same key for the id to
     * be found.
     */
    private static final String ARG_CATEGORY_ID = "cid";
    /**
     * Category id taken from the arguments in initViews and sent with the request in lazyLoad.
     */
    private int colId;
    private SamplePictureAdapter adapter;
    private View emptyView;
    private AdPresenter presenter;

    /**
     * Puts the id in the arguments bundle, so initViews can read it back through getArguments().
     */
    public static SamplePictureFragment newInstance(int cId) {
        SamplePictureFragment fragment = new SamplePictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CATEGORY_ID, cId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        presenter.loadSamplePictures("" + colId);
    }

    @Override
    protected void initViews(View rootView) {
        // lazyLoad uses both colId and presenter, and both are assigned here.
        colId = getArguments().getInt(ARG_CATEGORY_ID);
        presenter = new AdPresenter(this);
        // Placeholder inflated once and reused whenever a response carries no pictures.
        emptyView = getLayoutInflater().inflate(2131362530, null);
        RecyclerView rv = rootView.findViewById(2131232150);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(true);
        adapter = new SamplePictureAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // The position indexes the adapter's current data, so the URL belongs to the
                // tapped row.
                String imgUrl = adapter.getData().get(position).getPicurl();
                MessageEvent event = new MessageEvent("refresh_picture_ad_selected");
                event.setImgUrl(imgUrl);
                // Hand the chosen picture back over the event bus and close the picker
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onSamplePictures(BaseResponse<List<SamplePictureBean>> list) {
        if (list.getCode() == 0) {
            List<SamplePictureBean> data = list.getData();
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362138;
    }

    /**
     * The remaining AdView callbacks are not used by this screen and have empty bodies.
     */
    @Override
    public void showAdList(List<AdListBean> adLists) {

    }

    @Override
    public void onSubmitAdOrder(BaseResponse<SubmitAdOrderBean> bean) {

    }

    @Override
    public void onAdSubmitStatus(BaseResponse<BaseBean> response) {

    }

    @Override
    public void showBabyPromoteList(BabyPromoteListBean beans) {

    }

    @Override
    public void onAdActionResult(BaseResponse<BaseBean> response) {

    }
}

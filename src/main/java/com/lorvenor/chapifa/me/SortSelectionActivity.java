/*
 * Fetches the category tree once and uses the response's data.deep to pick a two-level or
 * three-level layout, each with a list on the left and a three-column grid on the right. When deep
 * is 2, TwoLeftAdapter lists the top entries and TwoItemRightAdapter shows the children of the
 * selected one; for any other value, ThreeLeftAdapter lists the top entries and SectionAdapter
 * shows one titled section per child with its grandchildren as items. Both modes share
 * selectedIndex: a left click updates it and calls the matching refresh method, which refills the
 * right-hand list in place and notifies its adapter. Tapping a grid item opens
 * ClassifiedADTopActivity with the sibling categories, the tapped position, the parent title and
 * the item's id, picture and name. initViews must run before initData because the network callback
 * uses both recycler fields.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.MySection;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.adapter.SectionAdapter;
import com.lorvenor.chapifa.common.adapter.ThreeLeftAdapter;
import com.lorvenor.chapifa.common.adapter.TwoItemRightAdapter;
import com.lorvenor.chapifa.common.adapter.TwoLeftAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三级分类列表和所有ad项
 */

public class SortSelectionActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView leftRecycler;
    private RecyclerView sectionRecycler;
    private ThreeLeftAdapter threeLeftAdapter;
    private TwoLeftAdapter twoLeftAdapter;
    private SectionAdapter sectionAdapter;
    private TwoItemRightAdapter twoItemRightAdapter;

    /**
     * The backing lists are handed to adapters by reference, so they are only ever refilled with
     * clear and addAll and never reassigned; a new list object would leave the adapter showing the
     * old one.
     */
    private List<GetcategorylistModel.DataBean.ListBeanXX> threeLevelList = new ArrayList<>();
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> twoLevelList = new ArrayList<>();
    private List<MySection> sections = new ArrayList<>();
    private List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> rightItems = new ArrayList<>();


    /**
     * Set from the server response: 2 selects the two-level layout, and any other value selects
     * the three-level layout.
     */
    private int deep = 0;
    /**
     * Index into whichever top-level list is active; it starts at 0, so the first top entry is
     * shown on load.
     */
    private int selectedIndex = 0;

    private List<TwoGetcategorylistModel.DataBean.ListBeanX.AdListBean> twoAdList = new ArrayList<>();      //二层ad
    private List<GetcategorylistModel.DataBean.ListBeanXX.AdListBean> adList = new ArrayList<>();      //三层ad


    /**
     * Sends one GET for the whole category tree; the left and right panels are built only inside
     * the response callback.
     */
    private void initData() {
        OkHttpUtils.get()
                .url(ApiUrls.GET_CATEGORY_LIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");

                            if (code == 0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                // Only the depth is read with org.json; the full response is then
                                // parsed a second time with fastjson into the model class that
                                // matches that depth.
                                deep = dataObject.getInt("deep");

                                if (deep == 2) {
                                    TwoGetcategorylistModel model = JSON.parseObject(response, TwoGetcategorylistModel.class);
                                    List<TwoGetcategorylistModel.DataBean.ListBeanX> lists = model.getData().getList();

                                    twoLevelList.clear();
                                    twoLevelList.addAll(lists);

                                    // The adapter receives the current selectedIndex so it can
                                    // highlight the initial row.
                                    twoLeftAdapter = new TwoLeftAdapter(R.layout.item_three_left, twoLevelList, selectedIndex, SortSelectionActivity.this);
                                    twoLeftAdapter.bindToRecyclerView(leftRecycler);
                                    twoLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Only taps on the tag text view change the selection.
                                            if (view.getId() == R.id.category_item_left_tag_tv) {
                                                // Receives the new position and the previous one, so
                                                // it must run before selectedIndex is overwritten on
                                                // the next line.
                                                twoLeftAdapter.updateSelection(position, selectedIndex);

                                                selectedIndex = position;
                                                refreshTwoLevelList();
                                            }
                                        }
                                    });
                                    leftRecycler.setAdapter(twoLeftAdapter);


                                    // Must come before refreshTwoLevelList, which calls
                                    // notifyDataSetChanged on the adapter created here.
                                    setupTwoLevelAdapter();

                                    // Passing the same index as both new and old marks the
                                    // starting row without clearing another one.
                                    twoLeftAdapter.updateSelection(selectedIndex, selectedIndex);
                                    twoLeftAdapter.notifyDataSetChanged();

                                    refreshTwoLevelList();
                                } else {
                                    //设置左侧导航数据
                                    GetcategorylistModel model = JSON.parseObject(response, GetcategorylistModel.class);
                                    List<GetcategorylistModel.DataBean.ListBeanXX> lists = model.getData().getList();

                                    threeLevelList.clear();
                                    threeLevelList.addAll(lists);

                                    threeLeftAdapter = null;
                                    // Built with the current selectedIndex, which is 0 on first
                                    // load.
                                    threeLeftAdapter = new ThreeLeftAdapter(R.layout.item_three_left, threeLevelList, selectedIndex, SortSelectionActivity.this);
                                    threeLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // The rows are recoloured directly rather than
                                            // rebound: the tapped row turns red and the previously
                                            // selected row turns back to black.
                                            if (view.getId() == R.id.item_tv) {
                                                // Tapping the row that is already selected only
                                                // re-applies the red colour and skips the refresh.
                                                if (position != selectedIndex) {
                                                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccentRed));
                                                    TextView textView = (TextView) threeLeftAdapter.getViewByPosition(leftRecycler, selectedIndex, R.id.item_tv);
                                                    // the previously selected row may be scrolled off screen
                                                    if (textView != null) {
                                                        textView.setTextColor(getResources().getColor(R.color.black));
                                                    }
                                                    // Updated only after the old row has been looked up
                                                    // by the old index.
                                                    selectedIndex = position;
                                                    refreshSectionList();
                                                } else {
                                                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccentRed));
                                                }
                                            }
                                        }
                                    });
                                    leftRecycler.setAdapter(threeLeftAdapter);

                                    // Must come before refreshSectionList, which notifies the
                                    // adapter created here.
                                    setupSectionAdapter();

                                    threeLeftAdapter.setSelectedPosition(selectedIndex);
                                    threeLeftAdapter.notifyDataSetChanged();


                                    refreshSectionList();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //设置分区适配器
    private void setupSectionAdapter() {
        // The cast requires the right recycler's parent to be a LinearLayout; the 8dp side margins
        // are applied only in the three-level layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sectionRecycler.getLayoutParams();
        params.leftMargin = QMUIDisplayHelper.dp2px(this,8);
        params.rightMargin = QMUIDisplayHelper.dp2px(this,8);
        sectionRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter takes one layout for item rows and one for section headers, both backed by
        // the flat sections list.
        sectionAdapter = new SectionAdapter(R.layout.item_section_content, R.layout.def_section_head, sections, this);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean listBean = sectionAdapter.getData().get(position).getListBean();
                // Rows with no ListBean, such as the section headers built from a title alone, do
                // nothing when tapped.
                if (listBean == null) return;

                // Collects one entry per child of the selected top category, carrying only name
                // and id, so the next screen can list them.
                ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> data = new ArrayList<>();

                List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX> data2 = threeLevelList.get(selectedIndex).getList();
                String colTitle = threeLevelList.get(selectedIndex).getColTitle();
                for (int i = 0; i < data2.size(); i++) {
                    String name = data2.get(i).getColTitle();         //分类名称
                    int cid = data2.get(i).getColId();               //分类ID
                    // The sibling entries reuse the three-level ListBean type with an empty
                    // picture string and null lists, so both layouts send the same extra types.
                    GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean gc_21 = new GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean(name, cid, "", null, null);
                    data.add(gc_21);
                }

                Intent intent = new Intent(SortSelectionActivity.this, ClassifiedADTopActivity.class);
                // An ArrayList extra is written through the Serializable overload, so every
                // element must be serializable when the Intent is sent.
                intent.putExtra("data", data);
                // position is the index in the flat sections list and counts header rows; for
                // example, with a header at 0, a tap on the first item below it sends 1.
                intent.putExtra("position", position);
                intent.putExtra("colTitle", colTitle);
                intent.putExtra("cid", listBean.getColId());
                intent.putExtra("url", listBean.getPictureSmall());
                intent.putExtra("name", listBean.getColTitle());
                startActivity(intent);
            }
        });
        sectionRecycler.setAdapter(sectionAdapter);
    }

    private void setupTwoLevelAdapter() {
        sectionRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        twoItemRightAdapter = new TwoItemRightAdapter(R.layout.item_section_content, rightItems, this);
        // Each call adds another decoration; this method runs only from the two-level branch of
        // initData's callback.
        sectionRecycler.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this,8), twoItemRightAdapter.getHeaderLayoutCount(), true, 1));
        twoItemRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> data = new ArrayList<>();
                // The siblings come from the same child list that refreshTwoLevelList copies into
                // rightItems, so position indexes both.
                List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> dataBeans = twoLevelList.get(selectedIndex).getList();
                String name = twoLevelList.get(selectedIndex).getColTitle();
                for (int i = 0; i < dataBeans.size(); i++) {
                    String name1 = dataBeans.get(i).getColTitle();       //分类名称
                    int cid = dataBeans.get(i).getColId();               //分类ID
                    GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean abean = new GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean(name1, cid, "", null, null);
                    data.add(abean);
                }
                Intent intent = new Intent(SortSelectionActivity.this, ClassifiedADTopActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("position", position);
                intent.putExtra("colTitle", name);
                // The grid has no section headers here, so the adapter position is used directly
                // as the index into rightItems.
                intent.putExtra("cid", rightItems.get(position).getColId());
                intent.putExtra("url", rightItems.get(position).getPictureSmall());
                intent.putExtra("name", rightItems.get(position).getColTitle());
                startActivity(intent);
            }
        });
        sectionRecycler.setAdapter(twoItemRightAdapter);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Order matters: the recyclers must exist before the network callback binds adapters to
        // them.
        initViews();
        initData();
    }

    private void initViews() {
        leftRecycler = (RecyclerView) findViewById(R.id.left_recycler);
        ((SimpleItemAnimator) leftRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        leftRecycler.setLayoutManager(verticalLayoutManager);

        sectionRecycler = (RecyclerView) findViewById(R.id.right_recycler);
    }

    /**
     * Flattens the selected top entry into header and item rows. For example, two children holding
     * 2 and 3 items give 7 rows: header, item, item, header, item, item, item. Each item carries
     * the index of its group.
     */
    public void refreshSectionList() {
        sections.clear();

        // With no top-level entries, the list is cleared and the method returns before indexing
        // with selectedIndex.
        if (threeLevelList.size() == 0) return;

        //加载集合
        List<GetcategorylistModel.DataBean.ListBeanXX.AdListBean> adLists = threeLevelList.get(selectedIndex).getAd_list();
        // The selected entry's ad list is copied into the shared adList field.
        adList.clear();
        adList.addAll(adLists);
        String str2 = "ad_list_3=" + adList.size();

        //加载所有数据（内容）
        List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX> data = threeLevelList.get(selectedIndex).getList();
        for (int i = 0; i < data.size(); i++) {
            GetcategorylistModel.DataBean.ListBeanXX.ListBeanX listBeanX = data.get(i);
            //添加头部
            sections.add(new MySection(true, listBeanX.getColTitle()));

            //添加所有item
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean listBean = data.get(i).getList().get(j);
                sections.add(new MySection(listBean, i));
            }

        }

        sectionAdapter.notifyDataSetChanged();
    }

    //刷新两层
    public void refreshTwoLevelList() {
        rightItems.clear();
        // Returns before selectedIndex is used as an index when no top-level data has arrived.
        if (twoLevelList.size() == 0) return;


        List<TwoGetcategorylistModel.DataBean.ListBeanX.AdListBean> dataBeans = twoLevelList.get(selectedIndex).getAd_list();
        twoAdList.clear();
        twoAdList.addAll(dataBeans);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < twoAdList.size(); i++) {
            strings.add(twoAdList.get(i).getM_adimg());
        }

        List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> dataBeans2 = twoLevelList.get(selectedIndex).getList();
        rightItems.clear();
        rightItems.addAll(dataBeans2);

        twoItemRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_reset:   //重置
                // Starts a new instance of this screen; the current one is not finished, so it
                // stays on the back stack.
                Intent intent = new Intent(this, SortSelectionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_gradient_blue;
    }

    @Override
    protected String getTitle2() {
        return "分类选择";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_classify;
    }
}

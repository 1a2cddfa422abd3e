/*
 * Shows the category tab of a thematic activity: a left list of top-level categories and a right
 * three-column grid holding the subcategories of the selected one. On lazy load it asks
 * ThematicPresenter for the category data. showThematicAll reveals the content, colours its
 * background, selects the first category and fills the grid, and a click in the left list repeats
 * that selection for another category. The selected category's column title, id and background
 * colour, together with ColumnBean copies of its subcategories, are kept in fields and passed to
 * the classify screens opened from the grid and the title.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicLeftAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicRightAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.view.ThematicView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab页：分类
 */

public class ThematicAllFragment extends BaseFragment implements ThematicView, View.OnClickListener {

    private ThematicPresenter presenter;
    private int activityId;
    /**
     * ColumnBean copies of the selected category's subcategories, sent whole with every grid
     * click.
     */
    private ArrayList<ThematicHomeBean.ColumnBean> columns = new ArrayList<>();
    /**
     * Column fields of the selected category; they are 0 or null until data arrives and are used
     * by the title click.
     */
    private int columnId;
    private String columnTitle;
    private String columnBgColor;

    private LinearLayout contentLayout;
    private TextView titleView;
    private ThematicLeftAdapter leftAdapter;
    private ThematicRightAdapter rightAdapter;
    private QuickMenuPopup drawerHelper;


    /**
     * The id travels in the arguments bundle and is read back in initViews.
     */
    public static ThematicAllFragment newInstance(int activityId) {
        ThematicAllFragment fragment = new ThematicAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_all;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Uses the presenter created in initViews; the request sends the id as a string and the
        // result comes back through showThematicAll.
        presenter.getThematicAll("" + activityId);
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        activityId = getArguments().getInt("activityId");
        presenter = new ThematicPresenter(this);

        contentLayout = (LinearLayout) view.findViewById(R.id.layout_content);
        // Stays hidden until showThematicAll receives a non-null result.
        contentLayout.setVisibility(View.GONE);

        titleView = (TextView) view.findViewById(R.id.tv_title);


        RecyclerView leftRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecycler.setHasFixedSize(true);
        leftRecycler.setAdapter(leftAdapter = new ThematicLeftAdapter());
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the clicked category stays selected; notifyDataSetChanged at the end
                // redraws the left list with the new flags.
                for(int i=0; i<leftAdapter.getData().size(); i++) {
                    ThematicAllBean.DataBean dataBean = leftAdapter.getData().get(i);
                    if(i == position) {
                        dataBean.setSelect(true);
                    } else {
                        dataBean.setSelect(false);
                    }
                }

                ThematicAllBean.DataBean bean = leftAdapter.getData().get(position);

                ThematicAllBean.DataBean.ColBean col = bean.getCol();
                // Without a col object, the previous title, id and colour are kept.
                if (col != null) {
                    columnTitle = col.getColTitle();
                    columnId = col.getColumnid();
                    columnBgColor = col.getBgcolor();
                    titleView.setText(TextUtils.isEmpty(columnTitle) ? "" : columnTitle);
                }

                List<ThematicAllBean.DataBean.ListBean> list = bean.getList();
                // When the list is null or empty, columns keeps its previous contents, while the
                // grid is still reset with that list below.
                if (list != null && list.size() > 0) {
                    columns.clear();
                    for (int i = 0; i < list.size(); i++) {
                        ThematicAllBean.DataBean.ListBean listBean = list.get(i);
                        ThematicHomeBean.ColumnBean columnBean = new ThematicHomeBean.ColumnBean();
                        columnBean.setColTitle(listBean.getColTitle());
                        columnBean.setColumnid(listBean.getColumnid());
                        columns.add(columnBean);
                    }
                }

                rightAdapter.setNewData(bean.getList());
                leftAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView rightRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_right);
        // Three-column grid; the item spacing is 6dp converted to pixels, passed along with the
        // adapter's current header count.
        rightRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rightRecycler.setHasFixedSize(true);
        rightAdapter = new ThematicRightAdapter(getContext());
        rightRecycler.addItemDecoration(new SpaceItemDecoration(
                com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), rightAdapter.getHeaderLayoutCount(), true, 1));
        rightRecycler.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data directly and is also passed on as the selected
                // index, which lines up with columns because both were built from the same list in
                // the same order.
                ThematicAllBean.DataBean.ListBean listBean = rightAdapter.getData().get(position);
                int columnid = listBean.getColumnid();
                Intent intent = ThematicSmallClassifyActivity.newIntent(getContext(), activityId, columnid, position, listBean.getColTitle());
                // columns is sent as a Serializable extra because ArrayList is Serializable, so
                // each ColumnBean must also be serializable for the intent to be written.
                intent.putExtra("column", columns);
                intent.putExtra("bgcolor", columnBgColor);
                startActivity(intent);
            }
        });

        // Popup anchored to the menu icon and opened from onClick.
        drawerHelper = new QuickMenuPopup(getContext(), view.findViewById(R.id.img_menu), 1);

        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.img_menu).setOnClickListener(this);
        view.findViewById(R.id.img_cart).setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void showThematicMenus(List<ThematicMenuBean> menus) {

    }

    @Override
    public void showThematicHome(ThematicHomeBean bean) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean bean) {

    }

    @Override
    public void showThematicAll(ThematicAllBean bean) {
        // A null result leaves the content hidden.
        if (bean == null) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // The colour string comes from AppUtils2.toColorString; if Color.parseColor rejects it,
        // the exception is caught and the previous background stays.
        String bgcolor = AppUtils2.toColorString(bean.getBgcolor());
        try {
            contentLayout.setBackgroundColor(Color.parseColor(bgcolor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<ThematicAllBean.DataBean> data = bean.getData();
        if(data != null && data.size() > 0) {
            // Only the first category is marked selected, matching the right side, which is filled
            // from data.get(0) below.
            for(int i=0; i<data.size(); i++) {
                ThematicAllBean.DataBean dataBean = data.get(i);
                if(i==0) {
                    dataBean.setSelect(true);
                } else {
                    dataBean.setSelect(false);
                }
            }
            leftAdapter.setNewData(data);

            ThematicAllBean.DataBean dataBean = data.get(0);
            List<ThematicAllBean.DataBean.ListBean> listBeans = dataBean.getList();

            ThematicAllBean.DataBean.ColBean colBean = dataBean.getCol();
            if (colBean != null) {
                columnTitle = colBean.getColTitle();
                columnId = colBean.getColumnid();
                columnBgColor = colBean.getBgcolor();
                titleView.setText(TextUtils.isEmpty(columnTitle) ? "" : columnTitle);
            }
            rightAdapter.setNewData(listBeans);

            // Same copy as in the left click handler; for example, two subcategories give two
            // ColumnBeans with only their title and id set.
            if(listBeans != null && listBeans.size() > 0) {
                columns.clear();
                for(int i=0; i<listBeans.size(); i++) {
                    ThematicAllBean.DataBean.ListBean listBean = listBeans.get(i);
                    ThematicHomeBean.ColumnBean columnBean = new ThematicHomeBean.ColumnBean();
                    columnBean.setColTitle(listBean.getColTitle());
                    columnBean.setColumnid(listBean.getColumnid());
                    columns.add(columnBean);
                }
            }
        }
    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean bean) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches the four clickable views registered in initViews.
        int id = v.getId();
        switch (id) {
            case R.id.img_back://返回
                getActivity().onBackPressed();
                break;
            case R.id.img_menu://主菜单
                if(drawerHelper != null) {
                    drawerHelper.show();
                }
                break;
            case R.id.img_cart://搜索
                // The clicked icon is shared with SearchActivity under the transition name
                // share_search.
                AppUtils2.startActivityWithSharedElements(getActivity(),
                        new Intent(getActivity(), SearchActivity.class),
                        new Pair<>(v, "share_search"));
                break;
            case R.id.tv_title://查看更多
                // Opens the full classify screen for the selected column; before any data arrives,
                // columnId is 0 and columnTitle is null.
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId,
                        columnId, columnTitle));
                break;
            default:
                break;
        }
    }
}

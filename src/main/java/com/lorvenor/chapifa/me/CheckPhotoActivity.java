/*
 * Shows the pictures passed in the launching intent as a swipeable pager above a six-column
 * thumbnail grid, where thumbnails can be dragged to reorder or tapped to jump to a page. The
 * grid's click and drag listeners and the pager's page listener keep exactly one thumbnail marked
 * selected, so that the grid and the pager stay in step. A page change also restyles two tabs that
 * switch between pages 0 and 1. The delete button removes the current page's picture from the
 * grid's data and rebuilds the pager, and closes the screen once nothing is left. Going back posts
 * the grid's current list on the event bus before closing.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.adapter.PhotoAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */
public class CheckPhotoActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    private List<PiclistBean> pictureList;
    /**
     * Index of the page last selected in the pager; the delete button removes the grid item at
     * this index.
     */
    private int currentPosition;
    private LinearLayout bottomLayout;
    /**
     * The loop in initData2 overwrites this for every item, so it ends up holding the last item's
     * video URL; it only decides whether the bottom tab bar is shown.
     */
    private String videoUrl;
    private TextView leftTab, rightTab;
    private PhotoAdapter photoAdapter;

    /**
     * Builds an intent with no extras; initData2 reads the list from the "pictureList" extra and
     * the start page from "position", so callers add those themselves.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CheckPhotoActivity.class);
        return intent;
    }

    @Override
    protected String getTitle2() {
        return "查看图片";
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }
    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361855;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The list arrives serialized under "pictureList" and may be null, which the loop below
        // checks before touching it.
        pictureList = (List<PiclistBean>) getIntent().getSerializableExtra("pictureList");
        RelativeLayout header = (RelativeLayout) findViewById(R.id.rl_header);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) header.getLayoutParams();
        // The header's height is set to the screen width, so the pager area is square.
        layoutParams.height = QMUIDisplayHelper.getScreenWidth(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        leftTab = (TextView) findViewById(R.id.tv_picture);
        rightTab = (TextView) findViewById(R.id.tv_video);
        // Only the first item starts out selected, matching the default pager page 0; an empty or
        // null list skips the loop and leaves videoUrl null.
        if(pictureList != null && pictureList.size() > 0) {
            for (int i = 0; i < pictureList.size(); i++) {
                PiclistBean piclistBean = pictureList.get(i);
                videoUrl = piclistBean.getVideoUrl();
                if(i == 0)
                    piclistBean.setSelect(true);
                else
                    piclistBean.setSelect(false);
            }
        }
        // The tab bar needs both a video URL on the last item and at least two items, so the
        // second tab has a page 1 to switch to; for example 3 items with a video URL on the last
        // shows it, 1 item hides it.
        if(!TextUtils.isEmpty(videoUrl)&&pictureList.size()>=2) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(2131232150);
        // Six thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);  //不要滑动需要禁用滑动
        photoAdapter = new PhotoAdapter(this, pictureList);
        // Dragging is driven by ItemTouchHelper through the library callback; enableDragItem lets
        // the adapter start drags with this helper.
        ItemDragAndSwipeCallback dragItemCallback = new ItemDragAndSwipeCallback(photoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        dragItemCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        photoAdapter.enableDragItem(itemTouchHelper);
        photoAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After a drop, the adapter's reordered list becomes the pager's source, the pages
                // are rebuilt, and the pager jumps to the drop position; dragging the first
                // thumbnail to the third slot shows page 2.
                pictureList = photoAdapter.getData();
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(pos);
            }
        });
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 设置选中状态
                List data = adapter.getData();
                // Marks the tapped item, then moves the pager; the page listener marks it again,
                // which is harmless because the result is the same.
                markSelected(position, data);
                viewPager.setCurrentItem(position);
                // Because getItemPosition reports POSITION_NONE, this rebuilds every page rather
                // than keeping the old ones.
                pagerAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The number is saved for the delete button. Page 0 styles the left tab as active
                // and any other page styles the right tab, so with more than two pages every page
                // after the first highlights the right tab.
                currentPosition = position;
                // 切换两个标签的选中/未选中样式
                if (position == 0) {
                    leftTab.setBackgroundResource(2131167028);
                    leftTab.setTextColor(getResources().getColor(R.color.white));
                    rightTab.setBackgroundResource(2131167030);
                    rightTab.setTextColor(getResources().getColor(2131034159));
                } else {
                    leftTab.setBackgroundResource(2131167030);
                    leftTab.setTextColor(getResources().getColor(2131034159));
                    rightTab.setBackgroundResource(2131167028);
                    rightTab.setTextColor(getResources().getColor(R.color.white));
                }
                // Keeps the grid highlight in step when the page changes by swiping, not only by
                // tapping a thumbnail.
                markSelected(position, photoAdapter.getData());
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page tapped in the pager that opened this screen; selecting it marks its thumbnail.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
    }

    /**
     * Sets select true only at pos and false on every other item; a pos outside 0..size-1 clears
     * every mark.
     */
    private void markSelected(int pos, List<PiclistBean> data) {
        for (int i = 0; i < data.size(); i++) {
            PiclistBean piclistBean = data.get(i);
            if (i == pos) {
                piclistBean.setSelect(true);
            } else {
                piclistBean.setSelect(false);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Posts the grid's list under "refresh_list" before closing, so the caller receives the
        // list as reordered or trimmed here.
        MessageEvent event = new MessageEvent("refresh_list");
        event.setPiclist(photoAdapter.getData());
        EventBus.getDefault().post(event);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_picture:
                // The tabs map straight to pages 0 and 1.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_video:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_delete:
                // Nothing to delete when the list is empty.
                if (photoAdapter.getData().size() == 0) {
                    return;
                }
                // Removes the picture the pager is currently showing.
                photoAdapter.getData().remove(currentPosition);
                // Adapter positions count header views, so the header count is added to the data
                // index.
                photoAdapter.notifyItemRemoved(currentPosition + photoAdapter.getHeaderLayoutCount());
                // Rebinds the items that followed the removed one; with 5 items and index 1
                // deleted, the 3 remaining items from index 1 on are rebound.
                photoAdapter.notifyItemRangeChanged(currentPosition, photoAdapter.getData().size() - currentPosition);
                // Rebuilds the pages from pictureList so the pager drops the removed picture.
                pagerAdapter.notifyDataSetChanged();
                // Closes through onBackPressed, so the empty list is still posted to the caller.
                if (photoAdapter.getData().size() == 0) {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * One page per entry in pictureList; each page is a PictureFragment built from the whole list,
     * its own index and the value 1.
     */
    private class PhotoPagerAdapter extends FragmentPagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pictureList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PictureFragment.newInstance((ArrayList<PiclistBean>) pictureList, position, 1);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so the ViewPager rebuilds its pages on each
            // notifyDataSetChanged and reorders and deletes become visible.
            return PagerAdapter.POSITION_NONE;
        }
    }
}

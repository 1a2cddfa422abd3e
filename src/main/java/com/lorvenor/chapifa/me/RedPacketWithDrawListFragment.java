/*
 * Shows a withdrawal list passed in the arguments under "data" in an auto-scrolling RecyclerView,
 * with a white-text empty view when the list is null or empty. Scrolling returns to the top and
 * starts when the fragment becomes visible to the user, and stops when it is hidden.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.common.adapter.RedPacketWidthdrawRecordAdapter;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.view.AutoPollRecyclerView;
import com.lorvenor.chapifa.R;

import java.util.ArrayList;

public class RedPacketWithDrawListFragment extends BaseFragment {

    private AutoPollRecyclerView pollRecyclerView;

    /**
     * Raw list read once from the arguments and kept across rebuilds of the views.
     */
    private ArrayList data;

    /**
     * @return 获取 loadingView 的Id
     */
    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * @return 当前 Page 的布局
     */
    @Override
    protected int getLayoutRes() {
        return 2131362136;
    }

    @Override
    protected void initViews(View rootView) {
        Bundle arguments = getArguments();
        // Read only while the field is null. The first call needs non-null arguments.
        if (data == null) data = arguments.getParcelableArrayList("data");
        View emptyView = getLayoutInflater().inflate(2131362530, null);
        TextView emptyTextView = emptyView.findViewById(2131232709);
        emptyTextView.setTextColor(getResources().getColor(R.color.white));

        pollRecyclerView = rootView.findViewById(2131232150);
        pollRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        pollRecyclerView.setLayoutManager(linearLayoutManager);
        RedPacketWidthdrawRecordAdapter recordAdapter = new RedPacketWidthdrawRecordAdapter(getContext());
        pollRecyclerView.setAdapter(recordAdapter);
        if (data != null && data.size() > 0) {
            recordAdapter.setNewData(data);
        } else {
            recordAdapter.setNewData(null);
            recordAdapter.setEmptyView(emptyView);
        }
        // Cleared after reading; the list is kept in a field, so if the views are built again it
        // is shown again.
        getArguments().clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logLongMessage("setUserVisibleHint", "isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can run before initViews has found the list, hence the null
            // checks.
            if (pollRecyclerView != null) {
                pollRecyclerView.smoothScrollToPosition(0);
                pollRecyclerView.start();
            }
        } else {
            if (pollRecyclerView != null) pollRecyclerView.stop();
        }
    }
}

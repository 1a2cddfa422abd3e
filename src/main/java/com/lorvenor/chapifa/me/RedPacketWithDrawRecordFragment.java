/*
 * Shows a list of red-packet records, handed in through the fragment arguments under "data", in a
 * vertical RecyclerView that has a fixed hint line as its header. initViews copies the records
 * into a field once and then clears the arguments, so a later initViews reuses that field. A
 * missing or empty list shows an empty view with white text instead.
 */
package com.lorvenor.chapifa.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.common.adapter.RedPacketRecordAdapter;

import java.util.ArrayList;

public class RedPacketWithDrawRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ArrayList records;

    @Override
    protected int getLayoutRes() {
        return R.layout.pay_red_page;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // The arguments are cleared at the end of this method, so a second read would find no
        // list; the field is filled only while it is still null.
        if (records == null) {
            records = getArguments().getParcelableArrayList("data");
        }
        ArrayList list = records;
        View emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
        ((TextView) emptyView.findViewById(R.id.empty_textView)).setTextColor(getResources().getColor(R.color.white));
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter payListAdapter = new RedPacketRecordAdapter(getContext());
        TextView textView = new TextView(getContext());
        textView.setText("帮好友助力也可以领到现金哦");
        textView.setTextColor(getResources().getColor(R.color.textColor3));
        textView.setGravity(Gravity.CENTER);
        // The padding order is left, top, right, bottom, so this is 10dp left, 16dp top, 16dp
        // right and 10dp bottom.
        textView.setPadding(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 16),
                com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 16), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        payListAdapter.addHeaderView(textView);
        recyclerView.setAdapter(payListAdapter);
        if (list != null && list.size() > 0) {
            payListAdapter.setNewData(list);
        } else {
            // Clearing the data before the empty view is attached means the adapter holds no
            // items, so the empty view is what the list shows.
            payListAdapter.setNewData(null);
            payListAdapter.setEmptyView(emptyView);
        }
        // Arguments are cleared once read; the records kept in the field are shown again when
        // initViews runs again on this fragment.
        getArguments().clear();
    }
}

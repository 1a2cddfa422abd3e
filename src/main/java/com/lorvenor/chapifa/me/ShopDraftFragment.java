/*
 * Lists the current user's saved commodity drafts in a pull-to-refresh RecyclerView. The drafts
 * are stored in UserPrefs as one JSON array string per user. onCreate inflates the layout once and
 * wires the header, list and adapter through initView, and onCreateView just returns that view.
 * loadDrafts rebuilds the shared draftList from storage on every resume and on every pull, and the
 * adapter reads that same list instance. Deleting a row rewrites storage and rebuilds the list,
 * while tapping a row's handle passes that draft's JSON to AddCommodityActivity.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.adapter.ShopDraftAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDraftFragment extends Fragment {


    private ShopDraftAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the page argument plus one. onCreate sets it before initView, so the adapter receives
     * the final value.
     */
    private int pageIndex;
    private View rootView;
    private int page = 1;

    /**
     * The adapter holds this same instance. It is cleared and refilled in place and never
     * replaced, so notifyDataSetChanged alone refreshes the rows.
     */
    private List<JSONObject> draftList = new ArrayList<>();

    /**
     * Rereads every draft from storage into draftList. If parsing throws, the exception is only
     * logged and the list stays empty. The empty view is attached only when a valid array holds no
     * drafts.
     */
    private void loadDrafts() {
        draftList.clear();
        String userId = UserPrefs.getUserId();
        String commodData = UserPrefs.getCommodData(userId);

        try {
            JSONArray draftArr = new JSONArray(commodData);
            for (int i = 0; i < draftArr.length(); i++) {
                JSONObject draft = draftArr.getJSONObject(i);
                draftList.add(draft);
            }
            if (draftList.size() == 0) {
                adapter.setEmptyView(emptyView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asks the layout to finish refreshing after a 1000 ms delay, then rebinds all rows from
        // the refilled list.
        refreshLayout.finishRefresh(1000);
        adapter.notifyDataSetChanged();
    }

    private void initView(View root) {
        refreshLayout = root.findViewById(R.id.refresh_layout);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext())
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.gray_7F));

        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadDrafts();
            }

        });
        recyclerView = root.findViewById(R.id.recycler_view_);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turns off change animations so that whole-list rebinds don't cross-fade the rows.
        itemAnimator.setSupportsChangeAnimations(false);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives draftList itself and the pageIndex already set in onCreate.
        adapter = new ShopDraftAdapter(R.layout.item_shop_draft, draftList, getActivity(), pageIndex);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete: {
                        String userId = UserPrefs.getUserId();
                        String commodData = UserPrefs.getCommodData(userId);
                        // The delete path rereads the stored array instead of trusting draftList.
                        // position indexes both the adapter rows and the stored array, so both
                        // must keep the same order.
                        draftList.clear();
                        try {
                            JSONArray draftArr = new JSONArray(commodData);
                            draftArr.remove(position);
                            // Storage is saved before the list is rebuilt, so the screen and
                            // storage match. For example, deleting position 1 of three drafts
                            // stores two drafts and shows two.
                            UserPrefs.setCommodData(draftArr.toString(), userId);
                            for (int i = 0; i < draftArr.length(); i++) {
                                JSONObject draft = draftArr.getJSONObject(i);
                                draftList.add(draft);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ShopDraftFragment.this.adapter.notifyDataSetChanged();
                    }
                    break;
                    case R.id.ll_handle: {
                        // Passes type "1" and the draft's JSON text. onResume reloads the list
                        // when the user comes back.
                        Intent i = new Intent(getActivity(), AddCommodityActivity.class);
                        i.putExtra("type", "1");
                        i.putExtra("data", draftList.get(position).toString());
                        getActivity().startActivity(i);
                    }
                    break;

                }
            }
        });
    }

    public static ShopDraftFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("args_page", page);
        ShopDraftFragment fragment = new ShopDraftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, newInstance(0) stores 0 and gives pageIndex 1. This must run before
        // initView builds the adapter.
        pageIndex = getArguments().getInt("args_page");
        pageIndex++;
        // Inflated once with no parent and reused by onCreateView, so initView can wire views
        // before any view is requested.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_draft_list_item, null);
        initView(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so that drafts saved or edited on other screens appear on return.
        loadDrafts();
    }
}

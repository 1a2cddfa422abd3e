/*
 * Runs the main search screen: a text field, a stored search history shown as tags, hot search
 * words loaded from the server and a short list of hot products from the presenter. Typing
 * non-empty text hides the scroll area and asks the presenter for suggestions, which come back
 * through showSearchLikes; emptying the field brings the scroll area back. Starting a search by
 * keyboard action, search button, suggestion, history tag or hot tag moves the keyword to the
 * front of historyList, opens SearchResultMyActivity with a shared-element transition and writes
 * the list through saveHistory. onResume reloads the history from preferences, so the stored JSON
 * is the copy that survives leaving the screen.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.RsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.common.adapter.SearchHotAdapter;
import com.lorvenor.chapifa.common.adapter.SearchLikeAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.flowlayout.FlowLayout;
import com.lorvenor.chapifa.common.view.flowlayout.TagAdapter;
import com.lorvenor.chapifa.common.view.flowlayout.TagFlowLayout;
import com.lorvenor.chapifa.presenter.SearchHomePresenter;
import com.lorvenor.chapifa.view.SearchLikeView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchLikeView {
    private EditText searchEditText;
    private TagFlowLayout historyTagLayout;
    private LinearLayout historyLayout;
    private LinearLayout emptyLayout;
    private RecyclerView likeRecyclerView;
    private QMUILinearLayout hotProductsLayout;
    private FrameLayout moreContainer;
    private LinearLayout hotTagLayout;
    private LinearLayout hotListEntry;
    private RecyclerView hotRecyclerView;
    private LinearLayout shareTransitionView;

    private SearchHomePresenter presenter;

    private TagAdapter historyTagAdapter;

    private SearchLikeAdapter likeAdapter;

    private SearchHotAdapter hotAdapter;

    /**
     * Trimmed text of the search field, set by the text watcher on every edit and read by
     * showSearchLikes to match suggestions to the current input.
     */
    private String currentKeyword;

    /**
     * Replaced wholesale by a successful hot-search response; a selected hot tag's position is
     * used as an index into this list.
     */
    private List<RsModel.DataBean> hotSearchWords = new ArrayList<>();

    /**
     * Search history with the most recent keyword first; the same instance is handed to the
     * history tag adapter and is serialised by saveHistory.
     */
    private List<String> historyList = new ArrayList<>();

    /**
     * Fire-and-forget report of a search; both callbacks are empty, so a failed or rejected
     * request has no effect on the screen.
     */
    private void postSearchRecord(String userid,String keywords){
        OkHttpUtils.post().url(ApiUrls.postSearchUrl)
                .addParams("userid",userid)
                .addParams("keywords",keywords)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * Loads hot search words once; only a response whose code is 0 replaces the list and builds
     * the tag row, so any other code or a network error leaves the hot area without tags.
     */
    private void initData() {
        OkHttpUtils.get().url(ApiUrls.hotSearchUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                RsModel relustModel = JSON.parseObject(response, RsModel.class);
                int code = relustModel.getCode();
                if (code == 0) {
                    hotSearchWords = relustModel.getData();
                    showHotSearchTags();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Refills historyList in place from the stored JSON instead of assigning a new list, keeping
     * the instance that was passed to the tag adapter, then hides both history views when nothing
     * is stored.
     */
    private void refreshHistory() {
        List<String> arr = AppUtils2.parseJsonStringArray(UserPrefs.getSearchData());
        historyList.clear();
        historyList.addAll(arr);
        if (historyList.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            historyTagLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyTagLayout.setVisibility(View.VISIBLE);
        }
        historyTagAdapter.notifyDataChanged();
    }

    /**
     * Looks up and wires every view; must run before anything that touches the adapters, layouts
     * or presenter callbacks declared here.
     */
    private void setupViews() {
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        likeRecyclerView = findViewById(R.id.likeRecyclerView);
        likeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        likeRecyclerView.setHasFixedSize(true);
        likeAdapter = new SearchLikeAdapter(this);
        likeRecyclerView.setAdapter(likeAdapter);

        // Tapping a suggestion searches for its keyword, which also records it in the history.
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchLikeModel item = likeAdapter.getData().get(position);
                String keywords = item.getKeywords();
                search(keywords);
            }
        });
        emptyLayout = findViewById(R.id.emptyLayout);
        historyLayout = findViewById(R.id.historyLayout);
        historyTagLayout = findViewById(R.id.historyTagLayout);
        // Starts the history in its limited form; the "more" container clears this limit.
        historyTagLayout.setLimit(true);
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_history_item, historyTagLayout,false);
                tv.setText(s);
                return tv;
            }
        };
        historyTagLayout.setAdapter(historyTagAdapter);

        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A local variable that shadows the field, so the text-watcher keyword stays
                // unchanged. The tapped entry is moved to the front and the list saved; the tags
                // are redrawn when refreshHistory runs on returning to this screen.
                String currentKeyword = historyList.get(position);
                int index = historyList.indexOf(currentKeyword);
                if (index != -1) {
                    historyList.remove(index);
                }
                historyList.add(0, currentKeyword);
                AppUtils2.startActivityWithSharedElements(SearchActivity.this,
                        new Intent(SearchActivity.this, SearchResultMyActivity.class).putExtra("str", currentKeyword),
                        Pair.create(shareTransitionView, "share_search"));
                saveHistory();
                return true;
            }
        });

        moreContainer = findViewById(R.id.moreContainer);
        // Show the "more" button only while the limited history overflows
        historyTagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After moreContainer sets the limit to false, this listener runs again on the
                // next layout and hides the container.
                boolean hasMore = historyTagLayout.isOverFlow();
                if(historyTagLayout.isLimit() && hasMore) {
                    moreContainer.setVisibility(View.VISIBLE);
                } else {
                    moreContainer.setVisibility(View.GONE);
                }
            }
        });
        hotTagLayout = findViewById(R.id.hotTagLayout);
        moreContainer.setOnClickListener(this);
        findViewById(R.id.clearHistory).setOnClickListener(this);
        hotProductsLayout = findViewById(R.id.hotProductsLayout);
        // Rounds the hot products card with a 10 dp corner radius converted to pixels for the
        // current screen.
        hotProductsLayout.setRadius(QMUIDisplayHelper.dp2px(this, 10));
        hotRecyclerView = findViewById(R.id.hotRecyclerView);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotRecyclerView.setHasFixedSize(true);
        hotAdapter = new SearchHotAdapter(this);
        hotRecyclerView.setAdapter(hotAdapter);

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot product taps open the detail screen with the product id and do not touch the
                // search history.
                HomeProductsModel.ListBean item = hotAdapter.getData().get(position);
                Intent intent = new Intent(SearchActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        shareTransitionView = findViewById(R.id.shareTransitionView);
        findViewById(R.id.searchBtn).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        searchEditText = findViewById(R.id.searchEditText);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = searchEditText.getText().toString();
                    search(keywords);
                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of spaces counts as empty and shows the history
                // and hot area instead of suggestions.
                currentKeyword = s.toString().trim();
                if (TextUtils.isEmpty(currentKeyword)) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    likeRecyclerView.setVisibility(View.GONE);
                    // Clears any suggestions at once so stale results from the previous keyword
                    // are not left in the hidden list.
                    likeAdapter.setNewData(null);
                } else {
                    nestedScrollView.setVisibility(View.GONE);
                    likeRecyclerView.setVisibility(View.VISIBLE);
                    presenter.loadSearchLikes(currentKeyword);
                }
            }
        });

        hotListEntry = findViewById(R.id.hotListEntry);
        hotListEntry.setOnClickListener(this);

        QMUIRoundButton hotList = findViewById(R.id.hotList);
        hotList.setChangeAlphaWhenPress(true);
        hotList.setOnClickListener(this);
    }

    /**
     * Persists the current list and updates visibility; every history change in this class is
     * followed by a call here.
     */
    private void saveHistory() {
        // Saved as a JSON array and read back through parseJsonStringArray in refreshHistory.
        UserPrefs.setSearchData(JSON.toJSONString(historyList));
        if (historyList.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            historyTagLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyTagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs a search from any source. An empty keyword is not added to the history, but it is still
     * reported and still opens the result screen. A keyword already present is removed first, so
     * the history never holds two copies of the same entry: with ["a","b","c"] a search for "b"
     * gives ["b","a","c"].
     */
    private void search(String keywords) {
        if (!TextUtils.isEmpty(keywords)) {
            int i = historyList.indexOf(keywords);
            if (i != -1) {
                historyList.remove(i);
            }
            historyList.add(0, keywords);
        }
        String userid = UserPrefs.getUserId();
        // A missing user id is reported as "0".
        if(TextUtils.isEmpty(userid)){
            userid = "0";
        }
        postSearchRecord(userid,keywords);
        AppUtils2.startActivityWithSharedElements(this,
                new Intent(SearchActivity.this, SearchResultMyActivity.class).putExtra("str", keywords),
                Pair.create(shareTransitionView, "share_search"));
        saveHistory();
    }

    /**
     * Builds a new single-select tag row from hotSearchWords and appends it to hotTagLayout; a
     * selection searches for that word.
     */
    private void showHotSearchTags() {
        TagFlowLayout t = new TagFlowLayout(this);
        t.setMaxSelectCount(1);
        TagAdapter adapter = new TagAdapter<RsModel.DataBean>(hotSearchWords) {
            @Override
            public View getView(FlowLayout parent, int position, RsModel.DataBean s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_history_item, t, false);
                tv.setText(s.getSearchname());
                return tv;
            }
        };
        t.setAdapter(adapter);
        t.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        t.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set prints as "[n]"; strip the brackets to get the position
                String sp = selectPosSet.toString();
                String num = sp.replace("[", "").replace("]", "");
                // With at most one selection, a set holding 3 prints "[3]", leaving "3" and index
                // 3 into hotSearchWords; a cleared selection prints "[]", leaving an empty string,
                // and no search runs.
                if (num != null && !num.equals("")) {
                    String currentKeyword = hotSearchWords.get(Integer.parseInt(num)).getSearchname();
                    search(currentKeyword);
                }
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float scale = metrics.density;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 5 dp top margin is scaled by screen density by hand, so at density 3.0 it becomes 15
        // pixels.
        layoutParams.topMargin = (int) (5 * scale);
        t.setLayoutParams(layoutParams);
        hotTagLayout.addView(t);
    }

    /**
     * The most recent clear-history dialog, kept so the cancel and confirm clicks handled in
     * onClick can dismiss it.
     */
    CustomDialog confirmDialog;

    /**
     * Builds a 260 dp wide confirmation dialog that closes on an outside touch; its cancel and
     * confirm views are routed to this activity's onClick, so the view lookups only work after
     * show() has inflated the layout.
     */
    private void showClearHistoryDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .view(R.layout.dialog_confirm)
                .heightpx(WindowManager.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(true);
        confirmDialog = new CustomDialog(builder, R.style.AlertDialogStyle);
        confirmDialog.show();
        TextView title = confirmDialog.findViewById(R.id.titleText);
        title.setText("确认删除全部历史记录？");
        confirmDialog.findViewById(R.id.cancelText).setOnClickListener(this);
        confirmDialog.findViewById(R.id.confirmText).setOnClickListener(this);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The presenter is created before setupViews and the loads that follow, since the text
        // watcher and loadHomeProducts both call into it.
        presenter = new SearchHomePresenter(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupViews();
        initData();
        // Resumes the shared-element enter transition once the views exist.
        AppUtils2.startPostponedTransition(this);
        presenter.loadHomeProducts();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }


    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    public void showHomeProducts(List<HomeProductsModel.ListBean> list) {
        if (list != null && list.size() > 0){
            hotListEntry.setVisibility(View.VISIBLE);
            hotProductsLayout.setVisibility(View.VISIBLE);
            List<HomeProductsModel.ListBean> showItems;
            if(list.size() > 10) {
                showItems = list.subList(0, 10);
            } else {
                showItems = list;
            }
            hotAdapter.setNewData(showItems);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the exit transition starts.
        ClipboardUtils.hideKeyboard(this,searchEditText);
        AppUtils2.finishWithTransition(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.searchBtn:
                // Same history and reporting steps as search(), except that the history is saved
                // before the result screen is opened.
                String keywords = searchEditText.getText().toString();
                if (!TextUtils.isEmpty(keywords)) {
                    int i = historyList.indexOf(keywords);
                    if (i != -1) {
                        historyList.remove(i);
                    }
                    historyList.add(0, keywords);
                }
                saveHistory();
                String userid = UserPrefs.getUserId();
                if(TextUtils.isEmpty(userid)){
                    userid = "0";
                }
                postSearchRecord(userid,keywords);
                AppUtils2.startActivityWithSharedElements(this,
                        new Intent(SearchActivity.this, SearchResultMyActivity.class).putExtra("str", keywords),
                        Pair.create(shareTransitionView, "share_search"));
                break;
            case R.id.moreContainer:
                // Removing the limit and notifying the adapter redraws all history tags.
                historyTagLayout.setLimit(false);
                historyTagAdapter.notifyDataChanged();
                break;
            case R.id.clearHistory:
                showClearHistoryDialog();
                break;
            case R.id.cancelText:
                if(confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                break;
            case R.id.confirmText:
                // Confirming empties the history and writes the empty list, which also hides the
                // history views.
                historyList.clear();
                saveHistory();
                if(confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                break;
            case R.id.hotList:
            // Both the round button and the entry row open the hot list screen.
            case R.id.hotListEntry:
                startActivity(HotListActivity.newIntent(this));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released when the screen is destroyed.
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is requested again and the history reloaded from preferences each time the
        // screen returns, so history saved before leaving shows up in its new order.
        showKeyboard(searchEditText);
        refreshHistory();
    }

    @Override
    public void showSearchLikes(List<SearchLikeModel> data) {
        // The adapter always gets the latest keyword. If the field was emptied before this
        // response arrived, the results are dropped and the list stays empty.
        likeAdapter.setKeyword(currentKeyword);
        if (TextUtils.isEmpty(currentKeyword)) {
            likeAdapter.setNewData(null);
        } else {
            likeAdapter.setNewData(data);
        }
    }

    /**
     * Focus is requested at once. Showing the keyboard and moving the cursor to the end of the
     * text run 200 ms later on the main thread.
     */
    public void showKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }
}

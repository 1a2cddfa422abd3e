/*
 * Lets the user search orders and keeps a short history of recent queries, stored in user
 * preferences as a JSON array. onCreate builds the views before loadHistory fills the list from
 * storage; the search button, the keyboard search action and a tap on a history entry each move
 * the query to the front of the history, save it and open SearchOrderResultActivity with the query
 * as the "str" extra. The clear button empties the history, and the header and clear button are
 * hidden whenever it is empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.adapter.SearchLishiAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ScreenUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索
 */
public class OrederSearchActivity extends BaseActivity implements View.OnClickListener {


    private EditText searchInput;
    private RecyclerView historyRecycler;
    private TextView historyContainer;
    private SearchLishiAdapter historyAdapter;
    /**
     * Backs the history RecyclerView; it is the list handed to the adapter in setupViews, so every
     * change is made in place and followed by notifyDataSetChanged.
     */
    private List<String> historyList = new ArrayList<>();
    private TextView clearHistoryButton;


    private void loadHistory() {

        // Reads the JSON array written by saveHistory and replaces the in-memory list with its
        // entries.
        String searchOrderData = UserPrefs.getSearchOrderData();
        List<String> arrayList = AppUtils2.parseJsonStringArray(searchOrderData);
        historyList.clear();
        historyList.addAll(arrayList);
        historyAdapter.notifyDataSetChanged();
        // Same visibility rule as saveHistory: an empty history hides the header and the clear
        // button.
        if (historyList.size() == 0) {

            historyContainer.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
        } else {
            historyContainer.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
        }


    }


    private void setupViews() {
        historyContainer = (TextView) findViewById(R.id.history_container);
        findViewById(R.id.search_order_go_btn).setOnClickListener(this);
        clearHistoryButton = (TextView) findViewById(R.id.clear_histroy_btn);
        clearHistoryButton.setOnClickListener(this);

        historyRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchLishiAdapter(R.layout.item_search_lishi, historyList, this);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.tv_item_lishi_flow) {

                    // position indexes historyList directly because the adapter was built on it;
                    // indexOf finds the first equal entry, which is removed so it can be put back
                    // at the front.
                    String text = historyList.get(position); //先移除存在的
                    int index = historyList.indexOf(text);
                    if (index != -1) {

                        historyList.remove(index);
                    }

                    // The tapped entry was just removed, so the list is shorter than before and
                    // the entry is simply moved to the front.
                    if (historyList.size() == 6) {
                        historyList.remove(5);
                        historyList.add(0, text);
                    } else if (historyList.size() == 0) {

                        historyList.add(text);
                    } else {
                        historyList.add(0, text);
                    }
                    historyAdapter.notifyDataSetChanged();
                    saveHistory();
                    startActivity(new Intent(OrederSearchActivity.this, SearchOrderResultActivity.class).putExtra
                            ("str", text));
                }
            }
        });
        historyRecycler.setAdapter(historyAdapter);

        findViewById(R.id.back_iv).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.edtSearch);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; returning false leaves every other
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String text = searchInput.getText().toString(); //先移除存在的
                    int index = historyList.indexOf(text);
                    if (index != -1) {

                        historyList.remove(index);
                    }

                    // Keeps at most six entries when starting from six or fewer: with
                    // [a,b,c,d,e,f], searching "g" drops f and gives [g,a,b,c,d,e], while
                    // searching "c" first removes it, leaving five, so the result is [c,g,a,b,d,e]
                    // with nothing dropped.
                    if (historyList.size() == 6) {
                        historyList.remove(5);
                        historyList.add(0, text);
                    } else if (historyList.size() == 0) {

                        historyList.add(text);
                    } else {
                        historyList.add(0, text);
                    }
                    historyAdapter.notifyDataSetChanged();
                    saveHistory();
                    // The history is saved before the result screen opens, so it is up to date if
                    // this activity is recreated.
                    startActivity(new Intent(OrederSearchActivity.this, SearchOrderResultActivity.class).putExtra
                            ("str", text));
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * The history is stored as a JSON array, e.g. ["g","a"], and loadHistory passes that string to
     * AppUtils2.parseJsonStringArray. The header visibility is then kept in step with the list.
     */
    private void saveHistory() {
        UserPrefs.setSearchOrderData(JSON.toJSONString(historyList));

        if (historyList.size() == 0) {

            historyContainer.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
        } else {
            historyContainer.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        // Adjust-pan keeps the layout size and pans the window so the focused field stays visible
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ScreenUtils.setTranslucentStatus(this);
        ScreenUtils.hideStatusBar(this);
        // With the status bar translucent, top_bar is sized to the status bar height so the
        // content below starts beneath it; the cast requires top_bar's parent to be a
        // LinearLayout.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        RelativeLayout topBar = (RelativeLayout) findViewById(R.id.top_bar);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        lp.height = statusBarHeight;
        topBar.setLayoutParams(lp);
        // setupViews must run before loadHistory, which uses the adapter and header views created
        // there.
        setupViews();
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus and keyboard are requested on every resume, including the return from the result
        // screen.
        showKeyboard(searchInput);
    }


    public void showKeyboard(final EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //延迟200毫秒调用系统输入法
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) MyApplication.getInstance().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                // Places the cursor at the end of whatever text the field already holds.
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_order_go_btn:

                String text = searchInput.getText().toString();
                int index = historyList.indexOf(text);
                if (index != -1) {

                    historyList.remove(index);
                }
                // Same six-entry rule as the keyboard search action.
                if (historyList.size() == 6) {
                    historyList.remove(5);
                    historyList.add(0, text);
                } else if (historyList.size() == 0) {

                    historyList.add(text);
                } else {
                    historyList.add(0, text);
                }

                historyAdapter.notifyDataSetChanged();
                saveHistory();
                startActivity(new Intent(OrederSearchActivity.this, SearchOrderResultActivity.class).putExtra
                        ("str", text));
                break;
            case R.id.back_iv:
                finish();


                break;

            case R.id.clear_histroy_btn:

                // Clearing saves an empty JSON array through saveHistory, which also hides the
                // header and the clear button.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                saveHistory();
                break;
        }
    }
}

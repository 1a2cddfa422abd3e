/*
 * Runs a separate search screen that keeps its own history under a different preferences key and
 * opens SearchDailyResultActivity with the chosen keyword. The keyboard search action, the search
 * button and a tap on a history item all move the keyword to the front, drop the sixth entry when
 * six are already stored, refresh the list and persist it through saveHistory before starting the
 * result screen. The clear button empties the list. initData2 must run setupViews before
 * loadHistory, because loadHistory uses the adapter and title views that setupViews creates.
 */
package com.lorvenor.chapifa.home;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.RsModel;
import com.lorvenor.chapifa.common.adapter.SearchLishiAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class SearchDailyActivity extends BaseActivity implements View.OnClickListener {
    private EditText searchEditText;
    private TextView historyTitle;
    private QMUIRoundButton clearButton;
    private RecyclerView historyRecyclerView;

    private SearchLishiAdapter historyAdapter;

    private List<RsModel.DataBean> hotSearchWords = new ArrayList<>();

    /**
     * Search history with the newest keyword first, shared with the RecyclerView adapter and
     * stored as JSON.
     */
    private List<String> historyList = new ArrayList<>();

    /**
     * Refills historyList in place from the stored JSON, so the list keeps the instance given to
     * the adapter, then hides the title and clear button when nothing is stored.
     */
    private void loadHistory() {
        List<String> arr = AppUtils2.parseJsonStringArray(UserPrefs.getSearchDailyData());
        historyList.clear();
        historyList.addAll(arr);
        historyAdapter.notifyDataSetChanged();
        if (historyList.size() == 0) {
            historyTitle.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        historyTitle = findViewById(R.id.historyTitle);
        findViewById(R.id.searchBtn).setOnClickListener(this);

        clearButton = findViewById(R.id.clearButton);
        clearButton.setChangeAlphaWhenPress(true);
        clearButton.setOnClickListener(this);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchLishiAdapter(R.layout.item_search_daily, historyList,this);

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the item's text view start a search.
                if (view.getId() == R.id.tv_item_lishi_flow) {
                    String item = historyList.get(position);

                    // indexOf gives the first occurrence, which is the tapped entry unless the
                    // same text appears earlier in the list.
                    int i = historyList.indexOf(item);
                    if (i != -1) {
                        historyList.remove(i);
                    }
                    // Move the keyword to the front, dropping the last entry when six are stored
                    if (historyList.size() == 6){
                        historyList.remove(5);
                        historyList.add(0, item);
                    } else if (historyList.size() == 0){
                        historyList.add(item);
                    } else if(historyList.size()>0){
                        historyList.add(0, item);
                    }
                    historyAdapter.notifyDataSetChanged();
                    saveHistory();
                    startActivity(new Intent(SearchDailyActivity.this, SearchDailyResultActivity.class).putExtra("str", item));
                }
            }
        });
        historyRecyclerView.setAdapter(historyAdapter);

        findViewById(R.id.backBtn).setOnClickListener(this);
        searchEditText = findViewById(R.id.searchEditText);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the main search screen, the keyword is not checked for emptiness or
                // trimmed, so an empty field is stored and searched as it stands.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = searchEditText.getText().toString();
                    int i = historyList.indexOf(keywords);
                    if (i != -1) {
                        historyList.remove(i);
                    }
                    // Worked case: stored ["a","b","c","d","e","f"] and a new keyword "g" drops
                    // "f" and gives ["g","a","b","c","d","e"]; searching "c" instead removes it
                    // first, leaving five, and reinserts it at the front.
                    if (historyList.size() == 6){
                        historyList.remove(5);
                        historyList.add(0, keywords);
                    } else if (historyList.size() == 0){
                        historyList.add(keywords);
                    } else if(historyList.size()>0){
                        historyList.add(0, keywords);
                    }
                    historyAdapter.notifyDataSetChanged();
                    saveHistory();

                    startActivity(new Intent(SearchDailyActivity.this, SearchDailyResultActivity.class).putExtra("str", keywords));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Writes the list to its own preferences key and sets the title and clear button visible only
     * when entries exist.
     */
    private void saveHistory() {
        // Saved as a JSON array and read back through parseJsonStringArray in loadHistory.
        UserPrefs.setSearchDailyData(JSON.toJSONString(historyList));
        if (historyList.size() == 0) {
            historyTitle.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupViews();
        loadHistory();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_daily;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                // Finishes without the shared-element transition used by the main search screen.
                finish();
                break;
            case R.id.searchBtn:
                String keywords = searchEditText.getText().toString();
                int i = historyList.indexOf(keywords);
                if (i != -1) {
                    historyList.remove(i);
                }
                // Same capped move-to-front step as the keyboard action and the item tap.
                if (historyList.size() == 6){
                    historyList.remove(5);
                    historyList.add(0, keywords);
                } else if (historyList.size() == 0){
                    historyList.add(keywords);
                } else if(historyList.size()>0){
                    historyList.add(0, keywords);
                }
                historyAdapter.notifyDataSetChanged();
                saveHistory();
                startActivity(new Intent(SearchDailyActivity.this, SearchDailyResultActivity.class).putExtra("str", keywords));
                break;
            case R.id.clearButton:
                // The adapter is notified before saving so the emptied list is drawn at once.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                saveHistory();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the keyboard is restored on resume; the history is loaded once in initData2 and
        // kept in memory afterwards.
        showKeyboard(searchEditText);
    }

    /**
     * Requests focus at once and, 200 ms later on the main thread, shows the keyboard through the
     * application context and moves the cursor to the end of any existing text.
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

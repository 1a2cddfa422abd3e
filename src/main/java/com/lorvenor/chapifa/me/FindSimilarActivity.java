/*
 * Opens the "find similar" screen for a column, showing search results in a fragment under a title
 * taken from the launch intent. createIntent packs the column id, title, product id and type into
 * extras. initData2 reads them back and passes them to a SearchResultFragment2 in its arguments,
 * with the column id renamed "cid" and a 50dp "margain" value added. The secondary top-bar button
 * opens a QuickMenuPopup built over the same container.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.home.SearchResultFragment2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * <pre>
 *     desc   : 找相似 界面
 * </pre>
 */
public class FindSimilarActivity extends BaseActivity{
    /**
     * Read from the "title" extra in initData2 and returned by getTitle2.
     */
    private String title;


    /**
     * Created at the end of initData2, so the secondary button can only open it after setup has
     * run.
     */
    private QuickMenuPopup quickMenu;


    public static Intent createIntent(Context context, int columnid, String title, String prid, String type) {
        Intent intent = new Intent(context, FindSimilarActivity.class);
        intent.putExtra("columnid", columnid);
        intent.putExtra("title", title);
        intent.putExtra("prid", prid);
        intent.putExtra("type", type);
        return intent;
    }



    @Override
    protected void initData2(Bundle savedInstanceState) {
      // A missing "columnid" extra falls back to 0; the string extras come back null when absent.
      int columnid=getIntent().getIntExtra("columnid",0);
     title=getIntent().getStringExtra("title");
     String prid=getIntent().getStringExtra("prid");
     String type=getIntent().getStringExtra("type");
        Fragment otherProductFragment = SearchResultFragment2.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", columnid);
        bundle.putString("prid", prid);
        bundle.putString("type", type);
        // The margin is converted from 50dp to pixels here, so the fragment receives a
        // screen-density-dependent pixel count.
        bundle.putInt("margain",QMUIDisplayHelper.dp2px(this,50));

        otherProductFragment.setArguments(bundle);
        // After recreation, savedInstanceState is non-null and the fragment manager restores the
        // fragment it already holds, so adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.container, otherProductFragment).commit();
        quickMenu = new QuickMenuPopup(this, findViewById(R.id.container), 1);
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        quickMenu.show();
    }

    @Override
    protected String getTitle2() {
        // A null or empty title becomes an empty string, so the top bar never receives null.
        return TextUtils.isEmpty(title)? "":title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lay_common;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.ic_home_nav_menu;
    }
}

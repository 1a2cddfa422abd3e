/*
 * Turns a set of overridable hooks into the setup of each screen. Most hooks, such as
 * isPrimaryImageButtonEnabled or getTitle2, delegate to a second hook (showRightIcon,
 * getTitleText) that holds the default, so a subclass can override at either level. onCreate fixes
 * the order of setup: orientation and preCreate run before the framework call, then come the
 * loading dialog, status bar, content view, initData2, registration with AppManager, and the top
 * bar. Activity results are pushed down through every fragment tree of the support fragment
 * manager. Pause and resume pair image-cache trimming with analytics session calls.
 */
package com.lorvenor.chapifa.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.AppManager;
import com.lorvenor.chapifa.common.utils.ImageLoaderUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.LoaddingDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Base screen. In onCreate it sets getLayoutRes as the content, runs initData2, then builds the
 * optional QMUI top bar from the is*Enabled hooks. Every BaseView callback dismisses the loading
 * dialog.
 */
public abstract class BaseActivity extends PermissionActivity implements BaseView {

    /**
     * Created in onCreate and null before it, which is why each dismiss callback checks for null
     * first.
     */
    public LoaddingDialog loadingDialog;
    private LinearLayout containerLayout;
    /**
     * Only assigned by initRightTextButton, so it stays null unless isRightTextButtonEnabled
     * returned true or a subclass called that method.
     */
    private Button rightTextButton;
    /**
     * Stays null until initTopBar finds R.id.topbar, and stays null for layouts without one;
     * initTitleBar keys off this null to decide whether to build the bar.
     */
    protected QMUITopBar topBar;

    /**
     * Depth-first delivery: the fragment gets the result before the fragments in its child
     * manager, and null entries in the list are skipped at every level.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent intent) {
        fragment.onActivityResult(requestCode, resultCode, intent);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment next : fragments) {
                if (next != null) {
                    dispatchActivityResult(next, requestCode, resultCode, intent);
                }
            }
        }
    }

    /**
     * Runs from onCreate, and later from initTitleBar while topBar is still null.
     * initRightTextButton calls initTitleBar again, but topBar is already set by then, so it does
     * not re-enter this method.
     */
    private void initTopBar() {
        this.containerLayout = findViewById(R.id.container);
        this.topBar = findViewById(R.id.topbar);
        View dividerView = findViewById(R.id.divider);
        QMUITopBar qmuiTopBar = this.topBar;
        if (qmuiTopBar != null) {
            // getBackgroundRes defaults through getTitleBarBackgroundRes to 0, and
            // setBackgroundResource(0) removes the background instead of setting one.
            qmuiTopBar.setBackgroundResource(getBackgroundRes());
            if (isBackButtonEnabled()) {
                this.topBar.addLeftImageButton(getBackIconRes(), R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.onBackPressed();
                    }
                });
            }
            if (isSecondaryImageButtonEnabled()) {
                // Each call to getSecondaryImageButton adds another button to the bar, so the
                // returned button is configured here rather than fetched again later.
                QMUIAlphaImageButton secondaryImageButton = getSecondaryImageButton();
                secondaryImageButton.setChangeAlphaWhenPress(true);
                secondaryImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.onSecondaryImageClick(view);
                    }
                });
            }
            if (isPrimaryImageButtonEnabled()) {
                QMUIAlphaImageButton primaryImageButton = getPrimaryImageButton();
                primaryImageButton.setChangeAlphaWhenPress(true);
                primaryImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.onPrimaryImageClick(view);
                    }
                });
            }
            if (isRightTextButtonEnabled()) {
                initRightTextButton();
            }
            this.topBar.setBackgroundDividerEnabled(false);
            // getTitleText defaults to null, so the bar gets "" unless a hook supplies a title.
            this.topBar.setTitle(TextUtils.isEmpty(getTitle2()) ? "" : getTitle2());
        }
        // The divider is toggled even when the layout has no top bar.
        if (dividerView != null) {
            dividerView.setVisibility(isDividerVisible() ? View.VISIBLE : View.GONE);
        }
        LinearLayout linearLayout = this.containerLayout;
        if (linearLayout != null) {
            linearLayout.setBackgroundResource(getBackgroundRes());
        }
    }

    protected int getBackIconRes() {
        return R.drawable.icon_topbar_back;
    }

    /**
     * Used both for the bar and for the container layout below it.
     */
    protected int getBackgroundRes() {
        return getTitleBarBackgroundRes();
    }

    protected int getTitleBarBackgroundRes() {
        return 0;
    }

    /**
     * 0 leaves the content view to the subclass's own onCreate.
     */
    protected int getLayoutRes() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * The default chain ends at 0; onCreate looks up this id only after the top bar has been
     * built.
     */
    protected int getMainViewId() {
        return getTitleBarStyle();
    }

    protected int getTitleBarStyle() {
        return getTitleBarRes();
    }

    protected int getTitleBarRes() {
        return 0;
    }

    /**
     * Returns null when there is no top bar; initTopBar only calls this after checking that topBar
     * is not null.
     */
    protected QMUIAlphaImageButton getPrimaryImageButton() {
        QMUITopBar qmuiTopBar = this.topBar;
        if (qmuiTopBar != null) {
            return qmuiTopBar.addRightImageButton(getPrimaryImageIconRes(), R.id.topbar_right_primary_button);
        }
        return null;
    }

    protected int getPrimaryImageIconRes() {
        return getRightIconRes();
    }

    protected int getRightIconRes() {
        return R.drawable.icon_topbar_home;
    }

    protected int getRightTextBackgroundRes() {
        return 0;
    }

    protected String getRightText() {
        return "";
    }

    protected Button getRightTextButton() {
        return this.rightTextButton;
    }

    protected int getRightTextSize() {
        // TextView.setTextSize(float) reads this value as scaled pixels.
        return 14;
    }

    protected QMUIAlphaImageButton getSecondaryImageButton() {
        QMUITopBar qmuiTopBar = this.topBar;
        if (qmuiTopBar != null) {
            return qmuiTopBar.addRightImageButton(getSecondaryImageIconRes(), R.id.topbar_right_secondary_button);
        }
        return null;
    }

    protected int getSecondaryImageIconRes() {
        return getRightSecondIconRes();
    }

    protected int getRightSecondIconRes() {
        return R.drawable.icon_topbar_refresh;
    }

    protected String getTitle2() {
        return getTitleText();
    }

    protected String getTitleText() {
        return null;
    }

    protected QMUITopBar getTopBar() {
        QMUITopBar qmuiTopBar = this.topBar;
        if (qmuiTopBar != null) {
            return qmuiTopBar;
        }
        return null;
    }

    /**
     * Called in onCreate after setContentView and before initTopBar, so views already exist and
     * the title hooks have not yet been read.
     */
    protected void initData2(Bundle bundle) {
        initData(bundle);
    }

    protected void initData(Bundle bundle) {
    }

    /**
     * Calling initTitleBar first lets a subclass use this after its own setContentView. The layout
     * must still contain R.id.topbar, because topBar is dereferenced right after that call.
     */
    protected void initRightTextButton() {
        initTitleBar();
        this.rightTextButton = this.topBar.addRightTextButton(getRightText(), R.id.topbar_right_text_button);
        this.rightTextButton.setTextSize((float) getRightTextSize());
        this.rightTextButton.setTextColor(getRightTextColor());
        // A value of 0 keeps the button's own background instead of clearing it.
        if (getRightTextBackgroundRes() != 0) {
            this.rightTextButton.setBackgroundResource(getRightTextBackgroundRes());
        }
        this.rightTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.onRightTextClick(view);
            }
        });
    }

    /**
     * The defaults are: back button on, divider on, and all right-side buttons off.
     */
    protected boolean isBackButtonEnabled() {
        return true;
    }

    protected boolean isDividerVisible() {
        return showTitleLine();
    }

    protected boolean showTitleLine() {
        return true;
    }

    protected boolean isPrimaryImageButtonEnabled() {
        return showRightIcon();
    }

    protected boolean showRightIcon() {
        return false;
    }

    protected boolean isRightTextButtonEnabled() {
        return isShowRightText();
    }

    protected boolean isShowRightText() {
        return false;
    }

    protected boolean isSecondaryImageButtonEnabled() {
        return showRightSecondIcon();
    }

    protected boolean showRightSecondIcon() {
        return false;
    }

    /**
     * isFullScreen defaults to true, so onCreate makes the status bar translucent with
     * getBackgroundColor unless a subclass opts out.
     */
    protected boolean isStatusBarTinted() {
        return isFullScreen();
    }

    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Each click goes through two levels (onPrimaryImageClick to onRightIconClick, and likewise
     * for the text and secondary buttons), so a subclass may override either one.
     */
    protected void onPrimaryImageClick(View view) {
        onRightIconClick(view);
    }

    protected void onRightIconClick(View view) {
    }

    protected void onRightTextClick(View view) {
        onRightClick(view);
    }

    protected void onRightClick(View view) {
    }

    protected void onSecondaryImageClick(View view) {
        onRightSecondIconClick(view);
    }

    protected void onRightSecondIconClick(View view) {
    }

    /**
     * For screens that set their own content view in onCreate: builds the top bar of that view
     * once.
     */
    protected void initTitleBar() {
        if (this.topBar == null) {
            initTopBar();
        }
    }

    /**
     * Builds the bar first if needed; when the layout has no top bar, the title is silently
     * dropped.
     */
    protected void setTitleText(String title) {
        initTitleBar();
        if (this.topBar != null) {
            this.topBar.setTitle(title);
        }
    }

    protected void initTitle(String title) {
        setTitleText(title);
    }

    protected void getTitle2(String title) {
        setTitleText(title);
    }

    /**
     * onCreate applies dark mode, so light mode only takes effect when this is called.
     */
    protected void initStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Only shows the toast; unlike the other callbacks, it leaves the loading dialog as it is.
     */
    @Override
    public void Relogin(String str) {
        ToastUtils.show(str);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        // A null or empty fragment list means nothing is forwarded.
        if (fragments != null && fragments.size() != 0) {
            for (int index = 0; index < fragments.size(); index++) {
                // The entry is read again from the manager on each pass, not from the local list.
                Fragment fragment = supportFragmentManager.getFragments().get(index);
                if (fragment == null) {
                    // The request code is logged in hex, for example 65537 becomes "0x10001".
                    LogUtils.logWarn("BaseActivity", "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
                } else {
                    dispatchActivityResult(fragment, requestCode, resultCode, intent);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Push startup is reported only after the user has agreed to the protocol.
        if (UserPrefs.isAgreeProtocol()) {
            PushAgent.getInstance(getApplicationContext()).onAppStart();
        }
        // Orientation and preCreate run before super.onCreate, while no view or dialog exists yet.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preCreate();
        super.onCreate(bundle);
        this.loadingDialog = new LoaddingDialog(this);
        if (isStatusBarTinted()) {
            QMUIStatusBarHelper.translucent(this, getBackgroundColor());
        }
        // Runs after the optional translucent step, so dark status bar mode applies whether or not
        // the bar was tinted.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // initTopBar finds views, so it must follow setContentView. initData2 runs before it, so
        // values that initData2 sets are seen by getTitle2 and the other hooks.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initData2(bundle);
        AppManager.getInstance().addActivity(this);
        initTopBar();
        findViewById(getMainViewId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the image memory cache when the screen leaves the foreground and trims it again
        // on resume; the MobclickAgent calls bracket the analytics session for this activity.
        ImageLoaderUtils.clearMemory(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImageLoaderUtils.trimMemory(this);
        MobclickAgent.onResume(this);
    }

    protected void preCreate() {
    }

    /**
     * The four non-relogin callbacks share this body: they dismiss the dialog only if it exists
     * and is showing, so repeated or early calls do nothing.
     */
    @Override
    public void showDataException(String str) {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingComplete() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showNetworkException() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showUnknownException() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    protected int getBackgroundColor() {
        // Feeds the translucent status bar in onCreate.
        return getResources().getColor(R.color.white);
    }

    protected int getPrimaryColor() {
        return getResources().getColor(R.color.blue);
    }

    /**
     * By default the right text uses the same blue as getPrimaryColor.
     */
    protected int getRightTextColor() {
        return getPrimaryColor();
    }
}

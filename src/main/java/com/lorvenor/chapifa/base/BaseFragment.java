/*
 * Provides a base fragment that inflates its layout once and reuses it, wraps an optional loading
 * view in a Gloading holder whose retry calls onRetry, and then runs initViews followed by
 * initTopBar. lazyLoad is gated by isViewPrepared and the user-visible hint, so it runs once per
 * created view and only while the fragment is visible, whether visibility comes before or after
 * the view exists. Because the cached root view can pass through onCreateView again, the top bar
 * checks for existing button ids before adding any.
 */
package com.lorvenor.chapifa.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.LoaddingDialog;
import com.lorvenor.chapifa.common.view.loadding.Gloading;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class BaseFragment extends Fragment implements BaseView {
    public static final String TAG = BaseFragment.class.getSimpleName();
    public LoaddingDialog loadingDialog;
    private LinearLayout containerLayout;
    // True while the view exists and the lazy load has not run yet
    private boolean isViewPrepared;
    /**
     * Null when the layout has no view with getLoadingViewId; it is rewrapped on every
     * onCreateView.
     */
    protected Gloading.Holder loadingHolder;
    /**
     * Kept across onDestroyView, so a recreated view returns the same inflated hierarchy with its
     * earlier state.
     */
    private View rootView;

    private void initTopBar(View view) {
        this.containerLayout = view.findViewById(R.id.container);
        View dividerView = view.findViewById(R.id.divider);
        QMUITopBar topBar = view.findViewById(R.id.topbar);
        if (topBar != null) {
            // The bar is always white here; getBackgroundRes only affects the container.
            topBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            String title = getTopBarTitle();
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            topBar.setTitle(title);
            // The id check stops a second pass over the reused rootView from adding a duplicate
            // back button.
            if (isBackButtonEnabled() && topBar.findViewById(R.id.topbar_left_back_button) == null) {
                topBar.addLeftImageButton(getBackIconRes(), R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseFragment.this.getActivity().onBackPressed();
                    }
                });
            }
            if (isRightImageButtonEnabled() && topBar.findViewById(R.id.topbar_right_secondary_button) == null) {
                topBar.addRightImageButton(getRightImageIconRes(), R.id.topbar_right_secondary_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseFragment.this.onRightImageClick(view);
                    }
                });
            }
            // The divider and container are only styled when the layout has a top bar.
            if (dividerView != null) {
                dividerView.setVisibility(isTopBarDividerVisible() ? View.VISIBLE : View.GONE);
            }
            LinearLayout linearLayout = this.containerLayout;
            if (linearLayout != null) {
                linearLayout.setBackgroundResource(getBackgroundRes());
            }
        }
    }

    protected int getBackIconRes() {
        return R.drawable.icon_topbar_back;
    }

    protected int getBackgroundRes() {
        return R.color.white;
    }

    protected abstract int getLayoutRes();

    protected abstract int getLoadingViewId();

    protected int getRightImageIconRes() {
        return R.drawable.icon_topbar_refresh;
    }

    protected String getTopBarTitle() {
        return getTitle3();
    }

    protected String getTitle3() {
        return null;
    }

    protected abstract void initViews(View view);

    protected boolean isBackButtonEnabled() {
        return false;
    }

    protected boolean isRightImageButtonEnabled() {
        return false;
    }

    protected boolean isTopBarDividerVisible() {
        return true;
    }

    /**
     * Example with an off-screen pager page: the view is created with the hint false, so the flag
     * is set; a later hint of true loads once and clears the flag; hiding and showing again does
     * not reload until the view is rebuilt.
     */
    protected void lazyLoad() {
    }

    @Override
    public void Relogin(String str) {
        ToastUtils.show(str);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(getLayoutRes(), viewGroup, false);
        }
        View loadingView = this.rootView.findViewById(getLoadingViewId());
        if (loadingView != null) {
            // The retry callback goes to onRetry, which does nothing by default.
            this.loadingHolder = Gloading.getDefault().wrap(loadingView).withRetry(new Runnable() {
                @Override
                public void run() {
                    BaseFragment.this.onRetry();
                }
            });
        }
        // A new dialog is created each time the view is created.
        this.loadingDialog = new LoaddingDialog(getContext());
        initViews(this.rootView);
        initTopBar(this.rootView);
        this.isViewPrepared = true;
        // A fragment that was never given a hint reports true here, so it loads right away.
        if (getUserVisibleHint()) {
            lazyLoad();
            this.isViewPrepared = false;
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a visibility hint arriving while there is no view does not call
        // lazyLoad.
        this.isViewPrepared = false;
    }

    protected void onRetry() {
    }

    protected void onRightImageClick(View view) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that comes before onCreateView finds the flag false and does nothing;
        // onCreateView then loads itself.
        if (this.isViewPrepared && isVisibleToUser) {
            lazyLoad();
            this.isViewPrepared = false;
        }
    }

    /**
     * Same dismiss-if-showing body as the other three status callbacks.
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
}

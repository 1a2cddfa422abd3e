/*
 * Shows one paged list of sign records for the kind passed to newInstance. lazyLoad sends the
 * first request, and the load-more listener raises page before each further request.
 * onSignInResult then replaces or appends data, shows the empty view, ends loading, or steps page
 * back after a failure. Kind 3 sends no request and always shows the empty view.
 */
package com.lorvenor.chapifa.me.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.IntegralView;
import com.lorvenor.chapifa.presenter.SignInPresenter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.common.adapter.SigninAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class SignRecordFragment extends BaseFragment implements IntegralView {

  private int kind;
  private RecyclerView recyclerView;
  private View emptyView;
  /**
   * Shared by the first load and load-more; onSignInResult reads it to choose between replace and
   * append, and lowers it again after a failed page.
   */
  private int page = 1;
  private SigninAdapter adapter;
  private String pageSize = "20";
  private SignInPresenter presenter;

  /**
   * The kind travels in the fragment arguments and initViews reads it back.
   */
  public static SignRecordFragment newInstance(int kind) {
    SignRecordFragment fragment = new SignRecordFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("kind", kind);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void lazyLoad() {
    super.lazyLoad();
    // kind 3 is shown empty without a request
    if (kind == 3) {
      adapter.setNewData(null);
      adapter.setEmptyView(emptyView);
    } else {
      loadingDialog.show();
      presenter.signIn(UserPrefs.getUserId() + "", page + "", pageSize, kind + "");
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_sign_in;
  }

  @Override
  protected void initViews(View rootView) {
    kind = getArguments().getInt("kind");
    presenter = new SignInPresenter(this);
    ((QMUILinearLayout) rootView.findViewById(R.id.rootContainer))
            .setRadius(QMUIDisplayHelper.dp2px(getContext(), 10), 1);
    recyclerView = (RecyclerView) rootView.findViewById(R.id.signRecyclerView);
    // Inflated without a parent and handed to the adapter whenever the first page is empty.
    emptyView = getLayoutInflater().inflate(R.layout.fragment_all_sign_in, null);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    adapter = new SigninAdapter(R.layout.sign_item_layout, null, getContext());
    recyclerView.setAdapter(adapter);

    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // page goes up before the request; if the request fails, onSignInResult lowers it again.
        page++;
        presenter.signIn(UserPrefs.getUserId() + "", page + "", pageSize, kind + "");
      }
    }, recyclerView);
  }

  @Override
  protected int getLoadingViewId() {
    return 0;
  }

  @Override
  public void onSignInResult(BaseResponse<SignInBean> result) {
    if (result.getCode() == 0) {
      SignInBean dataBean = result.getData();
      List<SignInBean.ListBean> signList = dataBean.getList();
      if (signList != null && signList.size() > 0) {
        // The first page replaces the list and later pages are appended after it.
        if (page == 1) {
          adapter.setNewData(signList);
        } else {
          adapter.addData(signList);
        }
        // Ends the current load-more round so the next scroll to the bottom can start another one.
        adapter.loadMoreComplete();
      } else {
        // An empty first page shows the empty view; an empty later page tells the adapter there is
        // nothing more to load.
        if (page == 1) {
          adapter.setNewData(null);
          adapter.setEmptyView(emptyView);
        } else {
          adapter.loadMoreEnd();
        }
      }
    } else {
      ToastUtils.show(result.getMsg());
      // Example: if page 3 fails, page returns to 2, so the next load-more asks for 3 again.
      if (page > 1) {
        page--;
        adapter.loadMoreFail();
      }
    }
  }

  @Override
  public void onIntegralCount(BaseResponse<Integer> result) {

  }

  @Override
  public void showIntegralInfo(IntegralInfoBean info) {

  }
}

/*
 * Shows the products of one type as a two-column staggered grid that loads in pages of 20.
 * lazyLoad and the load-more listener send requests through ProductListPresenter, and
 * showHomeProducts uses pageNumber to choose between replacing the data, appending, showing the
 * empty view, ending, or failing. A long-press or the more button records the item's position and
 * shows a mask overlay. The mask's actions (collection, findLike, findSame, notLike) all act on
 * the item at that stored position. EventBus events reload page 1 or scroll to the top.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.HomeDataView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.HomeAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.lorvenor.chapifa.me.FindSimilarActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.ProductListPresenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProductsFragment extends BaseFragment implements HomeDataView,ItemLongClickMaskHelper.ItemMaskClickListener {


	private ProductListPresenter presenter;
	private RecyclerView recyclerView;
	private HomeAdapter adapter;
	private int type;
	/**
	 * One-based page index. It is shared by the requests and by showHomeProducts, which uses it to
	 * tell the first page from later ones.
	 */
	private int pageNumber = 1;
	/**
	 * Kept as a string because the presenter takes string arguments. It is also parsed to set the
	 * preload distance.
	 */
	private String pageSize = "20";
	private View emptyView;
	private ItemLongClickMaskHelper maskHelper;
	/**
	 * Adapter index of the item whose mask was opened last. The mask callbacks read it, so it must
	 * match the current data.
	 */
	private int position;

	public static HomeProductsFragment newInstance(int type) {
		HomeProductsFragment fragment = new HomeProductsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_home_products_list;
	}


	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		loadingDialog.show();
		presenter.loadProducts("" + type, "" + pageNumber, pageSize);

	}

	@Override
	protected int getLoadingViewId(){
		return 0;
	}
	@Override
	public void onHomeActionResult(BaseResponse<BaseBean> response) {
		ToastUtils.show(response.getMsg());
	}

	@Override
	public void collection() {
		if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
			startActivity(new Intent(getContext(), LoginActivity.class));
		} else {
			HomeProductsModel.ListBean item = adapter.getData().get(position);
			int pid = item.getId();
			loadingDialog.show();
			presenter.collectProduct(PreferenceUtils.getUserId(), "" + pid);
		}
	}

	@Override
	public void findLike() {
		HomeProductsModel.ListBean item = adapter.getData().get(position);
		String pid = "" + item.getId();
		// findLike and findSame open the same activity. They differ only in the title string and
		// the last argument, "2" here and "1" for findSame.
		startActivity(FindSimilarActivity.createIntent(getContext(), 0, "猜你喜欢", pid, "2"));
	}

	@Override
	public void findSame() {
		HomeProductsModel.ListBean item = adapter.getData().get(position);
		String pid = "" + item.getId();
		startActivity(FindSimilarActivity.createIntent(getContext(), 0, "找相似", pid, "1"));
	}

	@Override
	protected void initViews(View view) {
		EventBus.getDefault().register(this);
		// Assumes the fragment was built by newInstance, which puts "type" into the arguments.
		type = getArguments().getInt("type");
		presenter = new ProductListPresenter(this);

		recyclerView = view.findViewById(R.id.rv_products_list);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemViewCacheSize(10);
		// Inflated without a parent. showHomeProducts attaches it as the adapter's empty view when
		// page 1 comes back empty.
		emptyView = getLayoutInflater().inflate(R.layout.empty_search_list_view, null);

		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new HomeAdapter(R.layout.products_list_item, getActivity());
		adapter.setHasStableIds(true);
		// 20 / 2 = 10, so the next page is requested when the list is scrolled to within 10 items
		// of its end.
		adapter.setPreLoadNumber(Integer.valueOf(pageSize) / 2);
		recyclerView.setAdapter(adapter);
		// Spacing of 6dp, using the header count at this moment, the decoration's true flag, and 2
		// spans to match the grid.
		recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 6)
				, adapter.getHeaderLayoutCount(), true, 2));
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// The page number is raised before the request and stepped back if the request
				// fails, so a retry requests the same page again.
				pageNumber++;
				presenter.loadProducts("" + type, "" + pageNumber, pageSize);
			}
		}, recyclerView);
		maskHelper = new ItemLongClickMaskHelper(getContext());
		maskHelper.setMaskItemListener(this);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				HomeProductsModel.ListBean item = HomeProductsFragment.this.adapter.getData().get(position);
				Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
				intent.putExtra("id", item.getId());
				HomeProductsFragment.this.startActivity(intent);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Looks up the item's item_root view. Only the iv_more button uses it, casting it
				// to FrameLayout as the mask's root.
				View contentView = HomeProductsFragment.this.adapter.getViewByPosition( position, R.id.item_root);
				if (view.getId() == R.id.iv_more) {
					HomeProductsFragment.this.position = position;
					maskHelper.setRootFrameLayout((FrameLayout) contentView);
					HomeProductsFragment.this.adapter.setMaskHelper(maskHelper, position);
				}
			}
		});
		adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
				HomeProductsFragment.this.position = position;
				// A long-press uses the pressed item view itself as the mask root. Returning true
				// consumes the press so no normal click follows.
				maskHelper.setRootFrameLayout((FrameLayout) view);
				HomeProductsFragment.this.adapter.setMaskHelper(maskHelper, position);
				return true;
			}
		});
	}

	@Override
	public void showHomeModel(HomeModel model) {

	}

	@Override
	public void showHomeProducts(HomeProductsModel model) {
		if (model != null) {
			List<HomeProductsModel.ListBean> list = model.getList();
			if (list != null && list.size() > 0) {
				if (pageNumber == 1) {
					adapter.setNewData(list);
					adapter.loadMoreComplete();
				} else {
					adapter.addData(list);
					adapter.loadMoreComplete();
				}
			} else {
				if (pageNumber == 1) {
					adapter.setNewData(null);
					adapter.setEmptyView(emptyView);
				} else {
					adapter.loadMoreEnd();
				}
			}

		} else {
			if (pageNumber > 1) pageNumber--;
			adapter.loadMoreFail();
		}
	}

	@Override
	public void showClassify(HomeClassifyBean model) {

	}

	@Override
	public void notLike() {
		adapter.remove(position);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void renfreshData(MessageEvent event) {
		if (event.getType().equals("refresh_home_product_list")) {
			pageNumber = 1;
			presenter.loadProducts("" + type, "" + pageNumber, pageSize);
			if (maskHelper!=null)maskHelper.dismissMaskLayout();
		}else if (event.getType().equals("scroll_home_to_top")) {
			if (recyclerView!=null)recyclerView.scrollToPosition(0);
 		}
	}
}

/*
 * Lets the user pick an article category and returns it to the calling screen. initData2 sets up
 * the list and asks ArticlePresenter for categories. They arrive in showArticleClassify and fill
 * the adapter. Tapping one sets RESULT_OK with the category title and column id, then closes the
 * screen through onBackPressed. The article-list and action callbacks are empty here.
 */
package com.lorvenor.chapifa.me.editnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.common.adapter.ArticleClassifyAdapter;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.presenter.ArticlePresenter;
import com.lorvenor.chapifa.view.ArticleClassifyView;

import java.util.List;

/**
 * 内容摘要:文章分类列表
 */
public class ArtileClassifyActivity extends BaseActivity implements ArticleClassifyView {

    private ArticlePresenter presenter;
    private ArticleClassifyAdapter adapter;

    /**
     * Builds the launch intent; no extras are read by this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ArtileClassifyActivity.class);
    }

    @Override
    protected String getTitle2() {
        return "选择分类";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_article_classify;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.wode_title_bj;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new ArticlePresenter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new ArticleClassifyAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped category from the adapter's data. The result extras are title
                // as a String and ColumnId as an int, so callers must read them with those keys
                // and types.
                ClassifyModel.ListBean listBean = ArtileClassifyActivity.this.adapter.getData().get(position);
                int columnId = listBean.getColId();
                String colTitle = listBean.getColTitle();
                Intent intent = new Intent();
                intent.putExtra("title",colTitle);
                intent.putExtra("ColumnId",columnId);
                // setResult has to come before onBackPressed, since the result is delivered when
                // the activity finishes.
                setResult(RESULT_OK,intent);
                onBackPressed();
            }
        });
        // The list stays empty until the presenter's result reaches showArticleClassify.
        presenter.loadClassify();
    }


    @Override
    public void showArticleClassify(ClassifyModel classifyModel) {
        // A null model keeps the previous list. A null inner list makes BaseQuickAdapter show an
        // empty list.
        if (classifyModel == null) return;
        List<ClassifyModel.ListBean> listBeanList = classifyModel.getList();
        adapter.setNewData(listBeanList);
    }

    @Override
    public void showArticleList(ArticleListBean articleListBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if initData2 never ran.
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    public void onArticleActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }
}

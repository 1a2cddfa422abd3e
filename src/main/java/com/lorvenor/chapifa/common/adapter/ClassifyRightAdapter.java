/*
 * Binds the right-hand pane of the hot-category page, which mixes two row types keyed by item
 * type. Type 2 is a single category cell with a picture and a title. Type 3 is a titled section
 * holding a nested three-column ClassifyThreeAdapter grid. Tapping a cell in a section packs all
 * of its sibling categories into JSON and opens ClassifyListActivity on the tapped one.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.home.ClassifyListActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门分类右边列表
 */
public class ClassifyRightAdapter extends BaseMultiItemQuickAdapter<ClassifyBean.ListBeanXX.ListBeanX, BaseViewHolder> {

    private Context context;

    /**
     * Items of type 2 use item_classify_hot_top and items of type 3 use item_classify_brand.
     * convert switches on the same two values.
     */
    public ClassifyRightAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(2, R.layout.item_classify_hot_top);
        addItemType(3, R.layout.item_classify_brand);

    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyBean.ListBeanXX.ListBeanX item) {

        switch (helper.getItemViewType()) {
            case 2:

                ImageView imageView = helper.getView(R.id.classify_brand_hot_img);

                // A colId of -1 marks an item whose picture is a bundled drawable given by
                // getPicRes, not a remote path.
                if (item.getColId() == -1) {
                    imageView.setImageResource(item.getPicRes());
                } else {
                    ImageLoader2.loadSizedImage(context, imageView,"https://media.example/", item.getPictureSmall(), ImageLoader2.SIZE_300);
                }
                helper.setText(R.id.classify_brand_hot_txt, item.getColTitle());
                break;

            case 3:
                helper.setText(R.id.tv_title, item.getColTitle());

                RecyclerView rc = helper.getView(R.id.brand_rv);
                // A new layout manager and a new adapter are set on each bind because the nested
                // RecyclerView may be recycled from another section.
                rc.setLayoutManager(new GridLayoutManager(context, 3));
                rc.setHasFixedSize(true);

                List<ClassifyBean.ListBeanXX.ListBeanX.ListBean> list = item.getList();

                final ClassifyThreeAdapter threeAdapter = new ClassifyThreeAdapter(context, list);
                rc.setAdapter(threeAdapter);

                // Every cell of the section is copied into the new model, with only title and id
                // filled, not just the tapped one. For example, tapping position 1 of [A(id 5),
                // B(id 7)] sends both entries, position 1, colTitle B and cid 7.
                threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> listx = new ArrayList<>();
                        String cName = threeAdapter.getData().get(position).getColTitle();
                        int id = threeAdapter.getData().get(position).getColId();
                        for (int i = 0; i < threeAdapter.getData().size(); i++) {
                            String title = threeAdapter.getData().get(i).getColTitle();
                            int cid = threeAdapter.getData().get(i).getColId();
                            listx.add(new GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean(title, cid, "", null, null));
                        }
                        Intent intent = new Intent(context, ClassifyListActivity.class);
                        // The list travels as a Gson JSON string under "data", and "position"
                        // indexes into that same list.
                        intent.putExtra("data", new Gson().toJson(listx));
                        intent.putExtra("position", position);
                        intent.putExtra("colTitle", cName);
                        intent.putExtra("cid", id);
                        context.startActivity(intent);

                    }
                });


                break;
        }

    }
}

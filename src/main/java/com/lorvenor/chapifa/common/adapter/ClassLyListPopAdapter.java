/*
 * Shows groups of attribute values, each group's values in a nested three-column grid driven by a
 * fresh ClassLyListPopItemAdapter built on every bind. A tap on any value clears the type flag of
 * every value in every group, toggles the tapped one, and rebinds all groups. Each group's
 * img_type decides whether its grid shows up to six values or all of them, and the group's
 * tv_lingqu button switches img_type only when the group has more than six values and its own type
 * flag is set.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassLyListDataModel;

import java.util.ArrayList;
import java.util.List;

public class ClassLyListPopAdapter extends BaseQuickAdapter<ClassLyListDataModel.DataBean, BaseViewHolder> {
    private Context context;

    public ClassLyListPopAdapter(int layoutResId, List<ClassLyListDataModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder help, ClassLyListDataModel.DataBean item) {
        // Captured once at bind; the listeners below index getData() with it, and each of their
        // changes ends in a full rebind that captures it again.
        int adapterPosition = help.getAdapterPosition();

        // The icon starts hidden and is shown only for groups whose type flag is set, the same
        // groups whose tv_lingqu button can switch img_type.
        help.setGone(R.id.iv_icon, false);
        List<ClassLyListDataModel.DataBean.ListBean> list = item.getList();
        // Backing list of the nested adapter; it is filled below, after the nested adapter is
        // created, and the adapter is then notified.
        List<ClassLyListDataModel.DataBean.ListBean> listDat = new ArrayList<>();

        if (item.isType()) {
            help.setGone(R.id.iv_icon, true);
        }

        help.setText(R.id.tv_name, item.getName());
        RecyclerView brandRecy = help.getView(R.id.recy);
        // A new layout manager and adapter are attached on every bind, replacing those of a
        // recycled row.
        brandRecy.setLayoutManager(new GridLayoutManager(context, 3));
        ((SimpleItemAnimator) brandRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        ClassLyListPopItemAdapter classLyListPopItemAdapter = new ClassLyListPopItemAdapter(R.layout.item_jiaozhunchicun, listDat, context);
        brandRecy.setAdapter(classLyListPopItemAdapter);

        classLyListPopItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_name) {
                    // The flag is read before clearing, so tapping a selected value leaves nothing
                    // selected and tapping an unselected one selects only it.
                    boolean type = getData().get(adapterPosition).getList().get(position).isType();

                    // Single selection: clear every entry of every group, then toggle the tapped one
                    for (int i = 0; i < getData().size(); i++) {
                        List<ClassLyListDataModel.DataBean.ListBean> list1 = getData().get(i).getList();
                        for (int j = 0; j < list1.size(); j++) {
                            getData().get(i).getList().get(j).setType(false);
                        }
                    }
                    getData().get(adapterPosition).getList().get(position).setType(!type);
                    // Every group is rebound, so each grid shows its cleared or toggled flags.
                    ClassLyListPopAdapter.this.notifyDataSetChanged();
                }
            }
        });

        // Collapsed groups show at most six entries
        if (item.getImg_type() == 0) {
            ((ImageView) help.getView(R.id.iv_icon)).setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_shouqi));
            // A group with 10 values shows its first 6; with 4 values maxNum becomes 4 and all of
            // them show.
            int maxNum = 6;
            if (list.size() <= 6) {
                maxNum = list.size();
            }
            listDat.clear();
            for (int i = 0; i < maxNum; i++) {
                listDat.add(list.get(i));
            }
            classLyListPopItemAdapter.notifyDataSetChanged();
        } else {
            // Any img_type other than 0 lists every value and shows the iv_zhankai icon.
            listDat.clear();
            for (int j = 0; j < list.size(); j++) {
                listDat.add(list.get(j));
            }
            ((ImageView) help.getView(R.id.iv_icon)).setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_zhankai));
            classLyListPopItemAdapter.notifyDataSetChanged();
        }

        help.getView(R.id.tv_lingqu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With six values or fewer, or with the group's type flag unset, the button
                // changes nothing.
                if (list.size() > 6) {
                    if (item.isType()) {
                        if (item.getImg_type() == 0) {
                            // The rebind at the end rebuilds this group's grid from img_type, so
                            // switching to 1 makes it list every value.
                            getData().get(adapterPosition).setImg_type(1);
                            listDat.clear();
                            for (int j = 0; j < list.size(); j++) {
                                listDat.add(list.get(j));
                            }
                            getData().get(adapterPosition).setImg_type(1);

                        } else {
                            // Back to 0, so the rebind below shows at most six values.
                            getData().get(adapterPosition).setImg_type(0);
                            for (int j = 0; j < 6; j++) {
                                listDat.add(list.get(j));
                            }

                        }
                        // Resolves to the outer adapter, since View.OnClickListener has no such
                        // method; every group is rebound.
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }
}

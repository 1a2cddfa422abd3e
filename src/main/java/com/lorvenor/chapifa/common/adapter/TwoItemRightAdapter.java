/*
 * Lays out a category's right-hand product grid as square cells, three per row. The side is
 * computed once from the screen width in the constructor and applied to each cell container in
 * convert. Each cell also gets a fixed background, a thumbnail loaded at SIZE_300 through
 * ImageLoader2, and its title.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

//右边的adapter
public class TwoItemRightAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {
    private List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> itemList = new ArrayList<>();
    private Context context;
    /**
     * Cell side in pixels, fixed once at construction and reused by every bind.
     */
    private final int itemSize;

    public TwoItemRightAdapter(int layoutResId, List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        //计算右边布局的宽
        //当前屏幕的宽  ----左侧宽度占屏幕25%-----减去32dp边距，每行3个
        int width= QMUIDisplayHelper.getScreenWidth(context);
        // Example: a 1080 px wide screen at density 3 gives (1080 - 270 - 96) / 3 = 238 px. The
        // quarter belongs to the left column, the 32 dp to margins, and the int cast drops any
        // fraction.
        itemSize = (int) (((QMUIDisplayHelper.getScreenWidth(context)-width*0.25)-QMUIDisplayHelper.dp2px(context, 32)) / 3-0);
    }


    @Override
        protected void convert(BaseViewHolder holder, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {

        View view = holder.getView(R.id.sale_fl);
        //得到布局参数，设置宽和高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Equal width and height keep the cell square on every rebind.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        view.setBackgroundResource(R.drawable.temp_shop_bg_p);
        ImageView imageView = holder.getView(R.id.proudct_iv);
        ImageLoader2.loadSizedImage(
                context,// 上下文
                imageView, // ImageView 控件
                "https://images.example/", // 基础地址
                item.getPictureSmall(),// 图片地址
                ImageLoader2.SIZE_300 // 尺寸常量
        );
        holder.setText(R.id.sale_coltitle, item.getColTitle());

    }
}

/*
 * Binds authentication order rows. Each row shows a cover from the first name in the picurl JSON
 * array, the order number, description and date, and a label chosen by jiandingid. A repush button
 * appears only when status is 3. The repush, pay and main buttons are registered as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AuthenticateOrderListModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import org.json.JSONArray;
import org.json.JSONException;

public class AuthenticateOrderListAdapter extends BaseQuickAdapter<AuthenticateOrderListModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private int status;

    protected AuthenticateOrderListAdapter() {
        super(R.layout.item_authenticate_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenticateOrderListModel.DataBean.ListBean item) {
      // status is one field read on every bind, so all rows share the same repush visibility.
      if(status==3){
          helper.setGone(R.id.tv_repush, true);
      }else {
          helper.setGone(R.id.tv_repush, false);
      }


        String picurl = item.getPicurl();
        // Stays empty when picurl is null, empty, an empty array or invalid JSON; a parse error is
        // printed, and the loader is still called with the empty name.
        String coverUrl="";
        if (picurl !=null && !picurl.equals("")){
            try {
                JSONArray jsonArray = new JSONArray(picurl);
                if (jsonArray.length()!=0){

                    coverUrl = jsonArray.getString(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        context = helper.itemView.getContext();
        ImageLoader2.loadSizedImage(context, ((ImageView)helper.getView(R.id.image)),
                "https://img.example/", coverUrl, ImageLoader2.SIZE_300);
        helper.setText(R.id.orderNumber,item.getOrdersn());
        helper.setText(R.id.orderTitle,item.getDescription());
        helper.setText(R.id.orderDate,item.getAddtime());
        // Values 1 and 2 label plain and urgent authentication, and 3 and 4 add valuation. Any
        // other value sets no label.
        if (item.getJiandingid() == 1){
            helper.setText(R.id.aweType,"普通鉴定");
        }else if (item.getJiandingid() == 2){
            helper.setText(R.id.aweType,"加急鉴定");
        }
        if (item.getJiandingid() == 3){
            helper.setText(R.id.aweType,"普通鉴定+估价");
        }
        if (item.getJiandingid() == 4){
            helper.setText(R.id.aweType,"加急鉴定+估价");
        }


        helper.addOnClickListener(R.id.tv_repush);
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.button);
    }
}

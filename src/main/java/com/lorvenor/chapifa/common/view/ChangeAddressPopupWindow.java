/*
 * Full-screen popup that fetches the user's addresses each time it is shown and lets one be
 * picked. show starts a POST request and displays the popup at once. The callback refills
 * addressList, which the adapter shares, and resets selectedIndex. Row taps set selectedIndex and
 * rewrite every row's is_cb flag, and the confirm button passes addressList.get(selectedIndex) to
 * the listener. Two buttons only dismiss, and the add button opens NewAddressActivity and then
 * dismisses.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.common.adapter.ChatAddressAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.NewAddressActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Full-screen popup listing the user's delivery addresses. Tapping a row selects it; confirming
 * hands the selected address to the listener and closes the popup.
 */
public class ChangeAddressPopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * The adapter is built over this same list, so the list is changed in place and the adapter is
     * then notified.
     */
    private final List<AddRessListModel.DataBean> addressList = new ArrayList<>();
    private final ChatAddressAdapter addressAdapter;
    /**
     * -1 means no selection. Each load resets it, so an index taken from an old list is never used
     * on a new one.
     */
    private int selectedIndex = -1;
    private onSureClickListener listener;

    public ChangeAddressPopupWindow(Context context) {
        this.context = context;
        View popupView = View.inflate(context, R.layout.address_select_popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // On older platforms PopupWindow only reacts to outside touches and back when it has a
        // background, which is why an empty BitmapDrawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        RecyclerView recipientList = popupView.findViewById(R.id.id_chat_lv_msgs);
        recipientList.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new ChatAddressAdapter(R.layout.recipient_list_item, addressList);
        recipientList.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row's flag is rewritten, so only the tapped row is checked. For example,
                // tapping position 2 of 4 leaves the flags false, false, true, false.
                selectedIndex = position;
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).setIs_cb(i == position);
                }
                addressAdapter.notifyDataSetChanged();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };
        popupView.findViewById(R.id.id_update_recipient).setOnClickListener(close);
        popupView.findViewById(R.id.id_update_no).setOnClickListener(close);
        popupView.findViewById(R.id.id_iv_add_recipient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeAddressPopupWindow.this.context.startActivity(new Intent(ChangeAddressPopupWindow.this.context, NewAddressActivity.class).putExtra("type", "1"));
                // Dismissed after starting the screen, so the next show begins a fresh load that
                // can include an address added there.
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.id_update_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row tapped, confirm shows a toast and the popup stays open.
                if (selectedIndex == -1) {
                    ToastUtils2.show(ChangeAddressPopupWindow.this.context, "请选择地址");
                    return;
                }
                if (listener != null) {
                    // The listener may be null; the popup still closes.
                    listener.onSureClick(addressList.get(selectedIndex));
                }
                popupWindow.dismiss();
            }
        });
    }

    private void loadAddressList() {
        OkHttpUtils.post().url(ApiUrls.ADDRESS_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list is emptied, so rows from an earlier load cannot stay
                        // selectable.
                        selectedIndex = -1;
                        addressList.clear();
                        addressAdapter.setNewData(addressList);
                        ToastUtils2.show(context, "获取地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        selectedIndex = -1;
                        // A null model or null data leaves the list empty.
                        AddRessListModel model = JSON.parseObject(response, AddRessListModel.class);
                        addressList.clear();
                        if (model != null && model.getData() != null) {
                            addressList.addAll(model.getData());
                        }
                        // The flags are cleared so the checked marks agree with selectedIndex
                        // being -1.
                        for (AddRessListModel.DataBean bean : addressList) {
                            bean.setIs_cb(false);
                        }
                        // The adapter is handed the same list object it already holds.
                        addressAdapter.setNewData(addressList);
                    }
                });
    }

    public void setOnSureClickListener(onSureClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        // The popup appears before the response arrives and shows the list from the previous load
        // until the callback replaces it.
        loadAddressList();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface onSureClickListener {
        void onSureClick(AddRessListModel.DataBean data);
    }
}

/*
 * Renders a list of bank cards. Each row shows a check marker when the card is selected, the bank
 * name followed by the last four digits of the account number, and a bank logo. The logo is loaded
 * from a URL built by UrlUtils, with a bundled icon used as the fallback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

public class BankCardListAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {
    private Context context;
    public BankCardListAdapter(Context context) {
        // No initial list is passed, so the cards are supplied later through the adapter's data
        // setters.
        super(R.layout.item_yinhang,null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        helper.setVisible(R.id.textView24,item.isCheck());
        String accountNumber = item.getAccountNumber();
        accountNumber = accountNumber.replace(" ", "");
        // Spaces are removed first, so a grouped number such as "6222 0000 1234 5678" gives
        // "5678". The account number must keep at least four characters after stripping, or
        // substring throws.
        String substring = accountNumber.substring(accountNumber.length()-4,accountNumber.length());
        helper.setText(R.id.item_tv_yinhang,item.getBankName()+"("+substring+")"  );
        // 显示银行logo
        ImageView mImageView = (ImageView) helper.getView(R.id.imageView5);
        // The stored small-picture path is converted to a full URL. R.drawable.bank_icon is passed
        // to the loader as the fallback image.
        String toOssUrl = UrlUtils.toOssUrl(item.getPicSmall());
        ImageLoader3.loadImageWithResId(context, toOssUrl, mImageView, R.drawable.bank_icon);
    }
}

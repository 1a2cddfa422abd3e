package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.lorvenor.chapifa.bean.MarKetInfoBean;

import java.util.ArrayList;

/**
 * Lists the installed app markets; picking one opens the given app's page in that market.
 */
public class MarketListDialogFragment extends DialogFragment {

    // Kept in fields rather than arguments: the market entries hold icons that do not serialize.
    private ArrayList<MarKetInfoBean> markets = new ArrayList<>();
    private String packageName;

    public static MarketListDialogFragment getInstance(ArrayList<MarKetInfoBean> markets, String packageName) {
        MarketListDialogFragment fragment = new MarketListDialogFragment();
        fragment.markets = markets;
        fragment.packageName = packageName;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[markets.size()];
        for (int i = 0; i < markets.size(); i++) {
            names[i] = markets.get(i).getMarketName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择应用市场")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        intent.setPackage(markets.get(which).getMarketPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create();
    }
}

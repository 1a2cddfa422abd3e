/*
 * getInstance copies the market list into two parallel string arrays in the fragment arguments, so
 * the dialog can be rebuilt from them after the fragment is recreated. onCreateDialog reads them
 * back and shows the names as a list. The tapped index picks the matching market package, which
 * receives a view intent for the app's details page.
 */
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

    private String packageName;

    public static MarketListDialogFragment getInstance(ArrayList<MarKetInfoBean> markets, String packageName) {
        MarketListDialogFragment fragment = new MarketListDialogFragment();
        // The market entries hold icons that do not serialize, so only their names and package
        // names go into the arguments.
        String[] names = new String[markets.size()];
        String[] marketPackages = new String[markets.size()];
        for (int i = 0; i < markets.size(); i++) {
            names[i] = markets.get(i).getMarketName();
            marketPackages[i] = markets.get(i).getMarketPackageName();
        }
        Bundle args = new Bundle();
        args.putString("packageName", packageName);
        args.putStringArray("marketNames", names);
        args.putStringArray("marketPackages", marketPackages);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Read from the arguments each time the dialog is built, so it is set before any item can
        // be tapped.
        packageName = args.getString("packageName");
        String[] names = args.getStringArray("marketNames");
        final String[] marketPackages = args.getStringArray("marketPackages");
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择应用市场")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index matches both arrays, so tapping the second name opens the
                        // details page only in the second market package.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        intent.setPackage(marketPackages[which]);
                        // Lets the market open in its own task.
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

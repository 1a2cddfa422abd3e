/*
 * Rebuilds the dialog's price, picture and prompt text after a tag change. refreshSku first
 * collects the groups with no selected member. If any remain, it shows "请选择" plus their names and
 * tries to find one picture shared by every sku matching the partial selection. Otherwise it shows
 * "已选择" plus the chosen names and looks up the exact sku by its ";"-joined member ids. Either way
 * the result is stored as displaySku and passed to the dialog.
 */
package com.lorvenor.chapifa.common.Sku;

import android.text.TextUtils;

import com.lorvenor.chapifa.common.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuUtils {
    /**
     * "_" has no regex meaning, so this splits on each underscore; trailing empty pieces are
     * dropped, as String.split does.
     */
    public static String[] split(String str) {
        return str.split("_");
    }


    //list 去重
    public static List<String> distinct(List<String> list) {
        // Keeps the first occurrence of each element in order, with null kept once: [a, b, a,
        // null, null] becomes [a, b, null].
        Set set = new HashSet();
        List newList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object ele = it.next();
            if (set.add(ele))
                newList.add(ele);
        }
        return newList;
    }

    public static void refreshSku(SkuSelectionState selectionState) {
        StringBuilder displaySkuText = new StringBuilder();
        List<String> hasNotSelected = new ArrayList<>();
//检查所有规格（是否全选）
        for (int i = 0; i < selectionState.getTagAdapters().size(); i++) {
            // selectedNames must have at least as many entries as there are tag adapters, or
            // get(i) throws IndexOutOfBoundsException.
            if (selectionState.getTagAdapters().get(i).getSelected() == null) {
                hasNotSelected.add(selectionState.getSelectedNames().get(i));
            }
        }

//一、还没选择规格，拼接展示规格
        if (hasNotSelected.size() > 0) {
            for (int j = 0; j < hasNotSelected.size(); j++) {
                if (j == 0) {
                    // With missing groups [颜色, 尺码] the text becomes "请选择   颜色 尺码".
                    displaySkuText.append("请选择" + "   ");
                }
                if (j == hasNotSelected.size() - 1) {
                    displaySkuText.append(hasNotSelected.get(j));
                } else {
                    displaySkuText.append(hasNotSelected.get(j) + " ");
                }
            }
//search in skuMap(展示价格、图片)
            StringBuilder s = new StringBuilder();
            // Member ids of the selected groups are joined in group order, each followed by ';'.
            // For example, picks 12 and 30 give "12;30;".
            for (int i = 0; i < selectionState.getTagAdapters().size(); i++) {
                if (selectionState.getTagAdapters().get(i).getSelected() != null) {
                    s.append(selectionState.getTagAdapters().get(i).getSelected().getAttributeMemberId() + ";");
                }
            }

            if (s.length() != 0) {
                List<String> skuMember = new ArrayList<>();
                for (Map.Entry<String, BaseSkuModel> entry : selectionState.getSkuMap().entrySet()) {
                    // Both tests check that the selected ids appear in the key as a contiguous run
                    // of whole ids. Wrapping the key in ';' lets its first and last ids match. For
                    // example, key "12;30;45" with s "12;30;" matches ";12;30;", but picks 12 and
                    // 45 do not match it.
                    if (selectionState.getSelectedMembers().size() == 1) {
                        if ((";" + entry.getKey() + ";").contains(";" + s.toString())) {
                            skuMember.add(entry.getValue().getPicUrl());
                        }
                    } else {
                        if ((";" + entry.getKey() + ";").contains(";" + s.substring(0, s.length() - 1).toString() + ";")) {
                            skuMember.add(entry.getValue().getPicUrl());
                        }
                    }

                }
                // Exactly one distinct picture means every matching sku shares that image. A fresh
                // model then shows it with selectedSku's price and stock, so selectedSku must be
                // non-null here. Zero or several pictures fall back to selectedSku itself.
                skuMember = distinct(skuMember);
                BaseSkuModel sku = new BaseSkuModel();
                if (skuMember.size() == 1) {
                    sku.setPicUrl(skuMember.get(0));
                    sku.setPrice(selectionState.getSelectedSku().getPrice2());
                    sku.setStorage(selectionState.getSelectedSku().getStorage2());
                } else {
                    sku = selectionState.getSelectedSku();
                }
                selectionState.setDisplaySku(sku);
            } else {
                // No group has a selection yet, so selectedSku is shown unchanged.
                selectionState.setDisplaySku(selectionState.getSelectedSku());
            }

            Logger.logLongMessage("--->>>string seleter", s.toString());
            // dialog must have been set, or this throws NullPointerException.
            selectionState.getDialog().showPriceAndSku(selectionState.getDisplaySku(), displaySkuText.toString());

        } else {
            for (int j = 0; j < selectionState.getTagAdapters().size(); j++) {
                if (j == 0) {
                    displaySkuText.append("已选择" + "   ");
                }
                // Every group is selected in this branch, so getSelected() is non-null for each
                // adapter. For example, "已选择   红 XL " keeps a trailing space.
                displaySkuText.append(selectionState.getTagAdapters().get(j).getSelected().getName() + " ");
            }
//search in skuMap(展示价格、图片)
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < selectionState.getTagAdapters().size(); i++) {
                s.append(selectionState.getTagAdapters().get(i).getSelected().getAttributeMemberId() + ";");
            }
            Logger.logLongMessage("--->>>string", s.toString());
            if (!TextUtils.isEmpty(s.toString())) {
                // Dropping the last ';' forms the map key, so "12;30;" becomes "12;30". A key
                // absent from skuMap makes displaySku null.
                selectionState.setDisplaySku(selectionState.getSkuMap().get(s.substring(0, s.length() - 1)));
            } else {
                // s is empty only when there are no tag adapters at all.
                selectionState.setDisplaySku(selectionState.getSelectedSku());
            }
            selectionState.getDialog().showPriceAndSku(selectionState.getDisplaySku(), displaySkuText.toString());

        }
    }
}

/*
 * Static helpers for the system clipboard and the soft keyboard. They copy plain text, optionally
 * followed by a toast. They also read back a Base64 payload wrapped between "*#" and "#*" markers
 * in the current clip, and show or hide the input method for a given view. Each call looks up its
 * system service from the passed context, so nothing is kept between calls.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ClipboardUtils {
    /**
     * 复制文本到剪切板
     * @param context
     * @param text
     */
    public static void copyToClipboard(Context context ,String text){
        ClipboardManager clipboardManager =(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is fixed and never read back; getClipboardContent looks only at the first
        // item's text.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clip);
    }
    public static void copyWithToast(Context context ,String text,String noticeMessage){
        ClipboardManager clipboardManager =(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clip);
        // The toast is shown after the clip is set, and its message is independent of the copied
        // text.
        com.lorvenor.chapifa.common.utils.ToastUtils.showToast(noticeMessage);
    }

    /**
     * 获取剪切板的内容
     */
    public static String getClipboardContent(Context context){
        String text = "";
        //获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clip at all the method returns before touching the clip description, which would
        // otherwise be absent.
        if(!cmb.hasPrimaryClip()) {
            return "";
        }
        // 如果是文本信息
        if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)){
            //获取到正是的文本信息描述
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            // An item that carries only a URI or intent has null text, so the method falls through
            // and returns the empty string.
            if (item.getText() != null) {
                String clipboard = item.getText().toString();
                // 取 "*#" 与 "#*" 之间的 Base64 内容并解码
                int fromIndex = clipboard.indexOf("*#");
                // Only the first "*#" and the first "#*" after it count. Example: "abc*#XYZ#*"
                // gives fromIndex 3, prefixStr "XYZ#*", lastIndex 3 and targetBase64 "XYZ".
                // Without both markers the result stays empty.
                if(fromIndex>=0){
                    String prefixStr  = clipboard.substring( fromIndex+2);
                    int lastIndex = prefixStr.indexOf("#*");
                    if(lastIndex>=0 ){
                        String targetBase64 = prefixStr.substring(0,lastIndex);
                        byte[] basebyte;
                        try {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // is turned into an empty result instead of reaching the caller.
                            basebyte = Base64.decode(targetBase64.getBytes(), Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            return "";
                        }
                        // The bytes become text in the platform default charset. If the decode is
                        // empty, text keeps its initial empty value.
                        String decodedId = new String(basebyte);
                        if(!TextUtils.isEmpty(decodedId)){
                            text = decodedId ;
                        }
                    }
                }
            }
        }
        return text;
    }

    /**
     * 隐藏软键盘
     *
     * @param context  上下文
     * @param editText 输入框
     */
    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the window the view is attached to. Flags 0 set no
        // restriction such as implicit-only.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     *
     * @param context 上下文
     */
    public static void showKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input method attaches to this view, so the view is expected to hold focus when this
        // is called.
        imm.showSoftInput(editText, 0);
    }
}

/*
 * Builds a two-button alert dialog from an inflated layout. Callers set the title, button texts,
 * visibility and cancelability through chained setters, then call create(), which copies them into
 * the views and constructs the Dialog, and only then call show(). Setters called after create() do
 * not change the dialog already built. Button clicks go to the DialogButtonListener, which is read
 * at click time. OnDialogClickListener maps left and right clicks to cancel and confirm.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class DialogBuilder {
    /**
     * Null until create() runs; dismiss, show, isShowing and getDialog each check for that.
     */
    private Dialog dialog;//Dialog核心类
    private Context context;//上下文
    private TextView titleView;//提醒标题
    private TextView leftButton;//左边按钮（主导按钮）
    private TextView rightButton;//右边按钮

    private String title;//标题
    private String leftButtonText;//左边按钮文字
    private String rightButtonText;//右边按钮文字

    /**
     * Both buttons start visible and the dialog starts cancelable unless a setter changes this
     * before create().
     */
    private boolean rightButtonVisible=true;//右边按钮是否可见
    private boolean leftButtonVisible=true;//左边按钮是否可见

    private boolean cancelable=true;//设置提醒框是否可取消

    //用来传递点击事件
    public DialogButtonListener listener;
    /**
     * Only the context is stored; nothing is inflated until create().
     */
    public DialogBuilder(Context context) {
        this.context=context;
    }

    /**
     * 根据设置好的信息创建提醒框
     */
    public DialogBuilder create(){
        // Inflated with a null parent because the Dialog window, not a container, hosts the view.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_survival,null);
        QMUILinearLayout mainLayout= (QMUILinearLayout) view.findViewById(R.id.dialog_main_layout);
        // The radius is 10dp converted to pixels; the elevation 2 and alpha 0.8 are passed as
        // given.
        mainLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context,10),
                2,0.8f);
        titleView=view.findViewById(R.id.dialog_title_text);
        leftButton=view.findViewById(R.id.dialog_left_button);
        rightButton=view.findViewById(R.id.dialog_right_button);
        leftButton.setVisibility(leftButtonVisible?View.VISIBLE:View.GONE);//设置按钮相关属性
        rightButton.setVisibility(rightButtonVisible?View.VISIBLE:View.GONE);
        // A null or empty value keeps the text the layout defines, so passing "" to a setter does
        // not clear it.
        if(!TextUtils.isEmpty(title)){//设置标题
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(leftButtonText)){//设置左边按钮文字
            leftButton.setText(leftButtonText);
        }
        if(!TextUtils.isEmpty(rightButtonText)){//设置右边按钮文字
            rightButton.setText(rightButtonText);
        }
        //左边按钮点击事件回调
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, so setListener works whether
                // it is called before or after create().
                if(listener!=null){
                    listener.onLeftClick();
                }
            }
        });

        //右边按钮点击事件回调
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRightClick();
                }
            }
        });
        // Each create() call builds a fresh Dialog and replaces the earlier reference without
        // dismissing it.
        dialog=new Dialog(context,R.style.AlertDialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        return this;
    }

    /**
     * 隐藏提醒框
     */
    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /***
     * 获取Dialog
     * @return
     */
    public Dialog getDialog(){
        if(dialog==null){
            return null;
        }
        return dialog;
    }

    /**
     * 设置提醒框是否可取消
     * @param value
     * @return
     */
    public DialogBuilder setCancelable2(boolean value){
        cancelable=value;
        return this;
    }

    /**
     * 是否正在显示
     * @return
     */
    public boolean isShowing(){
        if(dialog!=null){
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 设置左边按钮显示文本
     * @param buttonText
     * @return
     */
    public DialogBuilder setLeftButtonText(String buttonText){
        this.leftButtonText=buttonText;
        return this;
    }

    /**
     * 设置标题文本
     * @param title
     * @return
     */
    public DialogBuilder setTitle(String title){
        this.title=title;
        return this;
    }

    /**
     * 设置点击监听 左边按钮和右边按钮
     * @param listener
     */
    public void setListener(DialogButtonListener listener){
        this.listener=listener;
    }

    /**
     * 设置右边按钮文本
     * @param buttonText
     * @return
     */
    public DialogBuilder setRightButtonText(String buttonText){
        this.rightButtonText=buttonText;
        return this;
    }

    /**
     * 设置左边按钮是否可见
     * @param value
     * @return
     */
    public DialogBuilder setLeftButtonVisible(boolean value){
        this.leftButtonVisible=value;
        return this;
    }

    /**
     * 显示提醒框
     */
    public void show(){
        if(dialog!=null){
            dialog.show();
        }
    }

    /**
     * 设置右边按钮是否可见
     * @param value
     * @return
     */
    public DialogBuilder setRightButtonVisible(boolean value){
        this.rightButtonVisible=value;
        return this;
    }

    /**
     * 提醒框左右按钮点击监听
     */
    public interface DialogButtonListener{
        //左边按钮点击回调
        void onLeftClick();
        //右边按钮点击回调
        void onRightClick();
    }

    /**
     * Alias: the message goes into the title view, as there is no separate message view.
     */
    public DialogBuilder setMessage(String message) {
        return setTitle(message);
    }

    /**
     * Negative maps to the left button and positive to the right, matching the cancel and confirm
     * roles in OnDialogClickListener.
     */
    public DialogBuilder setNegativeText(String buttonText) {
        return setLeftButtonText(buttonText);
    }

    public DialogBuilder setPositiveText(String buttonText) {
        return setRightButtonText(buttonText);
    }

    /**
     * Same effect as setListener, but it returns this so it can be chained.
     */
    public DialogBuilder setOnDialogClickListener(OnDialogClickListener listener) {
        setListener(listener);
        return this;
    }

    /**
     * The left button cancels, the right one confirms.
     */
    public abstract static class OnDialogClickListener implements DialogButtonListener {
        public abstract void onCancel();

        public abstract void onConfirm();

        @Override
        public void onLeftClick() {
            onCancel();
        }

        @Override
        public void onRightClick() {
            onConfirm();
        }
    }
}

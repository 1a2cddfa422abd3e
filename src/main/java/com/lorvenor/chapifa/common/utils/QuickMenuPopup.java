/*
 * Builds and shows a menu of fixed-size tiles over the screen of the given Context, and routes
 * each tile tap either to another screen or to a caller-supplied MenuActionListener. The
 * constructor does all the setup. It inflates the layout, sizes each tile from the display width,
 * and chooses the visible action tiles from the type. It also fills the unread-message badge and
 * builds the popup window, which show() then displays. Taps arrive at onClick, which dismisses the
 * popup; for the message, mine, cart and feedback tiles it sends the user to login while the
 * stored user id is empty. Product details from setProductInfo are read only when the feedback
 * tile is tapped on a type 3 menu.
 */
package com.lorvenor.chapifa.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.me.FeedBackProductActivity;
import com.lorvenor.chapifa.me.FeedbackActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.message.MsgActivity;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;

public class QuickMenuPopup implements View.OnClickListener {
    //--------------------------------------------------------------------------
    // type
    private int type;
    /**
     * Product details passed to the product feedback screen as the prid, url and name extras; they
     * start as empty strings, so those extras are non-null unless setProductInfo is given nulls.
     */
    private String productName = "";
    private String productUrl = "";
    private String productId = "";
    /**
     * The second action is the share, the first the chat; a screen may override them under either
     * name.
     */
    public abstract static class MenuActionListener {
        /**
         * A tap on the secondActionC tile calls this method; by default it forwards to
         * onChatClick, so overriding this method bypasses onChatClick.
         */
        public void onFirstAction() {
            onChatClick();
        }

        /**
         * A tap on the firstActionC tile calls this method; by default it forwards to
         * onShareClick.
         */
        public void onSecondAction() {
            onShareClick();
        }

        /**
         * Empty by default, so a listener that overrides nothing makes both action tiles only
         * close the popup.
         */
        public void onChatClick() {
        }

        public void onShareClick() {
        }
    }

    /**
     * Single slot shared by the three setters below, so whichever runs last wins; while it is null
     * the action tiles only dismiss the popup.
     */
    private MenuActionListener listener;
    public void setListener(MenuActionListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener under another name.
     */
    public void setOnMenuActionListener(MenuActionListener listener) {
        setListener(listener);
    }

    public void setMenuActionListener(MenuActionListener listener) {
        setListener(listener);
    }

    private Context context;
    private View contentView;
    private View anchorView;
    private RelativeLayout messageLayout,homeLayout,mineLayout,cartLayout,feedbackLayout,cancelLayout;

    private RelativeLayout firstActionLayout,secondActionLayout;

    /**
     * Tile the unread-count badge is drawn on.
     */
    private RelativeLayout badgeTarget;

    private Badge badge;
    private ConfigurablePopupWindow popupDialog;
    private TextView titleText;

    /**
     * Density and tile side length in dp, both fixed in the constructor and read by applyTileSize.
     */
    private float density;
    private int itemWidth;

    /**
     * Call before the feedback tile is tapped, since onClick reads these fields at tap time.
     */
    public void setProductInfo(String id,String url,String name) {
        productId = id;
        productUrl = url;
        productName = name;
    }

    public QuickMenuPopup(Context context, View view, int type) {
        this.type = type;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        density = outMetrics.density;
        // Four tiles per row after 50 dp of margin: with 1080 px at density 3.0, 1080 / 3 = 360
        // dp, minus 50 is 310, and integer division by 4 gives 77 dp per tile.
        itemWidth = ((int) (widthPixels / density) - 50) / 4;

        this.context = context;
        anchorView = view;
        contentView = View.inflate(context, R.layout.dialog_quick_menu_layout, null);
        // Taps on the root outside any tile reach onClick as fbmenu_root and close the popup.
        contentView.findViewById(R.id.fbmenu_root).setOnClickListener(this);
        titleText = (TextView)contentView.findViewById(R.id.titletext);
        badgeTarget = (RelativeLayout) contentView.findViewById(R.id.cartImageC);

        messageLayout = (RelativeLayout) contentView.findViewById(R.id.messsageC);
        homeLayout = (RelativeLayout) contentView.findViewById(R.id.homeC);
        mineLayout = (RelativeLayout) contentView.findViewById(R.id.mineC);
        cartLayout = (RelativeLayout) contentView.findViewById(R.id.cartC);
        feedbackLayout = (RelativeLayout) contentView.findViewById(R.id.feedbackC);
        firstActionLayout = (RelativeLayout) contentView.findViewById(R.id.firstActionC);
        secondActionLayout = (RelativeLayout) contentView.findViewById(R.id.secondActionC);

        cancelLayout = (RelativeLayout)contentView.findViewById(R.id.cancelC);

        // Must follow the findViewById calls above, since it changes the visibility of the action
        // tiles they load.
        updateItemVisibility(type);
        // Type 3 gets its own title string; every other type shares the other one.
        if(type == 3) {
            titleText.setText("商品反馈");
        } else {
            titleText.setText("我要反馈");
        }

        messageLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        firstActionLayout.setOnClickListener(this);
        secondActionLayout.setOnClickListener(this);

        cancelLayout.setOnClickListener(this);
        // Each tile becomes a square of itemWidth dp, converted to pixels inside applyTileSize.
        applyTileSize(messageLayout);
        applyTileSize(homeLayout);
        applyTileSize(mineLayout);
        applyTileSize(cartLayout);
        applyTileSize(feedbackLayout);
        applyTileSize(firstActionLayout);
        applyTileSize(secondActionLayout);
        applyTileSize(cancelLayout);

        badge = new QBadgeView(context)
                .setGravityOffset(0, 0, true)
                .setBadgePadding(4, true)
                .setBadgeBackgroundColor(0xFFF02B2B)
                .setBadgeTextSize(8, true)
                .bindTarget(badgeTarget);

        // The count is read once here, so a later change isn't shown until a new popup is built;
        // zero hides the badge.
        int msgCnt = MessageCountManager.getInstance().getUnreadCount();
        if(msgCnt == 0) {
            badge.hide(true);
        } else {
            badge.hide(false);
            badge.setBadgeNumber(msgCnt);
        }

        // Full screen width, content height, bottom animation style, and focusable so it takes
        // input while open.
        popupDialog = new ConfigurablePopupWindow.Builder(context).setContentView(contentView)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setFocusable(true)
                .build();
    }


    /**
     * The isShowing guard makes a root tap harmless if the popup has already closed.
     */
    private void dismissPopup() {
        if(popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Relies on the tile already having RelativeLayout.LayoutParams from the inflated layout; the
     * dp size becomes pixels, e.g. 77 dp at density 3.0 gives 231 px.
     */
    private void applyTileSize(RelativeLayout cell) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cell.getLayoutParams();
        params.height = (int)(itemWidth * density);
        params.width = (int)(itemWidth * density);
        cell.setLayoutParams(params);
    }

    /**
     * Type 1 hides both action tiles, 2 shows both, and 4 shows only secondActionC; any other
     * value, 3 included, leaves both as the layout declares them.
     */
    private void updateItemVisibility(int type) {
        switch (type) {
            case 1:
                firstActionLayout.setVisibility(View.GONE);
                secondActionLayout.setVisibility(View.GONE);
                break;
            case 2:
                firstActionLayout.setVisibility(View.VISIBLE);
                secondActionLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                firstActionLayout.setVisibility(View.GONE);
                secondActionLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void show() {
        // Positions the popup with top gravity in the anchor view's window, with no offset.
        popupDialog.showAtLocation(anchorView, Gravity.TOP, 0, 0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.fbmenu_root:
                dismissPopup();
                break;
            case R.id.messsageC:
                dismissPopup();
                // An empty stored user id counts as logged out, so the login screen opens in place
                // of the messages screen.
                if ("".equals(UserPrefs.getUserId())) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, MsgActivity.class));
                }
                break;
            case R.id.homeC:
                popupDialog.dismiss();
                intent = new Intent(context, MainActivity.class);
                // MainActivity receives type 1 here, and type 4 from the mine tile.
                intent.putExtra("type", 1);
                context.startActivity(intent);
                // Finishes the current screen unless it is a MainActivity; the cast requires
                // context to be an Activity on this path.
                if (!(context instanceof MainActivity)) {
                    ((Activity) context).finish();
                }
                break;
            case R.id.mineC:
                popupDialog.dismiss();
                // Logged-out users go to login and the current screen stays open; logged-in users
                // get MainActivity with type 4.
                if ("".equals(UserPrefs.getUserId())) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    popupDialog.dismiss();
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", 4);
                    context.startActivity(intent);
                    if (!(context instanceof MainActivity)) {
                        ((Activity) context).finish();
                    }
                }
                break;
            case R.id.cartC:
                popupDialog.dismiss();
                if ("".equals(UserPrefs.getUserId())) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    // Returning here ends onClick after the login redirect, so the cart screen
                    // doesn't also start.
                    return;
                }
                intent = new Intent(context, DetailShoppingCartActivity.class);
                context.startActivity(intent);
                break;
            case R.id.feedbackC:
                popupDialog.dismiss();
                if ("".equals(UserPrefs.getUserId())) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Type 3 opens product feedback with the stored id, URL and name; any other type
                // opens general feedback.
                if(type==3) {
                    intent = new Intent(context, FeedBackProductActivity.class);
                    intent.putExtra("prid", productId);
                    intent.putExtra("url", productUrl);
                    intent.putExtra("name", productName);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, FeedbackActivity.class));
                }

                break;
            case R.id.firstActionC:
                popupDialog.dismiss();
                // This tile calls onSecondAction, which by default reaches onShareClick; the
                // secondActionC tile calls onFirstAction and so reaches onChatClick.
                if (listener != null) {
                    listener.onSecondAction();
                }
                break;
            case R.id.secondActionC:
                popupDialog.dismiss();
                if (listener != null) {
                    listener.onFirstAction();
                }
                break;
            case R.id.cancelC:
                // Only closes the popup.
                popupDialog.dismiss();
                break;
        }
    }
}

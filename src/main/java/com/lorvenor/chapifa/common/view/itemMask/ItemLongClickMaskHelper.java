/*
 * Shows a reusable press-and-hold option mask over a list item by adding one mask view to a
 * caller-supplied FrameLayout and removing it again. The mask is built once in the constructor.
 * setRootFrameLayout attaches it. A tap or long press on the mask removes it. Each of the four
 * option rows removes the mask and then calls the matching ItemMaskClickListener method. When no
 * listener is set, option taps are ignored and the mask stays.
 */
package com.lorvenor.chapifa.common.view.itemMask;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;

public class ItemLongClickMaskHelper {
    /**
     * The container the mask was last added to; it stays set after dismissal, so later dismiss or
     * re-attach calls still target it.
     */
    private FrameLayout mRootFrameLayout;
    /**
     * Created once and reused for every showing.
     */
    private ItemMaskLayout mMaskItemLayout;
    private ItemMaskClickListener mItemMaskClickListener;

    /**
     * Callbacks for the four option rows; each is called only after the mask has been removed.
     */
    public interface ItemMaskClickListener {
        void findSame();

        void findLike();

        // 收藏
        void collection();

        // 不喜欢
        void notLike();
    }

    public ItemLongClickMaskHelper(Context context) {
        mMaskItemLayout = new ItemMaskLayout(context);
        LinearLayout ll_find_same = (LinearLayout) mMaskItemLayout.findViewById(R.id.ll_find_same);
        LinearLayout ll_find_like = (LinearLayout) mMaskItemLayout.findViewById(R.id.ll_find_like);
        LinearLayout ll_collection = (LinearLayout) mMaskItemLayout.findViewById(R.id.ll_collection);
        LinearLayout ll_not_like = (LinearLayout) mMaskItemLayout.findViewById(R.id.ll_not_like);
        // A tap on the mask that no option row consumes closes it.
        mMaskItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMaskLayout();
            }
        });
        // Returning true consumes the long press so it does not also trigger the click listener.
        mMaskItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dismissMaskLayout();
                return true;
            }
        });
        ll_find_same.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored and the mask remains visible.
                if (mItemMaskClickListener == null) {
                    return;
                }
                // Removal comes before the callback, so the callback sees the mask already
                // detached and may attach it again.
                dismissMaskLayout();
                mItemMaskClickListener.findSame();
            }
        });

        ll_find_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMaskClickListener == null) {
                    return;
                }
                dismissMaskLayout();
                mItemMaskClickListener.findLike();
            }
        });

        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMaskClickListener == null) {
                    return;
                }
                dismissMaskLayout();
                mItemMaskClickListener.collection();
            }
        });

        ll_not_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMaskClickListener == null) {
                    return;
                }
                dismissMaskLayout();
                mItemMaskClickListener.notLike();
            }
        });

    }

    /**
     * With no root set yet this does nothing.
     */
    public void dismissMaskLayout() {
        if (mRootFrameLayout != null) {
            mRootFrameLayout.removeView(mMaskItemLayout);
        }
    }

    public void setMaskItemListener(ItemMaskClickListener listener) {
        mItemMaskClickListener = listener;

    }

    /**
     * The mask view can have only one parent, so it is detached from the previous root before
     * being added to the new one; root must be non-null.
     */
    public synchronized void setRootFrameLayout(FrameLayout root) {
        if (mRootFrameLayout != null) {
            mRootFrameLayout.removeView(mMaskItemLayout);
        }
        mRootFrameLayout = root;
        mRootFrameLayout.addView(mMaskItemLayout);
    }
}

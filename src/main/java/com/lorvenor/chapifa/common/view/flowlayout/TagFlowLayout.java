/*
 * Builds one checkable container per adapter item and lays them out through FlowLayout, so that a
 * tag's drawable can react to selection. setAdapter registers this view as the adapter's data
 * listener. Both setAdapter and onChanged clear the selection and rebuild every container, then
 * re-check the adapter's pre-checked positions. A tap first runs doSelect, which updates the
 * container's checked state and the selectedView set and reports a copy of that set to
 * onSelectListener; only then is the tap passed to onTagClickListener. Child index and adapter
 * position are the same number, because each rebuild removes all views and adds one container per
 * position in order.
 */
package com.lorvenor.chapifa.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter. A tap toggles the tag's selection (checked state, which
 * the tag view can show through a state_checked selector), reports the selected positions and
 * then the tap itself. maxSelectCount limits the selection; with 1 a new tap moves it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    /**
     * Upper bound on selected tags. Any value of 0 or below, including this starting -1, means
     * there is no limit.
     */
    private int selectedMax = -1;
    /**
     * Selected adapter positions in the order they were selected. They also serve as child indexes
     * for getChildAt.
     */
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        // Cleared before the rebuild because changeAdapter only adds positions, taken from the
        // pre-checked list.
        selectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        // When the new limit is below the current selection, every selected tag is unchecked and
        // the set is emptied rather than trimmed. A count of 0 or less never clears anything, and
        // no selection report is sent from here.
        if (count > 0 && selectedView.size() > count) {
            for (Integer index : selectedView) {
                ((TagView) getChildAt(index)).setChecked(false);
            }
            selectedView.clear();
        }
        selectedMax = count;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        Set preCheckedList = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view takes its drawable state from the container, so a state_checked
            // selector on the tag view follows the container's checked state.
            tagView.setDuplicateParentStateEnabled(true);
            // The tag's own layout params move to the container, whose margins are what the flow
            // layout uses. Without params, the container wraps its content with 5dp margins, which
            // is 10px at density 2. The tag then fills its container.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            tagView.setLayoutParams(lp);
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (preCheckedList.contains(i)) {
                tagViewContainer.setChecked(true);
                selectedView.add(i);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagViewContainer, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With a limit of 1, a tap on another tag moves the selection: the old child is
            // unchecked and its position is swapped for the new one.
            if (selectedMax == 1 && selectedView.size() == 1) {
                Integer preIndex = selectedView.iterator().next();
                TagView pre = (TagView) getChildAt(preIndex);
                pre.setChecked(false);
                child.setChecked(true);
                selectedView.remove(preIndex);
                selectedView.add(position);
            } else {
                // At the limit the tap is dropped and no selection report is sent, but the click
                // listener still receives the tap. For example, with a limit of 3 and positions 0,
                // 2 and 5 selected, tapping 7 changes nothing.
                if (selectedMax > 0 && selectedView.size() >= selectedMax) {
                    return;
                }
                child.setChecked(true);
                selectedView.add(position);
            }
        } else {
            child.setChecked(false);
            selectedView.remove(position);
        }
        if (onSelectListener != null) {
            // A HashSet copy, so the listener cannot change the internal set. The copy does not
            // keep the selection order.
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    @Override
    public void onChanged() {
        selectedView.clear();
        changeAdapter();
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * Checkable holder of one tag view.
     */
    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Refreshes the drawable state only when the value actually changes.
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}

// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.EmojiconsFragment: the emoji panel, a row of
// category tabs and a backspace key over the chosen category's grid; plus the static helpers that type an emoji
// into an EditText or delete before the cursor.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.text.Editable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.emoji.Nature;
import io.github.rockerhieu.emojicon.emoji.Objects;
import io.github.rockerhieu.emojicon.emoji.People;
import io.github.rockerhieu.emojicon.emoji.Places;
import io.github.rockerhieu.emojicon.emoji.Symbols;

public class EmojiconsFragment extends Fragment {
    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    /**
     * This stub has five fixed pages, with no recents page and no swiping; the library's panel is
     * a ViewPager whose first page holds recent emoji.
     */
    private static final Emojicon[][] PAGES = {People.DATA, Nature.DATA, Objects.DATA, Places.DATA, Symbols.DATA};

    private int mGridContainerId;

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle args = new Bundle();
        // This stub stores the flag but never reads it, so the system font always draws the emoji;
        // when the flag is false, the library draws its bundled images.
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(getContext());
        for (int i = 0; i < PAGES.length; i++) {
            final int page = i;
            TextView tab = tabView(PAGES[i][0].getEmoji());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView backspace = tabView("⌫");
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the activity is asked here; the library also tries the parent fragment and
                // throws when neither is a listener.
                if (getActivity() instanceof OnEmojiconBackspaceClickedListener) {
                    ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        tabs.addView(backspace, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs);
        FrameLayout grid = new FrameLayout(getContext());
        mGridContainerId = View.generateViewId();
        grid.setId(mGridContainerId);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPage(0);
    }

    private TextView tabView(String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(20);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, pad, 0, pad);
        return tab;
    }

    private void showPage(int page) {
        getChildFragmentManager().beginTransaction()
                .replace(mGridContainerId, EmojiconGridFragment.newInstance(PAGES[page]))
                .commitAllowingStateLoss();
    }

    /** Types the emoji at the cursor, replacing any selection. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) return;
        // With no cursor (-1), the emoji goes in at the start here; the library appends it at the
        // end.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
    }

    /** Deletes the selection, or the character (a whole emoji) before the cursor, like the backspace key. */
    public static void backspace(EditText editText) {
        if (editText == null) return;
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // This stub edits the text directly; the library sends a DEL key event to the
            // EditText.
            text.delete(start - Character.charCount(Character.codePointBefore(text, start)), start);
        }
    }
}

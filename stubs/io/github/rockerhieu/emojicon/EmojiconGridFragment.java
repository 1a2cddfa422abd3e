// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.EmojiconGridFragment: a grid of emoji; a tap
// goes to the OnEmojiconClickedListener (the parent fragment or the activity).
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment extends Fragment {
    private static final String ARG_EMOJICONS = "emojicons";

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    public static EmojiconGridFragment newInstance(Emojicon[] emojicons) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_EMOJICONS, emojicons);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Emojicon[] emojicons = (Emojicon[]) getArguments().getSerializable(ARG_EMOJICONS);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<Emojicon>(getContext(), android.R.layout.simple_list_item_1, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                cell.setText(getItem(position).getEmoji());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnEmojiconClickedListener listener = null;
                // The parent fragment is tried first, and a tap with no listener is dropped; the
                // library checks the activity first and throws at attach when neither is a
                // listener.
                if (getParentFragment() instanceof OnEmojiconClickedListener) {
                    listener = (OnEmojiconClickedListener) getParentFragment();
                } else if (getActivity() instanceof OnEmojiconClickedListener) {
                    listener = (OnEmojiconClickedListener) getActivity();
                }
                // This stub records no recent emoji; the library adds each tapped emoji to its
                // recents.
                if (listener != null) listener.onEmojiconClicked(emojicons[position]);
            }
        });
        return grid;
    }
}

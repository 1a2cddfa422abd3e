package com.lorvenor.chapifa.common.view.stickyDecoration.listener;

import android.view.View;

/**
 * Groups of a sticky list: the group name of a position (null for none) and the header view of
 * the group that starts there.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}

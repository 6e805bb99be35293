package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for PowerfulStickyDecoration's (com.gavin.com.library) PowerGroupListener: the group of an
 * adapter position (rows with equal names form one group; null: no group) and the view of its header.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}

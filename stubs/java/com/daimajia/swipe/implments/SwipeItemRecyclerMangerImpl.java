// Stand-in for daimajia SwipeLayout's SwipeItemRecyclerMangerImpl: the swipe item manager of a RecyclerView adapter.
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    /** The adapter must implement SwipeAdapterInterface. */
    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        super((SwipeAdapterInterface) adapter);
    }
}

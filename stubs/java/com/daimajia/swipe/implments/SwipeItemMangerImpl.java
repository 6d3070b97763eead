// Stand-in for daimajia SwipeLayout's SwipeItemMangerImpl: tracks the SwipeLayouts of an adapter's rows and, in Single mode, keeps one open.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemMangerImpl {
    private final SwipeAdapterInterface adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();

    private final SwipeLayout.SwipeListener singleOpen = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                for (SwipeLayout s : shownLayouts) {
                    if (s != layout) s.close();
                }
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
        }
    };

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        shownLayouts.clear();
    }

    /** Called from the adapter's bind; a row re-bound to another position starts closed. */
    public void bind(View target, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = (SwipeLayout) target.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        Object bound = swipeLayout.getTag(resId);
        // Here a row bound to another position is just closed and open positions are not kept; the
        // library's manager records open positions and reopens a row when its position is bound
        // again.
        if (bound == null) {
            swipeLayout.addSwipeListener(singleOpen);
        } else if ((Integer) bound != position) {
            swipeLayout.close();
        }
        swipeLayout.setTag(resId, position);
        shownLayouts.add(swipeLayout);
    }

    public void closeAllItems() {
        for (SwipeLayout s : shownLayouts) {
            s.close();
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }
}

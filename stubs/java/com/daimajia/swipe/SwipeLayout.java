// Stand-in for daimajia's SwipeLayout: a FrameLayout whose last child (the surface) is dragged to the left to pull out its first child (the bottom view).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /**
     * Only onOpen and onClose exist here; the library's listener also declares onStartOpen,
     * onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging = false;
    /** Horizontal offset of the surface: 0 closed, minus the bottom view's width open. */
    private int offset = 0;
    private int startOffset;
    private float downX;
    private float downY;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        // Jumps straight to the open offset and reports onOpen at once, even if already open; the
        // library's open() animates by default and reports a state only when it changes.
        moveTo(-dragDistance());
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close() {
        moveTo(0);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    private View surfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int dragDistance() {
        View bottom = bottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
        invalidate();
    }

    /** The bottom view sits just outside the surface's edge and moves with it, so it is clipped while closed. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a pull-out from the right edge is imitated; the library reads its drag edges and
        // show mode from attributes.
        super.onLayout(changed, left, top, right, bottom);
        View surface = surfaceView();
        View bottomView = bottomView();
        if (surface != null) {
            surface.offsetLeftAndRight(offset);
        }
        if (bottomView != null) {
            int w = bottomView.getMeasuredWidth();
            int x = right - left + offset;
            bottomView.layout(x, bottomView.getTop(), x + w, bottomView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int d = dragDistance();
                    int x = (int) (startOffset + dx);
                    moveTo(Math.max(-d, Math.min(0, x)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (Math.abs(offset) > dragDistance() / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                break;
            default:
                break;
        }
    }
}

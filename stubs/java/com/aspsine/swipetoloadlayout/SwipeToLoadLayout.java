// Stand-in for Aspsine's SwipeToLoadLayout: pull the swipe_target down to refresh or up to load more; the header/footer triggers and listeners are told.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dormevia.zevercloud.R;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_LOAD = 3;
    private static final int STATUS_LOADING = 4;
    private static final int STATUS_COMPLETE = 5;
    private static final float DRAG_RATE = 0.5f;
    private static final int COMPLETE_DELAY_MS = 300;

    private View header;
    private View target;
    private View footer;
    /** The header or footer of the current pull, refresh or load. */
    private View active;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_DEFAULT;
    /** Vertical offset of the target: positive while the header shows, negative while the footer shows. */
    private int offset = 0;
    private float downY;
    private final int touchSlop;

    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            status = STATUS_DEFAULT;
            moveTo(0);
            if (active != null) ((SwipeTrigger) active).onReset();
        }
    };

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findViewById(R.id.swipe_target);
        View h = findViewById(R.id.swipe_refresh_header);
        header = h instanceof SwipeTrigger && h instanceof SwipeRefreshTrigger ? h : null;
        View f = findViewById(R.id.swipe_load_more_footer);
        footer = f instanceof SwipeTrigger && f instanceof SwipeLoadMoreTrigger ? f : null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true: shows the header and starts a refresh (trigger and listener); false: finishes a running refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || header == null || status == STATUS_REFRESHING) return;
            if (status == STATUS_DEFAULT) ((SwipeTrigger) header).onPrepare();
            removeCallbacks(resetRunnable);
            status = STATUS_REFRESHING;
            active = header;
            moveTo(header.getMeasuredHeight());
            ((SwipeRefreshTrigger) header).onRefresh();
            if (refreshListener != null) refreshListener.onRefresh();
        } else if (status == STATUS_REFRESHING) {
            complete(header);
        }
    }

    /** true: shows the footer and starts a load-more (trigger and listener); false: finishes a running load. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || footer == null || status == STATUS_LOADING) return;
            if (status == STATUS_DEFAULT) ((SwipeTrigger) footer).onPrepare();
            removeCallbacks(resetRunnable);
            status = STATUS_LOADING;
            active = footer;
            moveTo(-footer.getMeasuredHeight());
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else if (status == STATUS_LOADING) {
            complete(footer);
        }
    }

    /** The trigger shows its "completed" state briefly, then the target goes back and the trigger is reset. */
    private void complete(View trigger) {
        status = STATUS_COMPLETE;
        ((SwipeTrigger) trigger).onMove(offset, true, true);
        ((SwipeTrigger) trigger).onComplete();
        postDelayed(resetRunnable, COMPLETE_DELAY_MS);
    }

    /**
     * This stub jumps to the new offset at once, while the library scrolls the target there with
     * an animation.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(resetRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = top + (target == null ? 0 : target.getMeasuredHeight());
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), bottom);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    /** Starts a pull once the finger has moved past the slop and the target cannot scroll that way. */
    private boolean startSwipe(float dy) {
        if (status != STATUS_DEFAULT || target == null) return false;
        if (dy > touchSlop && refreshEnabled && header != null && !target.canScrollVertically(-1)) {
            status = STATUS_SWIPING_REFRESH;
            active = header;
            ((SwipeTrigger) header).onPrepare();
        } else if (dy < -touchSlop && loadMoreEnabled && footer != null && !target.canScrollVertically(1)) {
            status = STATUS_SWIPING_LOAD;
            active = footer;
            ((SwipeTrigger) footer).onPrepare();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startSwipe(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This stub follows the first pointer alone, measured from the last down event, while the
        // library also tracks secondary pointers going down and up during a drag.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (status == STATUS_DEFAULT) startSwipe(dy);
                if (status == STATUS_SWIPING_REFRESH) {
                    moveTo(Math.max(0, (int) (dy * DRAG_RATE)));
                    ((SwipeTrigger) header).onMove(offset, false, false);
                } else if (status == STATUS_SWIPING_LOAD) {
                    moveTo(Math.min(0, (int) (dy * DRAG_RATE)));
                    ((SwipeTrigger) footer).onMove(offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == STATUS_SWIPING_REFRESH) {
                    ((SwipeTrigger) header).onRelease();
                    if (offset >= header.getMeasuredHeight()) {
                        setRefreshing(true);
                    } else {
                        // With no animation, a short pull snaps back at once here instead of
                        // scrolling back as in the library.
                        resetRunnable.run();
                    }
                } else if (status == STATUS_SWIPING_LOAD) {
                    ((SwipeTrigger) footer).onRelease();
                    if (-offset >= footer.getMeasuredHeight()) {
                        setLoadingMore(true);
                    } else {
                        resetRunnable.run();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

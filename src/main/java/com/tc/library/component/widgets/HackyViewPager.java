/*
 * A ViewPager whose swiping can be switched off. While locked it neither intercepts touches from
 * its pages nor handles them itself, so the pages get every touch.
 */
package com.tc.library.component.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可锁定滑动的 ViewPager：锁定后只能通过 setCurrentItem 切换页面
 */
public class HackyViewPager extends ViewPager {

    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            //多点触控时 ViewPager 可能抛出 pointerIndex out of range
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when locked reports the event as unhandled, so the ViewPager's own drag
        // and fling logic never sees it.
        return !locked && super.onTouchEvent(ev);
    }
}

/*
 * A WebView that pauses itself when its window becomes GONE, resumes when it becomes VISIBLE, and
 * destroys itself when detached, after which it cannot be shown again. INVISIBLE leaves its state
 * unchanged.
 */
package com.dormevia.zevercloud.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.GONE) {
            try {
                // A reflection failure is printed and skipped. pauseTimers still runs, and it
                // pauses timers for every WebView in the process, not just this one.
                Method onPause = WebView.class.getMethod("onPause");
                onPause.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pauseTimers();
        } else if (visibility == View.VISIBLE) {
            try {
                Method onResume = WebView.class.getMethod("onResume");
                onResume.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            resumeTimers();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass detach runs first, then destroy(), whether or not the window was last
        // reported GONE.
        super.onDetachedFromWindow();
        try {
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

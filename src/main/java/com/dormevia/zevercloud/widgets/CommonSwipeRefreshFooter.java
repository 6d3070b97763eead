/*
 * A load-more footer for the swipe-to-load layout that switches a status text, a spinner and a
 * done icon as the library reports the pull-up gesture. The views are looked up in
 * onFinishInflate, so the footer must be inflated from a layout with those ids before any callback
 * runs. Callbacks arrive as moves while pulling, then onLoadMore while loading, then onComplete,
 * then onReset.
 */
package com.dormevia.zevercloud.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.dormevia.zevercloud.R;

public class CommonSwipeRefreshFooter extends SwipeLoadMoreFooterLayout {

    private ImageView doneIcon;
    private ProgressBar loadingView;
    private TextView statusText;

    /**
     * The pull distance at which the hint changes from swipe to release. Instance initializers run
     * after the superclass constructor, so getResources is available here.
     */
    private int footerHeight = getResources().getDimensionPixelOffset(R.dimen.swipe_refresh_header_footer_height);

    public CommonSwipeRefreshFooter(Context context) {
        this(context, null);
    }

    public CommonSwipeRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSwipeRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        doneIcon = (ImageView) findViewById(R.id.swipe_refresh_done);
        statusText = (TextView) findViewById(R.id.swipe_refresh_status);
        loadingView = (ProgressBar) findViewById(R.id.swipe_refresh_loading);
    }


    @Override
    public void onPrepare() {
        doneIcon.setVisibility(GONE);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {

        // Once complete, further moves leave the completed text and icon in place.
        if (!isComplete) {
            doneIcon.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            // Upward pulls arrive as negative values. With a 60 px height, -70 gives 70 >= 60 and
            // shows the release hint, while -40 keeps the swipe hint.
            if (-yScrolled >= footerHeight) {
                statusText.setText(getResources().getString(R.string.common_release_load));
            } else {
                statusText.setText(getResources().getString(R.string.common_swipe_load));
            }
        }
    }

    @Override
    public void onLoadMore() {
        statusText.setText(getResources().getString(R.string.common_loading));
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        loadingView.setVisibility(GONE);
        doneIcon.setVisibility(VISIBLE);
        statusText.setText(getResources().getString(R.string.common_load_completed));
    }

    @Override
    public void onReset() {
        doneIcon.setVisibility(GONE);
    }
}

/*
 * A pull-to-refresh header for the swipe-to-load layout. It shows an arrow that turns over when
 * the pull passes the header height, a spinner while refreshing and a done icon afterwards. The
 * flipped flag records whether the flip-up animation was the last one started, so each crossing of
 * the threshold plays one animation instead of restarting it on every move. onComplete and onReset
 * clear the flag and the arrow's animation, so the next pull starts with an unrotated arrow. Child
 * views come from onFinishInflate and must exist before any callback runs.
 */
package com.dormevia.zevercloud.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.dormevia.zevercloud.R;

public class CommonSwipeRefreshHeader extends SwipeRefreshHeaderLayout {

    private ProgressBar loadingView;
    private ImageView doneIcon;
    private ImageView arrowIcon;
    private TextView statusText;
    /**
     * True from the start of flipUpAnimation until flipDownAnimation, onComplete or onReset.
     */
    private boolean flipped = false;
    private int headerHeight = getResources().getDimensionPixelOffset(R.dimen.swipe_refresh_header_footer_height);

    /**
     * Both rotations turn about the arrow's centre over 150 ms. fillAfter keeps the end angle, so
     * the arrow stays upside down between moves until another animation or clearAnimation runs.
     */
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

    public CommonSwipeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearInterpolator lin = new LinearInterpolator();

        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(lin);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(lin);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);
    }

    public CommonSwipeRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonSwipeRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        doneIcon = (ImageView) findViewById(R.id.swipe_refresh_done);
        arrowIcon = (ImageView) findViewById(R.id.swipe_refresh_arrow);
        statusText = (TextView) findViewById(R.id.swipe_refresh_status);
        loadingView = (ProgressBar) findViewById(R.id.swipe_refresh_loading);
    }

    @Override
    public void onRefresh() {
        doneIcon.setVisibility(GONE);
        // Clearing the animation drops the held rotation before the arrow is hidden.
        arrowIcon.clearAnimation();
        arrowIcon.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        statusText.setText(getResources().getString(R.string.common_refreshing));
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {

        if (!isComplete) {

            arrowIcon.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
            doneIcon.setVisibility(GONE);
            // The strict comparisons leave a move exactly at the header height unchanged. With a
            // height of 60, a move of 61 flips the arrow up, 59 flips it down, and 60 keeps the
            // previous text and arrow.
            if (yScrolled > headerHeight) {
                statusText.setText(getResources().getString(R.string.common_release_refresh));
                if (!flipped) {
                    // Clearing first cancels a flip-down that may still be running before the new
                    // rotation starts.
                    arrowIcon.clearAnimation();
                    arrowIcon.startAnimation(flipUpAnimation);
                    flipped = true;
                }
            } else if (yScrolled < headerHeight) {
                if (flipped) {
                    arrowIcon.clearAnimation();
                    arrowIcon.startAnimation(flipDownAnimation);
                    flipped = false;
                }
                statusText.setText(getResources().getString(R.string.common_swipe_refresh));
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        // Resetting the flag here means the next pull past the threshold plays the flip-up again.
        flipped = false;
        doneIcon.setVisibility(VISIBLE);
        arrowIcon.clearAnimation();
        arrowIcon.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        statusText.setText(getResources().getString(R.string.common_refresh_completed));
    }

    @Override
    public void onReset() {
        flipped = false;
        doneIcon.setVisibility(GONE);
        arrowIcon.clearAnimation();
        arrowIcon.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }
}

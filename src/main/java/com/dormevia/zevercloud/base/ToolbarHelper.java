/*
 * Wraps a toolbar view and finds its title, back and right-image children by id. The constructor
 * rejects a null toolbar, so the toolbar field is non-null afterwards. The title view may still be
 * null, and the title setters then do nothing. The back button is looked up in setupBackButton and
 * the right button in setRightImageButton. The hide, show and image methods act only after that
 * lookup has found the button. Back clicks go through BackClickListener into onBackClicked, which
 * calls the activity's onBackPressed.
 */
package com.dormevia.zevercloud.base;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dormevia.zevercloud.R;

public class ToolbarHelper {
    protected Toolbar toolbar         = null;
    protected View    backButton      = null;
    protected ImageButton leftImageButton = null;
    protected ImageButton rightImageButton = null;
    protected TextView leftTextView = null;
    protected TextView rightTextView = null;

    protected TextView titleView      = null;

    public ToolbarHelper(Toolbar toolbar) {
        this.toolbar = toolbar;

        if (this.toolbar == null) {
            throw new IllegalStateException("Layout file is required to include a Toolbar with id: toolbar");
        }
        // May be null when the layout lacks toolbar_title; BaseFragment and BaseToolbarActivity
        // treat that case as an error.
        this.titleView = (TextView) this.toolbar.findViewById(R.id.toolbar_title);
    }

    public void setupBackButton(final Activity activity) {
        if (toolbar != null) {
            backButton = toolbar.findViewById(R.id.toolbar_back);
        }
        // If toolbar_back is missing the method does nothing, and the layout's own visibility for
        // that view is left as it is.
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(BackClickListener.create(activity));
        }
    }

    static void onBackClicked(Activity activity, View view) {
        activity.onBackPressed();
    }

    public void setTransparentBackground() {
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.transparent);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Sets the button's image, visibility and listener together; later image changes go through
     * setRightImageResource.
     */
    public void setRightImageButton(@DrawableRes int resId, View.OnClickListener listener) {
        if (toolbar != null) {
            rightImageButton = (ImageButton) toolbar.findViewById(R.id.toolbar_right_image_btn);
        }
        if (rightImageButton != null) {
            rightImageButton.setImageResource(resId);
            rightImageButton.setVisibility(View.VISIBLE);
            rightImageButton.setOnClickListener(listener);
        }
    }


    public void setTitleRes(@StringRes int titleRes) {
        if (titleView != null) {
            getTitleView().setText(titleRes);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            getTitleView().setText(title);
        }
    }

    /**
     * Has no effect until setRightImageButton has found the button; the same holds for the two
     * methods below.
     */
    public void hideRightButton() {
        if (rightImageButton != null) {
            rightImageButton.setVisibility(View.GONE);
        }
    }

    public void showRightButton() {
        if (rightImageButton != null) {
            rightImageButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImageResource(@DrawableRes int resId) {
        if (rightImageButton != null) {
            rightImageButton.setImageResource(resId);
        }
    }

}

/*
 * Forwards toolbar back-button clicks for a captured activity to ToolbarHelper.onBackClicked,
 * which calls that activity's onBackPressed.
 */
package com.dormevia.zevercloud.base;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    private BackClickListener(Activity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(Activity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ToolbarHelper.onBackClicked(activity, v);
    }
}

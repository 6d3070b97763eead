/*
 * Wraps HomeActivity.onAvatarClick as a View.OnClickListener and passes the clicked view through
 * unchanged. Instances come only from create, because the constructor is private.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
  private final HomeActivity activity;

  private HomeClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeActivity activity) {
    return new HomeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAvatarClick(view);
  }
}

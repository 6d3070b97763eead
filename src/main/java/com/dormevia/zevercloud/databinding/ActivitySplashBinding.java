/*
 * Splash screen binding with nothing to bind. The constructor maps one slot and marks the binding
 * dirty. executeBindings only resets the flags, so hasPendingBindings turns false after one pass.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binds the splash screen: only the root, at slot 0, with no variables.
 */
public class ActivitySplashBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  // views
  private final RelativeLayout rootLayout;

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // One slot and no id table, since only the root is needed.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  /**
   * Declared after the constructor, but field initializers still run before the constructor body.
   * So markAllDirty's 0x1 replaces this -1 and is the value that sticks.
   */
  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          mDirtyFlags = 0x1l;
      }
        requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Throws unless the view carries the activity_splash layout tag; the binding is built only for a
   * matching root.
   */
  public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_splash_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySplashBinding(bindingComponent, view);
  }
}

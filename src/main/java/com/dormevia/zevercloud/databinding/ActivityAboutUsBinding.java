/*
 * Data-binding class for the about screen. The constructor maps the inflated tree into two slots,
 * keeps the version text view public and marks the binding dirty. With no variables or
 * observables, executeBindings only clears the flags, so hasPendingBindings turns false after one
 * pass.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

/**
 * Binding for the about screen: the root and the version text. It binds no variables.
 */
public class ActivityAboutUsBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array: about_us_app_version goes to slot 1, and slot 0
   * is the root.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, all bits set, until the constructor's invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1;

  // views
  public final android.widget.TextView appVersion;
  private final android.widget.RelativeLayout rootLayout;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.about_us_app_version, 1);
  }
  public ActivityAboutUsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // The 2 is the slot count: the root plus the version text.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.appVersion = (android.widget.TextView) bindings[1];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  /**
   * The view's tag must equal the layout's tag string. Any other view, including a root inflated
   * from a different layout, makes this throw.
   */
  public static ActivityAboutUsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_about_us_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityAboutUsBinding(bindingComponent, view);
  }
}

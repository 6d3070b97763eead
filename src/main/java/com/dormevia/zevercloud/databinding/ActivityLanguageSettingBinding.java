/*
 * Exposes the two language option text views and the root of a language settings screen. bind
 * validates the root tag, the constructor maps three slots, and the single dirty bit tracks a
 * rebind that writes nothing.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevia.zevercloud.R;

public class ActivityLanguageSettingBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // English takes slot 1 and Chinese slot 2, and the field assignments in the constructor follow
    // that order.
    sViewsWithIds.put(R.id.language_setting_english, 1);
    sViewsWithIds.put(R.id.language_setting_chinese, 2);
  }
  // views
  public final TextView chineseText;
  public final TextView englishText;
  private final RelativeLayout rootLayout;
  public final View rootView;

  public ActivityLanguageSettingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 slots: root at 0 and the two options.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.chineseText = (TextView) bindings[2];
    this.englishText = (TextView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // rootView and rootLayout share slot 0.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // Sets the lone full-rebind bit and asks for a pass.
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
    switch (localFieldId) {
        case 0 :
            // No observables exist, so there is nothing to react to.
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Only resets the flags. No view is updated.
        mDirtyFlags = 0;
    }
  }
	public static ActivityLanguageSettingBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws when the root is not tagged for this layout.
    if (!"layout/activity_language_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLanguageSettingBinding(bindingComponent, view);
  }
}

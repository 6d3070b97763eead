/*
 * Binds the user info form: name, phone and address edits, a region label and a done button, under
 * a root layout. Construction maps six slots, fills the fields, tags the root with this binding
 * and requests a first rebind through markAllDirty. With no variables, executeBindings only clears
 * dirtyFlags, and hasPendingBindings tells callers whether that has run since the last
 * markAllDirty.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class ActivityUserInfoBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  private final android.widget.RelativeLayout rootLayout;
  public final android.view.View rootView;
  public final android.widget.EditText detailAddress;
  public final com.flyco.roundview.RoundTextView doneButton;
  public final android.widget.EditText phoneNumber;
  public final android.widget.TextView region;
  public final android.widget.EditText userName;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The number after each ID is the slot the constructor casts from; for example,
    // user_info_region goes to slot 3, the TextView region.
    sViewsWithIds.put(R.id.user_info_user_name, 1);
    sViewsWithIds.put(R.id.user_info_phone_number, 2);
    sViewsWithIds.put(R.id.user_info_region, 3);
    sViewsWithIds.put(R.id.user_info_detail_address, 4);
    sViewsWithIds.put(R.id.user_info_done, 5);
  }
  public ActivityUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // Slot 0 holds the root, stored as both rootLayout and rootView. Its tag is cleared so it no
    // longer carries this layout's marker.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
    this.detailAddress = (android.widget.EditText) bindings[4];
    this.doneButton = (com.flyco.roundview.RoundTextView) bindings[5];
    this.phoneNumber = (android.widget.EditText) bindings[2];
    this.region = (android.widget.TextView) bindings[3];
    this.userName = (android.widget.EditText) bindings[1];
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  public void markAllDirty() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock so that a flag written by markAllDirty on another thread is seen.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
  public static ActivityUserInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_user_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityUserInfoBinding(bindingComponent, view);
  }

}

/*
 * Maps the new-password screen's views into fields: a top image, two password edits in rounded
 * containers and a submit button. The constructor casts the slots filled by mapBindings, swaps the
 * root's layout tag for the binding itself through setRootTag, and calls markAllDirty to request a
 * first pass. No variables are bound, so hasPendingBindings and executeBindings only read and
 * reset one dirty bit under the instance lock.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class ActivityForgetPasswdNewBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  public final com.flyco.roundview.RoundLinearLayout passwordContainer;
  public final android.widget.EditText passwordEdit;
  public final com.flyco.roundview.RoundLinearLayout retryPasswordContainer;
  public final android.widget.EditText retryPasswordEdit;
  public final com.flyco.roundview.RoundTextView submitButton;
  public final android.widget.ImageView topAvatar;
  private final android.widget.RelativeLayout rootLayout;
  public final android.view.View rootView;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 6 follow the order of these IDs. Slot 0 is the root, found by its layout tag
    // instead of an ID.
    sViewsWithIds.put(R.id.forget_passwd_new_top_avater, 1);
    sViewsWithIds.put(R.id.forget_passwd_new_password_container, 2);
    sViewsWithIds.put(R.id.forget_passwd_new_password_edit, 3);
    sViewsWithIds.put(R.id.forget_passwd_new_retry_password_container, 4);
    sViewsWithIds.put(R.id.forget_passwd_new_retry_password_edit, 5);
    sViewsWithIds.put(R.id.forget_passwd_new_submit_btn, 6);
  }
  public ActivityForgetPasswdNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Size 7 covers slot 0 and slots 1 to 6; a cast below that names a slot with no view would
    // yield null.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.passwordContainer = (com.flyco.roundview.RoundLinearLayout) bindings[2];
    this.passwordEdit = (android.widget.EditText) bindings[3];
    this.retryPasswordContainer = (com.flyco.roundview.RoundLinearLayout) bindings[4];
    this.retryPasswordEdit = (android.widget.EditText) bindings[5];
    this.submitButton = (com.flyco.roundview.RoundTextView) bindings[6];
    this.topAvatar = (android.widget.ImageView) bindings[1];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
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
    // Any set bit counts as pending. Both the initial -1 and the 0x1 from markAllDirty read as
    // pending until executeBindings zeroes the field.
    synchronized(this) {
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
  public static ActivityForgetPasswdNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_forget_passwd_new_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityForgetPasswdNewBinding(bindingComponent, view);
  }

}

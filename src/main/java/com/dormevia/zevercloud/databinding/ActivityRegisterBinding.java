/*
 * Holds typed references to the registration screen's views: an avatar, email, password and
 * repeat-password inputs in rounded containers, a submit button and a label. mapBindings fills ten
 * slots, with the static table placing slots 1 to 9 by view id and slot 0 as the root. The
 * constructor casts each slot into a field and schedules one rebind. That rebind only clears the
 * dirty flag, since no variables are bound.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;

public class ActivityRegisterBinding extends ViewDataBinding {
  public final View rootBackground;
  
  public final RoundLinearLayout emailContainer;
  
  public final EditText emailEdit;
  
  public final RoundLinearLayout passwordContainer;
  
  public final EditText passwordEdit;
  
  public final TextView registerLabel;
  
  public final RoundLinearLayout retryPasswordContainer;
  
  public final EditText retryPasswordEdit;
  
  public final RoundTextView submitButton;
  
  public final ImageView topAvatar;
  
  private final RelativeLayout rootLayout;
  
  /**
   * Begins at -1. It is set to 1 by invalidateAll and cleared by executeBindings, all under the
   * lock on this object.
   */
  private long mDirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] views = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    // Slot 0 is cast twice, here and into rootBackground below, so both fields refer to the same
    // root view. The second setTag(null) acts on that same view.
    this.rootLayout = (RelativeLayout)views[0];
    this.rootLayout.setTag(null);
    this.emailContainer = (RoundLinearLayout)views[2];
    this.emailEdit = (EditText)views[3];
    this.passwordContainer = (RoundLinearLayout)views[4];
    this.passwordEdit = (EditText)views[5];
    // The label takes the last slot, 9, mapped from the id register_register_btn. The avatar,
    // which comes first in the layout table, is slot 1.
    this.registerLabel = (TextView)views[9];
    this.retryPasswordContainer = (RoundLinearLayout)views[6];
    this.retryPasswordEdit = (EditText)views[7];
    this.submitButton = (RoundTextView)views[8];
    this.topAvatar = (ImageView)views[1];
    this.rootBackground = (View)views[0];
    this.rootBackground.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      // Only resets the flag; no view is written, so hasPendingBindings turns false after this
      // pass.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged "layout/activity_register_0" is accepted. Any other tag, including none,
    // throws with that tag in the message.
    if (!"layout/activity_register_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new ActivityRegisterBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.register_top_avater, 1);
    sViewsWithIds.put(R.id.register_email_container, 2);
    sViewsWithIds.put(R.id.register_email_edit, 3);
    sViewsWithIds.put(R.id.register_password_container, 4);
    sViewsWithIds.put(R.id.register_password_edit, 5);
    sViewsWithIds.put(R.id.register_retry_password_container, 6);
    sViewsWithIds.put(R.id.register_retry_password_edit, 7);
    sViewsWithIds.put(R.id.register_submit_btn, 8);
    sViewsWithIds.put(R.id.register_register_btn, 9);
  }
}

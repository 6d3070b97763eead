/*
 * Holds typed references to a shorter registration screen: an avatar, password and repeat-password
 * inputs in rounded containers, and a submit button. mapBindings fills seven slots, slot 0 being
 * the root and slots 1 to 6 coming from the static id table. The constructor casts them into
 * fields and schedules one rebind, which only clears the dirty flag.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;

public class ActivityRegisterNewBinding extends ViewDataBinding {
  public final View rootBackground;
  
  public final RoundLinearLayout passwordContainer;
  
  public final EditText passwordEdit;
  
  public final RoundLinearLayout retryPasswordContainer;
  
  public final EditText retryPasswordEdit;
  
  public final RoundTextView submitButton;
  
  public final ImageView topAvatar;
  
  private final RelativeLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public ActivityRegisterNewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots, one fewer than the six ids plus root would need only if the root were absent.
    // Slot 0 is the root and the table supplies slots 1 to 6.
    Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    // Slot 0 is read twice, into rootLayout and rootBackground, so both name the same root view.
    this.rootLayout = (RelativeLayout)views[0];
    this.rootLayout.setTag(null);
    this.passwordContainer = (RoundLinearLayout)views[2];
    this.passwordEdit = (EditText)views[3];
    this.retryPasswordContainer = (RoundLinearLayout)views[4];
    this.retryPasswordEdit = (EditText)views[5];
    this.submitButton = (RoundTextView)views[6];
    this.topAvatar = (ImageView)views[1];
    this.rootBackground = (View)views[0];
    this.rootBackground.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and requests a rebind; the single pending pass then clears
    // the flag.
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
      // No view depends on variables here, so resetting the flag is all this pass does.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static ActivityRegisterNewBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view not tagged "layout/activity_register_new_0", so a root inflated from
    // another layout cannot be wrapped by this class.
    if (!"layout/activity_register_new_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new ActivityRegisterNewBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.register_top_avater, 1);
    sViewsWithIds.put(R.id.register_password_container, 2);
    sViewsWithIds.put(R.id.register_password_edit, 3);
    sViewsWithIds.put(R.id.register_retry_password_container, 4);
    sViewsWithIds.put(R.id.register_retry_password_edit, 5);
    sViewsWithIds.put(R.id.register_submit_btn, 6);
  }
}

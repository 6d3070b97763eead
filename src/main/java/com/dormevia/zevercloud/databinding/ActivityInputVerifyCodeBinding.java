/*
 * Wraps a verification-code entry screen: a logo, tips, a resend button, an input container, a
 * code edit field and a next button, each exposed as a field. The constructor maps them from the
 * root, and markAllDirty requests one rebind. executeBindings has no values to push, so it only
 * resets the flags that hasPendingBindings reads.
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

public class ActivityInputVerifyCodeBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These six ids take slots 1 to 6. Slot 0 is the root layout.
    sViewsWithIds.put(R.id.input_verify_code_top_logo, 1);
    sViewsWithIds.put(R.id.input_verify_code_tips, 2);
    sViewsWithIds.put(R.id.input_verify_code_resend_btn, 3);
    sViewsWithIds.put(R.id.input_verify_code_container, 4);
    sViewsWithIds.put(R.id.input_verify_code_edit, 5);
    sViewsWithIds.put(R.id.input_verify_code_next_btn, 6);
  }
  // views
  public final RoundLinearLayout inputContainer;
  private final RelativeLayout rootLayout;
  public final TextView tipsText;
  public final ImageView topLogo;
  public final View rootView;
  public final EditText verifyCodeEdit;
  public final RoundTextView nextButton;
  public final RoundTextView resendButton;

  public ActivityInputVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 7 slots are allocated for the root plus six id views.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.inputContainer = (RoundLinearLayout) bindings[4];
    this.verifyCodeEdit = (EditText) bindings[5];
    this.nextButton = (RoundTextView) bindings[6];
    this.resendButton = (RoundTextView) bindings[3];
    this.tipsText = (TextView) bindings[2];
    this.topLogo = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 0 is read twice, so rootView and rootLayout refer to one view.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // 0x1 is the only bit in use, so hasPendingBindings is true from here until the next
          // executeBindings.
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
            // No observable is registered, so this always answers false.
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Nothing reads dirtyFlags afterwards. The swap only resets the pending state.
        mDirtyFlags = 0;
    }
  }
	public static ActivityInputVerifyCodeBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag string is accepted.
    if (!"layout/activity_input_verify_code_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityInputVerifyCodeBinding(bindingComponent, view);
  }
}

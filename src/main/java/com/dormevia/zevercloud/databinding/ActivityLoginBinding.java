/*
 * Gives typed fields for a login screen's avatar, email and password rows, submit button and
 * register and forgot-password links. bind checks the layout tag and the constructor maps each
 * view from the root. No variables are declared, so binding holds no data. markAllDirty,
 * hasPendingBindings and executeBindings just set, test and clear one flag.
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

public class ActivityLoginBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Eight ids take slots 1 to 8. Each field below casts the slot matching its id.
    sViewsWithIds.put(R.id.login_top_avater, 1);
    sViewsWithIds.put(R.id.login_email_container, 2);
    sViewsWithIds.put(R.id.login_email_edit, 3);
    sViewsWithIds.put(R.id.login_password_container, 4);
    sViewsWithIds.put(R.id.login_password_edit, 5);
    sViewsWithIds.put(R.id.login_submit_btn, 6);
    sViewsWithIds.put(R.id.login_register_btn, 7);
    sViewsWithIds.put(R.id.login_forget_password_btn, 8);
  }
  // views
  public final RoundLinearLayout emailContainer;
  public final EditText emailEdit;
  public final TextView forgetPasswordButton;
  public final RoundLinearLayout passwordContainer;
  public final EditText passwordEdit;
  public final TextView registerButton;
  private final RelativeLayout rootLayout;
  public final View rootView;
  public final RoundTextView submitButton;
  public final ImageView topAvatar;

  public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 registers no observable objects for this binding.
    super(bindingComponent, root, 0);
    // 9 slots hold the root and the eight id views.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.emailContainer = (RoundLinearLayout) bindings[2];
    this.emailEdit = (EditText) bindings[3];
    this.forgetPasswordButton = (TextView) bindings[8];
    this.passwordContainer = (RoundLinearLayout) bindings[4];
    this.passwordEdit = (EditText) bindings[5];
    this.registerButton = (TextView) bindings[7];
    this.submitButton = (RoundTextView) bindings[6];
    this.topAvatar = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Same slot-0 view as rootLayout, typed as a plain View.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // Replaces the initial -1 with bit 0x1 before requesting the rebind.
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
            // Local id 0 is not in use, so this returns false like any other id.
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The snapshot is discarded. The pass exists only to reset the pending state.
        mDirtyFlags = 0;
    }
  }
	public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag value, or null, throws before construction.
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLoginBinding(bindingComponent, view);
  }
}

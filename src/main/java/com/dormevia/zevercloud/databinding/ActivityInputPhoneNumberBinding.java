/*
 * Gives typed access to the views of a phone-number entry screen: a logo, tips, a country picker
 * row, a code label, an edit field and a next button. bind checks the root's layout tag before the
 * constructor maps the views. No variables or observables exist, so the dirty-flag methods only
 * track whether the one pending rebind has run, and executeBindings writes nothing.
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

public class ActivityInputPhoneNumberBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Every non-root view is found by its id here, taking slots 1 to 8. Slot 0 is the root.
    sViewsWithIds.put(R.id.input_phone_number_top_logo, 1);
    sViewsWithIds.put(R.id.input_phone_number_tips, 2);
    sViewsWithIds.put(R.id.input_phone_number_country_container, 3);
    sViewsWithIds.put(R.id.input_phone_number_country, 4);
    sViewsWithIds.put(R.id.input_phone_number_container, 5);
    sViewsWithIds.put(R.id.input_phone_number_country_code, 6);
    sViewsWithIds.put(R.id.input_phone_number_edit, 7);
    sViewsWithIds.put(R.id.input_phone_number_next_btn, 8);
  }
  // views
  public final RoundLinearLayout phoneNumberContainer;
  public final TextView countryText;
  public final TextView countryCodeText;
  public final RoundLinearLayout countryContainer;
  private final RelativeLayout rootLayout;
  public final TextView tipsText;
  public final ImageView topLogo;
  public final View rootView;
  public final EditText phoneNumberEdit;
  public final RoundTextView nextButton;

  public ActivityInputPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observable fields are registered, so onFieldChange is never reached with a
    // live local id.
    super(bindingComponent, root, 0);
    // 9 slots: the root plus the eight ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.phoneNumberContainer = (RoundLinearLayout) bindings[5];
    this.countryText = (TextView) bindings[4];
    this.countryCodeText = (TextView) bindings[6];
    this.countryContainer = (RoundLinearLayout) bindings[3];
    this.phoneNumberEdit = (EditText) bindings[7];
    this.nextButton = (RoundTextView) bindings[8];
    this.tipsText = (TextView) bindings[2];
    this.topLogo = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // rootLayout and rootView are the same slot-0 view cast two ways.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // Overwrites the constructor's initial -1 with the single full-rebind bit.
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
            // With no observables, every local id returns false, so no field change requests a
            // rebind.
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flags is the pass's only effect. After it, hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
	public static ActivityInputPhoneNumberBinding bind(View view, DataBindingComponent bindingComponent) {
    // A wrong or missing tag throws a RuntimeException that names the tag found.
    if (!"layout/activity_input_phone_number_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityInputPhoneNumberBinding(bindingComponent, view);
  }
}

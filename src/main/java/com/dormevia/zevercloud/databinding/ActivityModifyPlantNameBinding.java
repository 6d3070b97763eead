/*
 * Binds a plant renaming screen: a name edit field and a submit button inside a root layout. bind
 * checks the layout tag before construction, and the constructor maps three slots. executeBindings
 * only resets the single dirty flag, because no variables feed the views.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;

public class ActivityModifyPlantNameBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The name field goes to slot 1 and submit to slot 2, matching the casts below.
    sViewsWithIds.put(R.id.modify_plant_name_edit, 1);
    sViewsWithIds.put(R.id.modify_plant_name_submit, 2);
  }
  // views
  private final RelativeLayout rootLayout;
  public final EditText plantNameEdit;
  public final View rootView;
  public final RoundTextView submitButton;

  public ActivityModifyPlantNameBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 slots cover the root and the two id views.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.plantNameEdit = (EditText) bindings[1];
    this.submitButton = (RoundTextView) bindings[2];
    // Reads slot 0 a second time, so rootView equals rootLayout.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // One bit is enough, because a pass has nothing to compute.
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
            // Always false: there are no observed objects.
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // After this, hasPendingBindings returns false until markAllDirty runs again.
        mDirtyFlags = 0;
    }
  }
	public static ActivityModifyPlantNameBinding bind(View view, DataBindingComponent bindingComponent) {
    // A mismatched tag aborts with the tag shown in the message.
    if (!"layout/activity_modify_plant_name_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityModifyPlantNameBinding(bindingComponent, view);
  }
}

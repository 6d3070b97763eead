/*
 * Data binding for the share-plant screen. setHandler and invalidateAll only set dirty bits and
 * request a rebind. executeBindings later takes and clears the bits, reads submitAction from the
 * current handler and installs it on the submit view through ClickAdapter.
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
import com.dormevia.zevercloud.plugins.binding.ClickAdapter;
import com.dormevia.zevercloud.ui.activitys.SharePlantActivity;

/**
 * Binding of activity_share_plant: the contact field, and the submit button bound to
 * handler.submitAction.
 */
public class ActivitySharePlantBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the email field is found by id, at slot 2; slot 0 is the root and slot 1 the submit
    // view.
    sViewsWithIds.put(R.id.share_plant_email, 2);
  }
  // views
  private final RelativeLayout rootLayout;
  /**
   * The slot 1 view that receives the click command.
   */
  private final RoundTextView mboundView1;
  public final EditText email;
  // variables
  private SharePlantActivity.SubmitAction mHandler;
  /**
   * Bit 0x1 marks a handler change and bit 0x2 a full invalidate. The value is -1 until the
   * constructor resets it.
   */
  private long mDirtyFlags = -1;

  public ActivitySharePlantBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (RoundTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.email = (EditText) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops a pending 0x1. The value 0x2 alone still passes the
      // 0x3 check in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Example: after construction the flags are 0x2. setHandler makes them 0x3, and the next
   * executeBindings clears them and reinstalls the click.
   */
  public void setHandler(SharePlantActivity.SubmitAction Handler) {
    this.mHandler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes a copy and clears it under the lock, so a change made while binding runs sets fresh
      // bits.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    rx.functions.Action1<Object> submitAction = null;
    SharePlantActivity.SubmitAction handler = mHandler;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null handler, submitAction stays null, and ClickAdapter receives null.
      if (handler != null) {
        // read handler.submitAction
        submitAction = handler.submitAction;
      }
      ClickAdapter.setOnClickCommand(this.mboundView1, submitAction);
    }
  }

  public static ActivitySharePlantBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_share_plant_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySharePlantBinding(bindingComponent, view);
  }
}

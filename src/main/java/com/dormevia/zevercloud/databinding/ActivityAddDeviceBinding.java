/*
 * Binds the add-device layout's views to typed fields. The constructor lets mapBindings walk the
 * inflated tree and place each view in an array slot, casts those slots into fields, and then
 * marks the binding dirty so a rebind is scheduled. No variables or observed fields are held, so
 * executeBindings only clears dirtyFlags, and hasPendingBindings reports whether that clear has
 * happened yet. bind() is the entry point for an already inflated root whose tag names this
 * layout.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class ActivityAddDeviceBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  public final com.flyco.roundview.RoundTextView doneButton;
  public final android.widget.EditText registrationKey;
  public final android.widget.ImageView registrationKeyScan;
  public final android.widget.EditText serialNumber;
  public final android.widget.ImageView serialNumberScan;
  private final android.widget.LinearLayout rootLayout;
  public final android.view.View rootView;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each ID maps to the array slot its view lands in, and slot 0 is left for the root; so
    // R.id.add_device_done goes to slot 5 and becomes doneButton.
    sViewsWithIds.put(R.id.add_device_serial_number, 1);
    sViewsWithIds.put(R.id.add_device_serial_number_scan, 2);
    sViewsWithIds.put(R.id.add_device_registration_key, 3);
    sViewsWithIds.put(R.id.add_device_registration_key_scan, 4);
    sViewsWithIds.put(R.id.add_device_done, 5);
  }
  public ActivityAddDeviceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // The size 6 must be one more than the highest slot in sViewsWithIds, or slot 5 would have no
    // room in the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.doneButton = (com.flyco.roundview.RoundTextView) bindings[5];
    this.registrationKey = (android.widget.EditText) bindings[3];
    this.registrationKeyScan = (android.widget.ImageView) bindings[4];
    this.serialNumber = (android.widget.EditText) bindings[1];
    this.serialNumberScan = (android.widget.ImageView) bindings[2];
    // rootLayout and rootView are the same object from slot 0. Clearing its tag removes the layout
    // marker before setRootTag stores this binding on root, so a later bind() on this view fails
    // the tag check.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
  public static ActivityAddDeviceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_add_device_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityAddDeviceBinding(bindingComponent, view);
  }

}

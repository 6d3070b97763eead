/*
 * Binds an address configuration screen and attaches click actions from an ActionHandlers object.
 * setHandlers stores the handlers, sets bit 0x1 and requests a rebind. markAllDirty sets bit 0x2.
 * executeBindings copies and clears the bits, and when either is set it reads three Action1 fields
 * from the handlers. It then passes each one to ClickAdapter for one of the three clickable views.
 * The city edit field carries no binding.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.PlantCreateAddressConfigActivity;

public class ActivityPlantCreateAddressConfigBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the city edit field is found by id, in slot 4. Slots 1 to 3 are the clickable views
    // whose tags the constructor clears.
    sViewsWithIds.put(R.id.pc_address_config_city, 4);
  }
  // views
  public final EditText cityEdit;
  public final TextView confirmText;
  public final RoundTextView cityButton;
  public final TextView cancelText;
  public final View rootView;
  private final RelativeLayout rootLayout;
  // variables
  private PlantCreateAddressConfigActivity.ActionHandlers mHandlers;

  public ActivityPlantCreateAddressConfigBinding(DataBindingComponent bindingComponent, View root) {
    // 0 observables: the handlers are a plain variable, so a change reaches the views only through
    // setHandlers.
    super(bindingComponent, root, 0);
    // 5 slots cover the root plus indices 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cityEdit = (EditText) bindings[4];
    this.confirmText = (TextView) bindings[1];
    this.confirmText.setTag(null);
    this.cityButton = (RoundTextView) bindings[3];
    this.cityButton.setTag(null);
    this.cancelText = (TextView) bindings[2];
    this.cancelText.setTag(null);
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // 0x2 is the full-rebind bit. Together with the handler bit 0x1 it forms the 0x3 mask
          // used in executeBindings.
          mDirtyFlags = 0x2l;
      }
        requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }
  /**
   * Replacing the handlers only takes effect on the next pass. Until then, the views keep the
   * previous actions.
   */
  public void setHandlers(PlantCreateAddressConfigActivity.ActionHandlers Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
        mDirtyFlags |= 0x1l;
    }
    // Notifies listeners of this binding that property id 36 changed.
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // No observable fields are registered, so no change ever arrives here.
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The bits are taken and cleared under the lock. A setHandlers call during the pass sets a
        // fresh bit and causes another pass.
        mDirtyFlags = 0;
    }
    rx.functions.Action1 selectCountryPlantCreateAddressConfigHandlers = null;
    rx.functions.Action1 selectProvincePlantCreateAddressConfigHandlers = null;
    rx.functions.Action1 submitPlantCreateAddressConfigHandlers = null;
    // The handlers are read once into a local, so all three actions come from the same object.
    com.dormevia.zevercloud.ui.activitys.PlantCreateAddressConfigActivity.ActionHandlers handlers = mHandlers;

    if ((dirtyFlags & 0x3l) != 0) {



            // With null handlers, all three actions stay null and null is passed to each view.
            if (handlers != null) {
                // read handlers::selectCountry
                selectCountryPlantCreateAddressConfigHandlers = handlers.selectCountry;
                // read handlers::selectProvince
                selectProvincePlantCreateAddressConfigHandlers = handlers.selectProvince;
                // read handlers::submit
                submitPlantCreateAddressConfigHandlers = handlers.submit;
            }
    }
    // The same 0x3 mask gates the writes, so either bit rewires all three views together.
    if ((dirtyFlags & 0x3l) != 0) {

        // Each view receives exactly one handler field: confirmText gets selectCountry, cityButton
        // gets submit, and cancelText gets selectProvince.
        com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.confirmText, selectCountryPlantCreateAddressConfigHandlers);
        com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.cityButton, submitPlantCreateAddressConfigHandlers);
        com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.cancelText, selectProvincePlantCreateAddressConfigHandlers);
    }
  }
	public static ActivityPlantCreateAddressConfigBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects a root whose tag is not this layout's tag, before anything is cast.
    if (!"layout/activity_plant_create_address_config_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPlantCreateAddressConfigBinding(bindingComponent, view);
  }
}

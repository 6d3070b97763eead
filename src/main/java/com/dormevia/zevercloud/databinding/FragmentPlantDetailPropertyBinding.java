/*
 * Binds a PlantModel and a ClickHandlers object to the plant property form: three text views show
 * model values, and four views get click commands from the handler. setModel and setHandler each
 * set one dirty bit and request a rebind. Model property changes arrive through onFieldChange and
 * set finer bits. executeBindings takes and clears the flag word under the lock, then tests masks
 * to refresh only the views whose inputs changed. Bit 0x20, set by invalidateAll, is included in
 * every mask and forces all views to refresh.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.plugins.binding.ClickAdapter;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailProperty;

public class FragmentPlantDetailPropertyBinding extends ViewDataBinding {
  public final EditText capacityInput;
  
  public final TextView capacityLabel;
  
  public final EditText blankSpacePowerInput;
  
  public final TextView blankSpacePowerTitle;
  
  private final LinearLayout containerA;
  
  public final LinearLayout containerB;
  
  public final TextView contactText;
  
  public final RoundTextView priceInput;
  
  private final LinearLayout rootLayout;
  
  /**
   * Registered as observable local field 0 by setModel, so changes to its properties come back
   * through onFieldChange with localFieldId 0.
   */
  private PlantModel mModel;
  
  /**
   * Bits used here are 0x1 for the model, 0x2 for the handler, 0x4, 0x8 and 0x10 for single model
   * properties, and 0x20 for full invalidation. Starting at -1 sets every bit until the
   * constructor's invalidateAll sets it to 32.
   */
  private long mDirtyFlags = -1L;
  
  private FragmentPlantDetailProperty.ClickHandlers mHandler;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public FragmentPlantDetailPropertyBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observed field slot, used by the model at index 0.
    super(bindingComponent, root, 1);
    // Nine slots. Slot 8 is placed by the id table below and the rest are located by their tags.
    // That is why blankSpacePowerTitle is the only non-root view whose tag is not cleared.
    Object[] views = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout)views[0];
    this.rootLayout.setTag(null);
    this.containerA = (LinearLayout)views[4];
    this.containerA.setTag(null);
    this.capacityInput = (EditText)views[1];
    this.capacityInput.setTag(null);
    this.capacityLabel = (TextView)views[6];
    this.capacityLabel.setTag(null);
    this.blankSpacePowerInput = (EditText)views[2];
    this.blankSpacePowerInput.setTag(null);
    this.blankSpacePowerTitle = (TextView)views[8];
    this.containerB = (LinearLayout)views[3];
    this.containerB.setTag(null);
    this.contactText = (TextView)views[5];
    this.contactText.setTag(null);
    this.priceInput = (RoundTextView)views[7];
    this.priceInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    // 0x20 forces a full rebind; lower bits track the model, the handler and single model properties
    synchronized (this) {
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  public void setModel(PlantModel Model) {
    // Moves the property listener to the new model. Without this, the old model's property changes
    // would still mark this binding dirty, and the new model's would not.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // The binding reports its own property change so outside observers of this binding learn that
    // the model was replaced.
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  
  public PlantModel getModel() {
    return this.mModel;
  }
  
  public void setHandler(FragmentPlantDetailProperty.ClickHandlers Handler) {
    // The handler is not observed: only replacing it via this setter sets bit 0x2 and re-applies
    // the click commands.
    this.mHandler = Handler;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a change that arrives during the view
    // updates sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String contactName = null;
    rx.functions.Action1 containerAAction = null;
    rx.functions.Action1 labelAction = null;
    PlantModel model = this.mModel;
    String plantImage = null;
    String plantRemark = null;
    rx.functions.Action1 unitAction = null;
    FragmentPlantDetailProperty.ClickHandlers handler = this.mHandler;
    rx.functions.Action1 containerBAction = null;
    // 0x3D joins every bit that involves the model: 0x1, 0x4, 0x8, 0x10 and 0x20. The model
    // getters are called only when one of these is set.
    if ((dirtyFlags & 0x3DL) != 0L) {
      // 0x31 is model, property bit 0x10, or full. For example, after only property 6 changes, the
      // flags are 0x10, so only contactName is read and only contactText is updated.
      if ((dirtyFlags & 0x31L) != 0L) {
        if (model != null)
          contactName = model.getContactName(); 
      } 
      // 0x25 covers the bit set for property id 5. With flags 0x4 the image string is read, while
      // contact and remark stay null and their views are skipped.
      if ((dirtyFlags & 0x25L) != 0L && model != null)
        plantImage = model.getPlantImage(); 
      if ((dirtyFlags & 0x29L) != 0L && model != null)
        plantRemark = model.getPlantRemark(); 
    } 
    // 0x22 is handler or full. A model change alone, with flags 0x1, leaves the click commands
    // untouched.
    if ((dirtyFlags & 0x22L) != 0L && handler != null) {
      containerAAction = handler.onTimezoneClick;
      labelAction = handler.onEmptyClick;
      unitAction = handler.onSubmitClick;
      containerBAction = handler.onCalibrationClick;
    } 
    // Re-applied whenever the handler changes, even to null. In that case all four actions passed
    // are null.
    if ((dirtyFlags & 0x22L) != 0L) {
      ClickAdapter.setOnClickCommand(this.containerA, containerAAction);
      ClickAdapter.setOnClickCommand(this.capacityLabel, labelAction);
      ClickAdapter.setOnClickCommand(this.containerB, containerBAction);
      ClickAdapter.setOnClickCommand(this.priceInput, unitAction);
    } 
    // With a null model, the flagged views receive null text, because the locals keep their null
    // defaults.
    if ((dirtyFlags & 0x25L) != 0L)
      TextViewBindingAdapter.setText(this.capacityInput, plantImage); 
    if ((dirtyFlags & 0x29L) != 0L)
      TextViewBindingAdapter.setText(this.blankSpacePowerInput, plantRemark); 
    if ((dirtyFlags & 0x31L) != 0L)
      TextViewBindingAdapter.setText(this.contactText, contactName); 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // Only local field 0, the model, is observed. Any other id is reported as not handled.
    switch (localFieldId) {
      case 0: 
        return onChangeModel((PlantModel)obj, fieldId);
    } 
    return false;
  }
  
  /**
   * Maps the model's property ids to dirty bits: 5 to 0x4, 16 to 0x8, 6 to 0x10. Id 0 sets 0x1,
   * which refreshes all three texts like setModel does. Returning true tells the base class to
   * schedule a rebind; any other id returns false and causes none.
   */
  private boolean onChangeModel(PlantModel Model, int fieldId) {
    switch (fieldId) {
      case 5: 
        synchronized (this) {
          this.mDirtyFlags |= 0x4L;
        } 
        return true;
      case 16: 
        synchronized (this) {
          this.mDirtyFlags |= 0x8L;
        } 
        return true;
      case 6: 
        synchronized (this) {
          this.mDirtyFlags |= 0x10L;
        } 
        return true;
      case 0: 
        synchronized (this) {
          this.mDirtyFlags |= 0x1L;
        } 
        return true;
    } 
    return false;
  }
  
  public static FragmentPlantDetailPropertyBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged "layout/fragment_plant_detail_property_0" is accepted; any other tag
    // throws.
    if (!"layout/fragment_plant_detail_property_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new FragmentPlantDetailPropertyBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    // The only view found by id. It fills slot 8, which the constructor casts into
    // blankSpacePowerTitle.
    sViewsWithIds.put(R.id.pd_property_profit_coefficient_unit, 8);
  }
}

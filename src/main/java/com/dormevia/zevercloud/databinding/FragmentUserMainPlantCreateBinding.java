/*
 * Gives typed access to the plant-creation form views of fragment_user_main_plant_create without
 * binding any data into them. The constructor maps the layout into a sixteen-slot array and takes
 * the root from slot 0. It takes the fifteen form views from the slots assigned in sViewsWithIds,
 * then marks the binding dirty. With no variables, executeBindings only clears the dirty flag, and
 * callers read or write the public view fields directly.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormevia.zevercloud.R;

/**
 * Binding of fragment_user_main_plant_create: the fields and pickers of the plant form. No
 * variables are bound.
 */
public class FragmentUserMainPlantCreateBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each form view id to its slot in the bindings array; slot 0 is kept for the root, so the
   * ids use 1 to 15.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plant_create_serial_number, 1);
    sViewsWithIds.put(R.id.plant_create_serial_number_scan, 2);
    sViewsWithIds.put(R.id.plant_create_registration_key, 3);
    sViewsWithIds.put(R.id.plant_create_station_name, 4);
    sViewsWithIds.put(R.id.plant_create_start_time, 5);
    sViewsWithIds.put(R.id.plant_create_installed_capacity, 6);
    sViewsWithIds.put(R.id.plant_create_co2_reduction_coefficient, 7);
    sViewsWithIds.put(R.id.plant_create_payoff_coefficient, 8);
    sViewsWithIds.put(R.id.plant_create_payoff_unit_container, 9);
    sViewsWithIds.put(R.id.plant_create_payoff_unit, 10);
    sViewsWithIds.put(R.id.plant_create_time_zone, 11);
    sViewsWithIds.put(R.id.plant_create_address, 12);
    sViewsWithIds.put(R.id.plant_create_lat_lng_container, 13);
    sViewsWithIds.put(R.id.plant_create_lat_lng_edit, 14);
    sViewsWithIds.put(R.id.plant_create_done, 15);
  }
  // views
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.EditText serialNumber;
  public final android.widget.ImageView serialNumberScan;
  public final android.widget.EditText registrationKey;
  public final android.widget.EditText stationName;
  public final android.widget.TextView startTime;
  public final android.widget.EditText installedCapacity;
  public final android.widget.EditText co2ReductionCoefficient;
  public final android.widget.EditText payoffCoefficient;
  public final android.widget.LinearLayout payoffUnitContainer;
  public final android.widget.TextView payoffUnit;
  public final android.widget.TextView timeZone;
  public final android.widget.TextView address;
  public final android.widget.LinearLayout latLngContainer;
  public final android.widget.TextView latLngEdit;
  public final com.flyco.roundview.RoundTextView done;
  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass; invalidateAll
   * in the constructor then narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentUserMainPlantCreateBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Sixteen slots: the root in slot 0 plus the fifteen ids in slots 1 to 15.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the form views were found by id and keep whatever tag the
    // layout gave them.
    this.rootLayout.setTag(null);
    this.serialNumber = (android.widget.EditText) bindings[1];
    this.serialNumberScan = (android.widget.ImageView) bindings[2];
    this.registrationKey = (android.widget.EditText) bindings[3];
    this.stationName = (android.widget.EditText) bindings[4];
    this.startTime = (android.widget.TextView) bindings[5];
    this.installedCapacity = (android.widget.EditText) bindings[6];
    this.co2ReductionCoefficient = (android.widget.EditText) bindings[7];
    this.payoffCoefficient = (android.widget.EditText) bindings[8];
    this.payoffUnitContainer = (android.widget.LinearLayout) bindings[9];
    this.payoffUnit = (android.widget.TextView) bindings[10];
    this.timeZone = (android.widget.TextView) bindings[11];
    this.address = (android.widget.TextView) bindings[12];
    this.latLngContainer = (android.widget.LinearLayout) bindings[13];
    this.latLngEdit = (android.widget.TextView) bindings[14];
    this.done = (com.flyco.roundview.RoundTextView) bindings[15];
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // The single bit only marks that a pass is pending; executeBindings has nothing to refresh.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, since the constructor passes 0, so no field change ever asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no variables to push into views, the pass only resets the flag so that
      // hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }

  public static FragmentUserMainPlantCreateBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view not tagged as this layout's root before any slot is cast.
    if (!"layout/fragment_user_main_plant_create_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentUserMainPlantCreateBinding(bindingComponent, view);
  }
}

/*
 * Holds typed references to the plant charts fragment's views. The root MultiStateView wraps a
 * three-button tab group, an inverter selector, previous and next date arrows around a date label,
 * and a frame for web content. mapBindings fills ten slots, with the static table placing slots 1
 * to 9 by id. No variables are bound, so the dirty flag only tracks whether a rebind is pending.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;

public class FragmentPlantDetailChartsBinding extends ViewDataBinding {
  public final TextView date;
  public final ImageView dateNext;
  public final ImageView datePrev;
  public final RoundTextView inverter;
  public final MultiStateView multiStateView;
  public final RadioGroup tabGroup;
  public final RadioButton tabIpv;
  public final RadioButton tabPac;
  public final RadioButton tabVpv;
  public final FrameLayout webContainer;
  
  /**
   * Named dirtyFlags, and executeBindings declares a local of the same name. Inside that method,
   * this.dirtyFlags is the only way to reach the field.
   */
  private long dirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public FragmentPlantDetailChartsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Ten slots. The MultiStateView is the root in slot 0, so it is the only view whose tag is
    // cleared here. The other nine are placed by id.
    Object[] views = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.date = (TextView)views[7];
    this.dateNext = (ImageView)views[8];
    this.datePrev = (ImageView)views[6];
    this.inverter = (RoundTextView)views[5];
    this.multiStateView = (MultiStateView)views[0];
    this.multiStateView.setTag(null);
    this.tabGroup = (RadioGroup)views[1];
    // The tabs are not in field order: vpv is slot 2, ipv slot 3 and pac slot 4, matching the id
    // table below.
    this.tabIpv = (RadioButton)views[3];
    this.tabPac = (RadioButton)views[4];
    this.tabVpv = (RadioButton)views[2];
    this.webContainer = (FrameLayout)views[9];
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.dirtyFlags;
      // Only the field is reset; the local copy is never read, and no view is updated.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static FragmentPlantDetailChartsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Checks for the exact tag "layout/fragment_plant_detail_charts_0" and throws otherwise,
    // including for an untagged view.
    if (!"layout/fragment_plant_detail_charts_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new FragmentPlantDetailChartsBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plant_detail_charts_tab, 1);
    sViewsWithIds.put(R.id.plant_detail_charts_tab_vpv, 2);
    sViewsWithIds.put(R.id.plant_detail_charts_tab_ipv, 3);
    sViewsWithIds.put(R.id.plant_detail_charts_tab_pac, 4);
    sViewsWithIds.put(R.id.plant_detail_charts_inverter, 5);
    sViewsWithIds.put(R.id.plant_detail_charts_date_prev, 6);
    sViewsWithIds.put(R.id.plant_detail_charts_date, 7);
    sViewsWithIds.put(R.id.plant_detail_charts_date_next, 8);
    sViewsWithIds.put(R.id.plant_detail_charts_web_container, 9);
  }
}

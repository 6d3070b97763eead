/*
 * Holds typed references to the views of the plant detail screen: a multi-state container, a
 * pager, and a radio group with five tab buttons. The constructor asks mapBindings for nine view
 * slots, and the static id table decides which slot each id-marked view lands in. Each slot is
 * then cast into a public field. No variables are bound, so the dirty flag only records that a
 * rebind is pending, and executeBindings changes no view.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;
import com.tc.library.component.widgets.HackyViewPager;

public class ActivityPlantDetailBinding extends ViewDataBinding {
  public final MultiStateView multiStateView;
  
  public final HackyViewPager pager;
  
  public final RadioGroup tabGroup;
  
  public final RadioButton tabCharts;
  
  public final RadioButton tabDevices;
  
  public final RadioButton tabMap;
  
  public final RadioButton tabOverview;
  
  public final RadioButton tabProperty;
  
  private final LinearLayout rootLayout;
  
  /**
   * Starts at -1 (all bits set). The constructor's invalidateAll then resets it to 1. Any nonzero
   * value means a rebind is pending, and it is only read or written under the lock on this object.
   */
  private long mDirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public ActivityPlantDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots. Slot 0 is the root, and slots 1 to 8 come from sViewsWithIds. The overview tab
    // sits in slot 4, ahead of charts in 5, because the slot number, not field order, decides
    // placement.
    Object[] views = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout)views[0];
    this.rootLayout.setTag(null);
    this.multiStateView = (MultiStateView)views[1];
    this.pager = (HackyViewPager)views[2];
    this.tabGroup = (RadioGroup)views[3];
    this.tabCharts = (RadioButton)views[5];
    this.tabDevices = (RadioButton)views[6];
    this.tabMap = (RadioButton)views[7];
    this.tabOverview = (RadioButton)views[4];
    this.tabProperty = (RadioButton)views[8];
    setRootTag(root);
    // Leaves the flag at 1 and schedules a rebind, so the first pass runs executeBindings once,
    // which then clears the flag.
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      // Clearing the flag is the whole binding step. After the first pass hasPendingBindings
      // returns false until invalidateAll is called again.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static ActivityPlantDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a view whose tag is exactly "layout/activity_plant_detail_0". A view with no
    // tag fails too, giving the message "view tag isn't correct on view:null".
    if (!"layout/activity_plant_detail_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new ActivityPlantDetailBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multi_state_view, 1);
    sViewsWithIds.put(R.id.plant_detail_pager, 2);
    sViewsWithIds.put(R.id.plant_detail_tab, 3);
    sViewsWithIds.put(R.id.plant_detail_tab_overview, 4);
    sViewsWithIds.put(R.id.plant_detail_tab_charts, 5);
    sViewsWithIds.put(R.id.plant_detail_tab_devices, 6);
    sViewsWithIds.put(R.id.plant_detail_tab_map, 7);
    sViewsWithIds.put(R.id.plant_detail_tab_property, 8);
  }
}

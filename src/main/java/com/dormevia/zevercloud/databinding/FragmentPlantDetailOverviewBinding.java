/*
 * Holds typed references to the plant overview fragment's views. The root MultiStateView wraps a
 * header with an image, a status icon, power and profit figures, and today, month and total energy
 * labels. Below it sit a four-button period tab group, a date row with previous and next arrows,
 * and a frame for web content. mapBindings fills eighteen slots: slot 0 is the root and slots 1 to
 * 17 come from the static id table. No variables are bound, so the dirty flag only marks a pending
 * rebind.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;

public class FragmentPlantDetailOverviewBinding extends ViewDataBinding {
  public final TextView date;
  
  public final LinearLayout dateContainer;
  
  public final ImageView dateNext;
  
  public final ImageView datePrev;
  
  public final TextView monthEnergy;
  
  public final MultiStateView multiStateView;
  
  public final TextView todayEnergy;
  
  public final TextView totalEnergy;
  
  public final RadioGroup tabGroup;
  
  public final RadioButton tabAnnual;
  
  public final RadioButton tabDaily;
  
  public final RadioButton tabDay;
  
  public final RadioButton tabMonthly;
  
  public final ImageView topImage;
  
  public final TextView topPower;
  
  public final TextView topProfit;
  
  public final ImageView topStatusImage;
  
  public final FrameLayout webContainer;
  
  /**
   * -1 at construction, then set to 1 by invalidateAll, and reset by executeBindings. It is always
   * accessed under the lock on this object.
   */
  private long mDirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public FragmentPlantDetailOverviewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eighteen slots: the root plus seventeen ids. Since the root is the MultiStateView, that is
    // the only tag cleared here.
    Object[] views = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.date = (TextView)views[15];
    this.dateContainer = (LinearLayout)views[13];
    this.dateNext = (ImageView)views[16];
    this.datePrev = (ImageView)views[14];
    // Energy labels run today 5, month 6 and total 7 in slot order, though the fields list month
    // first.
    this.monthEnergy = (TextView)views[6];
    this.multiStateView = (MultiStateView)views[0];
    this.multiStateView.setTag(null);
    this.todayEnergy = (TextView)views[5];
    this.totalEnergy = (TextView)views[7];
    this.tabGroup = (RadioGroup)views[8];
    // Tab slots are day 9, daily 10, monthly 11 and annual 12. Annual is assigned first here, but
    // slot indices, not statement order, tie each field to its view.
    this.tabAnnual = (RadioButton)views[12];
    this.tabDaily = (RadioButton)views[10];
    this.tabDay = (RadioButton)views[9];
    this.tabMonthly = (RadioButton)views[11];
    this.topImage = (ImageView)views[1];
    // The header views take the lowest slots: image 1, status image 2, power 3 and profit 4.
    this.topPower = (TextView)views[3];
    this.topProfit = (TextView)views[4];
    this.topStatusImage = (ImageView)views[2];
    // The web container is the last slot, 17. It must stay below the count of 18 passed to
    // mapBindings, or the lookup has no room for it.
    this.webContainer = (FrameLayout)views[17];
    setRootTag(root);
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
      // Nothing is bound, so the pass only resets the flag.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static FragmentPlantDetailOverviewBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view not tagged "layout/fragment_plant_detail_overview_0" with a
    // RuntimeException naming the tag found.
    if (!"layout/fragment_plant_detail_overview_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new FragmentPlantDetailOverviewBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plant_detail_overview_top_image, 1);
    sViewsWithIds.put(R.id.plant_detail_overview_top_status_image, 2);
    sViewsWithIds.put(R.id.plant_detail_overview_top_power, 3);
    sViewsWithIds.put(R.id.plant_detail_overview_top_profit, 4);
    sViewsWithIds.put(R.id.plant_detail_overview_e_today, 5);
    sViewsWithIds.put(R.id.plant_detail_overview_e_month, 6);
    sViewsWithIds.put(R.id.plant_detail_overview_e_total, 7);
    sViewsWithIds.put(R.id.plant_detail_overview_tab, 8);
    sViewsWithIds.put(R.id.plant_detail_overview_tab_day, 9);
    sViewsWithIds.put(R.id.plant_detail_overview_tab_daily, 10);
    sViewsWithIds.put(R.id.plant_detail_overview_tab_monthly, 11);
    sViewsWithIds.put(R.id.plant_detail_overview_tab_annual, 12);
    sViewsWithIds.put(R.id.plant_detail_overview_date_container, 13);
    sViewsWithIds.put(R.id.plant_detail_overview_date_prev, 14);
    sViewsWithIds.put(R.id.plant_detail_overview_date, 15);
    sViewsWithIds.put(R.id.plant_detail_overview_date_next, 16);
    sViewsWithIds.put(R.id.plant_detail_overview_web_container, 17);
  }
}

/*
 * Holds typed references to the plant devices fragment's views. The root MultiStateView wraps a
 * swipe-to-load layout, which holds a RecyclerView target plus a refresh header and a load-more
 * footer. The constructor casts each of the five slots from mapBindings into a field and schedules
 * one rebind. That rebind only clears the dirty flag, because no variables are bound.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;

public class FragmentPlantDetailDevicesBinding extends ViewDataBinding {
  public final MultiStateView multiStateView;
  
  public final View swipeFooter;
  
  public final View swipeHeader;
  
  public final SwipeToLoadLayout swipeLayout;
  
  public final RecyclerView swipeTarget;
  
  /**
   * Set to -1 at construction, then to 1 by invalidateAll, and cleared by executeBindings. Nonzero
   * means hasPendingBindings reports true.
   */
  private long mDirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public FragmentPlantDetailDevicesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots. Slot 0 is the root and slot 1 the tagged swipe layout; swipe_target, the header
    // and the footer are looked up by id, in slots 2, 3 and 4.
    Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // The root in slot 0 is the MultiStateView itself, so the fragment's root view and this field
    // are the same object.
    this.multiStateView = (MultiStateView)views[0];
    this.multiStateView.setTag(null);
    this.swipeFooter = (View)views[4];
    this.swipeFooter.setTag(null);
    this.swipeHeader = (View)views[3];
    this.swipeHeader.setTag(null);
    this.swipeLayout = (SwipeToLoadLayout)views[1];
    this.swipeLayout.setTag(null);
    this.swipeTarget = (RecyclerView)views[2];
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
      // No bound expressions exist, so this pass only clears the pending flag.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static FragmentPlantDetailDevicesBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a view tagged "layout/fragment_plant_detail_devices_0"; any other tag throws.
    if (!"layout/fragment_plant_detail_devices_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new FragmentPlantDetailDevicesBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    // The values must match the slot indices cast in the constructor. swipe_target maps to 2
    // because the constructor reads the RecyclerView from views[2].
    sViewsWithIds.put(R.id.swipe_target, 2);
    sViewsWithIds.put(R.id.swipe_refresh_header, 3);
    sViewsWithIds.put(R.id.swipe_load_more_footer, 4);
  }
}

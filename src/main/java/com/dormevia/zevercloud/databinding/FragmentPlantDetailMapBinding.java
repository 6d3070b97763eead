/*
 * Holds typed references to the plant map fragment's views: a map view, a swipe layout with share
 * and delete actions, and a plant card showing an image, status icons, a title and today, month
 * and total figures. mapBindings fills thirteen slots. Slot 0 is the root, and slots 1 to 12 are
 * placed by the static id table. No variables are bound, so executeBindings only clears the dirty
 * flag.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.daimajia.swipe.SwipeLayout;
import com.dormevia.zevercloud.R;

public class FragmentPlantDetailMapBinding extends ViewDataBinding {
  public final RelativeLayout plantContainer;
  
  public final ImageView plantImage;
  
  public final TextView plantMonth;
  
  public final ImageView shareStatusImage;
  
  public final ImageView plantStatusImage;
  
  public final TextView plantTitle;
  
  public final TextView plantToday;
  
  public final TextView plantTotal;
  
  public final ImageView swipeDelete;
  
  public final ImageView swipeShare;
  
  public final MapView mapView;
  
  public final SwipeLayout swipeLayout;
  
  private final RelativeLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  public FragmentPlantDetailMapBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Thirteen slots: the root plus the twelve ids in the table. Only the root's tag is cleared
    // here, since every other view is found by id.
    Object[] views = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout)views[0];
    this.rootLayout.setTag(null);
    this.plantContainer = (RelativeLayout)views[5];
    // Slots follow the table, not field order. The image is 6, status image 7, title 8, share
    // status 9, today 10, month 11 and total 12.
    this.plantImage = (ImageView)views[6];
    this.plantMonth = (TextView)views[11];
    // shareStatusImage comes from the id plant_detail_map_plant_share_status, in slot 9, between
    // the title and the today figure.
    this.shareStatusImage = (ImageView)views[9];
    this.plantStatusImage = (ImageView)views[7];
    this.plantTitle = (TextView)views[8];
    this.plantToday = (TextView)views[10];
    this.plantTotal = (TextView)views[12];
    this.swipeDelete = (ImageView)views[4];
    // Share is slot 3 and delete slot 4, the reverse of their field order above.
    this.swipeShare = (ImageView)views[3];
    this.mapView = (MapView)views[1];
    this.swipeLayout = (SwipeLayout)views[2];
    setRootTag(root);
    // Overwrites the starting -1 with 1 and requests a rebind, so exactly one pass is pending
    // after construction.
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
      // The only effect of this pass is to clear the flag, so hasPendingBindings returns false
      // afterwards.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  
  public static FragmentPlantDetailMapBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/fragment_plant_detail_map_0" is accepted. Anything else,
    // including a null tag, throws with the tag in the message.
    if (!"layout/fragment_plant_detail_map_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new FragmentPlantDetailMapBinding(bindingComponent, view);
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plant_detail_map_view, 1);
    sViewsWithIds.put(R.id.swipe_layout, 2);
    sViewsWithIds.put(R.id.plant_detail_map_swipe_share, 3);
    sViewsWithIds.put(R.id.plant_detail_map_swipe_delete, 4);
    sViewsWithIds.put(R.id.plant_detail_map_plant_container, 5);
    sViewsWithIds.put(R.id.plant_detail_map_plant_image, 6);
    sViewsWithIds.put(R.id.plant_detail_map_plant_status_image, 7);
    sViewsWithIds.put(R.id.plant_detail_map_plant_title, 8);
    sViewsWithIds.put(R.id.plant_detail_map_plant_share_status, 9);
    sViewsWithIds.put(R.id.plant_detail_map_plant_today, 10);
    sViewsWithIds.put(R.id.plant_detail_map_plant_month, 11);
    sViewsWithIds.put(R.id.plant_detail_map_plant_total, 12);
  }
}

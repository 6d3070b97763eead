/*
 * Exposes the views of a layout holding a MapView as typed fields. bind checks the root's layout
 * tag, the constructor pulls two views out of the mapped array, and markAllDirty requests a
 * rebind. No variables are declared, so executeBindings only clears the dirty flags and writes
 * nothing to any view.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.dormevia.zevercloud.R;

public class ActivityGetLatLngBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.get_lat_lng_map_view, 1);
  }
  // views
  public final MapView mapView;
  private final LinearLayout container;

  public ActivityGetLatLngBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills 2 slots: slot 0 is the root container and slot 1 is the map, placed there
    // by sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mapView = (MapView) bindings[1];
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // Bit 0x1 is the only flag. It stays set until executeBindings runs, so
          // hasPendingBindings reports true in between.
          mDirtyFlags = 0x1l;
      }
        requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityGetLatLngBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view with any other tag, including no tag, throws here instead of being wrapped.
    if (!"layout/activity_get_lat_lng_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGetLatLngBinding(bindingComponent, view);
  }
}

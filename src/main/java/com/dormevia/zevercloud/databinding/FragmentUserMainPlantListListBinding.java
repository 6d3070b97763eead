/*
 * Gives typed access to a MultiStateView root, its SwipeToLoadLayout and a RecyclerView, with
 * nothing bound into them. The constructor maps three slots, with the root at 0 and the two ids at
 * 1 and 2, then clears the root's tag and marks the binding dirty. executeBindings only resets
 * that flag.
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

/**
 * Binding of fragment_user_main_plant_list_list: the pull-to-refresh layout and its list. No
 * variables are bound.
 */
public class FragmentUserMainPlantListListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.um_plant_list_list_swipe_layout, 1);
    // The list's id; it takes slot 2 and becomes recyclerView.
    sViewsWithIds.put(R.id.swipe_target, 2);
  }
  // views
  private final MultiStateView stateView;
  public final SwipeToLoadLayout swipeToLoadLayout;
  public final RecyclerView recyclerView;
  private long mDirtyFlags = -1;

  public FragmentUserMainPlantListListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.stateView = (MultiStateView) bindings[0];
    this.stateView.setTag(null);
    this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    setRootTag(root);
    // Sets the flag so hasPendingBindings stays true until the first pass clears it.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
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
    // No observable fields exist, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static FragmentUserMainPlantListListBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's root tag.
    if (!"layout/fragment_user_main_plant_list_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentUserMainPlantListListBinding(bindingComponent, view);
  }
}

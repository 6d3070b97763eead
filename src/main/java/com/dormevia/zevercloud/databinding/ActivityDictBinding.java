/*
 * Gives typed access to the dictionary screen's views: a state view, a swipe-to-load container and
 * the list it wraps. The views at slots 0 and 1 have no ID entry, so mapBindings finds them by
 * their layout tags, while the state view and the list are found by ID. After mapping, one dirty
 * bit is set and a rebind is requested. executeBindings then clears the bit and updates no view.
 */
package com.dormevia.zevercloud.databinding;

import android.view.View;

import com.dormevia.zevercloud.R;

public class ActivityDictBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1;



  // views
  private final android.widget.RelativeLayout rootLayout;
  public final View rootBackground;
  public final com.kennyc.view.MultiStateView stateView;
  public final View swipeRefreshView;
  public final View swipeLoadMoreView;
  public final com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipeToLoadLayout;
  public final android.support.v7.widget.RecyclerView recyclerView;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 2 because 0 and 1 are taken by tagged views; R.id.swipe_target lands in slot
    // 3 and becomes recyclerView.
    sViewsWithIds.put(R.id.multi_state_view, 2);
    sViewsWithIds.put(R.id.swipe_target, 3);
  }
  public ActivityDictBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stateView = (com.kennyc.view.MultiStateView) bindings[2];
    // swipeRefreshView, swipeLoadMoreView and swipeToLoadLayout all read slot 1, so they are one
    // object seen through three types.
    this.swipeRefreshView = (View) bindings[1];
    this.swipeRefreshView.setTag(null);
    this.swipeLoadMoreView = (View) bindings[1];
    this.swipeLoadMoreView.setTag(null);
    this.swipeToLoadLayout = (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[1];
    this.swipeToLoadLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
    // rootBackground is the same slot 0 root object as rootLayout.
    this.rootBackground = (android.view.View) bindings[0];
    this.rootBackground.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  public void markAllDirty() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
  public static ActivityDictBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws unless the root still holds this layout's tag, which the constructor clears.
      if (!"layout/activity_dict_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityDictBinding(bindingComponent, view);
  }

}

/*
 * Exposes the user main screen: a MultiStateView root holding a pager and a radio group of four
 * tabs. The constructor maps seven slots, with the root at slot 0 and the pager, group and tabs at
 * slots 1 to 6. It then stores the binding on the root and marks everything dirty. Later passes
 * only reset the dirty bit, since no variables or observed fields exist.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class ActivityUserMainBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  public final com.kennyc.view.MultiStateView stateView;
  public final com.tc.library.component.widgets.HackyViewPager pager;
  public final android.widget.RadioGroup tabGroup;
  public final android.widget.RadioButton mineTab;
  public final android.widget.RadioButton plantCreateTab;
  public final android.widget.RadioButton plantListTab;
  public final android.widget.RadioButton wifiCreateTab;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Tab slots 3 to 6 are in ID order, not field order: plantListTab is 3 and mineTab is 6.
    sViewsWithIds.put(R.id.user_main_pager, 1);
    sViewsWithIds.put(R.id.user_main_tab, 2);
    sViewsWithIds.put(R.id.user_main_tab_plant_list, 3);
    sViewsWithIds.put(R.id.user_main_tab_plant_create, 4);
    sViewsWithIds.put(R.id.user_main_tab_wifi_create, 5);
    sViewsWithIds.put(R.id.user_main_tab_mine, 6);
  }
  public ActivityUserMainBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    // The root itself is the state view here, so stateView is the same object that bind()
    // received.
    this.stateView = (com.kennyc.view.MultiStateView) bindings[0];
    this.stateView.setTag(null);
    this.pager = (com.tc.library.component.widgets.HackyViewPager) bindings[1];
    this.tabGroup = (android.widget.RadioGroup) bindings[2];
    this.mineTab = (android.widget.RadioButton) bindings[6];
    this.plantCreateTab = (android.widget.RadioButton) bindings[4];
    this.plantListTab = (android.widget.RadioButton) bindings[3];
    this.wifiCreateTab = (android.widget.RadioButton) bindings[5];
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  /**
   * Overwrites all bits with 0x1 rather than OR-ing, then schedules executeBindings through
   * requestRebind.
   */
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
        // Clearing inside the lock keeps hasPendingBindings() from reporting false while a concurrent flag write is
        // half done.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
  public static ActivityUserMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // Rejects any root whose tag is not this layout's marker, including a null tag, by throwing
      // RuntimeException.
      if (!"layout/activity_user_main_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityUserMainBinding(bindingComponent, view);
  }

}

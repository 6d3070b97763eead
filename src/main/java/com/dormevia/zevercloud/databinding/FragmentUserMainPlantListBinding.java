/*
 * Binds a layout of one pager under a LinearLayout root. The constructor maps two slots, the root
 * at 0 and the pager at 1, keeps the root as both rootLayout and rootView, and marks the binding
 * dirty so a pass is scheduled. That pass only clears the flags.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class FragmentUserMainPlantListBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  private final android.widget.LinearLayout rootLayout;
  public final android.view.View rootView;
  public final com.tc.library.component.widgets.HackyViewPager pager;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.user_main_plant_list_pager, 1);
  }
  public FragmentUserMainPlantListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Size 2 fits exactly slots 0 and 1; adding an ID with slot 2 would need this raised to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared here and replaced by setRootTag, so bind() cannot succeed
    // on this root again.
    this.rootLayout.setTag(null);
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
    this.pager = (com.tc.library.component.widgets.HackyViewPager) bindings[1];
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
  public static FragmentUserMainPlantListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws unless the view's tag names this fragment layout's root.
      if (!"layout/fragment_user_main_plant_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new FragmentUserMainPlantListBinding(bindingComponent, view);
  }

}

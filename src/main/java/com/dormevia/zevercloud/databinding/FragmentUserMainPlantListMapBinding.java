/*
 * Exposes the plant list map layout: a MultiStateView root around a map container and a swipe
 * layout. The swipe layout holds share and delete buttons and a plant panel with image, status
 * images, title, and today, month and total labels. The constructor maps thirteen slots, casts
 * each into its field, stores the binding on the root and calls markAllDirty to request one pass.
 * executeBindings only resets dirtyFlags, since no variables or observed fields are bound.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class FragmentUserMainPlantListMapBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
   */
  private long dirtyFlags = -1;



  // views
  public final com.kennyc.view.MultiStateView stateView;
  public final com.daimajia.swipe.SwipeLayout swipeLayout;
  public final android.widget.RelativeLayout plantContainer;
  public final android.widget.ImageView plantImage;
  public final android.widget.TextView plantMonth;
  public final android.widget.ImageView shareStatusImage;
  public final android.widget.ImageView plantStatusImage;
  public final android.widget.TextView plantTitle;
  public final android.widget.TextView plantToday;
  public final android.widget.TextView plantTotal;
  public final android.widget.ImageView deleteButton;
  public final android.widget.ImageView shareButton;
  public final android.widget.FrameLayout mapViewContainer;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Twelve IDs fill slots 1 to 12, and slot 0 is the root, so the array size passed to
    // mapBindings is 13.
    sViewsWithIds.put(R.id.um_plant_list_map_view_container, 1);
    sViewsWithIds.put(R.id.swipe_layout, 2);
    // Share comes before delete here: shareButton is slot 3 and deleteButton is slot 4, matching
    // the casts in the constructor.
    sViewsWithIds.put(R.id.um_plant_list_map_swipe_share, 3);
    sViewsWithIds.put(R.id.um_plant_list_map_swipe_delete, 4);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_container, 5);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_image, 6);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_status_image, 7);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_title, 8);
    // Slot 9 goes to shareStatusImage while slot 7 goes to plantStatusImage; both are ImageViews,
    // so swapped numbers would still cast without error.
    sViewsWithIds.put(R.id.um_plant_list_map_plant_share_status, 9);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_today, 10);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_month, 11);
    sViewsWithIds.put(R.id.um_plant_list_map_plant_total, 12);
  }
  public FragmentUserMainPlantListMapBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // An ID with a slot of 13 or more would not fit this array.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    // The root at slot 0 is the state view. Clearing its tag drops the layout marker that bind()
    // checks, and setRootTag then stores this binding on it.
    this.stateView = (com.kennyc.view.MultiStateView) bindings[0];
    this.stateView.setTag(null);
    this.swipeLayout = (com.daimajia.swipe.SwipeLayout) bindings[2];
    this.plantContainer = (android.widget.RelativeLayout) bindings[5];
    this.plantImage = (android.widget.ImageView) bindings[6];
    this.plantMonth = (android.widget.TextView) bindings[11];
    this.shareStatusImage = (android.widget.ImageView) bindings[9];
    this.plantStatusImage = (android.widget.ImageView) bindings[7];
    this.plantTitle = (android.widget.TextView) bindings[8];
    this.plantToday = (android.widget.TextView) bindings[10];
    this.plantTotal = (android.widget.TextView) bindings[12];
    this.deleteButton = (android.widget.ImageView) bindings[4];
    this.shareButton = (android.widget.ImageView) bindings[3];
    this.mapViewContainer = (android.widget.FrameLayout) bindings[1];
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  /**
   * Replaces the initial -1 with the single bit 0x1; either value keeps hasPendingBindings true
   * until the next pass.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
  public static FragmentUserMainPlantListMapBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // A view with any other tag, or with none, makes bind() throw with that tag in the message.
      if (!"layout/fragment_user_main_plant_list_map_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new FragmentUserMainPlantListMapBinding(bindingComponent, view);
  }

}

/*
 * Exposes the capture screen's views as typed fields: a camera SurfaceView, four mask images
 * around a crop frame, an error mask, a scan mask and a tips label. The constructor fills the
 * fields from the slots mapBindings produces and then marks everything dirty, which schedules one
 * executeBindings pass. That pass only resets dirtyFlags, since no variables are bound. bind()
 * guards entry by checking the root's layout tag.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class ActivityCaptureBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  public final android.widget.RelativeLayout rootLayout;
  public final android.widget.FrameLayout cropView;
  public final android.widget.ImageView errorMask;
  public final android.widget.ImageView maskBottom;
  public final android.widget.ImageView maskLeft;
  public final android.widget.ImageView maskRight;
  public final android.widget.ImageView maskTop;
  public final android.view.SurfaceView preview;
  public final android.widget.ImageView scanMask;
  public final android.widget.TextView scanTips;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers follow this order, not the field order: preview is 1, cropView 4 and maskBottom
    // 8, so the casts in the constructor must use the same numbers.
    sViewsWithIds.put(R.id.capture_preview, 1);
    sViewsWithIds.put(R.id.capture_error_mask, 2);
    sViewsWithIds.put(R.id.capture_mask_top, 3);
    sViewsWithIds.put(R.id.capture_crop_view, 4);
    sViewsWithIds.put(R.id.capture_scan_mask, 5);
    sViewsWithIds.put(R.id.capture_mask_left, 6);
    sViewsWithIds.put(R.id.capture_mask_right, 7);
    sViewsWithIds.put(R.id.capture_mask_bottom, 8);
    sViewsWithIds.put(R.id.capture_scan_tips, 9);
  }
  public ActivityCaptureBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Allocates 10 slots, the root at 0 plus the nine IDs above; an ID listed with a higher number
    // needs this count raised.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Only the root's tag is cleared here; the ID-matched views keep whatever tags they have.
    this.rootLayout.setTag(null);
    this.cropView = (android.widget.FrameLayout) bindings[4];
    this.errorMask = (android.widget.ImageView) bindings[2];
    this.maskBottom = (android.widget.ImageView) bindings[8];
    this.maskLeft = (android.widget.ImageView) bindings[6];
    this.maskRight = (android.widget.ImageView) bindings[7];
    this.maskTop = (android.widget.ImageView) bindings[3];
    this.preview = (android.view.SurfaceView) bindings[1];
    this.scanMask = (android.widget.ImageView) bindings[5];
    this.scanTips = (android.widget.TextView) bindings[9];
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  /**
   * Sets a single bit and asks for a rebind. The constructor calls it so hasPendingBindings stays
   * true until the first pass runs.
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
        // Read and clear as one locked step, so hasPendingBindings() returns false afterwards until a new bit is
        // set.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
  public static ActivityCaptureBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // A null or different tag fails equals and throws, with the actual tag in the message. The
      // constructor clears this tag, so a root can be bound only once.
      if (!"layout/activity_capture_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityCaptureBinding(bindingComponent, view);
  }

}

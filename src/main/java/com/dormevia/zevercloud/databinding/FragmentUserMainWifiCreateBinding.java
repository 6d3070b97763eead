/*
 * Binds the WiFi setup layout: a connect status label, SSID and password edits for a module and
 * for a router, a router status image, a router list container and two reset buttons. The
 * constructor maps ten slots, keeps the root as both rootLayout and rootView, stores the binding
 * on it and marks the binding dirty. hasPendingBindings and executeBindings share dirtyFlags under
 * the instance lock; the first only reads it, and the second reads and zeroes it.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

public class FragmentUserMainWifiCreateBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1;



  // views
  private final android.widget.LinearLayout rootLayout;
  public final android.view.View rootView;
  public final android.widget.TextView connectStatus;
  public final android.widget.EditText modulePasswd;
  public final android.widget.EditText moduleSsid;
  public final android.widget.LinearLayout routerListContainer;
  public final android.widget.EditText routerPasswd;
  public final android.widget.TextView routerResetButton;
  public final android.widget.EditText routerSsid;
  public final android.widget.ImageView routerStatus;
  public final android.widget.TextView moduleResetButton;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.wifi_create_connect_status, 1);
    sViewsWithIds.put(R.id.wifi_create_module_ssid, 2);
    sViewsWithIds.put(R.id.wifi_create_module_passwd, 3);
    // Slot 4 is R.id.wifi_create_wifi_reset_btn, which the constructor stores as
    // moduleResetButton; the router's reset button is slot 9.
    sViewsWithIds.put(R.id.wifi_create_wifi_reset_btn, 4);
    sViewsWithIds.put(R.id.wifi_create_router_status, 5);
    sViewsWithIds.put(R.id.wifi_create_router_ssid, 6);
    sViewsWithIds.put(R.id.wifi_create_router_list_container, 7);
    sViewsWithIds.put(R.id.wifi_create_router_passwd, 8);
    sViewsWithIds.put(R.id.wifi_create_router_reset_btn, 9);
  }
  public FragmentUserMainWifiCreateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Size 10 is the root at slot 0 plus the nine IDs at slots 1 to 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    // rootLayout and rootView are one object. Its tag is cleared before setRootTag, so bind() will
    // reject this root from now on.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
    // The module fields come from slots 1 to 4 and the router fields from slots 5 to 9, in the
    // order the IDs are listed above.
    this.connectStatus = (android.widget.TextView) bindings[1];
    this.modulePasswd = (android.widget.EditText) bindings[3];
    this.moduleSsid = (android.widget.EditText) bindings[2];
    this.routerListContainer = (android.widget.LinearLayout) bindings[7];
    this.routerPasswd = (android.widget.EditText) bindings[8];
    this.routerResetButton = (android.widget.TextView) bindings[9];
    this.routerSsid = (android.widget.EditText) bindings[6];
    this.routerStatus = (android.widget.ImageView) bindings[5];
    this.moduleResetButton = (android.widget.TextView) bindings[4];
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  public void markAllDirty() {
    synchronized(this) {
        // 0x1L is the only flag bit in this class. Setting it marks a refresh as pending, though
        // executeBindings() has no views to update.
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
  public static FragmentUserMainWifiCreateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // Needs the root to still carry this layout's marker tag; otherwise it throws a
      // RuntimeException naming the tag it found.
      if (!"layout/fragment_user_main_wifi_create_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new FragmentUserMainWifiCreateBinding(bindingComponent, view);
  }

}

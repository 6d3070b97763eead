/*
 * Binds the mine tab layout to a row-action handler and a user model, writing click commands and
 * the user's name into fixed views. Each setter stores its value, sets its dirty bit and asks for
 * a rebind. executeBindings later reads and clears those bits and refreshes only the views they
 * cover. The constructor maps the layout once, clears the lookup tags and marks everything dirty,
 * so the first pass fills every view. bind accepts only a view tagged as the root of this layout.
 */
package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

/**
 * Binding for the "mine" tab: the user's name and account in slots 1 and 2, and the five rows in
 * slots 3 to 7, found by tag. Variables: handler (the row actions) and user.
 */
public class FragmentUserMainMineBinding extends android.databinding.ViewDataBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds the views found by id rather than by binding tag; here only the avatar, in slot 8.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * 0x1 handler, 0x2 user, 0x4 all-dirty.
   */
  private long dirtyFlags = -1;

  // variables
  private com.dormevia.zevercloud.ui.fragments.FragmentUserMainMine.MineActions handler;
  private com.dormevia.zevercloud.model.UserModel user;

  // views
  public final android.widget.ImageView avatar;
  public final android.widget.TextView userName;
  public final android.widget.TextView account;
  public final android.widget.TextView profileRow;
  public final android.widget.TextView securityRow;
  public final android.widget.TextView languageRow;
  public final android.widget.TextView aboutRow;
  public final android.widget.TextView logoutRow;
  private final android.widget.LinearLayout rootLayout;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.user_main_mine_avatar, 8);
  }
  public FragmentUserMainMineBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Fills a nine-slot array: slot 0 is the root, slots 1 to 7 are the tagged views, and slot 8
    // comes from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.userName = (android.widget.TextView) bindings[1];
    this.userName.setTag(null);
    this.account = (android.widget.TextView) bindings[2];
    this.account.setTag(null);
    this.profileRow = (android.widget.TextView) bindings[3];
    this.profileRow.setTag(null);
    this.securityRow = (android.widget.TextView) bindings[4];
    this.securityRow.setTag(null);
    this.languageRow = (android.widget.TextView) bindings[5];
    this.languageRow.setTag(null);
    this.aboutRow = (android.widget.TextView) bindings[6];
    this.aboutRow.setTag(null);
    this.logoutRow = (android.widget.TextView) bindings[7];
    this.logoutRow.setTag(null);
    // The avatar's tag is left alone because it was found by id, not by a binding tag.
    this.avatar = (android.widget.ImageView) bindings[8];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with only the all-dirty bit, which both masks in executeBindings
        // include, so every view is rewritten on the next pass.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public void setHandler(com.dormevia.zevercloud.ui.fragments.FragmentUserMainMine.MineActions handler) {
    this.handler = handler;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  public void setUser(com.dormevia.zevercloud.model.UserModel user) {
    this.user = user;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the constructor passes 0, so edits inside the
    // user object do not refresh the views; setUser must be called again.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter that runs during this pass
      // sets fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.dormevia.zevercloud.ui.fragments.FragmentUserMainMine.MineActions handler = this.handler;
    com.dormevia.zevercloud.model.UserModel user = this.user;
    // 0x5 is handler or all-dirty. After only setUser the flags are 0x2, and 0x2 & 0x5 is 0, so
    // the click commands are left as they were.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null handler, every row is given a null command.
      com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.profileRow, handler != null ? handler.onProfileClick : null);
      com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.securityRow, handler != null ? handler.onSecurityClick : null);
      com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.languageRow, handler != null ? handler.onAddressClick : null);
      com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.aboutRow, handler != null ? handler.onFeedbackClick : null);
      com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.logoutRow, handler != null ? handler.onLogoutClick : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // 0x6 is user or all-dirty. A null user writes null to both text views, and both take
      // getUserName.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, user != null ? user.getUserName() : null);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.account, user != null ? user.getUserName() : null);
    }
  }
  public static FragmentUserMainMineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws for any view whose tag is not this layout's root tag, such as a view inflated from
      // a different layout.
      if (!"layout/fragment_user_main_mine_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new FragmentUserMainMineBinding(bindingComponent, view);
  }
}

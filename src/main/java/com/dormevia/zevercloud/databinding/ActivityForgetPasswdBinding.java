package com.dormevia.zevercloud.databinding;

import com.dormevia.zevercloud.R;

/**
 * Binding for the forgot-password screen. Its only variable, handler, supplies the click action
 * for the next button.
 */
public class ActivityForgetPasswdBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  
  /**
   * -1 sets both bits, 0x1 for handler and 0x2 for all-dirty, so the first executeBindings() applies the click
   * action.
   */
  private long dirtyFlags = -1;

  // variables
  private com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity.ResetAction handler;


  // views
  public final com.flyco.roundview.RoundTextView nextButton;
  public final android.widget.EditText emailEdit;
  public final com.flyco.roundview.RoundLinearLayout emailContainer;
  public final android.widget.ImageView topAvatar;
  private final android.widget.RelativeLayout rootLayout;
  public final android.view.View rootView;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is missing here. The next button, which executeBindings() binds, is found by its layout tag, so its
    // tag is cleared after mapping.
    sViewsWithIds.put(R.id.login_top_avater, 2);
    sViewsWithIds.put(R.id.login_email_container, 3);
    sViewsWithIds.put(R.id.forget_passwd_email, 4);
  }
  public ActivityForgetPasswdBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.nextButton = (com.flyco.roundview.RoundTextView) bindings[1];
    this.nextButton.setTag(null);
    this.emailEdit = (android.widget.EditText) bindings[4];
    this.emailContainer = (com.flyco.roundview.RoundLinearLayout) bindings[3];
    this.topAvatar = (android.widget.ImageView) bindings[2];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markAllDirty();
  }
  public void markAllDirty() {
    synchronized(this) {
        // 0x2L is the all-dirty bit. executeBindings() tests 0x3L, so a full refresh re-applies the click action
        // even if handler never changed.
        dirtyFlags = 0x2L;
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
  public void setHandler(com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity.ResetAction Handler) {
    // The field is written before the flag bit is set, so the next executeBindings() pass reads the new handler.
    this.handler = Handler;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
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
        rx.functions.Action1 handlerAction = null;
        com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity.ResetAction handler = this.handler;

        // 0x3L is the handler bit 0x1 plus the all-dirty bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler, handlerAction stays null, and that null is still passed to
                // setOnClickCommand.
                if (handler != null) {
                    // read handler.action
                    handlerAction = handler.action;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.nextButton, handlerAction);
        }
    }
  public static ActivityForgetPasswdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_forget_passwd_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
      return new ActivityForgetPasswdBinding(bindingComponent, view);
  }

}

/*
 * Data-binding class for the password reset screen: it exposes the three password fields and the
 * submit button and binds one variable, a ResetPasswdActivity.ClickHandler. setViewModel or
 * invalidateAll marks the dirty flags and requests a rebind. executeBindings then takes the flags
 * under the lock. When bit 1 or 2 is set, it hands the handler's submitAction to
 * ClickAdapter.setOnClickCommand for the submit button.
 */
package com.dormevia.zevercloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.plugins.binding.ClickAdapter;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivity;

public class ActivityResetPasswdBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read without the lock in executeBindings; when it is null, a null command is passed for the
     * submit button.
     */
    private ResetPasswdActivity.ClickHandler mViewModel;
    /**
     * Bit 1 means the view model changed. Bit 2 is set by invalidateAll(). Mask 3 in executeBindings() covers
     * both.
     */
    private long mDirtyFlags;
    public final EditText confirmPasswordEdit;
    public final EditText currentPasswordEdit;
    private final RelativeLayout rootLayout;
    public final RoundTextView submitButton;
    public final EditText newPasswordEdit;
    public final View root;

    static {
        // Only slots 2 to 4 are listed by id. Slot 1, the submit button, carries a binding
        // expression and is located through its layout tag instead.
        sViewsWithIds.put(R.id.reset_passwd_current, 2);
        sViewsWithIds.put(R.id.reset_passwd_new, 3);
        sViewsWithIds.put(R.id.reset_passwd_confirm, 4);
    }

    public ActivityResetPasswdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set first, then invalidateAll() below replaces them with 2 so the first
        // executeBindings() binds the command.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmPasswordEdit = (EditText) bindings[4];
        this.currentPasswordEdit = (EditText) bindings[2];
        this.submitButton = (RoundTextView) bindings[1];
        // Clears the binding tag that mapBindings used to find the button.
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasswordEdit = (EditText) bindings[3];
        this.root = (View) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the handler and marks bit 1 dirty, so the next executeBindings() rebinds the submit command.
     */
    public void setViewModel(ResetPasswdActivity.ClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites, not ORs, so any pending view-model bit is replaced by bit 2. Mask 3
            // in executeBindings() still triggers a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ResetPasswdActivity.ClickHandler localViewModel;
        rx.functions.Action1 localViewModelSubmitAction;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setViewModel() call racing after this
            // point sets bit 1 again and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        localViewModelSubmitAction = null;
        localViewModel = this.mViewModel;
        // Trace: after setViewModel(h) the flags are 1, and 1 & 3 = 1, so h.submitAction is read.
        // With no view model set, the action stays null.
        if ((dirtyFlags & 3) != 0 && localViewModel != null) {
            localViewModelSubmitAction = localViewModel.submitAction;
        }
        // Runs even when the action is null, so a missing view model also reaches the click
        // adapter as null.
        if ((dirtyFlags & 3) != 0) {
            ClickAdapter.setOnClickCommand(this.submitButton, localViewModelSubmitAction);
        }
    }

    public static ActivityResetPasswdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the RuntimeException below.
        if ("layout/activity_reset_passwd_0".equals(view.getTag())) {
            return new ActivityResetPasswdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

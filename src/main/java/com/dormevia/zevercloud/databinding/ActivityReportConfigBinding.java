/*
 * Data-binding class for the report settings screen: it exposes fourteen named child views plus
 * the root and binds no variables. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the root layout. The constructor copies each slot into a
 * typed field. With no variables, executeBindings only clears the dirty flags. bind() accepts a
 * view only when its tag matches the layout tag string.
 */
package com.dormevia.zevercloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.dormevia.zevercloud.R;

public class ActivityReportConfigBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table; for example, R.id.report_config_email_edit maps to 13, so emailEdit is read from
     * bindings[13].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. After construction, invalidateAll() only ever sets the
     * value 1.
     */
    private long mDirtyFlags;
    public final TextView dailyReportContent;
    public final LinearLayout dailyReportSend;
    public final TextView dailyReportStatus;
    public final SwitchButton dailyReportSwitch;
    public final EditText emailEdit;
    public final TextView errorReportContent;
    public final LinearLayout errorReportOptionContainer;
    public final TextView errorReportOptionContent;
    public final LinearLayout errorReportSend;
    public final TextView errorReportStatus;
    public final SwitchButton errorReportSwitch;
    public final TextView monthlyReportStatus;
    public final SwitchButton monthlyReportSwitch;
    /**
     * rootLayout and root both read slot 0, so they refer to the same view object.
     */
    private final RelativeLayout rootLayout;
    public final RoundTextView okButton;
    public final View root;

    static {
        sViewsWithIds.put(R.id.report_config_daily_report_status, 1);
        sViewsWithIds.put(R.id.report_config_daily_report_switch, 2);
        sViewsWithIds.put(R.id.report_config_daily_report_send, 3);
        sViewsWithIds.put(R.id.report_config_daily_report_content, 4);
        sViewsWithIds.put(R.id.report_config_monthly_report_status, 5);
        sViewsWithIds.put(R.id.report_config_monthly_report_switch, 6);
        sViewsWithIds.put(R.id.report_config_error_report_status, 7);
        sViewsWithIds.put(R.id.report_config_error_report_switch, 8);
        sViewsWithIds.put(R.id.report_config_error_report_send, 9);
        sViewsWithIds.put(R.id.report_config_error_report_content, 10);
        sViewsWithIds.put(R.id.report_config_error_report_option_container, 11);
        sViewsWithIds.put(R.id.report_config_error_report_option_content, 12);
        sViewsWithIds.put(R.id.report_config_email_edit, 13);
        sViewsWithIds.put(R.id.report_config_ok, 14);
    }

    public ActivityReportConfigBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as pending even before invalidateAll()
        // below narrows the flags to 1.
        this.mDirtyFlags = -1;
        // 15 slots hold the root in slot 0 plus the 14 ids registered above; the length must cover
        // the highest slot index, 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.dailyReportContent = (TextView) bindings[4];
        this.dailyReportSend = (LinearLayout) bindings[3];
        this.dailyReportStatus = (TextView) bindings[1];
        this.dailyReportSwitch = (SwitchButton) bindings[2];
        this.emailEdit = (EditText) bindings[13];
        this.errorReportContent = (TextView) bindings[10];
        this.errorReportOptionContainer = (LinearLayout) bindings[11];
        this.errorReportOptionContent = (TextView) bindings[12];
        this.errorReportSend = (LinearLayout) bindings[9];
        this.errorReportStatus = (TextView) bindings[7];
        this.errorReportSwitch = (SwitchButton) bindings[8];
        this.monthlyReportStatus = (TextView) bindings[5];
        this.monthlyReportSwitch = (SwitchButton) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root view once mapping is done; setRootTag below then
        // links the root back to this binding.
        this.rootLayout.setTag(null);
        this.okButton = (RoundTextView) bindings[14];
        this.root = (View) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag rather than ORing it, then asks the framework to schedule
     * executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll() and the next executeBindings(), which resets the flags
            // to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        // Reads and clears under the same lock as invalidateAll(). A concurrent invalidate is
        // either consumed here or left pending with its own rebind request.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityReportConfigBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag reaches the exception rather
        // than a NullPointerException.
        if ("layout/activity_report_config_0".equals(view.getTag())) {
            return new ActivityReportConfigBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

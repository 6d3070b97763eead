/*
 * Data-binding class for the country code picker layout: it exposes the state view, search
 * container, search field and country list and binds no variables. The id table assigns those four
 * views to slots 1 to 4, and slot 0 is the root. The constructor casts each slot to its field
 * type. executeBindings has nothing to bind and only clears the pending flag set by
 * invalidateAll().
 */
package com.dormevia.zevercloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.smssdk.gui.CountryListView;

import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;

public class ActivitySelectCountryCodeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final CountryListView countryListView;
    /**
     * Its id is multi_state_view, the same id that MsvActivity and MsvFragment search for.
     */
    public final MultiStateView multiStateView;
    public final LinearLayout searchContainer;
    public final EditText searchEdit;
    private final RelativeLayout rootLayout;
    public final View root;

    static {
        sViewsWithIds.put(R.id.multi_state_view, 1);
        sViewsWithIds.put(R.id.select_country_code_search_container, 2);
        sViewsWithIds.put(R.id.select_country_code_search_edit, 3);
        sViewsWithIds.put(R.id.select_country_code_list_view, 4);
    }

    public ActivitySelectCountryCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 5 slots hold the root at 0 and the four ids above at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root must be a RelativeLayout; any other root type makes this cast throw
        // ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiStateView = (MultiStateView) bindings[1];
        this.countryListView = (CountryListView) bindings[4];
        this.searchContainer = (LinearLayout) bindings[2];
        this.searchEdit = (EditText) bindings[3];
        // Same object as rootLayout, typed as a plain View.
        this.root = (View) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single flag, where 1 means a rebind is pending and 0 means bound.
            this.mDirtyFlags = 1;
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view tagged with this layout's tag string; any other tag, including null,
     * throws RuntimeException.
     */
    public static ActivitySelectCountryCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_select_country_code_0".equals(view.getTag())) {
            return new ActivitySelectCountryCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

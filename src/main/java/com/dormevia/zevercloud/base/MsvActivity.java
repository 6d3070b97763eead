/*
 * Activity base that drives a MultiStateView among content, loading, empty and error states to
 * implement StateView. onContentChanged runs after the content view is set. It finds the view with
 * id multi_state_view and throws if the layout lacks it, so every state method below relies on
 * that lookup having succeeded.
 */
package com.dormevia.zevercloud.base;

import android.view.View;

import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.StateView;
import com.tc.library.utils.ViewUtils;

public abstract class MsvActivity extends BaseToolbarActivity implements StateView {

    protected MultiStateView multiStateView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        multiStateView = (MultiStateView) findViewById(R.id.multi_state_view);
        if (multiStateView == null) {
            throw new IllegalArgumentException("MultiStateView must not be null");
        }
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showLoading() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }


    /**
     * Switches to the empty state first, then attaches the listener to the empty-state view so a
     * tap can trigger a retry.
     */
    public void setEmptyRetryListener(View.OnClickListener listener) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

        multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                .setOnClickListener(listener);
    }

    @Override
    public void showError(String msg, boolean pull) {
        // When pull is true, the current state stays visible and only a toast shows the message.
        // When pull is false, the view switches to the error state and msg is not shown.
        if (pull) {
            ViewUtils.showToast(this, msg);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }


}

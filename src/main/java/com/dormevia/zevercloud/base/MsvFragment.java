/*
 * Fragment counterpart of MsvActivity that maps StateView calls onto a MultiStateView found in the
 * fragment's own view. The lookup happens in onViewCreated and throws if multi_state_view is
 * missing. The state methods must therefore be called only after that callback.
 */
package com.dormevia.zevercloud.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.StateView;
import com.tc.library.utils.ViewUtils;

public abstract class MsvFragment extends BaseFragment implements StateView{

    protected MultiStateView multiStateView;

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        multiStateView = (MultiStateView) getView().findViewById(R.id.multi_state_view);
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
     * With pull true, only a toast shows and the current state stays. Otherwise the error view
     * replaces the content and msg is not displayed.
     */
    @Override
    public void showError(String msg, boolean pull) {
            if (pull) {
                    ViewUtils.showToast(getContext(), msg);
            } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
        }

}

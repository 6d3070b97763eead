/*
 * Presenter lifecycle for BaseFragment screens that act as a BaseView. Unlike MvpActivity, this
 * class declares no getContext of its own.
 */
package com.dormevia.zevercloud.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dormevia.zevercloud.base.BaseFragment;
import com.dormevia.zevercloud.presenter.Presenter;

/**
 * 持有 Presenter 的 Fragment：注入（BaseFragment.onCreate）后 attachView，销毁时 detachView
 */
public abstract class MvpFragment extends BaseFragment implements BaseView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so whatever the base sets up there is in place before the
        // presenter sees this view.
        getPresenter().attachView(this);
    }

    @Override
    public void onDestroy() {
        getPresenter().detachView(false);
        super.onDestroy();
    }

    public abstract Presenter getPresenter();
}

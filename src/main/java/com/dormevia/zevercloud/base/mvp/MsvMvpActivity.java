/*
 * Ties a presenter's lifetime to an Activity built on MsvActivity. The presenter is attached once
 * the base onCreate has finished and detached before the base onDestroy runs. The Activity hands
 * itself out as the Context.
 */
package com.dormevia.zevercloud.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dormevia.zevercloud.base.MsvActivity;
import com.dormevia.zevercloud.presenter.Presenter;

/**
 * 持有 Presenter 的 Activity：创建后 attachView，销毁时 detachView
 */
public abstract class MsvMvpActivity extends MsvActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter is called right here, so a subclass must have a usable presenter by the
        // time super.onCreate returns.
        getPresenter().attachView(this);
    }

    @Override
    protected void onDestroy() {
        getPresenter().detachView(false);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    public abstract Presenter getPresenter();
}

/*
 * Lifecycle contract for presenters: attaching and detaching a view, plus start, pause and stop
 * callbacks.
 */
package com.dormevia.zevercloud.presenter;

import com.dormevia.zevercloud.base.mvp.BaseView;

/**
 * P层 基类
 */

public interface Presenter<V extends BaseView> {

    void attachView(V view);

    void detachView(boolean retainInstance);

    void onStart();

    void onPause();

    void onStop();

}

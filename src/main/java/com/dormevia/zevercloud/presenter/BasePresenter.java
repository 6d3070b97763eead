/*
 * Base for presenters that hold their view weakly and turn exceptions into toasts. attachView
 * stores the view in a WeakReference and detachView clears it. getView returns null after detach
 * or once the view has been garbage collected. handleError and getErrorMessage both read the
 * view's Context, so they rely on a view being attached.
 */
package com.dormevia.zevercloud.presenter;

import com.dormevia.zevercloud.base.mvp.BaseView;
import com.dormevia.zevercloud.data.exception.ResponseException;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.model.error.ErrorMessage;
import com.dormevia.zevercloud.errormessage.ErrorMessageResolver;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.tc.library.logger.Logger;
import com.tc.library.utils.ViewUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Presenter
 */

public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    /**
     * A weak reference lets a destroyed view be collected even while the presenter lives on.
     */
    private WeakReference<V> viewRef;

    @Inject
    Navigator navigator;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Logs every exception, shows a toast only for ResponseException by wrapping it in
     * ApiException for the resolver, and returns false in all cases.
     */
    protected boolean handleError(Exception e) {
        Logger.error(e);

        if (e instanceof ResponseException) {
            ViewUtils.showToast(getView().getContext(), getErrorMessage(new ApiException(e)));
            ((ResponseException) e).getRespCode();
        }
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Resolves the text from the exception the ErrorMessage carries, using the attached view's
     * Context.
     */
    protected String getErrorMessage(ErrorMessage errorMessage) {
        return ErrorMessageResolver.getErrorMessage(getView().getContext(), errorMessage.getException());
    }
}

/*
 * Base fragment that creates a message handler, runs optional injection hooks and decides when
 * subclasses load data. With isAutoLoad() false, loadData() runs once in onActivityCreated. With
 * it true, loadData() runs each time onVisibilityChanged reports the fragment visible, and hiding
 * the fragment also dismisses the soft keyboard. The component, navigator and error-text helpers
 * reach into the host, which must be a BaseToolbarActivity. initToolbar() must be called after the
 * view exists, since it searches that view for the toolbar.
 */
package com.dormevia.zevercloud.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.errormessage.ErrorMessageResolver;
import com.dormevia.zevercloud.model.error.ErrorMessage;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.component.AppComponent;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.tc.library.utils.KeyboardUtils;
import com.tc.library.component.fragment.BaseStatisticsFragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends BaseStatisticsFragment {

    /**
     * Null until initToolbar() runs, so getToolbarHelper() returns null before that.
     */
    private ToolbarHelper toolbarHelper;

    /**
     * Assigned at the start of onCreate, so it is null only before that callback.
     */
    protected MessageHandler messageHandler = null;

    /**
     * Holds the fragment through a weak reference so pending messages do not keep it reachable.
     * Messages that arrive after the fragment is collected are dropped silently.
     */
    public static class MessageHandler extends Handler{
        WeakReference<BaseFragment> fragmentRef;

        public MessageHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                BaseFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.onHandleMessage(msg);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the handler already exists for anything the superclass
        // runs during creation.
        messageHandler = new MessageHandler(this);
        super.onCreate(savedInstanceState);
        // 子类在此创建组件并注入
        if (usesDagger()) {
            // injectDependencies() always runs before initInjector(). Both are skipped when a
            // subclass overrides usesDagger() to return false.
            injectDependencies();
            initInjector();
        }
    }

    protected boolean usesDagger() {
        return true;
    }

    protected void injectDependencies() {
    }

    protected void initInjector() {
    }

    /**
     * Receives every message the MessageHandler delivers while the fragment is still reachable;
     * empty by default.
     */
    protected void onHandleMessage(Message msg) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 非自动加载的页面在视图就绪后加载一次
        if (!isAutoLoad()) {
            loadData();
        }
    }

    /**
     * true: 每次可见时加载数据；false: 视图就绪后加载一次
     */
    protected boolean isAutoLoad() {
        return false;
    }

    protected void loadData() {
    }

    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isHappenedInSetFragmentVisible) {
        // With isAutoLoad() false this branch never fires, so data loads only the one time in
        // onActivityCreated.
        if (isVisibleToUser && isAutoLoad()) {
            loadData();
        }
        //隐藏软键盘
        if (!isVisibleToUser) {
            // getView() is null before the view is created or after it is destroyed, and the
            // keyboard call needs a view.
            if (getView() != null) {
                KeyboardUtils.hideSoftInput(getActivity(), getView());
            }
        }

        super.onVisibilityChanged(isVisibleToUser, isHappenedInSetFragmentVisible);
    }

    protected ActivityModule getActivityComponent() {
        // Casts the host activity. Hosting this fragment in any other activity type throws
        // ClassCastException here and in the two helpers below.
        return ((BaseToolbarActivity) getActivity()).getActivityComponent();
    }

    protected AppComponent getAppComponent() {
        return ((BaseToolbarActivity) getActivity()).getAppComponent();
    }

    protected Navigator getNavigator() {
        return ((BaseToolbarActivity) getActivity()).navigator;
    }

    protected String resolveErrorMessage(ErrorMessage errorMessage) {
        return ErrorMessageResolver.getErrorMessage(getContext(), errorMessage.getError());
    }


    public ToolbarHelper getToolbarHelper() {
        return toolbarHelper;
    }

    public void initToolbar() {
        // getView() must be non-null here. ToolbarHelper throws if R.id.toolbar is absent, and the
        // check below throws if the title TextView is absent.
        toolbarHelper = new ToolbarHelper((Toolbar) getView().findViewById(R.id.toolbar));

        if (toolbarHelper.getTitleView() == null) {
            throw new IllegalStateException("Layout file is required to include a TextView with id: " + "toolbar_title");
        }
    }
}

/*
 * Base activity that applies the saved app language, injects the navigator and wires a custom
 * toolbar title. onCreate sets the locale before super.onCreate, injects fields from the
 * application component, then calls initViews(), which runs initInjector() and then
 * setupComponent(). Subclasses call initToolbar() after their layout is set. From then on,
 * onTitleChanged copies the activity title into the toolbar's title view. handleError logs the
 * exception and, for response exceptions, shows a toast with a resolved message.
 */
package com.dormevia.zevercloud.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;

import com.dormevia.zevercloud.AppApplication;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.config.AppConfig;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.model.error.ErrorMessage;
import com.dormevia.zevercloud.data.exception.ResponseException;
import com.dormevia.zevercloud.errormessage.ErrorMessageResolver;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.component.AppComponent;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.tc.library.utils.PreferenceUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;
import com.tc.library.component.activity.SuperBaseActivity;
import com.tc.library.logger.Logger;

import java.util.Locale;

import javax.inject.Inject;

/**
 * AppCompatActivity  子类
 * 
 */
public abstract class BaseToolbarActivity extends SuperBaseActivity {
    /**
     * Filled by getAppComponent().inject(this) in onCreate; null before that call.
     */
    @Inject
    public Navigator navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String localeSetting = PreferenceUtils.getString(AppConfig.KEY_LOCALE, "", AppConfig.APP_NAME);
        // First launch has no stored value, so Simplified Chinese is saved as the default and
        // applied.
        if (StringUtils.isEmpty(localeSetting)) {
            PreferenceUtils.putString(AppConfig.KEY_LOCALE, AppConfig.LOCALE_ZH_CN, AppConfig.APP_NAME);
            applyLocale(AppConfig.LOCALE_ZH_CN);
        }
        // Also runs when the stored setting was empty. applyLocale sends an empty or unknown value
        // to its Simplified Chinese branch.
        applyLocale(localeSetting);

        // The locale is updated first, so anything super.onCreate reads from resources already
        // sees it.
        super.onCreate(savedInstanceState);

        // Must precede initViews() so subclass setup hooks can use the injected navigator.
        getAppComponent().inject(this);

        initViews();
    }

    private ToolbarHelper toolbarHelper;
    private ActivityModule activityComponent;


    protected ActivityModule getActivityComponent() {
        // Created lazily and then kept, so every caller, including hosted BaseFragments, shares
        // one ActivityModule per activity instance.
        if (activityComponent == null) {
            activityComponent = new ActivityModule(this);
        }
        return activityComponent;
    }

    // 从 Application 获取 AppComponent
    protected AppComponent getAppComponent() {
        // Requires the application object to be AppApplication; otherwise the cast throws.
        return ((AppApplication) getApplication()).getAppComponent();
    }

    public ToolbarHelper getToolbarHelper() {
        return toolbarHelper;
    }



    // 子类在 initViews、initInjector 或 setupComponent 中创建组件并注入
    protected void initViews() {
        initInjector();
        setupComponent();
    }

    protected void initInjector() {
    }

    protected void setupComponent() {
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Child activities are skipped. Otherwise the current title is pushed once through
        // onTitleChanged, and it reaches the toolbar if initToolbar() already ran during onCreate.
        if (!isChild()) {
            onTitleChanged(getTitle(), getTitleColor());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Before initToolbar() the helper is null, so title changes reach only the framework.
        if (toolbarHelper != null) {
            toolbarHelper.setTitle(title);
        }
    }

    /**
     * 控制toolbar标题，返回，右侧按钮
     */
    public void initToolbar() {
        toolbarHelper = new ToolbarHelper((Toolbar) findViewById(R.id.toolbar));
        if (toolbarHelper.getToolbar() != null) {
            setSupportActionBar(toolbarHelper.getToolbar());
            // Hides the action bar's own title so only the custom toolbar_title TextView shows
            // text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (toolbarHelper.getTitleView() == null) {
            throw new IllegalStateException("Layout file is required to include a TextView with id: toolbar_title");
        }
    }

    /**
     * Returns false in every case, whatever the exception type.
     */
    protected boolean handleError(Exception e) {
        Logger.error(e.getMessage());
        if (e instanceof ResponseException) {
            ViewUtils.showToast(getAppComponent().getContext(), resolveErrorMessage(new ApiException(e)));

            ((ResponseException) e).getRespCode();
        }
        return false;
    }

    protected String resolveErrorMessage(ErrorMessage errorMessage) {
        return ErrorMessageResolver.getErrorMessage(getApplicationContext(), errorMessage.getError());
    }

    // 应用语言
    private void applyLocale(String localeBase) {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        Logger.error("locale base: " + localeBase);
        // The comparison ignores case, so the EN_US constant in any casing selects Locale.US.
        // Every other value, including an empty string, selects Simplified Chinese.
        if (localeBase.equalsIgnoreCase(AppConfig.LOCALE_ZH_CN)) {
            conf.locale =  Locale.SIMPLIFIED_CHINESE;
        } else if (localeBase.equalsIgnoreCase(AppConfig.LOCALE_EN_US)) {
            conf.locale = Locale.US;
        } else {
            conf.locale =  Locale.SIMPLIFIED_CHINESE;
        }
        // Applies the modified configuration to this activity's Resources, together with the
        // current display metrics.
        res.updateConfiguration(conf, dm);
    }

}

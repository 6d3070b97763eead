/*
 * Lets the user choose between two locales, marking the current choice with a check icon. The
 * choice is only applied when the user leaves with back. If the choice differs from the stored
 * locale, it is written to preferences, every activity is closed, the splash screen is started and
 * the process is killed so that the app starts again under the new locale. Otherwise the screen
 * simply finishes. savedLanguage holds the stored value and selectedLanguage holds the pending
 * one, and applyLanguage compares the two.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.config.AppConfig;
import com.dormevia.zevercloud.databinding.ActivityLanguageSettingBinding;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.logger.Logger;
import com.tc.library.utils.AppManager;
import com.tc.library.utils.PreferenceUtils;

import rx.functions.Action1;

/**
 * 语言设置
 */
public class LanguageSettingActivity extends BaseToolbarActivity {
    private ActivityLanguageSettingBinding binding = null;
    private Drawable checkedIcon = null;
    private String savedLanguage = null;
    private String selectedLanguage = null;

    public static Intent newIntent(Context context) {
        return new Intent(context, LanguageSettingActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LanguageSettingActivity.this, R.layout.activity_language_setting);

        initToolbar();
        setTitle(R.string.title_language_setting);
        getToolbarHelper().setupBackButton(this);

        checkedIcon = getResources().getDrawable(R.drawable.ic_checked);
        // The stored locale is read under KEY_LOCALE, and LOCALE_ZH_CN is used when nothing is
        // stored.
        savedLanguage = PreferenceUtils.getString(AppConfig.KEY_LOCALE, AppConfig.LOCALE_ZH_CN, AppConfig.APP_NAME);
        markSelectedLanguage(savedLanguage);
        // selectedLanguage starts equal to the stored value, so leaving without a tap only
        // finishes the screen.
        selectedLanguage = savedLanguage;

        // Taps only move the check mark. Nothing is saved until back is pressed.
        ClickUtils.throttleClick(binding.englishText, new Action1() {
            @Override
            public void call(Object o) {
                selectedLanguage = AppConfig.LOCALE_EN_US;
                markSelectedLanguage(selectedLanguage);
            }
        });

        ClickUtils.throttleClick(binding.chineseText, new Action1() {
            @Override
            public void call(Object o) {
                selectedLanguage = AppConfig.LOCALE_ZH_CN;
                markSelectedLanguage(selectedLanguage);
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // applyLanguage is called instead of super, so applyLanguage alone decides between
        // finishing and restarting.
        applyLanguage();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here (return true) so the language is applied before the
        // activity closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            applyLanguage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void applyLanguage() {
        // The comparison ignores case, matching the way markSelectedLanguage compares locales.
        if (selectedLanguage.equalsIgnoreCase(savedLanguage)) {
            finish();
        } else {
            /**
             * 保存偏好语言设置
             */
            Logger.error("locale: " + selectedLanguage);
            Logger.error("locale prefs: " + PreferenceUtils.getString(AppConfig.KEY_LOCALE, AppConfig.LOCALE_ZH_CN, AppConfig.APP_NAME));
            // The old key is removed before the new value is written. The logs before and after
            // show the stored value changing.
            PreferenceUtils.remove(AppConfig.KEY_LOCALE, AppConfig.APP_NAME);
            PreferenceUtils.putString(AppConfig.KEY_LOCALE, selectedLanguage, AppConfig.APP_NAME, false);
            Logger.error("locale prefs2: " + PreferenceUtils.getString(AppConfig.KEY_LOCALE, AppConfig.LOCALE_ZH_CN, AppConfig.APP_NAME));
            //清除所有界面
            AppManager.getInstance().finishAllActivity();
            //显示启动页界面
            startActivity(new Intent(LanguageSettingActivity.this, SplashActivity.class));
            //结束本程序进程
            android.os.Process.killProcess(android.os.Process.myPid());
            //系统退出
            System.exit(0);
        }
    }

    /**
     * Puts the check icon on the row that matches and clears the other row. A locale that matches
     * neither leaves both rows unchanged.
     */
    private void markSelectedLanguage(String locale) {
        if (locale.equalsIgnoreCase(AppConfig.LOCALE_ZH_CN)) {
            binding.chineseText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
            binding.englishText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (locale.equalsIgnoreCase(AppConfig.LOCALE_EN_US)) {
            binding.chineseText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.englishText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
        }
    }

}

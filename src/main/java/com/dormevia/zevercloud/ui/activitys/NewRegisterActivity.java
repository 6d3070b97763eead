/*
 * Finishes a phone-number registration by choosing a password. The country code and phone number
 * arrive as extras, and the two masked fields keep their trimmed text. The throttled submit button
 * checks that the first field is non-empty, the repeat is non-empty, the length is at least 6 and
 * the two are equal, then calls doRegister. doRegister passes them to the injected LoginPresenter.
 * The RegisterView callbacks chain the steps: onRegisterSuccess logs in with the same phone number
 * and password, and onLoginSuccess opens home and finishes.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpActivity;
import com.dormevia.zevercloud.contract.plant.RegisterView;
import com.dormevia.zevercloud.databinding.ActivityRegisterNewBinding;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter2.LoginPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 设置密码页面.
 */
public class NewRegisterActivity extends MvpActivity implements RegisterView {
    /**
     * Injected by activityComponent in initViews and returned by both getPresenter and
     * getMvpPresenter.
     */
    @Inject LoginPresenter presenter;

    /**
     * Read from the extras in onCreate and null without them; phoneNumber is also reused for the
     * login that follows registration.
     */
    private String countryCode = null;
    private String phoneNumber = null;

    private ActivityRegisterNewBinding binding       = null;
    private ActivityComponent          activityComponent  = null;
    /**
     * newPassword is both registered and later used for login, so it must still hold the submitted
     * value when onRegisterSuccess runs.
     */
    private String                     newPassword   = null;
    private String                     retryPassword = null;

    public Presenter getMvpPresenter() {
        return getPresenter();
    }

    public static Intent newIntent(Context context, String countryCode, String phoneNumber) {
        Intent intent = new Intent(context, NewRegisterActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("ARGS_COUNTRY_CODE", countryCode);
        bundle.putString("ARGS_PHONE_NUMBER", phoneNumber);
        intent.putExtras(bundle);

        return intent;
    }

    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_new);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // getStringExtra reads the extras bundle that newIntent filled.
            countryCode = getIntent().getStringExtra("ARGS_COUNTRY_CODE");
            phoneNumber = getIntent().getStringExtra("ARGS_PHONE_NUMBER");
        }

        initToolbar();
        setTitle("");
        getToolbarHelper().setupBackButton(this);
        getToolbarHelper().setTransparentBackground();

        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                newPassword = s.toString().trim();
            }
        });

        binding.retryPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                retryPassword = s.toString().trim();
            }
        });

        ClickUtils.throttleClick(binding.submitButton, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (!StringUtils.isEmpty(newPassword)) {
                    if (!StringUtils.isEmpty(retryPassword)) {
                        // Length is checked before equality, the reverse of the password-reset
                        // screen. For example, "abc" and "abd" give the length toast, and "abcdef"
                        // and "abcdeg" give the not-equal toast.
                        if (retryPassword.length() >= 6) {
                            if (retryPassword.equals(newPassword)) {
                                doRegister(phoneNumber, newPassword);
                            } else {
                                ViewUtils.showToast(NewRegisterActivity.this, R.string.tips_password_not_equal);
                            }
                        } else {
                            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_password_length_more_than_six);
                        }
                    } else {
                        ViewUtils.showToast(NewRegisterActivity.this, R.string.tips_retry_password_must_not_be_null);
                    }
                } else {
                    // An empty first field shows the same password-empty message the login screen
                    // uses.
                    ViewUtils.showToast(NewRegisterActivity.this, R.string.tips_password_must_not_be_null);
                }
            }
        });

        binding.passwordEdit.setTypeface(Typeface.DEFAULT);
        binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        binding.retryPasswordEdit.setTypeface(Typeface.DEFAULT);
        binding.retryPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initViews() {
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new MiscModule())
                .build();
        activityComponent.inject(this);
    }

    @Override
    public Context getContext() {
        return getAppComponent().getContext();
    }

    /**
     * Opens the login screen without finishing this one.
     */
    public void goLogin(View v) {
        navigator.navigateToLogin(this);
    }

    @Override
    public void onRegisterSuccess() {
        // Chains straight into a login with the phone number and password just registered; home
        // navigation waits for onLoginSuccess.
        presenter.login(phoneNumber, newPassword);
    }

    @Override
    public void onLoginSuccess() {
        // Finishing after navigation means Back from home does not return to this form.
        navigator.navigateToHome(this);
        finish();
    }

    @Override
    public void doRegister(String phoneNumber, String password) {
        // Delegates to the presenter without validating; the click handler above has already done
        // the checks.
        presenter.doRegister(phoneNumber, password);
    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class.
        super.onDestroy();
    }
}

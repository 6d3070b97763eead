/*
 * Runs the login screen. The email and password fields copy their trimmed text into emailText and
 * passwordText on every change. The throttled submit button checks that both are non-empty and
 * then hands them to the injected SubmitPresenter. When the presenter side calls refreshPlant, a
 * slide-verify popup opens, and a slide close enough to its target resets the presenter's retry
 * count and submits the same credentials again. bindPlant moves to the home screen and closes this
 * one. The forgot-password and register buttons each build their action sheet once, keep it, and
 * navigate 500 ms after an item is picked.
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
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpActivity;
import com.dormevia.zevercloud.contract.plant.LoginView;
import com.dormevia.zevercloud.databinding.ActivityLoginBinding;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter2.SubmitPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.dormevia.zevercloud.widgets.SlideVerifyPopup;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 登录页面.
 */
public class LoginActivity extends MvpActivity implements LoginView {
    /**
     * Filled by activityComponent.inject in initViews and null before that, so login() and the
     * slide callbacks rely on injection having run.
     */
    @Inject SubmitPresenter submitPresenter;

    private ActivityLoginBinding binding = null;
    private ActivityComponent activityComponent = null;
    /**
     * Latest trimmed contents of the two edit fields, written only by the TextWatchers below; each
     * stays null until its field first changes.
     */
    private String           emailText       = null;
    private String           passwordText    = null;

    private ActionSheetDialog forgetPasswordActionSheet = null;
    private ActionSheetDialog registerActionSheet = null;

    private SlideVerifyPopup slideVerifyPopup   = null;
    /**
     * Last position reported by the slide popup; -1 until the first onVerify call.
     */
    private float            sliderPosition     = -1;

    /**
     * Gives the MVP base the same injected presenter that getPresenter returns.
     */
    public Presenter getMvpPresenter() {
        return getPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    public SubmitPresenter getPresenter() {
        return submitPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        initToolbar();
        setTitle("");
        getToolbarHelper().setupBackButton(this);
        getToolbarHelper().setTransparentBackground();

        // One popup per activity, created here and reused by every later refreshPlant call.
        slideVerifyPopup = new SlideVerifyPopup(this);
        slideVerifyPopup.setVerifyListener(new SlideVerifyPopup.VerifyListener() {
            @Override
            public void onVerify(float position) {
                LoginActivity.this.sliderPosition = position;

                // Accepts a slide within 2 units either side, inclusive: with a target offset of
                // 120, positions 118 to 122 pass, while 117.9 or 122.1 fail.
                if (sliderPosition >= slideVerifyPopup.getTargetOffset() - 2 && sliderPosition <= slideVerifyPopup.getTargetOffset() + 2) {
                    slideVerifyPopup.showSuccess();

                    // A passing slide resets the failure count and submits the current email and
                    // password through the same login() the submit button uses.
                    submitPresenter.setRetryCount(0);
                    login(emailText, passwordText); // success to login.
                } else {
                    // A failed slide neither submits nor changes the retry count; the user can
                    // slide again.
                    slideVerifyPopup.showFailure();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the popup after three or more counted retries raises the count to 5.
                // With a count of 3 it becomes 5; with a count of 2 it stays 2.
                if (submitPresenter.getRetryCount() >= 3) {
                    submitPresenter.setRetryCount(5);
                }
            }
        });

        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming turns whitespace-only input into an empty string, which the submit
                // check then rejects like a blank field.
                emailText = s.toString().trim();
            }
        });

        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                passwordText = s.toString().trim();
            }
        });

        ClickUtils.throttleClick(binding.submitButton, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Email is checked before password, so with both fields empty only the email toast
                // is shown.
                if (!StringUtils.isEmpty(emailText)) {
                    if (!StringUtils.isEmpty(passwordText)) {
                        login(emailText, passwordText);
                    } else {
                        ViewUtils.showToast(LoginActivity.this, R.string.tips_password_must_not_be_null);
                    }
                } else {
                    ViewUtils.showToast(LoginActivity.this, R.string.tips_email_must_not_be_null);
                }
            }
        });

        ClickUtils.throttleClick(binding.forgetPasswordButton, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The sheet and its item listener are built on the first click only; later clicks
                // reuse the same instance.
                if (forgetPasswordActionSheet == null) {
                    forgetPasswordActionSheet = new ActionSheetDialog(LoginActivity.this, new String [] {
                                getResources().getString(R.string.action_sheet_find_by_email),
                                getResources().getString(R.string.action_sheet_find_by_phone)
                            }, binding.forgetPasswordButton);

                    forgetPasswordActionSheet.isTitleShow(false);
                    forgetPasswordActionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                            if (forgetPasswordActionSheet.isShowing()) {
                                forgetPasswordActionSheet.dismiss();
                            }

                            // The sheet is dismissed first, and navigation is posted to the
                            // inherited handler 500 ms later rather than run at once.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (position == 0) { // goto reset password by email page.
                                        navigator.navigateToForgetPasswd(LoginActivity.this);
                                    } else if (position == 1) { // goto reset password by phone page.
                                        // Passes 4098 here, whereas the register-by-phone path in
                                        // doRegister passes 4097 to the same navigator method.
                                        navigator.navigateToInputPhoneNumber(LoginActivity.this, 4098);
                                    }
                                }
                            }, 500);
                        }
                    });
                    forgetPasswordActionSheet.cancelText(getResources().getString(R.string.btn_cancel));
                }

                // A sheet that is already showing is dismissed and then shown again.
                if (forgetPasswordActionSheet.isShowing()) {
                    forgetPasswordActionSheet.dismiss();
                }
                forgetPasswordActionSheet.show();
            }
        });

        // Forces the default typeface on the password field, then masks its characters with the
        // password transformation.
        binding.passwordEdit.setTypeface(Typeface.DEFAULT);
        binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initViews() {
        // Builds the component from the app and activity components plus a MiscModule; inject then
        // fills submitPresenter.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new MiscModule())
                .build();
        activityComponent.inject(this);
    }

    @Override
    public Context getContext() {
        // Returns the application context from the app component, not this activity.
        return getAppComponent().getContext();
    }

    /**
     * On a successful bind, opens the home screen and finishes, so Back does not lead back to the
     * login form.
     */
    @Override
    public void bindPlant(UserModel userModel) {
        navigator.navigateToHome(this);
        finish();
    }

    /**
     * Shared by the submit button and the slide-success path. It does no validation itself, so the
     * slide path submits whatever emailText and passwordText currently hold.
     */
    public void login(String emailText, String passwordText) {
        submitPresenter.submit(emailText, passwordText);
    }

    /**
     * Reloads the popup's content, then shows it centred using the submit button as the anchor
     * view; onVerify then decides whether to submit again.
     */
    @Override
    public void refreshPlant() {
        slideVerifyPopup.loadUnit();
        slideVerifyPopup.getPopupWindow().showAtLocation(binding.submitButton, Gravity.CENTER, 0, 0);
    }

    public void doRegister(View v) {
        // Same lazy build-once pattern as the forgot-password sheet, with its own instance
        // anchored on the register button.
        if (registerActionSheet == null) {
            registerActionSheet = new ActionSheetDialog(this, new String [] {
                    getResources().getString(R.string.action_sheet_register_by_email),
                    getResources().getString(R.string.action_sheet_register_by_phone)
            }, binding.registerButton);

            registerActionSheet.isTitleShow(false);
            registerActionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    if (registerActionSheet.isShowing()) {
                        registerActionSheet.dismiss();
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (position == 0) { // by email
                                navigator.navigateToRegister(LoginActivity.this);
                            } else if (position == 1) { // by phone
                                // Register by phone uses 4097 as the value passed to the
                                // phone-number screen.
                                navigator.navigateToInputPhoneNumber(LoginActivity.this, 4097);
                            }
                        }
                    }, 500);
                }
            });
            registerActionSheet.cancelText(getResources().getString(R.string.btn_cancel));
        }

        if (registerActionSheet.isShowing()) {
            registerActionSheet.dismiss();
        }
        registerActionSheet.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lets the signed-in user change their password. Three masked fields feed their trimmed text into
 * fields through text watchers, and the layout's submit action runs submit. submit checks the
 * inputs in order and stops at the first failure with a toast. It then runs the injected
 * ChangePasswordUseCase with the user id, the old password and the new password. On success the
 * new password is stored on the cached user and saved through UserManager before the screen
 * closes; on error a message resolved from the failure is shown.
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

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.request.ChangePasswordUseCase;
import com.dormevia.zevercloud.databinding.ActivityResetPasswdBinding;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponent;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponentImpl;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * 修改密码
 */
public class ResetPasswdActivity extends BaseToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ResetPasswdActivity.class);
    }

    /**
     * Injected in initInjector; submit sets its parameters immediately before executing it.
     */
    @Inject
    ChangePasswordUseCase api;

    private ActivityResetPasswdBinding binding = null;
    private UserAccountComponent component = null;

    /**
     * Each stays null until the user types in its field, and after that holds the trimmed text.
     */
    private String oldPassword = null;
    private String newPassword = null;
    private String confirmPassword = null;

    private UserModel user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty UserModel stands in when no user is stored, so getUserId and setPassword always
        // have a receiver.
        user = UserManager.getInstance().getUser();
        if (user == null)
            user = new UserModel();

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_reset_passwd);
        // The layout receives a ClickHandler as its view model; its submitAction is the only
        // caller of submit in this class.
        binding.setViewModel(new ResetPasswdActivity.ClickHandler());

        initToolbar();
        setTitle(R.string.title_reset_password);
        getToolbarHelper().setupBackButton(this);

        binding.currentPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oldPassword = s.toString().trim();
            }
        });
        binding.newPasswordEdit.addTextChangedListener(new TextWatcher() {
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
        binding.confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword = s.toString().trim();
            }
        });
        // 设置密码显示为点
        binding.currentPasswordEdit.setTypeface(Typeface.DEFAULT);
        // Each field gets the default typeface and a PasswordTransformationMethod, so the input
        // shows as dots in the normal font.
        binding.currentPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        binding.confirmPasswordEdit.setTypeface(Typeface.DEFAULT);
        binding.confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        binding.newPasswordEdit.setTypeface(Typeface.DEFAULT);
        binding.newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initInjector() {
        component = UserAccountComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setUserModule(new ForgetModule())
                .build();

        component.inject(this);
    }

    public class ClickHandler {
        public Action1 submitAction = new Action1() {
            @Override
            public void call(Object o) {
                submit();
            }
        };
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in this order, and the first failure shows its toast and returns: old
        // password empty, new password empty, confirmation empty, mismatch, then length.
        if (StringUtils.isEmpty(oldPassword)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_password_must_not_be_null);
            return;
        }

        if (StringUtils.isEmpty(newPassword)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_new_password_must_not_be_null);
            return;
        }

        if (StringUtils.isEmpty(confirmPassword)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_retry_password_must_not_be_null);
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_password_not_equal);
            return;
        }
        // Only confirmPassword is measured because it equals newPassword by this point; "12345" is
        // rejected and "123456" passes.
        if (confirmPassword.length() < 6) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_password_length_more_than_six);
            return;
        }

        // The confirmed value is sent as the new password.
        api.setParams(user.getUserId(), oldPassword, confirmPassword);
        api.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The failure is wrapped in ApiException, and resolveErrorMessage supplies the
                // toast text.
                ViewUtils.showToast(getAppComponent().getContext(),
                        resolveErrorMessage(new ApiException((Exception) e)));
            }

            @Override
            public void onNext(Void aVoid) {
                // Updates the cached user and saves it through UserManager, so the stored copy
                // holds the new password before the screen closes.
                user.setPassword(confirmPassword);
                UserManager.getInstance().saveUser(user);

                ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_success);
                finish();
            }
        });
    }
}

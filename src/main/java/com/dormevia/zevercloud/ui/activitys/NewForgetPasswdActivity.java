/*
 * Sets a new password for a phone-number account. The country code and phone number arrive as
 * extras, and the two masked fields keep their trimmed text in newPassword and retryPassword.
 * submit checks, in order, that the new password is non-empty, that the repeat is non-empty, that
 * the two are equal, and that the length is at least 6. It then runs ResetPasswordByPhoneUseCase
 * with the phone number and password. On success it updates the stored user's password if a user
 * is stored, shows a toast and finishes.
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
import com.dormevia.zevercloud.databinding.ActivityForgetPasswdNewBinding;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.request.ResetPasswordByPhoneUseCase;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponent;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponentImpl;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 设置密码页面.
 */
public class NewForgetPasswdActivity extends BaseToolbarActivity {
    /**
     * Injected through userAccountComponent in initViews.
     */
    @Inject
    ResetPasswordByPhoneUseCase request;

    /**
     * Both read from the intent extras in onCreate; they stay null when no extras were passed.
     */
    private String countryCode = null;
    private String phoneNumber = null;

    private ActivityForgetPasswdNewBinding binding             = null;
    private UserAccountComponent           userAccountComponent = null;
    /**
     * Trimmed text of the two password fields, kept current by the TextWatchers.
     */
    private String                         newPassword          = null;
    private String                         retryPassword        = null;

    public static Intent newIntent(Context context, String countryCode, String phoneNumber) {
        Intent intent = new Intent(context, NewForgetPasswdActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("ARGS_COUNTRY_CODE", countryCode);
        bundle.putString("ARGS_PHONE_NUMBER", phoneNumber);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_passwd_new);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // getStringExtra reads the same extras bundle that newIntent filled with putExtras.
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

        // Applies the default typeface to both fields, then masks them with the password
        // transformation.
        binding.passwordEdit.setTypeface(Typeface.DEFAULT);
        binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        binding.retryPasswordEdit.setTypeface(Typeface.DEFAULT);
        binding.retryPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        ClickUtils.throttleClick(binding.submitButton, new Action1<Object>() {
            @Override
            public void call(Object o) {
                submit();
            }
        });
    }

    @Override
    protected void initViews() {
        userAccountComponent = UserAccountComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setUserModule(new ForgetModule())
                .build();
        userAccountComponent.inject(this);
    }

    private void submit() {
        // Equality is checked before length. For example, "abc" and "abd" give the not-equal
        // toast, while "abc" and "abc" give the length toast.
        if (!StringUtils.isEmpty(newPassword)) {
            if (!StringUtils.isEmpty(retryPassword)) {
                if (newPassword.equals(retryPassword)) {
                    if (retryPassword.length() >= 6) {
                        // Only the phone number and the confirmed password are passed to the
                        // request.
                        request.setParams(phoneNumber, retryPassword);
                        request.execute(new rx.Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ViewUtils.showToast(getAppComponent().getContext(),
                                    resolveErrorMessage(new ApiException((Exception)throwable)));
                            }

                            @Override
                            public void onNext(Void v) {
                                // When no user is stored, nothing is saved, but the success toast
                                // and finish still follow.
                                UserModel userModel = UserManager.getInstance().getUser();

                                if (userModel != null) {
                                    // Writes the new password into the stored user so later reads
                                    // of that user see it.
                                    userModel.setPassword(retryPassword);
                                    UserManager.getInstance().saveUser(userModel);
                                }

                                ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_success);
                                finish();
                            }
                        });
                    } else {
                        // Lengths 0 to 5 end here; an empty string is already caught by the checks
                        // above.
                        ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_password_length_more_than_six);
                    }
                } else {
                    ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_password_not_equal);
                }
            } else {
                ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_retry_password_must_not_be_null);
            }
        } else {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_new_password_must_not_be_null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

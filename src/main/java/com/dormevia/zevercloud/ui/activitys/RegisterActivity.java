/*
 * Runs the sign-up form: three text watchers copy the trimmed email, password and confirmation
 * into fields, and the submit button's handler checks them in a fixed order before calling
 * doRegister, which passes the pair to the injected LoginPresenter. onRegisterSuccess, a
 * RegisterView callback, shows a dialog asking the user to activate the email, and its button
 * opens the login screen and closes this one. onDestroy dismisses that dialog if it is still
 * showing.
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

import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpActivity;
import com.dormevia.zevercloud.contract.plant.RegisterView;
import com.dormevia.zevercloud.databinding.ActivityRegisterBinding;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter2.LoginPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

public class RegisterActivity extends MvpActivity implements RegisterView
{

    private ActivityComponent component;

    @Inject
    LoginPresenter presenter;

    private ActivityRegisterBinding binding = null;

    /**
     * email, password and confirmPassword stay null until their field is first edited and hold
     * trimmed text after that.
     */
    private String email = null;

    private String password = null;

    private String confirmPassword = null;

    private NormalDialog dialog = null;

    public Presenter getViewPresenter() {
        return getPresenter();
    }

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, RegisterActivity.class);
    }

    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_register);

        initToolbar();
        setTitle("");
        getToolbarHelper().setupBackButton(this);
        getToolbarHelper().setTransparentBackground();

        // Trimming here means leading or trailing spaces never reach validation or the presenter.
        this.binding.emailEdit.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                RegisterActivity.this.email = s.toString().trim();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
            }
        });
        this.binding.passwordEdit.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                RegisterActivity.this.password = s.toString().trim();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
            }
        });
        this.binding.retryPasswordEdit.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                RegisterActivity.this.confirmPassword = s.toString().trim();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
            }
        });
        // Checks run top to bottom and stop at the first failure with one toast: empty email,
        // empty password, empty confirmation, confirmation under 6 characters, bad email format,
        // then mismatch. Example: password "abcdef" with confirmation "abcde" gets the length
        // toast, not the mismatch one.
        ClickUtils.throttleClick(this.binding.submitButton, new rx.functions.Action1()
        {
            public void call(Object args)
            {
                // Validate the form before sending the registration
                if (StringUtils.isEmpty(RegisterActivity.this.email))
                {
                    ViewUtils.showToast(RegisterActivity.this, R.string.tips_email_must_not_be_null);
                }
                else if (StringUtils.isEmpty(RegisterActivity.this.password))
                {
                    ViewUtils.showToast(RegisterActivity.this, R.string.tips_password_must_not_be_null);
                }
                else if (StringUtils.isEmpty(RegisterActivity.this.confirmPassword))
                {
                    ViewUtils.showToast(RegisterActivity.this, R.string.tips_retry_password_must_not_be_null);
                }
                else if (RegisterActivity.this.confirmPassword.length() < 6)
                {
                    ViewUtils.showToast(RegisterActivity.this.getAppComponent().getContext(), R.string.tips_password_length_more_than_six);
                }
                else if (!StringUtils.isEmail(RegisterActivity.this.email))
                {
                    ViewUtils.showToast(RegisterActivity.this, R.string.tips_emial_not_valid);
                }
                else
                {
                    // Both values are already trimmed, so "abc123 " and "abc123" count as equal.
                    if (!RegisterActivity.this.confirmPassword.equals(RegisterActivity.this.password))
                    {
                        ViewUtils.showToast(RegisterActivity.this, R.string.tips_password_not_equal);
                    }

                    else
                    {
                        RegisterActivity.this.doRegister(RegisterActivity.this.email, RegisterActivity.this.password);
                    }
                }

            }
        });

        // Masking changes only what the fields display, so the watchers still store the typed
        // text.
        this.binding.passwordEdit.setTypeface(Typeface.DEFAULT);
        this.binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());

        this.binding.retryPasswordEdit.setTypeface(Typeface.DEFAULT);
        this.binding.retryPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initInjector()
    {
        // Builds the activity component with a MiscModule and injects presenter, which doRegister
        // relies on.
        this.component = DaggerActivityComponent.
                        builder().
                        appComponent(getAppComponent()).
                        activityComponent(getActivityComponent()).
                        activityModule(new MiscModule()).
                        build();
        this.component.inject(this);
    }

    @Override
    public Context getContext()
    {
        // Hands out the application context rather than this activity.
        return getAppComponent().getContext();
    }

    /**
     * Opens the login screen without calling finish, unlike the button in the success dialog.
     */
    public void goLogin(View view)
    {
        this.navigator.navigateToLogin(this);
    }

    @Override
    public void onRegisterSuccess()
    {
        // Builds a new dialog on every call and replaces the previous reference.
        this.dialog = new NormalDialog(this);
        this.dialog.title(getResources().getString(R.string.title_dialog_tips));
        this.dialog.style(0);
        this.dialog.content(getResources().getString(R.string.tips_need_active_email));
        this.dialog.btnNum(1);
        // An outside touch does not close the dialog; its button dismisses it, opens login and
        // finishes this activity so the form is not left under the login screen.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.btnText(new String[]{getResources().getString(R.string.btn_ok)});
        this.dialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL()
        {
            public void onBtnClick()
            {
                if (RegisterActivity.this.dialog.isShowing())
                {
                    RegisterActivity.this.dialog.dismiss();
                }
                RegisterActivity.this.navigator.navigateToLogin(RegisterActivity.this);
                RegisterActivity.this.finish();
            }
        }});

        if (this.dialog.isShowing())
        {
            this.dialog.dismiss();
        }
        this.dialog.show();
    }

    /**
     * Part of RegisterView, with nothing to do on this screen.
     */
    @Override
    public void onLoginSuccess()
    {
    }

    @Override
    public void doRegister(String email, String password)
    {
        // Forwards the values as given; the checks live only in the submit handler, not here.
        this.presenter.doRegister(email, password);
    }

    protected void onDestroy()
    {
        // Dismissing before super.onDestroy keeps a dialog window from staying attached to a
        // destroyed activity.
        if (this.dialog != null && this.dialog.isShowing())
        {
            this.dialog.dismiss();
        }
        super.onDestroy();
    }
}

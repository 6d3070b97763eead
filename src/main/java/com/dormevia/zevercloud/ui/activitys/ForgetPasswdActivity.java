/*
 * Requests a password reset for an email address and tells the user to check their mail. The
 * layout's handler is a ResetAction whose action calls submitEmail, and a text watcher keeps email
 * in step with the field. submitEmail checks the address, passes it to the injected
 * ForgotPasswordUseCase and executes it. An error becomes a toast. Success opens a one-button
 * dialog, and its button closes the screen.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.request.ForgotPasswordUseCase;
import com.dormevia.zevercloud.databinding.ActivityForgetPasswdBinding;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponent;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponentImpl;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Subscriber;

public class ForgetPasswdActivity extends BaseToolbarActivity
{
    private ActivityForgetPasswdBinding binding = null;
    private UserAccountComponent component = null;
    /**
     * Trimmed copy of the email field; null until the user types.
     */
    private String email = null;
    private NormalDialog tipDialog = null;

    @Inject
    ForgotPasswordUseCase presenter;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ForgetPasswdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_passwd);
        // The layout reaches submitEmail only through this handler's action field.
        binding.setHandler(new ResetAction());

        initToolbar();
        // An empty title leaves the toolbar text blank while keeping the back button.
        setTitle("");
        getToolbarHelper().setupBackButton(this);

        binding.emailEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                email = s.toString().trim();
            }
        });
    }

    @Override
    protected void initInjector()
    {
        component = UserAccountComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setUserModule(new ForgetModule())
                .build();

        component.inject(ForgetPasswdActivity.this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.unsubscribe();
    }

    private void submitEmail()
    {
        // The empty check runs before the format check so the user sees which rule failed; a blank
        // entry never reaches StringUtils.isEmail.
        if (StringUtils.isEmpty(email))
        {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_email_must_not_be_null);
            return;
        }
        if (!StringUtils.isEmail(email))
        {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_emial_not_valid);
            return;
        }

        // setValue must come before execute so the request carries the current address.
        presenter.setValue(email);
        presenter.execute(new Subscriber<Void>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable t)
            {
                // The throwable is cast to Exception and wrapped in ApiException so
                // resolveErrorMessage can turn it into text for the toast.
                ViewUtils.showToast(getAppComponent().getContext(),
                        resolveErrorMessage(new ApiException((Exception) t)));
            }

            @Override
            public void onNext(Void aVoid)
            {
                tipDialog = new NormalDialog(ForgetPasswdActivity.this);
                tipDialog.title(getResources().getString(R.string.title_dialog_tips));
                tipDialog.style(0);
                tipDialog.content(
                        getResources().getString(R.string.tips_go_email_find_passwd));
                tipDialog.btnNum(1);
                // Touching outside cannot close the dialog, so its single OK button is the way
                // out, and that button also finishes the activity.
                tipDialog.setCanceledOnTouchOutside(false);
                tipDialog.btnText(new String[]{getResources().getString(R.string.btn_ok)});
                tipDialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL()
                {
                    @Override
                    public void onBtnClick()
                    {
                        // Dismisses before finishing so the dialog is not left attached to a
                        // closing activity.
                        if(tipDialog.isShowing()) tipDialog.dismiss();

                        finish();
                    }
                }});

                if(tipDialog.isShowing()) tipDialog.dismiss();
                tipDialog.show();
            }
        });
    }

    /**
     * Public so data binding can read the action field from the layout.
     */
    public class ResetAction
    {
        public Action1 action = new Action1()
        {
            @Override
            public void call(Object o)
            {
                submitEmail();
            }
        };
    }
}

package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.flyco.dialog.b.a;
import com.flyco.dialog.d.c;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.request.SingleParamRequest;
import com.dormevia.zevercloud.databinding.ActivityForgetPasswdBinding;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponent;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponentImpl;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.h;

public class ForgetPasswdActivity extends BaseToolbarActivity
{
    private ActivityForgetPasswdBinding binding = null;
    private UserAccountComponent component = null;
    private String email = null;
    private c tipDialog = null;

    @Inject
    SingleParamRequest presenter;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ForgetPasswdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_passwd);
        binding.setHandler(new ResetAction());

        initToolbar();
        setTitle("");
        getToolbarHelper().reset();
        getToolbarHelper().enableBack(this);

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
        if (StringUtils.isEmpty(email))
        {
            ViewUtils.showToast(getAppComponent().context(), R.string.tips_email_must_not_be_null);
            return;
        }
        if (!StringUtils.isEmail(email))
        {
            ViewUtils.showToast(getAppComponent().context(), R.string.tips_emial_not_valid);
            return;
        }

        presenter.setValue(email);
        presenter.execute(new h<Void>()
        {
            @Override
            public void a()
            {
            }

            @Override
            public void a(Throwable t)
            {
                ViewUtils.showToast(getAppComponent().context(),
                        resolveErrorMessage(new ApiException((Exception) t)));
            }

            @Override
            public void a(Void aVoid)
            {
                tipDialog = new c(ForgetPasswdActivity.this);
                tipDialog.a(getResources().getString(R.string.title_dialog_tips));
                tipDialog.a(0);
                tipDialog.b(
                        getResources().getString(R.string.tips_go_email_find_passwd));
                tipDialog.b(1);
                tipDialog.setCanceledOnTouchOutside(false);
                tipDialog.a(new String[]{getResources().getString(R.string.btn_ok)});
                tipDialog.a(new a[]{new a()
                {
                    @Override
                    public void a()
                    {
                        if(tipDialog.isShowing()) tipDialog.dismiss();

                        finish();
                    }
                }});

                if(tipDialog.isShowing()) tipDialog.dismiss();
                tipDialog.show();
            }
        });
    }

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

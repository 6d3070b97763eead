/*
 * Shares one plant, given by the id passed to createIntent, with a contact the user types.
 * onCreate reads the id and the stored user, binds a SubmitAction as the layout's handler and
 * keeps the trimmed email-field text in contactInput; initViews builds the plant component that
 * injects the share use case. Submitting passes contact, user id and plant id to the use case and
 * runs it: success shows a toast and closes the screen, failure shows the resolved error message.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivitySharePlantBinding;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.domain.usecase.plant.SharePlantUseCase;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Action1;

public class SharePlantActivity extends BaseToolbarActivity
{

    /**
     * Injected by component.inject in initViews; submitShare and onDestroy both call it.
     */
    @Inject
    SharePlantUseCase presenter;

    private ActivitySharePlantBinding binding = null;

    private PlantComponent component = null;

    private String plantId;

    /**
     * Null until the field is first edited, then the trimmed text, so whitespace-only input
     * becomes an empty string.
     */
    private String contactInput = null;

    private UserModel userModel = null;


    public static Intent createIntent (Context context, String id)
    {
        return new Intent(context, SharePlantActivity.class)
                .putExtra("KEY_BUNDLE_PLANT_ID", id);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        if (getIntent() != null)
        {
            plantId = getIntent().getStringExtra("KEY_BUNDLE_PLANT_ID");
        }

        userModel = UserManager.getInstance().getUser();

        // Falling back to a new UserModel keeps the later getUserId call from hitting a null
        // reference.
        if (userModel == null) {
            userModel = new UserModel();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_plant);

        // The layout reaches submitShare through this handler's submitAction field.
        binding.setHandler(new SubmitAction());

        initToolbar();

        /** 标题 */
        setTitle(R.string.title_share_plant);

        getToolbarHelper().setupBackButton(this);

        binding.email.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged (Editable s)
            {
                contactInput = s.toString().trim();
            }
        });
    }

    @Override
    protected void initViews ()
    {
        component = PlantComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();

        // Unsubscribing stops a share call still in flight from calling back into this closed
        // screen.
        presenter.unsubscribe();
    }

    private void submitShare ()
    {
        // contactInput is null before any edit; an input that StringUtils.isEmpty rejects shows a
        // tip and calls nothing.
        if (!StringUtils.isEmpty(contactInput))
        {
            // The share details must be set before execute, which runs the use case with them.
            presenter.setShareInfo(contactInput, userModel.getUserId(), plantId);

            presenter.execute(new Subscriber<Void>()
            {
                @Override
                public void onCompleted ()
                {

                }

                // The throwable is cast to Exception to build the ApiException whose message is
                // shown.
                @Override
                public void onError (Throwable throwable)
                {
                    // 显示错误信息
                    ViewUtils.showToast(getAppComponent().getContext(),
                            resolveErrorMessage(new ApiException((Exception) throwable)));

                }

                @Override
                public void onNext (Void result)
                {
                    ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_success);

                    // The screen closes only after a successful share; on error it stays open for
                    // another try.
                    finish();
                }
            });
        }
        else
        {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_email_or_phone_number_must_not_be_null);
        }

    }


    public class SubmitAction
    {
        public Action1<Object> submitAction = new Action1<Object>()
        {
            @Override
            public void call (Object o)
            {
                submitShare();
            }
        };
    }
}

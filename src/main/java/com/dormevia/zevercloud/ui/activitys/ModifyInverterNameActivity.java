/*
 * Lets the user rename one inverter. newIntent puts a plant ID and isNo into the intent extras,
 * and onCreate reads them back and keeps the trimmed edit text in inverterName. The throttled
 * submit button calls submit, which needs a stored user and a non-empty name, sets the parameters
 * on the injected RenameInverterUseCase and executes it. On success it shows a toast, posts a
 * StatusModel on the default EventBus and finishes; on error it shows the resolved error message.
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
import com.dormevia.zevercloud.databinding.ActivityModifyInverterNameBinding;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.domain.interactor.equip.RenameInverterUseCase;
import com.dormevia.zevercloud.model2.StatusModel;
import com.dormevia.zevercloud.internal.di.component.DaggerEquipComponent;
import com.dormevia.zevercloud.internal.di.component.EquipComponent;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 修改逆变器名称页面.
 */
public class ModifyInverterNameActivity extends BaseToolbarActivity {
    /**
     * Injected by equipComponent in initViews; submit relies on that having happened.
     */
    @Inject
    RenameInverterUseCase presenter;

    private ActivityModifyInverterNameBinding binding         = null;
    private EquipComponent                    equipComponent  = null;
    /**
     * Trimmed current text of the name field; null until the field is first edited.
     */
    private String                            inverterName    = null;
    private String                            plantId         = null;
    /**
     * Sent to the use case unchanged, exactly as it arrived in the extras.
     */
    private String                            isNo            = null;

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static Intent newIntent(Context context, String plantId, String isNo) {
        Intent intent = new Intent(context, ModifyInverterNameActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("ARGS_PLANT_ID", plantId);
        bundle.putString("ARGS_IS_NO", isNo);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_inverter_name);

        initToolbar();
        setTitle(R.string.title_modify_inverter_name);
        getToolbarHelper().setupBackButton(this);

        // Without extras, plantId and isNo stay null and are still passed to setParams on submit.
        if (getIntent() != null && getIntent().getExtras() != null) {
            plantId = getIntent().getExtras().getString("ARGS_PLANT_ID");
            isNo = getIntent().getExtras().getString("ARGS_IS_NO");
        }

        binding.inverterNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inverterName = s.toString().trim();
            }
        });

        ClickUtils.throttleClick(binding.submitButton, new Action1<Object>() {
            @Override
            public void call(Object o) {
                submit();
            }
        });
    }

    @Override
    protected void initViews() {
        equipComponent = DaggerEquipComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .equipModule(new EquipModule())
                .build();
        // Fills the presenter field before any submit can run.
        equipComponent.inject(this);
    }

    /**
     * With no stored user, submit returns without any toast or request.
     */
    private void submit() {
        UserModel userModel = UserManager.getInstance().getUser();

        if (userModel != null) {
            if (!StringUtils.isEmpty(inverterName)) {
                // Parameters must be set before execute, because the subscriber below only reacts
                // to that run.
                presenter.setParams(userModel.getUserId(), plantId, isNo, inverterName);

                presenter.execute(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are wrapped in ApiException and turned into a message by
                        // resolveErrorMessage.
                        ViewUtils.showToast(getAppComponent().getContext(), resolveErrorMessage(new ApiException((Exception) throwable)));
                    }

                    @Override
                    public void onNext(Void v) {
                        ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_success);

                        // The StatusModel is posted before finish, so subscribers on the default
                        // bus are notified even as this screen closes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new StatusModel());

                        finish();
                    }
                });
            } else {
                // An empty or whitespace-only name never reaches the use case.
                ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_inverter_name_must_not_be_null);
            }
        }
    }
}

/*
 * Lets the user rename a plant. newIntent stores the plant ID in the extras, onCreate reads it
 * back, and a TextWatcher keeps the trimmed name in plantName. The throttled submit button calls
 * submit, which needs a stored user and a non-empty name before it sets the parameters on the
 * injected RenamePlantUseCase and executes it. Success shows a toast, posts a ResultModel on the
 * default EventBus and finishes; an error shows the message from resolveErrorMessage.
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
import com.dormevia.zevercloud.databinding.ActivityModifyPlantNameBinding;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.domain.usecase.plant.RenamePlantUseCase;
import com.dormevia.zevercloud.model2.ResultModel;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 修改电站名称页面.
 */
public class ModifyPlantNameActivity extends BaseToolbarActivity {
    /**
     * Injected through plantComponent in initViews, which is built with a FragmentModule.
     */
    @Inject
    RenamePlantUseCase presenter;

    private ActivityModifyPlantNameBinding binding        = null;
    private PlantComponent                 plantComponent = null;
    /**
     * Trimmed current text of the name field; null until first edited, which submit treats as
     * empty.
     */
    private String                         plantName      = null;
    private String                         plantId        = null;

    /**
     * The key ARGS_PLANT_ID must match the one onCreate reads.
     */
    public static Intent newIntent(Context context, String plantId) {
        Intent intent = new Intent(context, ModifyPlantNameActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("ARGS_PLANT_ID", plantId);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_plant_name);

        initToolbar();
        setTitle(R.string.title_modify_plant_name);
        getToolbarHelper().setupBackButton(this);

        // Without extras, plantId stays null and is still sent with the rename.
        if (getIntent() != null && getIntent().getExtras() != null) {
            plantId = getIntent().getExtras().getString("ARGS_PLANT_ID");
        }

        binding.plantNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                plantName = s.toString().trim();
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
        plantComponent = PlantComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule())
                .build();
        plantComponent.inject(this);
    }

    /**
     * Silently does nothing when no user is stored.
     */
    private void submit() {
        UserModel userModel = UserManager.getInstance().getUser();

        if (userModel != null) {
            if (!StringUtils.isEmpty(plantName)) {
                // Sets the user ID, plant ID and new name before execute starts the request.
                presenter.setParams(userModel.getUserId(), plantId, plantName);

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

                        // ResultModel is posted to the default bus before finish so listeners can
                        // react to the rename.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultModel());

                        finish();
                    }
                });
            } else {
                // Blank names are stopped here with a toast and no request is made.
                ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_plant_name_must_not_be_null);
            }
        }
    }
}

/*
 * Shows a plant's editable settings and submits changes through the injected FilePresenter.
 * loadData calls the presenter with the user id and plant name. The selectPlant callback copies
 * the plant's values into the working fields and binds the plant to the layout. Two text watchers,
 * a dictionary screen opened by onTimezoneClick, and onActivityResult then change those fields,
 * and onSubmitClick validates them and passes them to createFolder. dataStatus and
 * calibrationEnabled decide whether editing, submitting and the calibration screen are allowed.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpFragment;
import com.dormevia.zevercloud.config.AppConfig;
import com.dormevia.zevercloud.contract.plantlist.PlantPropertyView;
import com.dormevia.zevercloud.databinding.FragmentPlantDetailPropertyBinding;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.file.FilePresenter;
import com.tc.library.utils.PreferenceUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

public class FragmentPlantDetailProperty extends MvpFragment implements PlantPropertyView {
    /**
     * Bundle key written by newInstance and read in onCreate.
     */
    private static final String ARGS_PLANT_MODEL = "ARGS_PLANT_MODEL";
    private FragmentPlantDetailPropertyBinding binding              = null;
    private PlantModel                         plant                = null;
    private UserModel                          user                 = null;
    @Inject
    FilePresenter                       propertyPresenter;
    private PlantComponent             component                    = null;
    /**
     * Working copies of the edited values. selectPlant seeds them, the text watchers and
     * onActivityResult overwrite them, and onSubmitClick sends them.
     */
    private String                     co2Value                     = null;
    private String                     gainValue                    = null;
    private String                     unitCode                     = null;
    private String                     timezoneCode                 = null;
    private String                     timezoneSubCode              = null;
    /**
     * 0 makes selectPlant disable editing and blocks the timezone and submit handlers; any other
     * value allows them.
     */
    private int                        dataStatus                   = 0;
    /**
     * Non-zero lets onCalibrationClick open the report configuration screen.
     */
    private int                calibrationEnabled           = 0;

    @Override
    public Presenter getPresenter() {
        return getPropertyPresenter();
    }

    public static FragmentPlantDetailProperty newInstance(
            PlantModel plant) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PLANT_MODEL, plant);
        FragmentPlantDetailProperty fragment = new FragmentPlantDetailProperty();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            plant = getArguments().getParcelable(ARGS_PLANT_MODEL);
        }
        // A missing user is replaced with an empty UserModel, so user is non-null from here on and
        // user.getUserId() does not throw.
        user = UserManager.getInstance().getUser();
        if (user == null) {
            user = new UserModel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plant_detail_property, container, false);
    }

    public FilePresenter getPropertyPresenter() {
        return propertyPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(getView());
        // The layout's click bindings call the Action1 fields of this ClickHandlers instance.
        binding.setHandler(new ClickHandlers());

        binding.capacityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps co2Value in step with the capacity field, trimmed, on every edit; an empty
                // field makes validateInput refuse the submit.
                co2Value = s.toString().trim();
            }
        });
        binding.blankSpacePowerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Does the same for gainValue from the second input.
                gainValue = s.toString().trim();
            }
        });
        //避免输入框自动获取焦点
        binding.capacityLabel.requestFocus();

        // Compares the locale read from preferences with LOCALE_ZH_CN, ignoring case: a match gets
        // the yuan sign and anything else the dollar sign. selectPlant and a unit result later
        // replace this title.
        String localeText = PreferenceUtils.getString(AppConfig.KEY_LOCALE, AppConfig.LOCALE_ZH_CN, AppConfig.APP_NAME);
        final String price = localeText.equalsIgnoreCase(AppConfig.LOCALE_ZH_CN) ? "[￥]/KWh" : "[$]/KWh";
        binding.blankSpacePowerTitle.setText(price);
    }

    @Override
    protected void injectDependencies() {
        // Builds the plant component from the app and activity components and injects this
        // fragment, which sets propertyPresenter.
        component = PlantComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule()).build();
        component.inject(this);
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * Uses plant.getPlantName(), and plant is set only from the arguments, so a fragment built
     * without one throws NullPointerException here.
     */
    @Override
    protected void loadData() {
        //加载电站详情
        propertyPresenter.renameFile(user.getUserId(), plant.getPlantName());
    }

    @Override
    public void selectPlant(PlantModel plant) {
        // Copies the plant's values into the working fields, so a submit with no edits resends
        // them unchanged.
        co2Value = plant.getPlantImage();
        gainValue = plant.getPlantRemark();
        unitCode = plant.getWeatherCity();
        timezoneCode = plant.getCoverImage();
        timezoneSubCode = plant.getContactPhone();
        dataStatus = plant.getOfflineCount();
        calibrationEnabled = plant.getAlarmCount();
        binding.setModel(plant);
        // executePendingBindings applies the model immediately, not on the next frame, before the
        // title below is overwritten.
        binding.executePendingBindings();
        binding.blankSpacePowerTitle.setText("[" + unitCode + "]/KWh");


        //判断数据权限
        if (user == null || dataStatus == 0) {
            binding.priceInput.setVisibility(View.GONE);
            binding.capacityInput.setEnabled(false);
            binding.blankSpacePowerInput.setEnabled(false);
        }
    }

    @Override
    public void showSaveSuccess() {
        ViewUtils.showToast(getContext(), R.string.tips_success);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are used. Request 100 is the timezone picker launched by
        // onTimezoneClick; request 200 changes the unit.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 100) {//修改时区
                    String TIMEZONE_NAME = data.getStringExtra("RESULT_DICT_NAME");
                    timezoneCode = data.getStringExtra("RESULT_DICT_CODE1");
                    timezoneSubCode = data.getStringExtra("RESULT_DICT_CODE2");
                    // The timezone name is shown through the bound model's contact name, while the
                    // two codes go to timezoneCode and timezoneSubCode for the submit.
                    binding.getModel().setContactName(TIMEZONE_NAME);
                    binding.executePendingBindings();
                } else if (requestCode == 200) {//修改单位
                    String UNIT_NAME = data.getStringExtra("RESULT_DICT_NAME");
                    unitCode = data.getStringExtra("RESULT_DICT_CODE1");
                    // The title shows the unit name, while unitCode keeps the code.
                    binding.blankSpacePowerTitle.setText("[" + UNIT_NAME + "]/KWh");
                }
            }
        }
    }

    //输入校验
    private boolean validateInput() {
        // Checks co2Value, then gainValue, then timezoneCode, and shows a toast only for the first
        // empty one. It returns true only when all three are non-empty; unitCode and
        // timezoneSubCode are not checked.
        boolean validated = false;
        if (StringUtils.isEmpty(co2Value)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_co2xs_must_not_be_null);

        } else if (StringUtils.isEmpty(gainValue)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_gainxs_must_not_be_null);

        } else if (StringUtils.isEmpty(timezoneCode)) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_timezone_must_not_be_null);

        } else {
            validated = true;
        }
        return validated;
    }

    /**
     * Handed to the layout through binding.setHandler; each action ignores its argument.
     */
    public class ClickHandlers {
        public Action1 onCalibrationClick = new Action1() {
            @Override
            public void call(Object calibration) {
                if (user != null && calibrationEnabled != 0) {
                    getNavigator().navigateToReportConfig(getActivity(), plant.getPlantName());
                }
            }
        };
        public Action1 onTimezoneClick = new Action1() {
            @Override
            public void call(Object timezone) {
                // Opens the dictionary with request code 100 and the current timezoneSubCode, so
                // its result lands in onActivityResult's timezone branch.
                if (user != null && dataStatus != 0) {
                    getNavigator().navigateToDict(FragmentPlantDetailProperty.this, 100, timezoneSubCode, 3);
                }
            }
        };
        public Action1 onEmptyClick = new Action1() {
            @Override
            public void call(Object empty) {
                //什么都不做
            }
        };

        public Action1 onSubmitClick = new Action1() {
            @Override
            public void call(Object submit) {
                // Submits only when editing is allowed and validateInput passes; unitCode is not
                // among the values sent.
                if (user != null && dataStatus != 0) {
                    if (validateInput()) {
                        //提交信息
                        propertyPresenter.createFolder(user.getUserId(), plant.getPlantName(), co2Value, gainValue, timezoneCode, timezoneSubCode);
                    }
                }
            }
        };

    }


}

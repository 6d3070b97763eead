/*
 * Collects the fields for a new station into a ConfigModel and saves it through the injected
 * RecordPresenter. onViewCreated binds the layout and attaches text watchers that copy trimmed
 * input into text01–text07. It also opens picker screens, whose results come back to
 * onActivityResult under request codes 100–500, and fills in defaults for the start date, currency
 * and coefficients. An AMap location client runs from onViewCreated until the user picks a point
 * or the view is destroyed, and it writes text14, text15 and location. showPlantList fills the
 * default time zone, loadPlantList clears the main inputs, and submitForm sends nothing unless
 * validateForm passes.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.config.AppConfig;
import com.dormevia.zevercloud.databinding.FragmentUserMainPlantCreateBinding;
import com.dormevia.zevercloud.base.mvp.MvpFragment;
import com.dormevia.zevercloud.contract.plantlist.PlantCreateView;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.model.AddressConfigModel;
import com.dormevia.zevercloud.model.ConfigModel;
import com.dormevia.zevercloud.model.SerializedMarkModel;
import com.dormevia.zevercloud.model.DictModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.file.RecordPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.dormevia.zevercloud.widgets.DatePickerPopup;
import com.tc.library.converter.JsonConverter;
import com.tc.library.utils.DateUtils;
import com.tc.library.utils.PreferenceUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;
import com.tc.library.logger.Logger;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 添加电站
 */

public class FragmentUserMainPlantCreate extends MvpFragment implements PlantCreateView {
    /**
     * Tag for the debug logs written by the location listener.
     */
    public static final String LOG_TAG=FragmentUserMainPlantCreate.class.getSimpleName();
    private FragmentUserMainPlantCreateBinding binding;
    /**
     * Holds every value that is submitted; the watchers, picker results and location listener all
     * write here, and validateForm reads it.
     */
    private ConfigModel form ;
    /**
     * The "lon,lat" text, set together with text14 and text15; validateForm uses it as the only
     * check that coordinates exist.
     */
    private String location;
    /**
     * Set in onViewCreated from the locale; loadRecords is requested only when it is non-empty,
     * and showPlantList matches dictionary codes against it.
     */
    private String regionKey;
    private PlantComponent component;
    private UserModel user;

    /**
     * Filled by component.inject in injectDependencies and null until that runs.
     */
    @Inject
    RecordPresenter presenter;
    /**
     * The last address result, handed to the address screen on each tap.
     */
    private AddressConfigModel address;
    /**
     * Replaced by a new popup on every tap of the start time.
     */
    private DatePickerPopup datePicker;
    /**
     * Non-null only while locating; it is destroyed and nulled in onDestroyView and when a point
     * is picked through request 500.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Returns the same injected presenter as getPresenter.
     */
    public Presenter getMvpPresenter() {
        return getPresenter();
    }

    public static FragmentUserMainPlantCreate newInstance() {
        return new FragmentUserMainPlantCreate();
    }

    /**
     * Everything starts null; onViewCreated creates the form, address and binding, and
     * startLocating creates the client.
     */
    public FragmentUserMainPlantCreate() {
        this.binding=null;
        this.form=null;
        this.location=null;
        this.regionKey=null;
        this.component=null;
        this.user=null;
        this.address=null;
        this.datePicker=null;
        this.locationClient=null;
        this.locationOption=null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_main_plant_create, container, false);
    }

    public RecordPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.error("onViewCreated");
        // The binding must exist before any listener below touches its views.
        binding = DataBindingUtil.bind(getView());
        // A new form is made on each view creation, so a recreated view starts from the defaults
        // again.
        form=new ConfigModel();
        address=new AddressConfigModel();
        // An empty UserModel stands in when no user is stored, so submitForm can still call
        // getUserId without a null check.
        user= UserManager.getInstance().getUser();
        if(user==null){
            user=new UserModel();
        }
        initToolbar();
        getToolbarHelper().setTitleRes(R.string.title_user_main_plant_create);
        // Each tappable row opens a screen with its own request code, and onActivityResult
        // dispatches on that code: 400 for address, 200 for time zone, 300 for currency, 100 for
        // scan and 500 for coordinates.
        ClickUtils.throttleClick(binding.address, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToPlantCreateAddressConfig(FragmentUserMainPlantCreate.this, 400, address);
            }
        });
        ClickUtils.throttleClick(binding.timeZone, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Passes the current text09, which comes from either result 200 or showPlantList.
                getNavigator().navigateToDict(FragmentUserMainPlantCreate.this, 200, form.getText09(),3);
            }
        });
        ClickUtils.throttleClick(binding.payoffUnitContainer, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Passes text10, which holds the default currency code set below until result 300
                // replaces it.
                getNavigator().navigateToDict(FragmentUserMainPlantCreate.this, 300, form.getText10(),4);
            }
        });
        ClickUtils.throttleClick(binding.serialNumberScan, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToCapture(FragmentUserMainPlantCreate.this, 100);
            }
        });
        ClickUtils.throttleClick(binding.latLngContainer, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToGetLatLng(FragmentUserMainPlantCreate.this, 500);
            }
        });
        // 开始时间
        form.setText04(DateUtils.format(new Date(), "yyyy-MM-dd"));
        // Because text04 starts with today's date in yyyy-MM-dd form, validateForm's start-time
        // check passes even if the user never opens the picker.
        binding.startTime.setText(form.getText04());


        ClickUtils.throttleClick(binding.startTime, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // A chosen date overwrites text04 in the same yyyy-MM-dd pattern; cancel leaves
                // the previous value.
                datePicker=new DatePickerPopup(getActivity(), new DatePickerPopup.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        form.setText04(DateUtils.format(date, "yyyy-MM-dd"));
                        binding.startTime.setText(form.getText04());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                datePicker.show(binding.startTime);
            }
        });
        // Stores trimmed text, so typing " AB12 " puts "AB12" in text01. The watchers are attached
        // before the defaults further down are set, so those setText calls also reach the form
        // through them.
        binding.serialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                form.setText01(value);
            }
        });

        binding.registrationKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value=s.toString().trim();
                form.setText02(value);
            }
        });

        binding.stationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value=s.toString().trim();
                form.setText03(value);
            }
        });

        binding.installedCapacity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value=s.toString().trim();
                form.setText05(value);
            }
        });

        binding.co2ReductionCoefficient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value=s.toString().trim();
                form.setText06(value);
            }
        });

        binding.payoffCoefficient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value=s.toString().trim();
                form.setText07(value);
            }
        });
        // Validation runs inside submitForm, before anything reaches the presenter.
        ClickUtils.throttleClick(binding.done, new Action1<Object>() {
            @Override
            public void call(Object o) {
                submitForm();
            }
        });
        // 默认设置币种
        String locale = PreferenceUtils.getString(AppConfig.KEY_LOCALE,AppConfig.LOCALE_ZH_CN,com.dormevia.zevercloud.config.AppConfig.APP_NAME);
        // Any locale other than LOCALE_ZH_CN, compared ignoring case, keeps the label "[$]/KWh"
        // and code "2". The zh_CN locale switches to code "3" and its own label. Only the code
        // goes into text10; the label is for display.
        String currencyText="[$]/KWh";
        String currencyCode="2";
        if(locale.equalsIgnoreCase(com.dormevia.zevercloud.config.AppConfig.LOCALE_ZH_CN)){
            currencyText="[\uffe5]/KWh";
            currencyCode="3";
        }
        form.setText10(currencyCode);
        binding.payoffUnit.setText(currencyText);
        // Through the watchers these calls also set text05 to "0", text06 to "0.7" and text07 to
        // "0.8", so those checks pass by default.
        binding.installedCapacity.setText("0");
        binding.co2ReductionCoefficient.setText("0.7");
        binding.payoffCoefficient.setText("0.8");
        // getTimeZoneKey receives true for any locale other than zh_CN and false for zh_CN.
        regionKey=DateUtils.getTimeZoneKey((!locale.equalsIgnoreCase(com.dormevia.zevercloud.config.AppConfig.LOCALE_ZH_CN)));
        // With an empty key no default time zone is filled in, so the user must pick one because
        // validateForm requires text08.
        if(regionKey!=null&&!StringUtils.isEmpty(regionKey)) {
            presenter.loadRecords();
        }
        // Locating starts last because its listener writes into form and binding, which must
        // already exist.
        startLocating();
    }

    private void startLocating() {
        // The client is built on the context from getAppComponent and asks for high-accuracy fixes
        // with address data.
        locationClient=new AMapLocationClient(getAppComponent().getContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // 60000 ms means a new fix every minute. Each fix rewrites text14, text15 and location,
        // until a point is picked through request 500.
        locationOption.setInterval(60000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                String lat=String.valueOf(aMapLocation.getLatitude());
                String lon=String.valueOf(aMapLocation.getLongitude());
                Log.d(LOG_TAG,"onLocationChanged lat: "+lat);
                Log.d(LOG_TAG,"onLocationChanged lon: "+lon);
                // A failed location (non-zero error code) has no position and changes nothing.
                if (aMapLocation.getErrorCode()==0&&lat!=null&&!StringUtils.isEmpty(lat)&&lon!=null&&!StringUtils.isEmpty(lon)){
                    form.setText14(lat);
                    form.setText15(lon);
                    // The order is longitude first: latitude 31.2 and longitude 121.5 give text14
                    // "31.2", text15 "121.5" and location "121.5,31.2".
                    location = lon+","+lat;
                    binding.latLngEdit.setText(location);
                }
            }
        });
        // Starts the periodic updates configured above.
        locationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops fixes from arriving after the views are gone; if request 500 already destroyed the
        // client, the null check skips this.
        if(locationClient!=null){
            locationClient.onDestroy();
            locationClient=null;
            locationOption=null;
        }
    }

    /**
     * loadData is empty, and the only presenter load in this class is loadRecords in
     * onViewCreated.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        // Builds a PlantComponent from the app and activity components so that inject can fill
        // presenter.
        component= PlantComponentImpl.builder().setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule())
                .setPlantModule(new MiscModule())
                .build();

        component.inject(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled; a cancelled screen leaves the form and
        // views unchanged, and unknown codes fall to default.
        if(resultCode==Activity.RESULT_OK&&null!=data) {
            switch (requestCode) {
                case 100: {
                    // 扫码的结果
                    String scanContent = data.getStringExtra("RESULT_SCAN_CONTENT");
                    // Empty scan content does nothing.
                    if(!StringUtils.isEmpty(scanContent)) {
                        try{
                            // The content must parse as JSON into SerializedMarkModel; a parse
                            // failure is caught, shows the invalid-code toast and changes no
                            // field.
                            SerializedMarkModel markModel=JsonConverter.getInstance().fromJson(scanContent,SerializedMarkModel.class);
                            if(markModel!=null) {
                                String sn=markModel.getSerialNumber();
                                String rk=markModel.getMark();
                                form.setText01(sn);
                                form.setText02(rk);
                                // Setting the views runs the watchers again, so text01 and text02
                                // end up holding trimmed copies of the scanned values.
                                binding.serialNumber.setText(sn);
                                binding.registrationKey.setText(rk);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_qrcode_not_valid);
                        }
                    }
                    break;
                }
                case 200:{
                    // 选择时区后的结果
                    String dictName=data.getStringExtra("RESULT_DICT_NAME");
                    String dictCode1=data.getStringExtra("RESULT_DICT_CODE1");
                    String dictCode2=data.getStringExtra("RESULT_DICT_CODE2");
                    // Both codes are written to the same fields that showPlantList fills, and
                    // validateForm checks only text08.
                    form.setText08(dictCode1);
                    form.setText09(dictCode2);
                    binding.timeZone.setText(dictName);
                    break;
                }
                case 300:{
                    // 选择币种
                    String dictText=data.getStringExtra("RESULT_DICT_NAME");
                    String dictCode1=data.getStringExtra("RESULT_DICT_CODE1");
                    form.setText10(dictCode1);
                    // The label is rebuilt around the name, so a name "EUR" gives "[EUR]/KWh";
                    // only code1 goes into text10.
                    binding.payoffUnit.setText("["+dictText+"]/KWh");
                    break;
                }
                case 500: {
                    String lat=data.getStringExtra("RESULT_LATITUDE");
                    String lon=data.getStringExtra("RESULT_LONGITUDE");
                    // Both coordinates are required; if either is empty, nothing changes and
                    // locating goes on.
                    if(!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lon)){
                        // A picked point ends locating, so no later fix replaces it.
                        if(locationClient!=null){
                            locationClient.onDestroy();
                            locationClient=null;
                        }
                        form.setText14(lat);
                        form.setText15(lon);
                        // Uses the same longitude-first shape as the location listener.
                        location = lon+","+lat;
                        binding.latLngEdit.setText(location);
                    }
                    break;
                }
                case 400: {
                    // Replaces the stored address. The form takes city, county and detail, while
                    // the view shows province, street and detail joined by commas.
                    address=data.getParcelableExtra("RESULT_PARCEL_ADDRESS");
                    if(address!=null){
                        form.setText11(address.getCity());
                        form.setText12(address.getCounty());
                        form.setText13(address.getDetail());
                        binding.address.setText(address.getProvince()+","+address.getStreet()+","+address.getDetail());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void loadPlantList() {
        // Clearing the three watched fields sets text01–text03 to ""; the address view is cleared,
        // but text11–text13 and the other form fields keep their values.
        ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_success);
        binding.serialNumber.setText("");
        binding.registrationKey.setText("");
        binding.stationName.setText("");
        binding.address.setText("");
    }

    @Override
    public void showPlantList(List<DictModel> data) {
        DictModel item=null;
        for(int i=0;i<data.size();i++){
            if(data.get(i).getCode().contains(regionKey)){
                item=data.get(i);
                break;
            }
        }
        if(item!=null) {
            String areaCity = item.getCode();
            String areaCode = item.getName();
            String areaTime = item.getValue();
            form.setText08(areaCode);
            form.setText09(areaTime);
            binding.timeZone.setText(areaCity);
        }
    }

    private boolean validateForm(){
        // Checks run in a fixed order and stop at the first failure, showing one toast and
        // returning false. With both the serial and the name empty, only the serial-number toast
        // appears. Serial and key must also pass StringUtils.isValid once they are non-empty.
        // text09 is not checked, and coordinates are checked only through location.
        if(StringUtils.isEmpty(form.getText01())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_serial_number_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText02())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_register_key_must_not_be_null);return false;
        }else if(!StringUtils.isValid(form.getText01())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_serial_number_not_valid);return false;
        }else if(!StringUtils.isValid(form.getText02())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_register_key_not_valid);return false;
        }else if(StringUtils.isEmpty(form.getText03())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_station_name_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText04())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_start_time_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText05())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_install_capacity_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText06())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_co2xs_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText07())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_gainxs_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText10())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_currency_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText08())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_timezone_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText11())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_country_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText12())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_province_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(form.getText13())){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_city_must_not_be_null);return false;
        }else if(StringUtils.isEmpty(location)){
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_latitude_longitude_must_not_be_null);return false;
        }

        return true;
    }

    private void submitForm() {
        if (!validateForm()) {
            return;
        }

        // Sends the user id with the whole form; for the empty placeholder user, that is whatever
        // getUserId returns.
        this.presenter.saveRecord(user.getUserId(),form);
    }
}

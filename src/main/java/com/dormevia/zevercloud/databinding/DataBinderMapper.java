/*
 * Maps a layout resource id to its binding class. getDataBinder picks the class for the id and
 * calls its static bind, which checks the root view's layout tag and builds the binding. Each case
 * only delegates, so the order of cases does not matter. Adding a layout needs a new case here
 * plus a binding class with a matching bind method. An id that matches no case gives null rather
 * than an error.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dormevia.zevercloud.R;

/**
 * 布局与绑定类的对应表（数据绑定编译器生成的部分）
 */
public class DataBinderMapper {
    /**
     * view must be the root inflated from layoutId, or the chosen bind throws on the tag mismatch.
     * Example: R.layout.activity_share_plant leads to ActivitySharePlantBinding.bind, which
     * accepts only a view tagged layout/activity_share_plant_0.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be constant expressions, so this switch compiles only while the
        // R.layout ids are final constants.
        switch (layoutId) {
            case R.layout.activity_about_us:
                return ActivityAboutUsBinding.bind(view, bindingComponent);
            case R.layout.activity_add_device:
                return ActivityAddDeviceBinding.bind(view, bindingComponent);
            case R.layout.activity_capture:
                return ActivityCaptureBinding.bind(view, bindingComponent);
            case R.layout.activity_dict:
                return ActivityDictBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_passwd:
                return ActivityForgetPasswdBinding.bind(view, bindingComponent);
            // Old and new variants of a screen, such as forget_passwd and forget_passwd_new, are
            // separate layouts with separate binding classes. Each keeps its own case, and
            // dropping one would make that layout return null.
            case R.layout.activity_forget_passwd_new:
                return ActivityForgetPasswdNewBinding.bind(view, bindingComponent);
            case R.layout.activity_get_lat_lng:
                return ActivityGetLatLngBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_input_phone_number:
                return ActivityInputPhoneNumberBinding.bind(view, bindingComponent);
            case R.layout.activity_input_verify_code:
                return ActivityInputVerifyCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_language_setting:
                return ActivityLanguageSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_inverter_name:
                return ActivityModifyInverterNameBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_plant_name:
                return ActivityModifyPlantNameBinding.bind(view, bindingComponent);
            case R.layout.activity_plant_create_address_config:
                return ActivityPlantCreateAddressConfigBinding.bind(view, bindingComponent);
            case R.layout.activity_plant_detail:
                return ActivityPlantDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_register_new:
                return ActivityRegisterNewBinding.bind(view, bindingComponent);
            case R.layout.activity_report_config:
                return ActivityReportConfigBinding.bind(view, bindingComponent);
            case R.layout.activity_reset_passwd:
                return ActivityResetPasswdBinding.bind(view, bindingComponent);
            case R.layout.activity_select_country_code:
                return ActivitySelectCountryCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_share_plant:
                return ActivitySharePlantBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_user_info:
                return ActivityUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_user_main:
                return ActivityUserMainBinding.bind(view, bindingComponent);
            // Fragment layouts go through the same mapping as activity layouts; only the layout id
            // decides the class.
            case R.layout.fragment_plant_detail_charts:
                return FragmentPlantDetailChartsBinding.bind(view, bindingComponent);
            case R.layout.fragment_plant_detail_devices:
                return FragmentPlantDetailDevicesBinding.bind(view, bindingComponent);
            case R.layout.fragment_plant_detail_map:
                return FragmentPlantDetailMapBinding.bind(view, bindingComponent);
            case R.layout.fragment_plant_detail_overview:
                return FragmentPlantDetailOverviewBinding.bind(view, bindingComponent);
            case R.layout.fragment_plant_detail_property:
                return FragmentPlantDetailPropertyBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_main_mine:
                return FragmentUserMainMineBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_main_plant_create:
                return FragmentUserMainPlantCreateBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_main_plant_list:
                return FragmentUserMainPlantListBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_main_plant_list_list:
                return FragmentUserMainPlantListListBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_main_plant_list_map:
                return FragmentUserMainPlantListMapBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_main_wifi_create:
                return FragmentUserMainWifiCreateBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, so callers must be ready for null instead of an
        // exception.
        return null;
    }
}

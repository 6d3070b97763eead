/*
 * Builds the intent for one screen through that activity's own static intent factory and starts
 * it, so callers never put extras together themselves. Each method does nothing when its Context,
 * Activity or Fragment is null. Methods taking a Context call startActivity and expect no reply.
 * Methods taking a request code call startActivityForResult on the given Activity or Fragment, so
 * that screen's result comes back to the caller's onActivityResult with the same code. The class
 * holds no state, and @Singleton lets a scoped component share one instance.
 */
package com.dormevia.zevercloud.plugins.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dormevia.zevercloud.model.AddressConfigModel;
import com.dormevia.zevercloud.model.EquipInverterModel;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.RouterModel;
import com.dormevia.zevercloud.ui.activitys.AboutUsActivity;
import com.dormevia.zevercloud.ui.activitys.CaptureActivity;
import com.dormevia.zevercloud.ui.activitys.DictActivity;
import com.dormevia.zevercloud.ui.activitys.EquipErrorListActivity;
import com.dormevia.zevercloud.ui.activitys.EquipInverterListActivity;
import com.dormevia.zevercloud.ui.activitys.EquipOperateActivity;
import com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.GetLatLngActivity;
import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.InputPhoneNumberActivity;
import com.dormevia.zevercloud.ui.activitys.InputVerifyCodeActivity;
import com.dormevia.zevercloud.ui.activitys.LanguageSettingActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.ModifyInverterNameActivity;
import com.dormevia.zevercloud.ui.activitys.ModifyPlantNameActivity;
import com.dormevia.zevercloud.ui.activitys.NewForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.NewRegisterActivity;
import com.dormevia.zevercloud.ui.activitys.PlantCreateAddressConfigActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.RegisterActivity;
import com.dormevia.zevercloud.ui.activitys.ReportConfigActivity;
import com.dormevia.zevercloud.ui.activitys.ReportConfigSelectActivity;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.SelectCountryCodeActivity;
import com.dormevia.zevercloud.ui.activitys.SharePlantActivity;
import com.dormevia.zevercloud.ui.activitys.UserInfoActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;
import com.dormevia.zevercloud.ui.activitys.WifiCreateRouterListActivity;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the application's activities, from a
 * {@link Context}, {@link Activity} or {@link Fragment}.
 */
@Singleton
public class Navigator {

    /**
     * Navigator_Factory calls this empty constructor; with no fields, every method depends only on
     * its arguments.
     */
    @Inject
    public Navigator() {
    }

    public void navigateToHome(final Context context) {
        // A null context turns the call into a no-op rather than a NullPointerException; the same
        // guard opens every method below.
        if (context != null) {
            // If context is not an Activity, such as the application context, Android requires the
            // intent to carry FLAG_ACTIVITY_NEW_TASK; that flag can only come from
            // HomeActivity.createIntent, since nothing is added here.
            context.startActivity(HomeActivity.createIntent(context));
        }
    }

    public void navigateToLogin(final Context context) {
        if (context != null) {
            context.startActivity(LoginActivity.newIntent(context));
        }
    }

    public void navigateToRegister(final Context context) {
        if (context != null) {
            context.startActivity(RegisterActivity.createIntent(context));
        }
    }

    /**
     * Both country strings go into NewRegisterActivity.newIntent unchecked, so null or empty
     * values reach the register screen as given.
     */
    public void navigateToNewRegister(final Context context, String countryCode, String countryCodeName) {
        if (context != null) {
            context.startActivity(NewRegisterActivity.newIntent(context, countryCode, countryCodeName));
        }
    }

    public void navigateToForgetPasswd(final Context context) {
        if (context != null) {
            context.startActivity(ForgetPasswdActivity.createIntent(context));
        }
    }

    public void navigateToNewForgetPasswd(final Context context, String countryCode, String countryCodeName) {
        if (context != null) {
            context.startActivity(NewForgetPasswdActivity.newIntent(context, countryCode, countryCodeName));
        }
    }

    public void navigateToUserMain(final Context context) {
        if (context != null) {
            context.startActivity(UserMainActivity.createIntent(context));
        }
    }

    /**
     * plantModel is handed to the intent factory as-is; this method does not check it for null.
     */
    public void navigateToPlantDetail(final Context context, final PlantModel plantModel) {
        if (context != null) {
            context.startActivity(PlantDetailActivity.createIntent(context, plantModel));
        }
    }

    // 语言设置
    public void navigateToLanguageSetting(final Context context) {
        if (context != null) {
            context.startActivity(LanguageSettingActivity.newIntent(context));
        }
    }

    /**
     * The intent is built from fragment.getContext(), which is null while the fragment is
     * detached, and a detached fragment cannot start an activity for a result, so call this only
     * while attached. The result then goes to this fragment's onActivityResult, not to the host
     * activity's.
     */
    public void navigateToPlantCreateAddressConfig(final Fragment fragment, final int requestCode, AddressConfigModel addressModel) {
        if (fragment != null) {
            fragment.startActivityForResult(PlantCreateAddressConfigActivity.createIntent(fragment.getContext(), addressModel), requestCode);
        }
    }

    /**
     * Activity overload of the method above; the result arrives in the activity's onActivityResult
     * with requestCode.
     */
    public void navigateToPlantCreateAddressConfig(final Activity activity, final int requestCode, AddressConfigModel addressModel) {
        if (activity != null) {
            activity.startActivityForResult(PlantCreateAddressConfigActivity.createIntent(activity, addressModel), requestCode);
        }
    }

    /**
     * Same attachment rule as the Fragment overload above; only the context goes into the intent.
     */
    public void navigateToGetLatLng(final Fragment fragment, final int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(GetLatLngActivity.createIntent(fragment.getContext()), requestCode);
        }
    }

    public void navigateToReportConfig(final Context context, final String plantId) {
        if (context != null) {
            context.startActivity(ReportConfigActivity.newIntent(context, plantId));
        }
    }

    /**
     * dict and type are forwarded unchanged; the caller tells this result apart from others only
     * by requestCode.
     */
    public void navigateToReportConfigSelect(final Activity activity, int requestCode, final String dict, final int type) {
        if (activity != null) {
            activity.startActivityForResult(ReportConfigSelectActivity.newIntent(activity, dict, type), requestCode);
        }
    }

    public void navigateToResetPasswd(final Context context) {
        if (context != null) {
            context.startActivity(ResetPasswdActivity.newIntent(context));
        }
    }

    public void navigateToUserInfo(final Context context) {
        if (context != null) {
            context.startActivity(UserInfoActivity.createIntent(context));
        }
    }

    /**
     * elecSn and funCode are forwarded unchanged to EquipOperateActivity.createIntent.
     */
    public void navigateToEquipOperate(final Context context, final String elecSn, final int funCode) {
        if (context != null) {
            context.startActivity(EquipOperateActivity.createIntent(context, elecSn, funCode));
        }
    }

    public void navigateToSharePlant(final Context context, final String psId) {
        if (context != null) {
            context.startActivity(SharePlantActivity.createIntent(context, psId));
        }
    }

    /**
     * Activity overload of the scanner launch; the result goes to this activity's
     * onActivityResult.
     */
    public void navigateToCapture(final Activity activity, final int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(CaptureActivity.newIntent(activity), requestCode);
        }
    }

    /**
     * Fragment overload; the intent uses fragment.getContext(), so the fragment must be attached.
     */
    public void navigateToCapture(final Fragment fragment, final int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(CaptureActivity.newIntent(fragment.getContext()), requestCode);
        }
    }

    /**
     * requestCoe serves as the request code and is passed as the second argument of
     * startActivityForResult.
     */
    public void navigateToDict(final Activity activity, final int requestCoe, final String dict, int type) {
        if (activity != null) {
            activity.startActivityForResult(DictActivity.newIntent(activity, dict, type), requestCoe);
        }
    }

    /**
     * Differs from navigateToDict only in using DictActivity.newIntentWithCountry, which also
     * receives extra.
     */
    public void navigateToDictWithExtra(final Activity activity, final int requestCoe, final String dict, int type, String extra) {
        if (activity != null) {
            activity.startActivityForResult(DictActivity.newIntentWithCountry(activity, dict, type, extra), requestCoe);
        }
    }

    /**
     * Unlike the other Fragment overloads, this one builds the intent from fragment.getActivity().
     * Like getContext(), that is null while the fragment is detached.
     */
    public void navigateToDict(final Fragment fragment, int requestCode, final String dict, int type) {
        if (fragment != null) {
            fragment.startActivityForResult(DictActivity.newIntent(fragment.getActivity(), dict, type), requestCode);
        }
    }

    /**
     * plantId and the inverter list go to EquipInverterListActivity.createIntent. The intent is
     * held in a local only so it can be passed on to the fragment's startActivityForResult.
     */
    public void navigateToEquipInverterList(final Fragment fragment, int requestCode, String plantId, ArrayList<EquipInverterModel> data) {
        if (fragment != null) {
            Intent intent = EquipInverterListActivity.createIntent(fragment.getActivity(), plantId, data);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The router list is forwarded as given; the selection comes back through requestCode to this
     * fragment.
     */
    public void navigateToWifiCreateRouterList(final Fragment fragment, final int requestCode, ArrayList<RouterModel> data) {
        if (fragment != null) {
            Intent intent = WifiCreateRouterListActivity.newIntent(fragment.getActivity(), data);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void navigateToEquipErrorList(final Context context, final String sn, final String type) {
        if (context != null) {
            Intent intent = EquipErrorListActivity.newIntent(context, sn, type);
            context.startActivity(intent);
        }
    }

    public void navigateToModifyInverterName(final Context context, final String isn, String name) {
        if (context != null) {
            Intent intent = ModifyInverterNameActivity.newIntent(context, isn, name);
            context.startActivity(intent);
        }
    }

    public void navigateToModifyPlantName(final Context context, String plantName) {
        if (context != null) {
            Intent intent = ModifyPlantNameActivity.newIntent(context, plantName);
            context.startActivity(intent);
        }
    }

    public void navigateToAboutUs(final Context context) {
        if (context != null) {
            Intent intent = AboutUsActivity.newIntent(context);
            context.startActivity(intent);
        }
    }

    /**
     * mode is forwarded unchanged; navigateToInputVerifyCode takes the same int.
     */
    public void navigateToInputPhoneNumber(final Context context, final int mode) {
        if (context != null) {
            Intent intent = InputPhoneNumberActivity.newIntent(context, mode);
            context.startActivity(intent);
        }
    }

    /**
     * mode, both country values and phoneNumber are forwarded in this order to
     * InputVerifyCodeActivity.newIntent.
     */
    public void navigateToInputVerifyCode(final Context context, final int mode, String countryCode, String countryCodeName, String phoneNumber) {
        if (context != null) {
            Intent intent = InputVerifyCodeActivity.newIntent(context, mode, countryCode, countryCodeName, phoneNumber);
            context.startActivity(intent);
        }
    }

    /**
     * The current countryCode goes into the intent; the selection returns to this activity under
     * requestCode.
     */
    public void navigateToSelectCountryCode(final Activity activity, final int requestCode, String countryCode) {
        if (activity != null) {
            Intent intent = SelectCountryCodeActivity.createIntent(activity, countryCode);
            activity.startActivityForResult(intent, requestCode);
        }
    }

}

/*
 * Lets the logged-in user view and edit their profile: name (shown but disabled), mobile, region
 * and street. Without a stored user onCreate closes at once; otherwise it writes field edits
 * straight into userModel, wires the done button and the region picker, and asks the presenter for
 * the user's details, which bindDetail then shows. A region picked on the address screen comes
 * back in onActivityResult under request code 100. Submitting checks the fields in a fixed order
 * and passes them to addRecord; refreshDetail then saves userModel, with the id and token kept
 * from onCreate, as the stored user.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpActivity;
import com.dormevia.zevercloud.contract.plantdetail.UserInfoView;
import com.dormevia.zevercloud.databinding.ActivityUserInfoBinding;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponent;
import com.dormevia.zevercloud.internal.di.component.UserAccountComponentImpl;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.dormevia.zevercloud.model.AddressConfigModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.search.SearchPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

public class UserInfoActivity extends MvpActivity implements UserInfoView
{
    /**
     * Injected in initViews; search loads the details and addRecord submits edits.
     */
    @Inject
    SearchPresenter presenter;

    private ActivityUserInfoBinding binding = null;

    private UserAccountComponent component = null;

    private UserModel userModel = null;

    /**
     * Kept from the stored user so every model saved later carries the same id and token as at
     * start.
     */
    private String userId = null;

    private String userToken = null;

    /**
     * Passed to the address screen when the region is tapped and replaced by the parcel it
     * returns; bindDetail fills it from fetched details.
     */
    private AddressConfigModel address = null;

    /**
     * Returns the same injected presenter as getPresenter.
     */
    public Presenter providePresenter ()
    {
        return getPresenter();
    }

    public static Intent createIntent (Context context)
    {
        return new Intent(context, UserInfoActivity.class);
    }

    public SearchPresenter getPresenter ()
    {
        return presenter;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        address = new AddressConfigModel();

        userModel = UserManager.getInstance().getUser();

        // Finishing here skips all view setup, so binding stays null and no search is started.
        if (userModel == null)
        {
            finish();
        }
        else
        {
            userId = userModel.getUserId();
            userToken = userModel.getToken();

            binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);

            initToolbar();

            /** 标题 */
            setTitle(R.string.title_user_info);

            getToolbarHelper().setupBackButton(this);

            binding.userName.addTextChangedListener(new TextWatcher()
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
                    // Each listener reads the userModel field when it fires, so after bindDetail
                    // swaps in the fetched model the edits go into that one.
                    userModel.setUserName(s.toString().trim());
                }
            });

            binding.phoneNumber.addTextChangedListener(new TextWatcher()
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
                    userModel.setMobile(s.toString().trim());
                }
            });

            binding.detailAddress.addTextChangedListener(new TextWatcher()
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
                    userModel.setStreet(s.toString().trim());
                }
            });

            // The done button runs submitUserInfo, which submits only after validateInput passes.
            ClickUtils.throttleClick(binding.doneButton, new Action1()
            {
                @Override
                public void call (Object o)
                {
                    submitUserInfo();
                }
            });

            ClickUtils.throttleClick(binding.region, new Action1()
            {
                @Override
                public void call (Object o)
                {
                    // Request code 100 is the one onActivityResult handles, and the current
                    // address goes along to the picker.
                    navigator.navigateToPlantCreateAddressConfig(UserInfoActivity.this, 100, address);
                }
            });

            // The name can't be edited here, yet validateInput still requires it, so it must come
            // from the fetched details.
            binding.userName.setEnabled(false);

            // The details come back later through bindDetail, which replaces userModel.
            presenter.search(userModel.getUserId());
        }

    }

    /**
     * Checks name, mobile, country, province, city and street in that order and toasts only the
     * first empty one, returning true only when none is empty. Example: with mobile and city both
     * empty, only the mobile tip appears.
     */
    private boolean validateInput ()
    {
        boolean validate = false;

        if (StringUtils.isEmpty(userModel.getUserName()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_user_name_must_not_be_null);
        }
        else if (StringUtils.isEmpty(userModel.getMobile()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_user_mobile_must_not_be_null);
        }
        else if (StringUtils.isEmpty(userModel.getCountry()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_country_must_not_be_null);
        }
        else if (StringUtils.isEmpty(userModel.getProvince()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_province_must_not_be_null);
        }
        else if (StringUtils.isEmpty(userModel.getCity()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_city_must_not_be_null);
        }
        else if (StringUtils.isEmpty(userModel.getStreet()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_user_street_must_not_be_null);
        }
        else
        {
            validate = true;
        }

        return validate;
    }

    private void submitUserInfo ()
    {

        if (validateInput())
        {
            // The user name is not among the values sent.
            presenter.addRecord(userModel.getUserId(), userModel.getMobile(), userModel.getCountry(), userModel.getProvince(),
                    userModel.getCity(), userModel.getStreet());
        }
    }

    @Override
    protected void initViews ()
    {
        component = UserAccountComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setUserModule(new ForgetModule())
                .build();
        component.inject(this);
    }

    @Override
    public void bindDetail (UserModel model)
    {
        // The address model's fields carry other meanings here: city holds the country, province
        // the country name, county the province, street the province name and detail the city.
        // onActivityResult reads them back with the same mapping, so both places must change
        // together.
        address.setCounty(model.getProvince());
        address.setCity(model.getCountry());
        address.setStreet(model.getProvinceName());
        address.setProvince(model.getCountryName());
        address.setDetail(model.getCity());

        /**保存用户数据*/
        model.setUserId(userId);
        model.setToken(userToken);
        // Clearing before saving replaces the stored user with the fetched model.
        UserManager.getInstance().clearUser();
        UserManager.getInstance().saveUser(model);

        // From here on, edits and validation work on the fetched model.
        userModel = model;

        binding.userName.setText(model.getUserName());

        binding.phoneNumber.setText(model.getMobile());

        // Each non-empty part is followed by a comma, and the last comma is dropped. For example,
        // country "A" and city "C" give "A,C".
        StringBuilder builder = new StringBuilder();

        if (model.getCountryName() != null && !StringUtils.isEmpty(model.getCountryName()))
        {
            builder.append(model.getCountryName());
            builder.append(",");
        }

        if (model.getProvinceName() != null && !StringUtils.isEmpty(model.getProvinceName()))
        {
            builder.append(model.getProvinceName());
            builder.append(",");
        }

        if (model.getCity() != null && !StringUtils.isEmpty(model.getCity()))
        {
            builder.append(model.getCity());
            builder.append(",");
        }

        // The region text is set only when at least one part was added; otherwise whatever it held
        // stays.
        if (!StringUtils.isEmpty(builder.toString().trim()))
        {
            binding.region.setText(builder.substring(0, builder.length() - 1));
        }

        binding.detailAddress.setText(model.getStreet());
    }

    @Override
    public void refreshDetail ()
    {
        ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_success);

        // The edited model is saved with the id and token kept from onCreate, replacing the stored
        // user.
        userModel.setUserId(userId);
        userModel.setToken(userToken);
        UserManager.getInstance().clearUser();
        UserManager.getInstance().saveUser(userModel);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply carrying data is read; anything else keeps the current region.
        if (resultCode == RESULT_OK)
        {
            if (data != null)
            {
                switch (requestCode)
                {

                    case 100:
                        // address is overwritten before the null check, so a reply without this
                        // extra leaves it null for the next picker launch while the model and
                        // region text stay unchanged.
                        address = data.getParcelableExtra("RESULT_PARCEL_ADDRESS");

                        if (address != null)
                        {
                            // Same field mapping as bindDetail, read in reverse.
                            userModel.setCountry(address.getCity());
                            userModel.setCountryName(address.getProvince());
                            userModel.setProvince(address.getCounty());
                            userModel.setProvinceName(address.getStreet());
                            userModel.setCity(address.getDetail());

                            // Joins country name, province name and city with commas, without the
                            // empty-part check bindDetail uses.
                            binding.region.setText(address.getProvince() + "," + address
                                    .getStreet() + ","
                                    + address.getDetail());
                        }

                        break;
                }
            }
        }
    }
}

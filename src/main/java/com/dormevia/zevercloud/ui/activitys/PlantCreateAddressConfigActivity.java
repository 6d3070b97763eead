/*
 * Edits a plant address held in an AddressConfigModel that the caller passes under
 * "KEY_PARCAL_ADDRESS", or in a new empty model when none is given. Country and province are
 * picked in a dictionary screen opened with request codes 100 and 200, and onActivityResult writes
 * each pick into the model, while a text watcher copies the detail line from cityEdit. The submit
 * handler runs validateInput and, when it passes, returns the same model under
 * "RESULT_PARCEL_ADDRESS" with RESULT_OK. The model's fields follow a fixed mapping: city holds
 * the country code, province its name, county the province code, street its name, and detail the
 * typed text.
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
import com.dormevia.zevercloud.databinding.ActivityPlantCreateAddressConfigBinding;
import com.dormevia.zevercloud.model.AddressConfigModel;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

public class PlantCreateAddressConfigActivity extends BaseToolbarActivity
{

    /**
     * Bound to the layout through setHandlers in onCreate; each public field is an Action1 that
     * the layout triggers, and all of them read or write the activity's address.
     */
    public class ActionHandlers
    {

        public rx.functions.Action1 selectCountry = new rx.functions.Action1()
        {
            public void call(Object args)
            {
                // Request code 100 sends the picked entry to the first case of onActivityResult;
                // the current country code (kept in city) and dictionary level 1 are passed along.
                navigator.navigateToDict(PlantCreateAddressConfigActivity.this, 100,
                        address.getCity(), 1);
            }
        };

        public rx.functions.Action1 selectProvince = new rx.functions.Action1()
        {
            public void call(Object args)
            {
                // A province can only be picked once a country is chosen
                if (StringUtils.isEmpty(address.getCity()))
                {
                    ViewUtils.showToast(getAppComponent().getContext(),
                            R.string.tips_country_must_not_be_null);
                    return;
                }

                // Uses request code 200 and dictionary level 2, passing the current province code
                // (kept in county) and, as the extra argument, the chosen country code.
                navigator.navigateToDictWithExtra(PlantCreateAddressConfigActivity.this, 200,
                        address.getCounty(), 2, address.getCity());
            }
        };

        public rx.functions.Action1 submit = new rx.functions.Action1()
        {
            public void call(Object args)
            {
                // validateInput has already shown a toast for the first missing value, so
                // returning is enough.
                if (!validateInput())
                {
                    return;
                }

                Intent data = new Intent();
                // The reply key differs from the "KEY_PARCAL_ADDRESS" key used on the way in, so
                // the caller must read this one.
                data.putExtra("RESULT_PARCEL_ADDRESS", address);
                setResult(RESULT_OK, data);
                finish();

            }
        };
    }


    private ActivityPlantCreateAddressConfigBinding binding = null;

    private AddressConfigModel address = null;

    public static Intent createIntent(Context ctx, AddressConfigModel model)
    {
        // A null model is allowed; onCreate replaces it with a new empty AddressConfigModel.
        return (new Intent(ctx, PlantCreateAddressConfigActivity.class)).putExtra(
                "KEY_PARCAL_ADDRESS", model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getIntent() != null)
        {
            this.address = getIntent().getParcelableExtra(
                    "KEY_PARCAL_ADDRESS");
            if (this.address == null)
            {
                this.address = new AddressConfigModel();
            }
        }
        this.binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_plant_create_address_config);
        this.binding.setHandlers(new ActionHandlers());

        initToolbar();
        setTitle(R.string.title_plant_create_addr_config);
        getToolbarHelper().setupBackButton(this);

        this.binding.cityEdit.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                // Copies the trimmed text into detail after every edit, so submit reads it from
                // the model and not from the view.
                address.setDetail(s.toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
            }
        });

        // Restores the labels from the incoming model: province carries the country name and
        // street the province name, and each is shown only when non-empty.
        if (!StringUtils.isEmpty(this.address.getProvince()))
        {
            this.binding.confirmText.setText(this.address.getProvince());
        }
        if (!StringUtils.isEmpty(this.address.getStreet()))
        {
            this.binding.cancelText.setText(this.address.getStreet());
        }
        if (!StringUtils.isEmpty(this.address.getDetail()))
        {
            // The watcher is already attached, so this setText also runs it and writes the trimmed
            // text back into detail.
            this.binding.cityEdit.setText(this.address.getDetail());
        }
    }

    @Override
    protected void initInjector()
    {
    }

    /**
     * Checks the country code, province code and detail in that order and shows a toast only for
     * the first empty one; returns true only when all three are set. Example: a country picked but
     * no province gives the province toast and false.
     */
    private boolean validateInput()
    {
        if (StringUtils.isEmpty(this.address.getCity()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_country_must_not_be_null);
        }
        else if (StringUtils.isEmpty(this.address.getCounty()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_province_must_not_be_null);
        }
        else if (StringUtils.isEmpty(this.address.getDetail()))
        {
            ViewUtils.showToast(getAppComponent().getContext(),
                    R.string.tips_city_must_not_be_null);
        }
        else
        {
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the address unchanged.
        if (resultCode == RESULT_OK)
        {
            if (data == null)
            {
                return;
            }

            switch (requestCode)
            {
                // Country pick: the name from "RESULT_DICT_NAME" goes to province and the label,
                // and the code from "RESULT_DICT_CODE1" goes to city; the county and street from
                // an earlier province pick are left as they were.
                case 100:
                {
                    String dictName = data.getStringExtra("RESULT_DICT_NAME");
                    String dictCode = data.getStringExtra("RESULT_DICT_CODE1");

                    this.address.setProvince(dictName);
                    this.address.setCity(dictCode);
                    this.binding.confirmText.setText(dictName);
                    break;
                }

                // Province pick: follows the same pattern with "RESULT_DICT_CODE2", storing the
                // name in street and the code in county. Any other request code changes nothing.
                case 200:
                {
                    String dictName = data.getStringExtra("RESULT_DICT_NAME");
                    String dictCode = data.getStringExtra("RESULT_DICT_CODE2");

                    this.address.setStreet(dictName);
                    this.address.setCounty(dictCode);
                    this.binding.cancelText.setText(dictName);
                    break;
                }
            }
        }
    }
}

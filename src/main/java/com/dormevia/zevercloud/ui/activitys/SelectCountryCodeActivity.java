/*
 * Lets the user pick a country calling code from the SMS SDK's grouped country list and hands the
 * choice back to the caller. The code passed in through createIntent is the starting value.
 * onCreate prepares the SDK search engine, whose callback runs loadCountries; that fetches the
 * supported countries through a registered event handler, stores them as zone-to-rule pairs, and
 * only then attaches the list-click and search listeners. Tapping a supported country stores its
 * name and code and finishes, and finish unregisters the handler and returns both values as
 * extras.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.GroupListView;
import cn.smssdk.gui.SearchEngine;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.MsvActivity;
import com.dormevia.zevercloud.databinding.ActivitySelectCountryCodeBinding;
import com.tc.library.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectCountryCodeActivity extends MsvActivity
{
    private ActivitySelectCountryCodeBinding binding = null;

    /**
     * 国家代码
     */
    private String countryCode;
    /**
     * 国家名称
     */
    private String countryName;

    /**
     * 存储当前项目支持的国家和地区
     */
    private HashMap<String, String> zoneRules;

    /**
     * Kept in a field so finish and onDestroy unregister the same instance that loadCountries
     * registered.
     */
    private EventHandler eventHandler;

    /**
     * The code given here is read back in onCreate and is returned unchanged if the screen closes
     * without a supported country being tapped.
     */
    public static Intent createIntent (Context context, String countryCode)
    {
        Intent intent = new Intent(context, SelectCountryCodeActivity.class);
        intent.putExtra("ARGS_COUNTRY_CODE", countryCode);

        return intent;
    }


    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_country_code);

        if (getIntent() != null)
        {
            countryCode = getIntent().getStringExtra("ARGS_COUNTRY_CODE");
        }

        initToolbar();

        /** 标题 */
        setTitle(R.string.title_select_country_code);

        getToolbarHelper().setupBackButton(this);

        // The countries are fetched only after the search engine is prepared; loadCountries posts
        // its work through runOnUiThread, so it works whichever thread this callback arrives on.
        SearchEngine.prepare(this, new Runnable()
        {
            @Override
            public void run ()
            {
                loadCountries();
            }
        });
    }

    @Override
    protected void initViews ()
    {

    }

    private void loadCountries ()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run ()
            {
                // zoneRules stays null until a fetch stores at least one valid pair, so this
                // branch fetches; when rules are already held, only the listeners are attached.
                if (zoneRules == null || zoneRules.size() <= 0)
                {
                    eventHandler = new EventHandler()
                    {
                        @Override
                        public void afterEvent (int event, final int result, final Object data)
                        {
                            // Any other SDK event reaching this handler is ignored.
                            if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES)
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run ()
                                    {
                                        // On success data is a list of maps holding zone and rule
                                        // strings; on any other result it is cast to Throwable.
                                        if (result == SMSSDK.RESULT_COMPLETE)
                                        {
                                            // 解析国家和地区列表数据
                                            ArrayList<HashMap<String, Object>> countryList = (ArrayList<HashMap<String, Object>>) data;
                                            storeZoneRules(countryList);
                                        }
                                        else
                                        {
                                            ((Throwable) data).printStackTrace();

                                            // 显示提示，网络不可用
                                            int resId = com.mob.tools.utils.R.getStringRes(SelectCountryCodeActivity.this, "smssdk_network_error");

                                            // A non-positive resource id shows no toast; the
                                            // screen closes either way.
                                            if (resId > 0)
                                            {
                                                ViewUtils.showToast(SelectCountryCodeActivity.this, resId);
                                            }

                                            // This goes through the overridden finish, so the
                                            // caller still gets RESULT_OK, with the code it passed
                                            // in and a null name.
                                            finish();
                                        }
                                    }
                                });
                            }
                        }
                    };

                    // Registering before the request means the answer has a handler waiting when
                    // it arrives.
                    SMSSDK.registerEventHandler(eventHandler);
                    SMSSDK.getSupportedCountries();
                }
                else
                {
                    setupListeners();
                }

            }
        });
    }

    @Override
    public Context getContext ()
    {
        // Returns the application context rather than this activity.
        return this.getApplicationContext();
    }

    /**
     * Called only after zone rules are in place, since each country tap is checked against them.
     */
    private void setupListeners ()
    {
        binding.countryListView.setOnItemClickListener(new GroupListView.OnItemClickListener()
        {
            @Override
            public void onItemClick (GroupListView listView, View v, int groupPosition, int childPosition)
            {
                // Taps with a negative child position are ignored; only rows with a child position
                // of 0 or more can select a country.
                if (childPosition >= 0)
                {
                    // Element 0 of the returned array is used as the country name and element 1 as
                    // the code looked up in zoneRules.
                    String []country = binding.countryListView.getCountry(groupPosition,
                            childPosition);
                    // Only codes present in the fetched rules are accepted; zoneRules is still
                    // null when every fetched entry lacked a zone or a rule, and then every tap
                    // shows the not-supported tip.
                    if (zoneRules != null && zoneRules.containsKey(country[1]))
                    {
                        countryName = country[0];
                        countryCode = country[1];
                        finish();
                    }
                    else
                    {
                        // 显示提示，暂不支持该国家或地区
                        int resId = com.mob.tools.utils.R.getStringRes(SelectCountryCodeActivity.this,
                                "smssdk_country_not_support_currently");
                        if (resId > 0)
                        {
                            ViewUtils.showToast(SelectCountryCodeActivity.this, resId);
                        }
                    }

                }
            }
        });

        /** 添加输入框的监听 */
        binding.searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count)
            {
                // The query is lowercased first, so typing "CH" or "ch" passes the same query to
                // the list.
                binding.countryListView.onSearch(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged (Editable s)
            {

            }
        });
    }

    /**
     * Copies each entry's zone and rule into zoneRules, skipping entries where either is empty; a
     * repeated zone keeps the last rule seen. The map is created on the first valid entry, so a
     * list with none leaves it null. The listeners are attached afterwards in every case.
     */
    private void storeZoneRules (ArrayList<HashMap<String, Object>> list)
    {
        for (HashMap<String, Object> map : list)
        {
            String zone = (String) map.get("zone");
            String rule = (String) map.get("rule");

            if (TextUtils.isEmpty(zone) || TextUtils.isEmpty(rule))
            {
                continue;
            }

            if (zoneRules == null)
            {
                zoneRules = new HashMap<String, String>();
            }

            zoneRules.put(zone, rule);
        }

        setupListeners();
    }

    /**
     * Every exit through this method reports RESULT_OK, including the network-error path; when
     * nothing was picked, countryName is null and countryCode is whatever was passed in.
     */
    @Override
    public void finish ()
    {
        // Unregistering here stops country results from reaching a closing screen.
        SMSSDK.unregisterEventHandler(eventHandler);

        setResult(Activity.RESULT_OK,
                new Intent().putExtra("RESULT_COUNTRY_CODE", countryCode)
                .putExtra("RESULT_COUNTRY_NAME", countryName));

        super.finish();
    }

    @Override
    protected void onDestroy ()
    {
        // Also covers a destroy without finish(), such as a configuration change.
        SMSSDK.unregisterEventHandler(eventHandler);
        super.onDestroy();
    }
}

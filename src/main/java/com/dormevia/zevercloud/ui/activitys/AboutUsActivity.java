/*
 * Shows the about screen: it inflates the data-bound layout, sets up the toolbar with the about
 * title and a back button, and writes the app version into the version text view.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivityAboutUsBinding;
import com.tc.library.utils.AppUtils;

public class AboutUsActivity extends BaseToolbarActivity {
    private ActivityAboutUsBinding binding = null;

    public static Intent newIntent(Context context){
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        initToolbar();
        setTitle(R.string.title_about_us);
        getToolbarHelper().setupBackButton(this);
        // The label is the letter V followed by the version name read through the application
        // context, so a version name of 2.1.0 shows as V2.1.0.
        binding.appVersion.setText("V" + AppUtils.getVersionName(getAppComponent().getContext()));
    }
}

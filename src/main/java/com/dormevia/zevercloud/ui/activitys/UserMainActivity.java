/*
 * Hosts the main screen: a four-page pager kept in step with a four-button tab group, plus an app
 * version check run once on create. selectTab moves the pager without animation and checks the
 * matching tab, and both the pager's page listener and the tab group's listener call it, so a
 * change on either side reaches the other. The version use case gets the app name and runs with
 * VersionCheckSubscriber; when the server reports a higher version code with an install URL, a
 * dialog offers to hand that URL to UpdateService.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.MsvActivity;
import com.dormevia.zevercloud.databinding.ActivityUserMainBinding;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.ui.adapter.UserMainPagerAdapter;
import com.dormevia.zevercloud.utils.UpdateService;
import com.tc.library.logger.Logger;
import com.tc.library.utils.AppUtils;
import com.tc.library.utils.StringUtils;

import javax.inject.Inject;

public class UserMainActivity extends MsvActivity
{
    @Inject
    VersionInfoUseCase presenter;

    private ActivityUserMainBinding binding = null;

    private ActivityComponent component;

    public static Intent createIntent (Context context)
    {
        return new Intent(context, UserMainActivity.class);
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_main);

        binding.pager.setAdapter(new UserMainPagerAdapter(this, getSupportFragmentManager()));
        // With four pages, a limit of three keeps every page alive whichever one is showing, so
        // switching tabs doesn't rebuild pages.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setLocked(true);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled (int position, float positionOffset, int
                    positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected (int position)
            {
                // Keeps the tab group in step when the pager's page changes.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged (int state)
            {

            }
        });

        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged (RadioGroup group, int checkedId)
            {
                // Each tab id maps to its page index; selectTab then checks the same tab again,
                // which fires no further change because the button is already checked.
                switch (checkedId)
                {
                    case R.id.user_main_tab_plant_list:
                        selectTab(0);
                        break;
                    case R.id.user_main_tab_plant_create:
                        selectTab(1);
                        break;

                    case R.id.user_main_tab_wifi_create:
                        selectTab(2);
                        break;

                    case R.id.user_main_tab_mine:
                        selectTab(3);
                        break;
                }
            }
        });

        // Opens on the plant list page with its tab checked.
        selectTab(0);

        /** 调用版本检查的接口 */
        presenter.setAppName(getResources().getString(R.string.app_name));

        // setAppName must come before execute; onDestroy unsubscribes the use case.
        presenter.execute(new VersionCheckSubscriber());
    }

    @Override
    protected void initViews ()
    {
        component = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new MiscModule())
                .build();
        component.inject(this);
    }

    @Override
    public Context getContext ()
    {
        // Returns the application context from the app component rather than this activity.
        return getAppComponent().getContext();
    }

    private void selectTab (int index)
    {
        // false jumps to the page without the scroll animation.
        binding.pager.setCurrentItem(index, false);

        // An index outside 0 to 3 moves the pager but checks no tab.
        switch (index)
        {
            case 0:
                binding.tabGroup.check(R.id.user_main_tab_plant_list);
                break;
            case 1:
                binding.tabGroup.check(R.id.user_main_tab_plant_create);
                break;
            case 2:
                binding.tabGroup.check(R.id.user_main_tab_wifi_create);
                break;
            case 3:
                binding.tabGroup.check(R.id.user_main_tab_mine);
                break;
        }

    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();

        // The null check covers a destroy before injection.
        if (presenter != null)
        {
            presenter.unsubscribe();
        }
    }

    /*
    * 版本检查的订阅者
    * */
    private class VersionCheckSubscriber extends ResultSubscriber<AppVersionResponse>
    {
        @Override
        public void onError (Throwable throwable)
        {
            super.onError(throwable);

            Logger.error(throwable.getMessage());

            // 显示错误信息
            if (!handleError((Exception) throwable))
            {
                // Errors that handleError does not take are shown through showError with the
                // resolved message; both calls cast the throwable to Exception.
                showError(resolveErrorMessage(new ApiException((Exception) throwable))
                        , true);
            }
        }

        @Override
        public void onNext (final AppVersionResponse response)
        {
            // No response, a version code of 0 or an empty install URL means no update is offered.
            if (response != null
                    && response.getVersionCode() != 0
                    && !StringUtils.isEmpty(response.getInstallUrl()))
            {
                int serverVersion = response.getVersionCode();

                int currentLocalVersion = AppUtils.getVersionCode(UserMainActivity.this);

                // Example: local 12 against server 13 shows the dialog; 13 against 13 shows
                // nothing.
                if (currentLocalVersion < serverVersion)
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(UserMainActivity.this);

                    builder.setTitle(R.string.update_dialog_title);

                    builder.setCancelable(true);

                    builder.setIcon(R.mipmap.ic_launcher);

                    // The message is formatted with the installed version name and the server's
                    // version string.
                    builder.setMessage(String.format(getResources().getString(R.string.update_dialog_msg),
                            AppUtils.getVersionName(UserMainActivity.this), response.getVersion()));

                    builder.setNegativeButton(R.string.update_dialog_negative_btn, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick (DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });

                    builder.setPositiveButton(R.string.update_dialog_positive_btn, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick (DialogInterface dialog, int which)
                        {
                            // The dialog is dismissed before the URL is handed to UpdateService.
                            dialog.dismiss();

                            // The download URL is the install URL checked non-empty above.
                            UpdateService.UpdateBuilder.create(response.getInstallUrl())
                                    .setIcon(-1)
                                    .setSmallIcon(-1)
                                    .build(UserMainActivity.this);
                        }
                    });

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            }
        }
    }
}

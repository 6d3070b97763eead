/*
 * Binds the injected PlantPresenter as the layout's view model, asks it to load the plant, and
 * reacts to results through the PlantView callbacks. A summary is bound into the layout, and a
 * single plant opens the detail screen. A version response newer than the installed build offers a
 * download. The activity registers on EventBus in onCreate and unregisters in onDestroy, and any
 * ItemModel event closes it.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpActivity;
import com.dormevia.zevercloud.contract.plant.PlantView;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.databinding.ActivityHomeBinding;
import com.dormevia.zevercloud.model2.ItemModel;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.model.DemoPlantModel;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter2.PlantPresenter;
import com.dormevia.zevercloud.utils.UpdateService;
import com.tc.library.utils.AppUtils;
import com.tc.library.utils.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends MsvMvpActivity implements PlantView
{
    @Inject
    PlantPresenter presenter;
    private ActivityComponent component;
    private ActivityHomeBinding binding = null;

    /**
     * Gives the base class the same injected instance that getHomePresenter returns.
     */
    @Override
    public Presenter getPresenter()
    {
        return getHomePresenter();
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, HomeActivity.class);
    }

    public PlantPresenter getHomePresenter()
    {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent can only run while this
        // activity exists.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setViewModel(presenter);

        initToolbar();
        setTitle(R.string.title_home);
        getToolbarHelper().setRightImageButton(R.drawable.ic_avatar, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAvatarClick(v);
            }
        });

        // Loading starts last, after the binding and toolbar are set up, so the view callbacks
        // find them ready.
        presenter.loadPlant();
    }

    /**
     * 头像
     */
    void onAvatarClick(View view)
    {
        navigator.navigateToUserMain(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInjector()
    {
        component = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new MiscModule())
                .build();

        component.inject(HomeActivity.this);
    }

    @Override
    public Context getContext()
    {
        return getAppComponent().getContext();
    }

    @Override
    public void showPlantInfo(DemoPlantModel plant)
    {
        binding.setSummary(plant);
        // executePendingBindings applies the summary at once instead of waiting for the next
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public void showPlantStatus(AppVersionResponse response)
    {
        // 响应空或者版本为0或者下载链接为空
        if (response == null || response.getVersionCode() == 0 || StringUtils.isEmpty(response.getInstallUrl()))
            return;

        // 服务器返回的版本号
        int serverVersion = response.getVersionCode();
        // 本机版本号
        int localVersion = AppUtils.getVersionCode(this);

        // 当本机版本号小于服务器版本号时
        if (localVersion < serverVersion)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setTitle(R.string.update_dialog_title);
            builder.setCancelable(true);
            builder.setIcon(R.mipmap.ic_launcher);
            // The format resource is filled with the installed version name and the server's
            // version string.
            builder.setMessage(String.format(getResources().getString(R.string.update_dialog_msg),
                    AppUtils.getVersionName(HomeActivity.this), response.getVersion()));
            builder.setNegativeButton(R.string.update_dialog_negative_btn, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.update_dialog_positive_btn, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();

                    // The download starts from the server's install URL only after the user taps
                    // the positive button.
                    UpdateService.UpdateBuilder.create(response.getInstallUrl()).setDownloadSuccessFlag(-1).setDownloadErrorFlag(-1).build(HomeActivity.this);
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void showPlant(PlantModel plant)
    {
        navigator.navigateToPlantDetail(this, plant);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemModel model)
    {
        // Any non-null ItemModel event closes this screen, delivered on the main thread as the
        // annotation asks.
        if (model != null) finish();
    }
}

/*
 * Shows one plant, passed under "ARGS_PLANT_MODEL", in a ViewPager of five pages from
 * PlantDetailPagerAdapter, with a RadioGroup of tabs used to switch pages. selectTab is the single
 * place that moves the pager, checks the matching radio button and toggles the toolbar's
 * add-device button, and both the page listener and the radio listener call it. The add-device
 * button opens the equipment screen only when the static viewMode is 1; otherwise it shows a
 * one-button no-permission dialog. Without a plant the activity finishes before any layout is set.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpActivity;
import com.dormevia.zevercloud.contract.plantlist.PlantListMarkerView;
import com.dormevia.zevercloud.databinding.ActivityPlantDetailBinding;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.file.SettingsPresenter;
import com.dormevia.zevercloud.ui.adapter.PlantDetailPagerAdapter;
import com.tc.library.utils.StringUtils;

import javax.inject.Inject;

public class PlantDetailActivity extends MsvMvpActivity implements PlantListMarkerView
{

    /**
     * Static, so every instance shares one value, and the add-device button reads it at click
     * time; only 1 opens the equipment screen.
     */
    public static int viewMode = 0;

    private PlantModel plant = null;

    private UserModel user = null;

    private PlantComponent component = null;

    private ActivityPlantDetailBinding binding = null;

    /**
     * Built on the first denied click and reused on later ones.
     */
    private MaterialDialog permissionDialog = null;

    @Inject
    SettingsPresenter presenter;

    /**
     * Returns the injected presenter, which stays null until initInjector has run.
     */
    public Presenter getViewPresenter() {
        return getPresenter();
    }

    public static Intent createIntent(Context ctx, PlantModel plant)
    {
        return new Intent(ctx, PlantDetailActivity.class).putExtra(
                "ARGS_PLANT_MODEL", plant);
    }

    public SettingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getIntent() != null)
        {
            this.plant =
                    getIntent().getParcelableExtra("ARGS_PLANT_MODEL");
        }

        // Falls back to an empty user, so user is never null after this point.
        this.user = UserManager.getInstance().getUser();
        if (this.user == null)
        {
            this.user = new UserModel();
        }

        // Checked after the user lookup but before setContentView, so a missing plant ends the
        // activity before any layout or listener is created.
        if (this.plant == null)
        {
            finish();
            return;
        }

        this.binding =
                DataBindingUtil.setContentView(this, R.layout.activity_plant_detail
                        );

        initToolbar();
        String title = "";

        // The title stays empty when the plant code is null or empty; the explicit null test runs
        // before the StringUtils call.
        if ((this.plant.getPlantCode() != null) && (!StringUtils.isEmpty(this.plant.getPlantCode())))
        {
            title = this.plant.getPlantCode();
        }

        setTitle(title);
        getToolbarHelper().setupBackButton(this);
        getToolbarHelper().setRightImageButton(R.drawable.ic_add_device,
                new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        // The branch depends only on viewMode, since user got a fallback in
                        // onCreate; 4097 is the request code passed to navigateToEquipOperate.
                        if ((viewMode == 1) &&
                                (PlantDetailActivity.this.user != null))
                        {
                            PlantDetailActivity.this.navigator.navigateToEquipOperate(PlantDetailActivity.this,
                                    PlantDetailActivity.this.plant.getPlantName(),
                                    4097);
                        }
                        else
                        {

                            if (PlantDetailActivity.this.permissionDialog == null)
                            {
                                PlantDetailActivity.this.permissionDialog =
                                        new MaterialDialog(PlantDetailActivity.this);
                                PlantDetailActivity.this.permissionDialog.title(PlantDetailActivity.this.getResources().getString(R.string.title_dialog_tips));
                                PlantDetailActivity.this.permissionDialog.content(PlantDetailActivity.this.getResources().getString(R.string.tips_no_permission));
                                PlantDetailActivity.this.permissionDialog.btnNum(1);
                                PlantDetailActivity.this.permissionDialog
                                        .btnText(new String[]{PlantDetailActivity.this.getResources().getString(R.string.btn_confirm)});
                                PlantDetailActivity.this.permissionDialog
                                        .setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL()
                                        {
                                            public void onBtnClick()
                                            {
                                                PlantDetailActivity.this.permissionDialog.dismiss();
                                            }
                                        }});
                            }

                            // The isShowing test keeps repeated taps from showing the dialog
                            // twice.
                            if (!PlantDetailActivity.this.permissionDialog.isShowing())
                            {
                                PlantDetailActivity.this.permissionDialog.show();
                            }
                        }
                    }
                });
        this.binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            public void onPageScrollStateChanged(int state)
            {
            }

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels)
            {
            }

            public void onPageSelected(int position)
            {
                // Keeps the radio buttons in step when the page changes without a tab tap.
                PlantDetailActivity.this.selectTab(position);
            }
        });
        this.binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Maps each tab button to its page (overview 0, charts 1, devices 2, map 3,
                // property 4), the same indexes that selectTab switches on.
                switch (checkedId)
                {
                    case R.id.plant_detail_tab_charts:
                        PlantDetailActivity.this.selectTab(1);
                        break;
                    case R.id.plant_detail_tab_devices:
                        PlantDetailActivity.this.selectTab(2);
                        break;
                    case R.id.plant_detail_tab_map:
                        PlantDetailActivity.this.selectTab(3);
                        break;
                    case R.id.plant_detail_tab_overview:
                        PlantDetailActivity.this.selectTab(0);
                        break;
                    case R.id.plant_detail_tab_property:
                        PlantDetailActivity.this.selectTab(4);
                }
            }
        });
        this.binding.pager.setAdapter(new PlantDetailPagerAdapter(this,
                getSupportFragmentManager(), this.plant));
        // With five pages, a limit of 4 keeps every page within reach of whichever one is shown,
        // so none is dropped when tabs switch.
        this.binding.pager.setOffscreenPageLimit(4);
        this.binding.pager.setLocked(true);
        // Starts on the overview page, which also leaves the add-device button hidden.
        selectTab(0);
    }

    @Override
    protected void initInjector()
    {
        // Builds the plant component from the app and activity components with a FragmentModule,
        // then injects presenter into this activity.
        this.component = PlantComponentImpl.builder().setAppComponent(getAppComponent()).setActivityComponent(getActivityComponent()).setActivityModule(new FragmentModule()).build();
        this.component.inject(this);
    }

    @Override
    public Context getContext()
    {
        // Hands out the application context rather than this activity.
        return getAppComponent().getContext();
    }

    /**
     * Called from both listeners, so one tab tap can run it more than once; checking a button that
     * is already checked does not fire the radio listener again, which ends the chain. Example:
     * tapping devices calls selectTab(2), which shows the add-device button and leaves devices
     * checked.
     */
    private void selectTab(int index)
    {
        // The toolbar menu is only shown on the devices tab
        getToolbarHelper().hideRightButton();
        this.binding.pager.setCurrentItem(index, false);
        switch (index)
        {
            case 1:
                this.binding.tabGroup.check(R.id.plant_detail_tab_charts);
                break;
            case 2:
                getToolbarHelper().showRightButton();
                this.binding.tabGroup.check(R.id.plant_detail_tab_devices);
                break;
            case 3:
                this.binding.tabGroup.check(R.id.plant_detail_tab_map);
                break;
            case 0:
                this.binding.tabGroup.check(R.id.plant_detail_tab_overview);
                break;
            case 4:
                this.binding.tabGroup.check(R.id.plant_detail_tab_property);
        }
    }
}

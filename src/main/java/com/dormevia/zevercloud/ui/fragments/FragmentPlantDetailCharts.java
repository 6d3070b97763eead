/*
 * Shows one plant's daily inverter charts in a web page, one chart kind per tab, and lets the user
 * pick the inverter, the tab and the day. injectDependencies fills three stats use cases and a
 * page presenter, and loadData sends the user id and plant name to that presenter.
 * showInverterDevices stores the inverter list, picks the first inverter and loads the local chart
 * page; once that page reports full progress, the GetVoltageStatsUseCase chart is requested. Every
 * later tab, day or inverter change calls loadCharts and then execute on the matching use case.
 * Each subscriber turns its result into a chart option string and passes it to the page's
 * generateDatas script function.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpFragment;
import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.stats.GetCurrentStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetVoltageStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetPowerStatsUseCase;
import com.dormevia.zevercloud.databinding.FragmentPlantDetailChartsBinding;
import com.dormevia.zevercloud.internal.di.component.DaggerEquipComponent;
import com.dormevia.zevercloud.internal.di.component.EquipComponent;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;
import com.dormevia.zevercloud.model.EquipInverterModel;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.page.PageListPresenter;
import com.dormevia.zevercloud.utils.ChartOptionBuilder;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.dormevia.zevercloud.contract.inverter.InverterDeviceView;
import com.dormevia.zevercloud.widgets.DatePickerPopup;
import com.dormevia.zevercloud.widgets.WebViewContainer;
import com.tc.library.logger.Logger;
import com.tc.library.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import rx.functions.Action1;

public class FragmentPlantDetailCharts extends MsvMvpFragment implements InverterDeviceView {
    @Inject
    GetVoltageStatsUseCase vpvPresenter;
    @Inject
    GetCurrentStatsUseCase ipvPresenter;
    @Inject
    GetPowerStatsUseCase pacPresenter;
    @Inject
    PageListPresenter plantDetailPresenter;

    /**
     * selectedDate and dateText always change together. dateText is the yyyy-MM-dd form that is
     * sent to every loadCharts call and shown in the date label.
     */
    private Date selectedDate = null;
    private String dateText = null;

    /**
     * Which tab is shown: 0 for the Vpv tab, 1 for Ipv and 2 for Pac. The date handlers switch on
     * it to pick which use case and subscriber to run again.
     */
    private int tabIndex = 0;
    private EquipComponent chartsComponent = null;
    private FragmentPlantDetailChartsBinding chartsBinding = null;
    private WebViewContainer webViewContainer = null;

    private UserModel userModel = null;
    private PlantModel plantModel = null;
    /**
     * inverterNo is passed to every loadCharts call and to the inverter list screen. It stays null
     * until showInverterDevices or an inverter pick sets it.
     */
    private String inverterNo = null;
    private String inverterName = null;
    /**
     * Created once in onCreate and only cleared and refilled afterwards, so the list handed to the
     * inverter list screen is always this same instance.
     */
    private ArrayList<EquipInverterModel> inverterList = null;

    @Override
    public Presenter getPresenter() {
        return this.getChartPresenter();
    }

    /**
     * The plant travels as a parcelable argument. Every chart and page request dereferences
     * plantModel, so the fragment has to be built through this method.
     */
    public static FragmentPlantDetailCharts newInstance(PlantModel plantModel) {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_PLANT_MODEL", plantModel);
        FragmentPlantDetailCharts fragment = new FragmentPlantDetailCharts();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            plantModel = getArguments().getParcelable("ARGS_PLANT_MODEL");
        }
        // A missing user falls back to an empty UserModel, so later getUserId calls always have an
        // object to work on.
        this.userModel = UserManager.getInstance().getUser();
        if (userModel == null) {
            this.userModel = new UserModel();
        }
        selectedDate = new Date();
        this.dateText = DateUtils.format(selectedDate, "yyyy-MM-dd");
        inverterList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plant_detail_charts, container, false);
    }

    public PageListPresenter getChartPresenter() {
        return plantDetailPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the already inflated layout. Every handler and subscriber below goes through this
        // binding.
        chartsBinding = DataBindingUtil.bind(getView());
        chartsBinding.date.setText(dateText);
        // The container is built in code and fills the webContainer frame. Zoom is turned on
        // together with the built-in zoom controls.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webViewContainer = new WebViewContainer(this.getContext());
        webViewContainer.setLayoutParams(containerParams);
        webViewContainer.getWebView().getSettings().setSupportZoom(true);
        webViewContainer.getWebView().getSettings().setBuiltInZoomControls(true);
        webViewContainer.setOnWebViewLoadListener(new WebViewContainer.WebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // chart page fully loaded: draw the default chart
                if (newProgress == 100) {
                    // This uses the inverterNo that showInverterDevices set before it started the
                    // page load.
                    vpvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                    vpvPresenter.execute(new VpvSubscriber());
                }
            }

        });
        chartsBinding.webContainer.addView(webViewContainer);

        // Any tab change first resets the day to today and then loads the chosen chart kind.
        // tabIndex records the choice so the date handlers can reload the same kind.
        chartsBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                selectedDate = new Date();
                dateText = DateUtils.format(selectedDate, "yyyy-MM-dd");
                chartsBinding.date.setText(dateText);

                // An id other than the three tabs matches no case, so nothing loads, but the date
                // has still been reset to today.
                switch (checkedId) {
                    case R.id.plant_detail_charts_tab_vpv:
                        tabIndex = 0;
                        vpvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        vpvPresenter.execute(new VpvSubscriber());
                        break;
                    case R.id.plant_detail_charts_tab_ipv:
                        tabIndex = 1;
                        ipvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        ipvPresenter.execute(new IpvSubscriber());
                        break;
                    case R.id.plant_detail_charts_tab_pac:
                        tabIndex = 2;
                        pacPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        pacPresenter.execute(new PacSubscriber());
                        break;
                }
            }
        });
        // Stepping back one day keeps the current tab and reloads only its chart, for the day one
        // before the shown day.
        ClickUtils.throttleClick(chartsBinding.datePrev, new Action1<Object>() {
            @Override
            public void call(Object o) {
                selectedDate = DateUtils.previousDay(selectedDate);
                dateText = DateUtils.format(selectedDate, "yyyy-MM-dd");
                chartsBinding.date.setText(dateText);
                switch (tabIndex) {
                    case 0:
                        vpvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        vpvPresenter.execute(new VpvSubscriber());
                        break;

                    case 1:
                        ipvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        ipvPresenter.execute(new IpvSubscriber());
                        break;

                    case 2:
                        pacPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        pacPresenter.execute(new PacSubscriber());
                        break;
                }
            }
        });
        // Works like the previous-day handler, but moves one day forward through
        // DateUtils.nextDay.
        ClickUtils.throttleClick(chartsBinding.dateNext, new Action1<Object>() {
            @Override
            public void call(Object o) {
                selectedDate = DateUtils.nextDay(selectedDate);
                dateText = DateUtils.format(selectedDate, "yyyy-MM-dd");
                chartsBinding.date.setText(dateText);
                switch (tabIndex) {
                    case 0:
                        vpvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        vpvPresenter.execute(new VpvSubscriber());
                        break;

                    case 1:
                        ipvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        ipvPresenter.execute(new IpvSubscriber());
                        break;

                    case 2:
                        pacPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                        pacPresenter.execute(new PacSubscriber());
                        break;
                }
            }
        });
        // Opens the inverter list with request code 100, the current inverterNo and the shared
        // list. The pick comes back in onActivityResult under that same code.
        ClickUtils.throttleClick(chartsBinding.inverter, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToEquipInverterList(FragmentPlantDetailCharts.this, 100, inverterNo, inverterList);
            }
        });
        // Opens a date picker anchored on the date label. Picking a day keeps the current tab and
        // reloads it; cancelling leaves the date and the chart unchanged.
        ClickUtils.throttleClick(chartsBinding.date, new Action1<Object>() {
            @Override
            public void call(Object o) {
                new DatePickerPopup(getActivity(), new DatePickerPopup.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        selectedDate = date;
                        dateText = DateUtils.format(selectedDate, "yyyy-MM-dd");
                        chartsBinding.date.setText(dateText);
                        switch (tabIndex) {
                            case 0:
                                vpvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                                vpvPresenter.execute(new VpvSubscriber());
                                break;

                            case 1:
                                ipvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                                ipvPresenter.execute(new IpvSubscriber());
                                break;

                            case 2:
                                pacPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                                pacPresenter.execute(new PacSubscriber());
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show(chartsBinding.date);
            }
        });
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void loadData() {
        // Uses both models, which onCreate has set only if the fragment was built with
        // newInstance.
        plantDetailPresenter.loadPages(this.userModel.getUserId(), this.plantModel.getPlantName());
    }

    @Override
    public Context getHostContext() {
        // The host context comes from the app component, not from the hosting activity.
        return this.getAppComponent().getContext();
    }

    @Override
    protected void injectDependencies() {
        // The component combines the app and activity components with a new PresenterModule and
        // EquipModule. inject then fills the four @Inject fields, so nothing may use them before
        // this runs.
        chartsComponent = DaggerEquipComponent.builder()
                .appComponent(this.getAppComponent())
                .activityComponent(this.getActivityComponent())
                .fragmentModule(new PresenterModule())
                .equipModule(new EquipModule())
                .build();
        chartsComponent.inject(this);
    }

    /**
     * inverters must hold at least one entry. Its first entry becomes the selected inverter:
     * getName() goes to inverterNo and getCode() to the label. Loading chart.html here is what
     * leads to the first chart, through onProgressChanged reaching 100.
     */
    @Override
    public void showInverterDevices(ArrayList<EquipInverterModel> inverters) {
        // Clearing and refilling, rather than reassigning, keeps inverterList the same object that
        // is passed to the inverter list screen.
        if (inverterList != null && !inverterList.isEmpty()) {
            inverterList.clear();
        }
        inverterList.addAll(inverters);
        inverterNo = inverters.get(0).getName();
        inverterName = inverters.get(0).getCode();
        chartsBinding.inverter.setText(inverterName);
        webViewContainer.loadUrl("file:///android_asset/chart.html");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, a null intent or another request code is ignored, so the
        // inverter, date and chart stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 100) {
                // A missing extra makes getStringExtra return null, and that null then goes to the
                // label and to the next loadCharts call.
                inverterName = data.getStringExtra("RESULT_INVERTER_NAME");
                inverterNo = data.getStringExtra("RESULT_INVERTER_NO");
                chartsBinding.inverter.setText(inverterName);
                // Picking a new inverter resets the day to today, the same as a tab change does.
                selectedDate = new Date();
                dateText = DateUtils.format(selectedDate, "yyyy-MM-dd");
                chartsBinding.date.setText(dateText);
                // If Vpv was not already checked, checking it fires onCheckedChanged once, which
                // loads Vpv (the group's check() would also fire it for the tab left and twice for
                // Vpv, their answers racing to the page).
                if (tabIndex != 0) {
                    chartsBinding.tabVpv.setChecked(true);
                } else {
                    vpvPresenter.loadCharts(plantModel.getPlantName(), userModel.getUserId(), inverterNo, dateText);
                    vpvPresenter.execute(new VpvSubscriber());
                }
            }
        }
    }

    /**
     * Draws Vpv results for ChartPointWide data as a stacked option of type line.
     */
    private class VpvSubscriber extends ResultSubscriber<StatisticsData<ChartPointWide>> {
        @Override
        public void onNext(StatisticsData<ChartPointWide> statisticsData) {
            // The option string is pasted unquoted into a javascript: URL, so it has to be a
            // script expression that the page's generateDatas accepts, such as an object literal.
            String optionVpv = ChartOptionBuilder.getInstance().buildStackedOption(statisticsData, "line");
            // Every option string is also written at the error log level.
            Logger.error(optionVpv);
            // Drawing is skipped while the container has not been created.
            if (webViewContainer != null) {
                webViewContainer.loadUrl("javascript: generateDatas(" + optionVpv + ")");
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors go to the base subscriber first. showError then receives a message resolved
            // from an ApiException that wraps the cause, cast to Exception.
            showError(resolveErrorMessage(new ApiException((Exception) e)), true);
        }
    }

    /**
     * Same flow as VpvSubscriber, but for ChartPointExtra data drawn with the multi-line option.
     */
    private class IpvSubscriber extends ResultSubscriber<StatisticsData<ChartPointExtra>> {
        @Override
        public void onNext(StatisticsData<ChartPointExtra> statisticsData) {
            String optionIpv = ChartOptionBuilder.getInstance().buildMultiLineOption(statisticsData, "line");
            Logger.error(optionIpv);
            if (webViewContainer != null) {
                webViewContainer.loadUrl("javascript: generateDatas(" + optionIpv + ")");
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showError(resolveErrorMessage(new ApiException((Exception) e)), true);
        }
    }

    /**
     * Same flow again, for PowerRecord data drawn with the area line option.
     */
    private class PacSubscriber extends ResultSubscriber<StatisticsData<PowerRecord>> {
        @Override
        public void onNext(StatisticsData<PowerRecord> statisticsData) {
            String optionPac = ChartOptionBuilder.getInstance().buildAreaLineOption(statisticsData, "line");
            Logger.error(optionPac);
            if (webViewContainer != null) {
                webViewContainer.loadUrl("javascript: generateDatas(" + optionPac + ")");
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showError(resolveErrorMessage(new ApiException((Exception) e)), true);
        }
    }
}

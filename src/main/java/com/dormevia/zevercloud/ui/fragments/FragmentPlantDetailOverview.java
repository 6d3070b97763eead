/*
 * Shows one plant's header figures and a generation chart drawn by a chart.html page inside a
 * WebViewContainer. onCreate injects four statistics use cases, reads the plant from the
 * arguments, resolves the account and starts the chart on today. onViewCreated wires the tab
 * group, the previous and next buttons and a date picker. Each of them updates the shared
 * tabIndex, selectedDate and formattedDate, then runs the use case for the active tab. loadData
 * fills the header spans and status badge, then loads chart.html, and the page reaching full
 * progress triggers the first day request. Two inner subscribers turn results into chart option
 * strings and pass them to the page through javascript: URLs, and onDestroy releases the web view
 * and unsubscribes the use cases.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.MsvFragment;
import com.dormevia.zevercloud.databinding.FragmentPlantDetailOverviewBinding;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.stats.GetYearlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetMonthlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetTotalStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetDailyStatsUseCase;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.dormevia.zevercloud.internal.di.component.PlantDetailOverviewComponent;
import com.dormevia.zevercloud.internal.di.component.PlantDetailOverviewDaggerComponent;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoader;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoaderOptions;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.utils.ChartOptionBuilder;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.dormevia.zevercloud.widgets.DatePickerPopup;
import com.dormevia.zevercloud.widgets.WebViewContainer;
import com.tc.library.logger.Logger;
import com.tc.library.utils.DateUtils;

import java.util.Date;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 电站详情概览：顶部统计数据展示，统计图在 WebViewContainer 中加载 chart.html 显示
 */
public class FragmentPlantDetailOverview extends MsvFragment {

    // 日
    @Inject
    GetDailyStatsUseCase dayPresenter;
    // 月
    @Inject
    GetMonthlyStatsUseCase dailyPresenter;
    // 年
    @Inject
    GetYearlyStatsUseCase monthlyPresenter;
    // 总
    @Inject
    GetTotalStatsUseCase annualPresenter;

    /**
     * Set in onViewCreated by binding the inflated layout; loadData and all click handlers
     * dereference it, so they need the view to exist first.
     */
    private FragmentPlantDetailOverviewBinding binding = null;

    // 统计图容器
    private WebViewContainer chartContainer = null;
    // 电站model
    private PlantModel plant = null;
    // 账户model
    private UserModel account = null;

    /**
     * Anchor date for the chart, shared by the tab switches, the previous and next buttons and the
     * date picker; each of them moves or replaces it before formatting it for the active tab.
     */
    private Date selectedDate = null;
    /**
     * selectedDate rendered at the active tab's granularity ("yyyy-MM-dd", "yyyy-MM" or "yyyy");
     * the same string is sent to the use case as its date parameter and written to binding.date.
     * The total tab does not update it.
     */
    private String formattedDate = null;
    // 选中的类型(0:日 1:月 2:年 3:总)
    private int tabIndex = 0;

    /**
     * Dagger component built in onCreate; in this class it is used only there, to inject the four
     * use case fields.
     */
    private PlantDetailOverviewComponent diComponent = null;

    /**
     * Puts the plant into the argument bundle under "ARGS_PLANT_MODEL"; onCreate reads it back
     * with the same key, so the two must change together.
     */
    public static FragmentPlantDetailOverview newInstance(PlantModel plant) {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_PLANT_MODEL", plant);

        FragmentPlantDetailOverview frag = new FragmentPlantDetailOverview();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order here is build and inject, read the plant argument, resolve the account, then set
        // the starting date; nothing touches views, since onCreateView has not run yet.
        super.onCreate(savedInstanceState);
        // The component is assembled from the app and activity components plus a new
        // PresenterModule.
        diComponent = PlantDetailOverviewDaggerComponent
                .builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .presenterModule(new PresenterModule())
                .build();
        // Fills the four @Inject use case fields; they stay null until this call, and
        // onViewCreated and the subscribers rely on them.
        diComponent.inject(this);

        // Without arguments plant stays null. Every later plant.getPlantName() call and
        // loadData would then throw NullPointerException.
        if (null != getArguments()) {
            plant = getArguments().getParcelable("ARGS_PLANT_MODEL");
        }

        // Falls back to an empty UserModel when UserManager returns null, so account is non-null
        // after onCreate and the account.getUserId() calls in every request do not dereference
        // null.
        account = UserManager.getInstance().getUser();
        if (null == account) {
            account = new UserModel();
        }

        // Starts on the current day in day format, matching the default tabIndex of 0, so the
        // first label and the first request from onProgressChanged both use today.
        selectedDate = new Date();
        formattedDate = DateUtils.format(selectedDate, "yyyy-MM-dd");
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates, with attachToRoot false; binding and all wiring happen in onViewCreated
        // against the returned view.
        return inflater.inflate(R.layout.fragment_plant_detail_overview,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view just inflated by onCreateView, so this binds the same tree as
        // the view parameter.
        binding = DataBindingUtil.bind(getView());

        // Each tab case resets selectedDate to now, reformats it at that tab's granularity,
        // requests data and updates the label. Example: checking the month tab sets tabIndex 1,
        // formats now as "yyyy-MM" and runs dailyPresenter with a BarLineDataSubscriber.
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // 日/月/年/总标记切换
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.plant_detail_overview_tab_day: {
                        tabIndex = 0;
                        selectedDate = new Date();
                        formattedDate = DateUtils.format(selectedDate, "yyyy-MM-dd");

                        // 日
                        dayPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        // The day view is the only one drawn as a plain line chart; month, year
                        // and total results all go through BarLineDataSubscriber.
                        dayPresenter.execute(new LineDataSubscriber());

                        // The date row is made visible again here and in the month and year cases
                        // because the total tab hides it.
                        binding.dateContainer.setVisibility(View.VISIBLE);
                        binding.date.setText(formattedDate);

                        break;
                    }

                    case R.id.plant_detail_overview_tab_daily: {
                        tabIndex = 1;
                        selectedDate = new Date();
                        // The month tab runs the GetMonthlyStatsUseCase held in dailyPresenter;
                        // the year tab below runs the GetYearlyStatsUseCase held in
                        // monthlyPresenter.
                        formattedDate = DateUtils.format(selectedDate, "yyyy-MM");

                        // 月
                        dailyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        dailyPresenter.execute(new BarLineDataSubscriber());

                        binding.dateContainer.setVisibility(View.VISIBLE);
                        binding.date.setText(formattedDate);

                        break;
                    }

                    case R.id.plant_detail_overview_tab_monthly: {
                        tabIndex = 2;
                        selectedDate = new Date();
                        formattedDate = DateUtils.format(selectedDate, "yyyy");

                        // 年
                        monthlyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        monthlyPresenter.execute(new BarLineDataSubscriber());

                        binding.dateContainer.setVisibility(View.VISIBLE);
                        binding.date.setText(formattedDate);

                        break;
                    }

                    // The total tab sends no date and leaves selectedDate and formattedDate as the
                    // previous tab set them; the previous and next handlers have no case 3, so on
                    // this tab they only rewrite the label.
                    case R.id.plant_detail_overview_tab_annual: {
                        tabIndex = 3;
                        // 总
                        annualPresenter.setParams(plant.getPlantName(), account.getUserId());
                        annualPresenter.execute(new BarLineDataSubscriber());

                        // INVISIBLE rather than GONE keeps the row's space in the layout, so the
                        // surrounding views keep their positions when switching to and from this
                        // tab.
                        binding.dateContainer.setVisibility(View.INVISIBLE);

                        break;
                    }

                    default:
                        break;
                }
            }
        });

        // 设置日期默认为当天
        binding.date.setText(formattedDate);

        // 设置统计图
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The chart container is created in code and sized to fill webContainer; it is null before
        // this point, so the subscribers and onDestroy check it for null.
        chartContainer = new WebViewContainer(getContext());
        chartContainer.setLayoutParams(params);
        // Apart from onProgressChanged, these page callbacks only log.
        chartContainer.setOnWebViewLoadListener(new WebViewContainer.WebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.error("onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.error("onPageFinished: " + url);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.error("onProgressChanged: " + newProgress);
                // 页面加载完成后请求日数据
                if (newProgress == 100) {
                    // Runs each time progress reports 100 and asks for day data for selectedDate
                    // with a LineDataSubscriber, whichever tab is active; this is how the chart
                    // gets its first data after loadData loads chart.html.
                    dayPresenter.setParams(plant.getPlantName(), account.getUserId(), DateUtils
                            .format(selectedDate, "yyyy-MM-dd"));
                    dayPresenter.execute(new LineDataSubscriber());
                }
            }
        });
        // 默认支持缩放
        chartContainer.getWebView().getSettings().setSupportZoom(true);
        // 启用内置缩放控件
        chartContainer.getWebView().getSettings().setBuiltInZoomControls(true);
        // 添加统计图容器
        binding.webContainer.addView(chartContainer);

        // 上一时段
        ClickUtils.throttleClick(binding.datePrev, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Steps selectedDate back one unit of the active tab (day, month or year) through
                // DateUtils, then reformats and requests that period; with tabIndex 3 no case
                // matches and only the label is rewritten.
                switch (FragmentPlantDetailOverview.this.tabIndex) {
                    case 0: {
                        // 日
                        selectedDate = DateUtils.previousDay(selectedDate);
                        formattedDate = DateUtils.format(selectedDate, "yyyy-MM-dd");

                        dayPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        dayPresenter.execute(new LineDataSubscriber());
                        break;
                    }
                    case 1: {
                        // 月
                        selectedDate = DateUtils.previousMonth(selectedDate);
                        formattedDate = DateUtils.format(selectedDate, "yyyy-MM");

                        dailyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        dailyPresenter.execute(new BarLineDataSubscriber());
                        break;
                    }
                    case 2: {
                        // 年
                        selectedDate = DateUtils.previousYear(selectedDate);
                        formattedDate = DateUtils.format(selectedDate, "yyyy");

                        monthlyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        monthlyPresenter.execute(new BarLineDataSubscriber());
                        break;
                    }
                    default:
                        break;
                }

                binding.date.setText(formattedDate);
            }
        });

        // 下一时段
        ClickUtils.throttleClick(binding.dateNext, new Action1<Object>() {
            @Override
            public void call(Object o) {

                // Same switch as the previous-period handler, stepping forward with
                // DateUtils.nextDay, nextMonth or nextYear and running the matching use case.
                switch (FragmentPlantDetailOverview.this.tabIndex) {
                    case 0: {
                        // 日
                        selectedDate = DateUtils.nextDay(selectedDate);
                        formattedDate = DateUtils.format(selectedDate, "yyyy-MM-dd");

                        dayPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        dayPresenter.execute(new LineDataSubscriber());
                        break;
                    }
                    case 1: {
                        // 月
                        selectedDate = DateUtils.nextMonth(selectedDate);
                        formattedDate = DateUtils.format(selectedDate, "yyyy-MM");

                        dailyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        dailyPresenter.execute(new BarLineDataSubscriber());
                        break;
                    }
                    case 2: {
                        // 年
                        selectedDate = DateUtils.nextYear(selectedDate);
                        formattedDate = DateUtils.format(selectedDate, "yyyy");

                        monthlyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                        monthlyPresenter.execute(new BarLineDataSubscriber());
                        break;
                    }
                    default:
                        break;
                }
                binding.date.setText(formattedDate);
            }
        });

        // 日期选择器
        ClickUtils.throttleClick(binding.date, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The popup is shown against binding.date; cancelling does nothing, so the date,
                // label and chart stay as they were.
                new DatePickerPopup(getActivity(), new DatePickerPopup.DateSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDateSelected(Date date) {

                        // The picked date is stored on every tab, but the total tab requests
                        // nothing with it, and any later tab switch resets selectedDate to now.
                        selectedDate = date;
                        // The picker returns a full Date and each case keeps only the part its tab
                        // needs through the format pattern, so picking any day on the month tab
                        // requests that whole month.
                        switch (tabIndex) {
                            case 0: {
                                // 日
                                formattedDate = DateUtils.format(selectedDate, "yyyy-MM-dd");

                                dayPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                                dayPresenter.execute(new LineDataSubscriber());
                                break;
                            }
                            case 1: {
                                // 月
                                formattedDate = DateUtils.format(selectedDate, "yyyy-MM");

                                dailyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                                dailyPresenter.execute(new BarLineDataSubscriber());
                                break;
                            }
                            case 2: {
                                // 年
                                formattedDate = DateUtils.format(selectedDate, "yyyy");

                                monthlyPresenter.setParams(plant.getPlantName(), account.getUserId(), formattedDate);
                                monthlyPresenter.execute(new BarLineDataSubscriber());
                                break;
                            }
                            default:
                                break;
                        }
                        binding.date.setText(formattedDate);
                    }
                }).show(binding.date);
            }
        });
    }

    /**
     * Handles day results by turning the statistics into a line chart option string and passing it
     * to the page as the argument of generateDatas.
     */
    private class LineDataSubscriber extends ResultSubscriber<StatisticsData<GenerationRecord>> {

        @Override
        public void onNext(StatisticsData<GenerationRecord> result) {
            // buildLineOption gets the series type "line"; the resulting string is logged in full
            // on every result.
            String chartOption = ChartOptionBuilder.getInstance().buildLineOption
                    (result, "line");
            Logger.error(chartOption);
            if (null != chartContainer) {
                // A javascript: URL runs its script in the page already loaded in the container,
                // so chart.html has to be loaded for generateDatas to be defined.
                chartContainer.loadUrl("javascript: generateDatas(" + chartOption + ")");
            }
        }

        /**
         * Adds nothing beyond ResultSubscriber.onStart.
         */
        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * Calls the base handler first, then wraps the failure in ApiException so
         * resolveErrorMessage can produce the text passed to showError.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ApiException ae = new ApiException((Exception)e);
            showError(resolveErrorMessage(ae), true);
        }
    }

    /**
     * Handles month, year and total results, drawn as a dual-axis chart with a bar series and a
     * line series.
     */
    private class BarLineDataSubscriber extends ResultSubscriber<StatisticsData<GenerationRecord>> {

        @Override
        public void onNext(StatisticsData<GenerationRecord> result) {

            String dateString;
            // tabIndex is read when the response arrives, not when the request was sent, so a
            // response landing after a tab change is trimmed by the new tab's rule.
            switch (tabIndex) {
                case 1: {
                    // 月视图，横坐标只保留最后两位(日)
                    for (int i = 0; i < result.getList().size(); i++) {
                        dateString = result.getList().get(i).getTime();
                        // Keeps the last two characters of each time for the x axis; a time of
                        // length 10 keeps indexes 8 to 10. Items are changed in place in the
                        // result list, and a time shorter than two characters makes substring
                        // throw StringIndexOutOfBoundsException.
                        result.getList().get(i).setTime(dateString.substring(dateString.length() - 2, dateString.length()));
                    }
                    break;
                }
                case 2: {
                    // 年视图，横坐标只保留最后两位(月)
                    for (int i = 0; i < result.getList().size(); i++) {
                        dateString = result.getList().get(i).getTime();
                        // Same trimming as the month case, keeping the last two characters of each
                        // time for the year view.
                        result.getList().get(i).setTime(dateString.substring(dateString.length() - 2, dateString.length()));
                    }
                    break;
                }
                // Total results and any other tabIndex keep their time strings whole.
                default:
                    break;
            }

            // The type array matches the two series in order: "bar" first, "line" second.
            String chartOption = ChartOptionBuilder.getInstance().buildDualAxisOption(result, new String[]{"bar", "line"});
            Logger.error(chartOption);
            if (null != chartContainer) {
                chartContainer.loadUrl("javascript: generateDatas(" + chartOption + ")");
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ApiException ae = new ApiException((Exception)e);
            showError(resolveErrorMessage(ae), true);
        }
    }

    /**
     * Fills five header text blocks with one value, unit, newline and title span pattern, then
     * sets the plant image and status badge and finally loads the chart page. It reads plant,
     * binding and chartContainer, so it needs a plant argument in onCreate and a finished
     * onViewCreated.
     */
    @Override
    protected void loadData() {

        // 填充电站概览数据
        StringBuilder builder = new StringBuilder();
        // value and unit must be non-null. StringBuilder would append "null", and the following
        // value.length() would throw.
        String value, unit;
        String tempTotalString;

        // 左上角区域
        value = plant.getOwnerName();
        // value and unit are reassigned for every block, and each block's span offsets are
        // computed from its own pair.
        unit = plant.getOwnerPhone();

        // 总发电量(数值 + 单位 + 标题)
        builder.append(value).append(unit).append("\n").append(getResources().getString(R.string.plant_list_e_total));
        // Span offsets come from the raw lengths, so leading whitespace in value shifts every range
        // after trim. Example: "12.5", "kWh" and "Total" give "12.5kWh\nTotal" (13 chars), styled
        // 0–4, 4–7 and 7–13. The newline falls in the title range.
        tempTotalString = builder.toString().trim();
        // Six spans set color and size on three contiguous ranges: 0 to value.length(), then up to
        // value.length() + unit.length(), then to the end of the text.
        SpannableStringBuilder spannable = new SpannableStringBuilder(tempTotalString);
        // 数值颜色
        ForegroundColorSpan span0 = new ForegroundColorSpan(getResources().getColor(R
                .color.colorPlantListListItemData));
        // 数值大小
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize
                (R.dimen.fonts_big_small));
        // 单位颜色
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R
                .color.colorPlantListListItemUnit));
        // 单位大小
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize
                (R.dimen.fonts_micro));
        // 标题颜色
        ForegroundColorSpan span4 = new ForegroundColorSpan(getResources().getColor(R
                .color.colorPlantListListItemUnit));
        // 标题大小
        AbsoluteSizeSpan span5 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize
                (R.dimen.fonts_micro));
        // 设置
        spannable.setSpan(span0, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span1, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span3, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // The title range ends at tempTotalString.length(), so it covers the newline; with an
        // empty title, "12.5kWh\n" trims to 7 characters and this range shrinks to 7–7.
        spannable.setSpan(span4, value.length() + unit.length(), tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span5, value.length() + unit.length(), tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // 赋值
        binding.totalEnergy.setText(spannable);

        // 本月
        value = plant.getInstallDate();
        // The month block repeats the same pattern with new span objects and writes the result to
        // binding.monthEnergy.
        unit = plant.getStartDate();
        // Empties the builder whole, also when trim shortened the previous block's text.
        builder.delete(0, builder.length());
        builder.append(value).append(unit).append("\n").append(getResources().getString(R.string.plant_list_e_month));
        tempTotalString = builder.toString().trim();
        // A new spannable is built for each block, so each TextView gets only the spans set on its
        // own text.
        spannable = new SpannableStringBuilder(tempTotalString);
        span0 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData));
        span1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small));
        span2 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit));
        span3 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro));
        span4 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit));
        span5 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro));
        spannable.setSpan(span0, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span1, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span3, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span4, value.length() + unit.length(), tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span5, value.length() + unit.length(), tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.monthEnergy.setText(spannable);

        // 今日
        value = plant.getPlantType();
        unit = plant.getPlantCapacity();
        // Same reset rule: the builder is emptied whole.
        builder.delete(0, builder.length());
        builder.append(value).append(unit).append("\n").append(getResources().getString(R.string.plant_list_e_today));
        tempTotalString = builder.toString().trim();
        spannable = new SpannableStringBuilder(tempTotalString);
        span0 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData));
        span1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small));
        span2 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit));
        span3 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro));
        span4 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit));
        span5 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro));
        spannable.setSpan(span0, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span1, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span3, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span4, value.length() + unit.length(),
                tempTotalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span5, value.length() + unit.length(),
                tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.todayEnergy.setText(spannable);

        // 右上角区域
        // 实时功率
        value = plant.getLongitude();
        // The two right-hand blocks use the same pattern with a white value and unit, a medium
        // value size, and a small title in the unit color.
        unit = plant.getDailyYield();
        builder.delete(0, builder.length());
        builder.append(value).append(unit).append("\n").append(getResources().getString(R.string
                .plant_detail_power));
        tempTotalString = builder.toString().trim();
        spannable = new SpannableStringBuilder(tempTotalString);
        span0 = new ForegroundColorSpan(getResources().getColor(R.color.white));
        span1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_medium));
        span2 = new ForegroundColorSpan(getResources().getColor(R.color.white));
        span3 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro));
        span4 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit));
        span5 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_small));
        spannable.setSpan(span0, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span1, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span3, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span4, value.length() + unit.length(),
                tempTotalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span5, value.length() + unit.length(),
                tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.topPower.setText(spannable);
        // 收益
        value = plant.getMonthlyYield();
        unit = plant.getTotalYield();
        builder.delete(0, builder.length());
        builder.append(value).append(unit).append("\n").append(getResources().getString(R.string
                .plant_detail_profit));
        tempTotalString = builder.toString().trim();
        spannable = new SpannableStringBuilder(tempTotalString);
        span0 = new ForegroundColorSpan(getResources().getColor(R.color.white));
        span1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_medium));
        span2 = new ForegroundColorSpan(getResources().getColor(R.color.white));
        span3 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro));
        span4 = new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit));
        span5 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_small));
        spannable.setSpan(span0, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span1, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span3, value.length(), value.length() + unit.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span4, value.length() + unit.length(),
                tempTotalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span5, value.length() + unit.length(),
                tempTotalString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // The header image set after this block takes its URL from getPlantAddress and uses
        // default_plant as both placeholder and error drawable.
        binding.topProfit.setText(spannable);

        // 顶部电站图片
        ImageLoader.getInstance().loadImage(getContext(),
                new ImageLoaderOptions.Builder()
                        .url(plant.getPlantAddress())
                        .imageView(binding.topImage)
                        .type(2)
                        .placeholder(R.drawable.default_plant)
                        .error(R.drawable.default_plant)
                        .build());

        // 中间区域
        switch (plant.getStatus()) {
            // Status codes map to an icon and a background: 0 and 2 use the lightning icon, 1 and
            // 3 the warning icon, each with its own background drawable.
            case 0: {
                // 正常
                binding.topStatusImage.setImageResource(R.drawable.ic_lightning);
                binding.topStatusImage.setBackgroundResource(R.drawable.plant_status_normal_bg);
                break;
            }
            case 1: {
                // 预警
                binding.topStatusImage.setImageResource(R.drawable.ic_warning);
                binding.topStatusImage.setBackgroundResource(R.drawable.plant_status_warning_bg);
                break;
            }
            case 2: {
                // 离线
                binding.topStatusImage.setImageResource(R.drawable.ic_lightning);
                binding.topStatusImage.setBackgroundResource(R.drawable.plant_status_offline_bg);
                break;
            }
            case 3: {
                // 故障
                binding.topStatusImage.setImageResource(R.drawable.ic_warning);
                binding.topStatusImage.setBackgroundResource(R.drawable.plant_status_error_bg);
                break;
            }
            // Any other status leaves topStatusImage as it was. After the switch, chart.html is
            // loaded from assets, and its progress reaching 100 sends the first day request.
            default:
                break;
        }

        // 加载统计图页面
        chartContainer.loadUrl("file:///android_asset/chart.html");
    }

    /**
     * Returns the context held by the app component rather than the fragment's own.
     */
    @Override
    public Context getHostContext() {
        return getAppComponent().getContext();
    }

    /**
     * Releases the chart web view and calls unsubscribe on all four use cases; chartContainer is
     * null if onViewCreated never ran, hence the checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != chartContainer) {
            chartContainer.destroyWebView();
        }
        if (null != dayPresenter) {
            dayPresenter.unsubscribe();
        }
        if (null != dailyPresenter) {
            dailyPresenter.unsubscribe();
        }
        if (null != monthlyPresenter) {
            monthlyPresenter.unsubscribe();
        }
        if (null != annualPresenter) {
            annualPresenter.unsubscribe();
        }
    }
}

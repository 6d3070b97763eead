/*
 * Lets the user edit a plant's automatic report settings (daily, monthly and error reports, the
 * daily send hour, the error interval, the error option and the recipient addresses) and submit
 * them through the injected SharePresenter. All edits land in one shared PlantInfoModel,
 * reportConfig. The switch, text and picker handlers write to its source, and bindStatus replaces
 * it when loaded settings arrive. The three picker rows open ReportConfigSelectActivity with
 * request codes 100, 200 and 300, and onActivityResult parses the returned value back into the
 * same model. Submitting validates the addresses first, then sends every field as a string;
 * refreshStatus is the success path that closes the screen.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpActivity;
import com.dormevia.zevercloud.contract.plantlist.ReportConfigView;
import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.databinding.ActivityReportConfigBinding;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.PlantInfoModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.file.SharePresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 自动报告配置
 */
public class ReportConfigActivity extends MvpActivity implements ReportConfigView {

    /**
     * Filled by component.inject in initInjector; onCreate calls shareFile on it, so injection
     * must already have happened by that point.
     */
    @Inject
    SharePresenter presenter;

    private PlantComponent component = null;
    private ActivityReportConfigBinding binding = null;

    private UserModel user = null;
    private String plantId = null;

    /**
     * Starts as an empty ReportSettings wrapper so the listeners always have a target; once
     * bindStatus swaps in the loaded instance, all edits and all submitted values come from that
     * object.
     */
    private PlantInfoModel reportConfig = null;

    @Override
    public Presenter getPresenter() {
        return providePresenter();
    }

    public static Intent newIntent(Context context, String plantId) {
        return new Intent(context, ReportConfigActivity.class).putExtra("ARGS_PLANT_ID", plantId);
    }

    public SharePresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The plant id comes from the extra set by newIntent; without it plantId stays null and is
        // passed that way to both presenter calls.
        if (getIntent() != null)
            plantId = getIntent().getStringExtra("ARGS_PLANT_ID");

        // Falls back to an empty UserModel so the later getUserId calls have a receiver when no
        // user is stored.
        user = UserManager.getInstance().getUser();
        if (user == null)
            user = new UserModel();

        if (reportConfig == null)
            reportConfig = new PlantInfoModel(new ReportSettings());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_config);

        initToolbar();
        setTitle(R.string.title_report_config);
        getToolbarHelper().setupBackButton(this);

        // 每日报告
        binding.dailyReportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fires when bindStatus calls setChecked, so the status label and the stored
                // flag follow the loaded value; the flag is kept as 1 for on and 0 for off, the
                // same encoding bindStatus reads back.
                binding.dailyReportStatus.setText(isChecked ? R.string.btn_on : R.string.btn_off);
                reportConfig.getSource().setDailyReport(isChecked ? 1 : 0);
            }
        });

        // 每月报告
        binding.monthlyReportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.monthlyReportStatus.setText(isChecked ? R.string.btn_on : R.string.btn_off);
                reportConfig.getSource().setMonthlyReport(isChecked ? 1 : 0);
            }
        });

        // 故障报告
        binding.errorReportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.errorReportStatus.setText(isChecked ? R.string.btn_on : R.string.btn_off);
                reportConfig.getSource().setErrorReport(isChecked ? 1 : 0);
            }
        });

        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in bindStatus, so sendTo always holds
                // the field's current text without surrounding whitespace; isEmailValid and
                // submitReport read it from here.
                reportConfig.getSource().setSendTo(s.toString().trim());
            }
        });

        // 确定
        ClickUtils.throttleClick(binding.okButton, new Action1() {
            @Override
            public void call(Object o) {
                // 提交
                submitReport();
            }
        });

        /**
         * 每日报告发送时间段
         */
        ClickUtils.throttleClick(binding.dailyReportSend, new Action1() {
            @Override
            public void call(Object o) {
                // Request code 100 pairs with select type 1; the current daily time in minutes,
                // for example "1080", is passed so the picker can mark the matching row.
                navigator.navigateToReportConfigSelect(ReportConfigActivity.this, 100,
                        String.valueOf(reportConfig.getSource().getDailyReportTime()), 1);
            }
        });

        /**
         * 故障报告发送时间间隔
         */
        ClickUtils.throttleClick(binding.errorReportSend, new Action1() {
            @Override
            public void call(Object o) {
                // Request code 200 pairs with select type 2, the list of intervals from 1 to 24;
                // the current interval is passed so it can be preselected.
                navigator.navigateToReportConfigSelect(ReportConfigActivity.this, 200,
                        String.valueOf(reportConfig.getSource().getErrorReportInterval()), 2);
            }
        });

        /**
         * 故障报告可选
         */
        ClickUtils.throttleClick(binding.errorReportOptionContainer, new Action1() {
            @Override
            public void call(Object o) {
                // Request code 300 pairs with select type 3, whose values 0, 1 and 2 match the
                // option labels chosen in bindStatus.
                navigator.navigateToReportConfigSelect(ReportConfigActivity.this, 300,
                        String.valueOf(reportConfig.getSource().getOpt()), 3);
            }
        });

        // Issues the presenter call for this user and plant only after every listener above is
        // attached, so values bound later flow through them into the model.
        presenter.shareFile(user.getUserId(), plantId);
    }

    @Override
    protected void initInjector() {
        component = PlantComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule())
                .build();

        component.inject(this);
    }

    @Override
    public void bindStatus(PlantInfoModel info) {
        // Replaces the model first, so the listeners fired by the setChecked and setText calls
        // below write into the loaded object rather than the defaults.
        reportConfig = info;

        // 每日报告
        int dailyReport = reportConfig.getSource().getDailyReport();
        binding.dailyReportSwitch.setChecked(dailyReport == 1);

        // 每月报告
        int monthlyReport = reportConfig.getSource().getMonthlyReport();
        binding.monthlyReportSwitch.setChecked(monthlyReport == 1);

        // 故障报告
        int errorReport = reportConfig.getSource().getErrorReport();
        binding.errorReportSwitch.setChecked(errorReport == 1);

        // 时间
        int dailyReportTime = reportConfig.getSource().getDailyReportTime();
        // Stored in minutes but shown as a whole hour: 1080 becomes "18:00".
        binding.dailyReportContent.setText(formatTime(dailyReportTime));

        // 间隔
        int errorReportInterval = reportConfig.getSource().getErrorReportInterval();
        binding.errorReportContent.setText(formatErrorInterval(errorReportInterval));

        // 可选
        switch (reportConfig.getSource().getOpt()) {
            case 0: {
                binding.errorReportOptionContent.setText(R.string.report_all);
                break;
            }
            case 1: {
                binding.errorReportOptionContent.setText(R.string.report_has_ground);
                break;
            }
            case 2: {
                binding.errorReportOptionContent.setText(R.string.report_ignore_ground);
                break;
            }
            default: {
                binding.errorReportOptionContent.setText("");
                break;
            }
        }

        // 发送至
        binding.emailEdit.setText(reportConfig.getSource().getSendTo());
    }

    @Override
    public void refreshStatus() {
        // Shows the success toast and closes the screen, leaving the caller's screen visible.
        ViewUtils.showToast(getContext(), R.string.tips_success);
        finish();
    }

    private String formatTime(int minutes) {
        // Integer division drops leftover minutes, and single-digit hours get a leading zero: 60
        // gives "01:00", 90 also gives "01:00", and 1260 gives "21:00".
        int hour = minutes / 60;
        if (hour >= 0 && hour < 10)
            return String.format("0%d:00", hour);
        return String.format("%d:00", hour);
    }

    private String formatErrorInterval(int interval) {
        // Inserts the interval into the localized report_error_interval_format string.
        return String.format(getResources().getString(R.string.report_error_interval_format), interval);
    }

    /**
     * 校验发送至邮箱，多个地址以 ; 分隔
     */
    private boolean isEmailValid() {
        // Returns false after a toast for an empty or malformed address; it is true only when the
        // whole text, or every part of it, passes StringUtils.isEmail.
        boolean result = false;

        if (StringUtils.isEmpty(reportConfig.getSource().getSendTo())) {
            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_email_must_not_be_null);
        } else {
            String email = reportConfig.getSource().getSendTo();

            if (email.contains(";")) {
                String[] emails = email.split(";");
                if (emails.length > 0) {
                    for (int i = 0; i < emails.length; i++) {
                        if (!StringUtils.isEmail(emails[i])) {
                            ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_emial_not_valid);
                            return result;
                        }
                    }
                }
            } else {
                if (!StringUtils.isEmail(reportConfig.getSource().getSendTo())) {
                    ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_emial_not_valid);
                    return result;
                }
            }

            result = true;
        }
        return result;
    }

    /**
     * 提交报告
     */
    private void submitReport() {
        if (isEmailValid()) {
            // Sends the flags as "1" or "0", the daily time converted from minutes to its hour
            // (1080 sends "18"), the interval and option as numbers, and the trimmed address text.
            presenter.createShare(user.getUserId(), plantId,
                    String.valueOf(reportConfig.getSource().getDailyReport()),
                    String.valueOf(reportConfig.getSource().getDailyReportTime() / 60),
                    String.valueOf(reportConfig.getSource().getMonthlyReport()),
                    String.valueOf(reportConfig.getSource().getErrorReport()),
                    String.valueOf(reportConfig.getSource().getErrorReportInterval()),
                    String.valueOf(reportConfig.getSource().getOpt()),
                    reportConfig.getSource().getSendTo()
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled picks and results without data; the picker returns the chosen row's
        // value as a decimal string under RESULT_SELECT_DATA.
        if (resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("RESULT_SELECT_DATA");
            if (StringUtils.isEmpty(result)) return;

            // The cases match the request codes used when opening the picker; each parses the
            // value into the model and refreshes its label with the same formatting bindStatus
            // uses.
            switch (requestCode) {
                case 100: {
                    reportConfig.getSource().setDailyReportTime(Integer.parseInt(result));
                    binding.dailyReportContent.setText(formatTime(reportConfig.getSource().getDailyReportTime()));
                    break;
                }
                case 200: {
                    reportConfig.getSource().setErrorReportInterval(Integer.parseInt(result));
                    binding.errorReportContent.setText(formatErrorInterval(reportConfig.getSource().getErrorReportInterval()));
                    break;
                }
                case 300:
                    reportConfig.getSource().setOpt(Integer.parseInt(result));
                    switch (reportConfig.getSource().getOpt()) {
                        case 0: {
                            binding.errorReportOptionContent.setText(R.string.report_all);
                            break;
                        }
                        case 1: {
                            binding.errorReportOptionContent.setText(R.string.report_has_ground);
                            break;
                        }
                        case 2: {
                            binding.errorReportOptionContent.setText(R.string.report_ignore_ground);
                            break;
                        }
                        default: {
                            binding.errorReportOptionContent.setText("");
                            break;
                        }
                    }
                    break;
            }
        }
    }
}

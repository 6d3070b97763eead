/*
 * Robolectric tests drive a signed-in user through a plant's properties tab and its report
 * settings screen against the test server. They check what loads, which inputs are refused with
 * which toast, and that saved values come back when the screen is opened again. Each test makes
 * its own plant through Detail, and the plants are removed after every test. The two private
 * helpers are the way in: properties selects the tab and waits for the CO2 coefficient to show.
 * report goes through that tab's report row, so report settings are reached only once the
 * properties form has loaded.
 */
package com.dormevia.zevercloud.detail;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.databinding.FragmentPlantDetailPropertyBinding;
import com.dormevia.zevercloud.ui.activitys.DictActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.ReportConfigActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dormevia.zevercloud.detail.Detail.tap;
import static com.dormevia.zevercloud.detail.Detail.text;
import static com.dormevia.zevercloud.detail.Detail.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantSettingsTest {
    @After
    public void freeDataloggers() throws Exception {
        // Runs after every test, passing or failing, so the plants one test made don't remain on
        // the server for the next.
        Detail.deletePlants();
    }

    @Test
    public void propertiesLoadRefuseEmptyFieldsSaveAndShowTheSavedValuesOnReopening() throws Exception {
        String account = Detail.account();
        Detail.plant(account, "Shed", "WD1803C0202", "W6X7Y8Z9");
        Activity main = Detail.signIn(account);
        Activity detail = Detail.open(main, "Shed");
        // The form is read only once the CO2 field shows 0.7, and the profit coefficient, time
        // zone and unit label asserted next are expected from that same load.
        FragmentPlantDetailPropertyBinding form = properties(detail, "0.7");
        assertEquals("0.8", form.blankSpacePowerInput.getText().toString());
        assertEquals("(GMT+08:00) Asia/Shanghai", form.contactText.getText().toString());
        assertEquals("[3]/KWh", form.blankSpacePowerTitle.getText().toString());

        // 空的 CO2 系数、收益系数各有提示，不提交
        form.capacityInput.setText("");
        // Tapping priceInput with the CO2 field empty must stop at the CO2 toast, before the
        // profit coefficient is checked.
        tap(form.priceInput);
        toast(detail, R.string.tips_co2xs_must_not_be_null);
        // CO2 is refilled so that the next case fails only on the profit coefficient; a lone space
        // there is refused like an empty field.
        form.capacityInput.setText("0.65");
        form.blankSpacePowerInput.setText(" ");
        tap(form.priceInput);
        toast(detail, R.string.tips_gainxs_must_not_be_null);

        // 时区选择（当前时区打勾），收益系数改为 0.9，提交
        tap((View) form.contactText.getParent());
        Activity zones = Detail.picker(detail);
        assertEquals(DictActivity.class, zones.getClass());
        // Index 2 of the compound drawables is the right-hand one; a non-null icon there marks the
        // zone loaded from the plant as the selected row.
        assertNotNull(Detail.row(zones, "(GMT+08:00) Asia/Shanghai").getCompoundDrawables()[2]);
        // Choosing a row returns to the properties form and fills the zone text, which the next
        // assertion reads.
        Detail.choose(detail, zones, "(GMT+01:00) Europe/Berlin");
        assertEquals("(GMT+01:00) Europe/Berlin", form.contactText.getText().toString());
        form.blankSpacePowerInput.setText("0.9");
        tap(form.priceInput);
        // The toast is the only sign of success here; the reopen below is what shows that CO2
        // 0.65, profit 0.9 and Berlin were kept.
        toast(detail, R.string.tips_success);

        detail.finish();
        // The detail screen is opened again from the main screen so that the form reloads. This
        // time it waits for 0.65, the CO2 value typed before the save, instead of 0.7.
        form = properties(Detail.open(main, "Shed"), "0.65");
        assertEquals("0.9", form.blankSpacePowerInput.getText().toString());
        assertEquals("(GMT+01:00) Europe/Berlin", form.contactText.getText().toString());
    }

    @Test
    public void reportSettingsLoadRefuseBadRecipientsSaveAndShowTheSavedValuesOnReopening() throws Exception {
        String account = Detail.account();
        Detail.plant(account, "Mill", "WD1702B0103", "J9K8L7M6");
        Activity detail = Detail.open(account, "Mill");
        // The report screen counts as loaded once its recipient field holds an address, so the
        // defaults below come from the server's answer.
        Activity report = report(detail);
        // A fresh plant's report settings have the daily switch off with its status reading off,
        // send time 00:00 and the error report option set to all.
        assertFalse(((CompoundButton) report.findViewById(R.id.report_config_daily_report_switch)).isChecked());
        assertEquals(report.getString(R.string.btn_off), text(report, R.id.report_config_daily_report_status));
        assertEquals("00:00", text(report, R.id.report_config_daily_report_content));
        assertEquals(report.getString(R.string.report_all), text(report, R.id.report_config_error_report_option_content));

        // 收件人：空、非邮箱、其中一个非邮箱
        EditText to = (EditText) report.findViewById(R.id.report_config_email_edit);
        // Three refusals: empty gets its own toast, while a bare name and a list whose second
        // entry ends at the @ both get the invalid-address toast. A list is refused if any one
        // entry is bad.
        for (String bad : new String[]{"", "owner", account + ";owner@"}) {
            to.setText(bad);
            tap(report.findViewById(R.id.report_config_ok));
            toast(report, bad.isEmpty() ? R.string.tips_email_must_not_be_null : R.string.tips_emial_not_valid);
            // The screen stays open after each refusal, unlike the successful save later, which
            // finishes it.
            assertFalse(report.isFinishing());
        }

        // 开关、时间、间隔、可选项、两个收件人
        report.findViewById(R.id.report_config_daily_report_switch).performClick();
        report.findViewById(R.id.report_config_monthly_report_switch).performClick();
        report.findViewById(R.id.report_config_error_report_switch).performClick();
        assertEquals(report.getString(R.string.btn_on), text(report, R.id.report_config_daily_report_status));
        tap(report.findViewById(R.id.report_config_daily_report_send));
        Activity times = Detail.picker(report);
        // The time picker marks the current 00:00 row with its right-hand icon before 18:00 is
        // chosen.
        assertNotNull(Detail.row(times, "00:00").getCompoundDrawables()[2]);
        Detail.choose(report, times, "18:00");
        tap(report.findViewById(R.id.report_config_error_report_send));
        // The interval picker is opened and answered in one step; the chosen 6 is read back below
        // through the interval format string.
        Detail.choose(report, Detail.picker(report), "6");
        tap(report.findViewById(R.id.report_config_error_report_option_container));
        Detail.choose(report, Detail.picker(report), report.getString(R.string.report_has_ground));
        // Two valid recipients separated by a semicolon, so this submit passes and closes the
        // screen.
        to.setText(account + ";ops@example.com");
        tap(report.findViewById(R.id.report_config_ok));
        toast(report, R.string.tips_success);
        assertTrue(report.isFinishing());

        // 再打开：保存的值（每日时间按小时发送、按分钟读回）
        for (int i = 0; i < 2; i++) {
            // Each pass opens a new report screen from the detail screen, which stays open while
            // the previous report screen finishes.
            report = report(detail);
            assertTrue(((CompoundButton) report.findViewById(R.id.report_config_daily_report_switch)).isChecked());
            assertTrue(((CompoundButton) report.findViewById(R.id.report_config_monthly_report_switch)).isChecked());
            assertTrue(((CompoundButton) report.findViewById(R.id.report_config_error_report_switch)).isChecked());
            assertEquals("18:00", text(report, R.id.report_config_daily_report_content));
            assertEquals(report.getString(R.string.report_error_interval_format, 6), text(report, R.id.report_config_error_report_content));
            assertEquals(report.getString(R.string.report_has_ground), text(report, R.id.report_config_error_report_option_content));
            assertEquals(account + ";ops@example.com", text(report, R.id.report_config_email_edit));
            // 不改动再保存一次，值不变
            tap(report.findViewById(R.id.report_config_ok));
            toast(report, R.string.tips_success);
        }
    }

    @Test
    public void aSharedPlantsPropertiesAreReadOnlyAndItsReportSettingsClosed() throws Exception {
        String owner = Detail.account(), viewer = Detail.account();
        String id = Detail.plant(owner, "Loft", "WD1803C0202", "W6X7Y8Z9");
        // The owner shares the plant with the viewer through the server API, so the viewer opens
        // it as a shared plant.
        AppRunner.api("plant/share/create", "userId", owner, "id", id, "account", viewer);
        Activity detail = Detail.open(viewer, "Loft");
        FragmentPlantDetailPropertyBinding form = properties(detail, "0.7");
        // For a viewer, both coefficient inputs must be disabled and priceInput hidden.
        assertFalse(form.capacityInput.isEnabled() || form.blankSpacePowerInput.isEnabled());
        assertEquals(View.GONE, form.priceInput.getVisibility());
        // Neither the time zone row nor the report row may open a screen for the viewer; the check
        // below reads what the detail screen recorded as started for a result.
        tap((View) form.contactText.getParent());
        tap(form.containerB);
        // 最近打开的仍是详情页
        assertEquals(PlantDetailActivity.class.getName(),
                shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The properties tab's form once the CO2 coefficient shows. */
    private static FragmentPlantDetailPropertyBinding properties(Activity detail, String co2) {
        detail.findViewById(R.id.plant_detail_tab_property).performClick();
        // The binding is looked up on the view two levels above the profit-coefficient unit label,
        // which must be the root of the bound layout for getBinding to return the form.
        FragmentPlantDetailPropertyBinding form = DataBindingUtil.getBinding(
                (View) detail.findViewById(R.id.pd_property_profit_coefficient_unit).getParent().getParent());
        // Waits up to 5000 ms for the CO2 field to equal the given text, so callers pass the value
        // that marks a finished load, for example 0.65 after it was saved.
        assertTrue(AppRunner.waitFor(() -> co2.equals(form.capacityInput.getText().toString()), 5000));
        return form;
    }

    /** The properties' report row opens the report settings, loaded. */
    private static Activity report(Activity detail) throws Exception {
        // This always waits for CO2 0.7, so it works only on plants whose CO2 coefficient is still
        // 0.7, as in the report test.
        FragmentPlantDetailPropertyBinding form = properties(detail, "0.7");
        tap(form.containerB);
        // Waits up to 5000 ms for the screen that the tap started.
        Activity report = AppRunner.next(5000);
        assertEquals(ReportConfigActivity.class, report.getClass());
        // A fresh plant's recipients already hold an address, so waiting for an @ works before any
        // save as well as after.
        assertTrue(AppRunner.waitFor(() -> text(report, R.id.report_config_email_edit).contains("@"), 5000));
        return report;
    }
}

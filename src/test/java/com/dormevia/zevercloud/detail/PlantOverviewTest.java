/*
 * Opens a plant's detail and checks the pager and the header figures. It then checks the energy
 * chart in each period: a day with prev, next and the date picker, then a month, a year and the
 * whole life. Each period step taps a control and waits for the option the page gets, and the date
 * row moves with the period, so the steps build on each other. The header total read at the start
 * is checked at the end against the sum of the yearly bars.
 */
package com.dormevia.zevercloud.detail;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.time.YearMonth;

import static com.dormevia.zevercloud.detail.Detail.data;
import static com.dormevia.zevercloud.detail.Detail.formatter;
import static com.dormevia.zevercloud.detail.Detail.labels;
import static com.dormevia.zevercloud.detail.Detail.redraw;
import static com.dormevia.zevercloud.detail.Detail.series;
import static com.dormevia.zevercloud.detail.Detail.tap;
import static com.dormevia.zevercloud.detail.Detail.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantOverviewTest {
    @After
    public void freeDataloggers() throws Exception {
        Detail.deletePlants();
    }

    @Test
    public void detailOpensOnTheOverviewWithItsHeaderAndEnergyChartsByDayMonthYearAndTotal() throws Exception {
        String account = Detail.account();
        Detail.plant(account, "Roof", "WD1803C0201", "S2T3U4V5");
        Activity detail = Detail.open(account, "Roof");
        assertEquals("Roof", text(detail, R.id.toolbar_title));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.plant_detail_pager);
        View addDevice = detail.findViewById(R.id.toolbar_right_image_btn);
        // Five pages, with the overview first; the add-device button shows only on the devices
        // page, index 2.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, addDevice.getVisibility());
        detail.findViewById(R.id.plant_detail_tab_devices).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, addDevice.getVisibility());
        detail.findViewById(R.id.plant_detail_tab_overview).performClick();
        assertEquals(View.GONE, addDevice.getVisibility());

        // 头部
        String total = text(detail, R.id.plant_detail_overview_e_total);
        // total is kept for the sum check at the end.
        assertTrue(total, total.matches("[0-9.]+[kM]Wh\n" + detail.getString(R.string.plant_list_e_total)));
        assertTrue(text(detail, R.id.plant_detail_overview_e_month).matches("[0-9.]+[kM]Wh\n" + detail.getString(R.string.plant_list_e_month)));
        assertTrue(text(detail, R.id.plant_detail_overview_e_today).matches("[0-9.]+kWh\n" + detail.getString(R.string.plant_list_e_today)));
        // Power may be shown in W or kW.
        assertTrue(text(detail, R.id.plant_detail_overview_top_power).matches("[0-9.]+k?W\n" + detail.getString(R.string.plant_detail_power)));
        assertTrue(text(detail, R.id.plant_detail_overview_top_profit).matches("[0-9.]+￥\n" + detail.getString(R.string.plant_detail_profit)));
        ImageView status = (ImageView) detail.findViewById(R.id.plant_detail_overview_top_status_image);
        assertEquals(R.drawable.ic_lightning, shadowOf(status.getDrawable()).getCreatedFromResId());

        // 日：今天；前一天（整天）；后一天
        WebView web = Detail.web(detail, R.id.plant_detail_overview_web_container);
        JsonObject day = Detail.pageLoaded(web);
        assertEquals("[\"Power\"]", day.get("legend").toString());
        assertEquals("{value}kW", formatter(day, 0));
        // Today's slots run only up to now, so their count is taken from the page rather than
        // fixed.
        int slotsToday = labels(day).size();
        assertEquals(slotsToday, data(day, 0).size());
        assertEquals("00:00", labels(day).get(0).getAsString());
        assertEquals(LocalDate.now().toString(), text(detail, R.id.plant_detail_overview_date));
        JsonObject yesterday = redraw(web, detail.findViewById(R.id.plant_detail_overview_date_prev));
        // A past day has 144 ten-minute slots, 00:00 to 23:50 (24 × 6 = 144).
        assertEquals("23:50", labels(yesterday).get(143).getAsString());
        assertEquals(144, data(yesterday, 0).size());
        assertEquals(LocalDate.now().minusDays(1).toString(), text(detail, R.id.plant_detail_overview_date));
        // The count may differ by one between the two requests.
        assertEquals(slotsToday, labels(redraw(web, detail.findViewById(R.id.plant_detail_overview_date_next))).size(), 1);

        // 日期选择器：前一年的今天
        tap(detail.findViewById(R.id.plant_detail_overview_date));
        // The date picker opens as a popup window; its wheel's first child is the year.
        View picker = shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView();
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.findViewById(R.id.date_picker_wheel_view)).getChildAt(0);
        // setValueInternal with notify true fires the change listener as a scroll would; the
        // public setValue does not notify.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, year.getValue() - 1), ClassParameter.from(boolean.class, true));
        // The same date a year ago is a past day, so it has all 144 slots.
        assertEquals(144, labels(redraw(web, picker.findViewById(R.id.date_picker_confirm))).size());
        assertEquals(LocalDate.now().minusYears(1).toString(), text(detail, R.id.plant_detail_overview_date));

        // 月：每天一柱（横坐标只留日），右轴为收益 = 发电量 × 收益系数 0.8
        JsonObject month = redraw(web, detail.findViewById(R.id.plant_detail_overview_tab_daily));
        assertEquals(YearMonth.now().toString(), text(detail, R.id.plant_detail_overview_date));
        // One bar per day of the current month.
        assertEquals(YearMonth.now().lengthOfMonth(), labels(month).size());
        assertEquals("01", labels(month).get(0).getAsString());
        assertEquals("[\"Energy\",\"Income\"]", month.get("legend").toString());
        assertEquals("bar", series(month, 0).get("type").getAsString());
        assertEquals("line", series(month, 1).get("type").getAsString());
        for (int i = 0; i < labels(month).size(); i++) {
            // Each income point is that day's energy times 0.8, within 0.01.
            assertEquals(data(month, 0).get(i).getAsDouble() * 0.8, data(month, 1).get(i).getAsDouble(), 0.01);
        }
        assertEquals("{value}￥", formatter(month, 1));
        JsonObject previous = redraw(web, detail.findViewById(R.id.plant_detail_overview_date_prev));
        // Prev on the month chart goes back one month, whose length can differ.
        assertEquals(YearMonth.now().minusMonths(1).lengthOfMonth(), labels(previous).size());
        assertEquals(YearMonth.now().minusMonths(1).toString(), text(detail, R.id.plant_detail_overview_date));

        // 年：十二个月；总：历年，合计即总发电量，无日期行
        JsonObject months = redraw(web, detail.findViewById(R.id.plant_detail_overview_tab_monthly));
        assertEquals("12", labels(months).get(11).getAsString());
        assertEquals(String.valueOf(LocalDate.now().getYear()), text(detail, R.id.plant_detail_overview_date));
        JsonObject all = redraw(web, detail.findViewById(R.id.plant_detail_overview_tab_annual));
        // The total chart has no date, so its row is hidden but keeps its space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.plant_detail_overview_date_container).getVisibility());
        JsonArray years = labels(all);
        // The last bar is the current year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), years.get(years.size() - 1).getAsString());
        double sum = 0;
        for (int i = 0; i < years.size(); i++) {
            sum += data(all, 0).get(i).getAsDouble();
        }
        // The header shows MWh or kWh; MWh is scaled to kWh to match the bars.
        double unit = total.contains("MWh") ? 1000 : 1;
        // indexOf('W') - 1 cuts off the k or M: '1.23MWh' gives '1.23', and times 1000 that is
        // 1230. The tolerance allows 0.005 of the shown unit plus 0.01 per yearly bar.
        assertEquals(Double.parseDouble(total.substring(0, total.indexOf('W') - 1)) * unit, sum, 0.005 * unit + 0.01 * years.size());
    }
}

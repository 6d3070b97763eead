/*
 * Opens a plant with one datalogger and takes yesterday's plant power from the overview chart. It
 * then walks the charts tab: the Vpv, Ipv and Pac options of the first inverter, a day back and
 * forward, and a switch to the second inverter through the picker. Each step taps a control and
 * waits for the next option in the charts WebView, so the steps must run in this order. Finally
 * yesterday's Pac of both inverters is checked to add up to the plant power.
 */
package com.dormevia.zevercloud.detail;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.EquipInverterListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static com.dormevia.zevercloud.detail.Detail.chart;
import static com.dormevia.zevercloud.detail.Detail.data;
import static com.dormevia.zevercloud.detail.Detail.formatter;
import static com.dormevia.zevercloud.detail.Detail.labels;
import static com.dormevia.zevercloud.detail.Detail.last;
import static com.dormevia.zevercloud.detail.Detail.redraw;
import static com.dormevia.zevercloud.detail.Detail.series;
import static com.dormevia.zevercloud.detail.Detail.tap;
import static com.dormevia.zevercloud.detail.Detail.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InverterChartsTest {
    /**
     * Removes the test's plants after each run, so the datalogger serials can be registered again
     * by other tests.
     */
    @After
    public void freeDataloggers() throws Exception {
        Detail.deletePlants();
    }

    @Test
    public void chartsTabDrawsVpvIpvAndPacOfTheFirstInverterAndThePickerSwitchesInverter() throws Exception {
        String account = Detail.account();
        Detail.plant(account, "Barn", "WD1803C0204", "M7N8P9Q1");
        Activity detail = Detail.open(account, "Barn");
        WebView overview = Detail.web(detail, R.id.plant_detail_overview_web_container);
        Detail.pageLoaded(overview);
        // Yesterday's plant power, a full day, is kept for the sum check at the end.
        JsonArray plantPower = data(redraw(overview, detail.findViewById(R.id.plant_detail_overview_date_prev)), 0);

        detail.findViewById(R.id.plant_detail_tab_charts).performClick();
        WebView web = Detail.web(detail, R.id.plant_detail_charts_web_container);
        // The charts WebView loads only once the tab is shown, so without this wait pageLoaded
        // would compare against a null URL.
        assertTrue(AppRunner.waitFor(() -> last(web) != null, 5000));
        assertEquals("IV5K18030204", text(detail, R.id.plant_detail_charts_inverter));
        assertEquals(LocalDate.now().toString(), text(detail, R.id.plant_detail_charts_date));
        JsonObject vpv = Detail.pageLoaded(web);
        assertEquals("[\"PV1\",\"PV2\"]", vpv.get("legend").toString());
        assertEquals("{value}V", formatter(vpv, 0));
        assertTrue(series(vpv, 1).has("areaStyle"));
        int slots = labels(vpv).size();
        assertEquals(slots, data(vpv, 1).size());
        JsonObject ipv = redraw(web, detail.findViewById(R.id.plant_detail_charts_tab_ipv));
        assertEquals("{value}A", formatter(ipv, 0));
        assertFalse(series(ipv, 0).has("areaStyle"));
        // Today's slot count may differ by one between requests, hence the tolerance of one.
        assertEquals(slots, data(ipv, 0).size(), 1);
        assertEquals(slots, data(redraw(web, detail.findViewById(R.id.plant_detail_charts_tab_pac)), 0).size(), 1);
        JsonObject yesterday = redraw(web, detail.findViewById(R.id.plant_detail_charts_date_prev));
        JsonArray pac1 = data(yesterday, 0);
        assertEquals("[\"Pac\"]", yesterday.get("legend").toString());
        assertEquals("{value}W", formatter(yesterday, 0));
        // A finished day has 144 slots.
        assertEquals(144, labels(yesterday).size());
        assertEquals(LocalDate.now().minusDays(1).toString(), text(detail, R.id.plant_detail_charts_date));
        redraw(web, detail.findViewById(R.id.plant_detail_charts_date_next));
        assertEquals(LocalDate.now().toString(), text(detail, R.id.plant_detail_charts_date));

        // 逆变器选择：当前的打勾；选第二台后回到 Vpv
        tap(detail.findViewById(R.id.plant_detail_charts_inverter));
        Activity picker = Detail.picker(detail);
        assertEquals(EquipInverterListActivity.class, picker.getClass());
        // Index 2 is the right compound drawable: the current inverter's row has one, the other
        // row has none.
        assertNotNull(Detail.row(picker, "IV5K18030204").getCompoundDrawables()[2]);
        assertNull(Detail.row(picker, "IV5K18030205").getCompoundDrawables()[2]);
        // Read before choosing, because choosing already sends a new option.
        String before = last(web);
        Detail.choose(detail, picker, "IV5K18030205");
        assertEquals("IV5K18030205", text(detail, R.id.plant_detail_charts_inverter));
        assertTrue(((RadioButton) detail.findViewById(R.id.plant_detail_charts_tab_vpv)).isChecked());
        // The switch redraws the Vpv chart with its two string series.
        assertEquals(2, chart(web, before).getAsJsonArray("series").size());
        redraw(web, detail.findViewById(R.id.plant_detail_charts_tab_pac));
        JsonArray pac2 = data(redraw(web, detail.findViewById(R.id.plant_detail_charts_date_prev)), 0);

        // 昨天两台逆变器的功率之和即电站功率
        double differs = 0;
        for (int i = 0; i < 144; i++) {
            // Plant power is in kW and Pac in W, so it is scaled by 1000; the sum may differ from
            // it by up to 5.1 W.
            assertEquals(plantPower.get(i).getAsDouble() * 1000, pac1.get(i).getAsDouble() + pac2.get(i).getAsDouble(), 5.1);
            differs += Math.abs(pac1.get(i).getAsDouble() - pac2.get(i).getAsDouble());
        }
        // A nonzero difference shows the two inverters gave different data, so the sum is not one
        // series counted twice.
        assertTrue(differs > 0);
    }
}

/*
 * Creates plants through the main screen's create tab and checks the whole form against the
 * server. The first test types a plant with the default fields and an address. The second fills
 * the form by scanning a QR label and picking a time zone, currency, start date and map point. The
 * third checks that each missing or invalid field is reported in form order before the server
 * accepts the plant. Steps.fix supplies the location the form picks up, and child screens
 * (address, dictionaries, scanner, map) are opened and their results handed back with Steps.back.
 * After each test the default time zone is restored and the plants that were created are deleted.
 */
package com.dormevia.zevercloud.plant;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static com.dormevia.zevercloud.plant.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantCreateTest {
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void freeDataloggers() throws Exception {
        // Restored first, so the zone is back even if the delete throws.
        TimeZone.setDefault(ZONE);
        Steps.deletePlants();
    }

    @Test
    public void aTypedPlantWithTheDefaultsAndAnAddressIsCreatedAndListed() throws Exception {
        // The form's default zone follows the JVM default, so it is pinned to Asia/Shanghai for
        // the label check below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Set before sign-in so the form has a location when it opens; the form shows it longitude
        // first, as "113.9,22.5".
        Steps.fix(22.5, 113.9);
        Activity main = Steps.signIn(Steps.account());
        main.findViewById(R.id.user_main_tab_plant_create).performClick();
        View form = main.getWindow().getDecorView();
        // The defaults fill in after the tab opens, so this waits up to 5 seconds for the zone
        // label.
        assertTrue(AppRunner.waitFor(() -> "(GMT+08:00) Asia/Shanghai".equals(text(form, R.id.plant_create_time_zone)), 5000));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(form, R.id.plant_create_start_time));
        assertEquals("0", text(form, R.id.plant_create_installed_capacity));
        assertEquals("0.7", text(form, R.id.plant_create_co2_reduction_coefficient));
        assertEquals("0.8", text(form, R.id.plant_create_payoff_coefficient));
        assertEquals("[\uffe5]/KWh", text(form, R.id.plant_create_payoff_unit));
        assertEquals("113.9,22.5", text(form, R.id.plant_create_lat_lng_edit));

        Steps.type(main, R.id.plant_create_serial_number, "WD1803C0202");
        Steps.type(main, R.id.plant_create_registration_key, "W6X7Y8Z9");
        Steps.type(main, R.id.plant_create_station_name, "Garage");
        Activity address = Steps.open(main.findViewById(R.id.plant_create_address));
        // Chooser 0 is the country and chooser 1 the province; each picked entry reaches the
        // address screen only through back.
        Activity dict = Steps.open(Steps.chooser(address, 0));
        Steps.pick(dict, "China");
        Steps.back(address, dict);
        dict = Steps.open(Steps.chooser(address, 1));
        Steps.pick(dict, "Guangdong");
        Steps.back(address, dict);
        Steps.type(address, R.id.pc_address_config_city, "Shenzhen");
        Steps.tap(Steps.shown(address, R.string.plant_btn_done));
        Steps.back(main, address);
        assertEquals("China,Guangdong,Shenzhen", text(form, R.id.plant_create_address));

        Steps.tap(main.findViewById(R.id.plant_create_done));
        Steps.toast(main, R.string.tips_success);
        // A successful create clears the four typed fields, so the form is ready for another
        // plant.
        for (int id : new int[]{R.id.plant_create_serial_number, R.id.plant_create_registration_key, R.id.plant_create_station_name, R.id.plant_create_address}) {
            assertEquals("", text(form, id));
        }
        main.findViewById(R.id.user_main_tab_plant_list).performClick();
        // The new plant must show up in the plant list under its station name.
        Steps.row(Steps.list(main, 1), "Garage");
    }

    @Test
    public void aScannedPlantWithAPickedZoneCurrencyDateAndPointIsCreated() throws Exception {
        // No zone is pinned here, since this test picks Tokyo itself.
        Steps.fix(22.5, 113.9);
        Activity main = Steps.signIn(Steps.account());
        main.findViewById(R.id.user_main_tab_plant_create).performClick();
        View form = main.getWindow().getDecorView();

        // 不是设备标签的二维码：提示，序列号不变；设备标签：填入序列号和注册码
        Activity capture = Steps.open(main.findViewById(R.id.plant_create_serial_number_scan));
        Steps.scan(capture, "hello");
        Steps.back(main, capture);
        Steps.toast(main, R.string.tips_qrcode_not_valid);
        assertEquals("", text(form, R.id.plant_create_serial_number));
        capture = Steps.open(main.findViewById(R.id.plant_create_serial_number_scan));
        // The label is JSON whose SNO and MARK fields fill the serial number and the registration
        // key.
        Steps.scan(capture, "{\"SNO\":\"WD1803C0203\",\"MARK\":\"H3J4K5L6\"}");
        Steps.back(main, capture);
        assertEquals("WD1803C0203", text(form, R.id.plant_create_serial_number));
        assertEquals("H3J4K5L6", text(form, R.id.plant_create_registration_key));
        Steps.type(main, R.id.plant_create_station_name, "Shed");

        Activity dict = Steps.open(main.findViewById(R.id.plant_create_time_zone));
        Steps.pick(dict, "(GMT+09:00) Asia/Tokyo");
        Steps.back(main, dict);
        assertEquals("(GMT+09:00) Asia/Tokyo", text(form, R.id.plant_create_time_zone));
        dict = Steps.open(main.findViewById(R.id.plant_create_payoff_unit_container));
        // The picked sign replaces the default one inside the brackets of the payoff unit.
        Steps.pick(dict, "\u20ac");
        Steps.back(main, dict);
        assertEquals("[\u20ac]/KWh", text(form, R.id.plant_create_payoff_unit));

        // 日期：年轮向上拨一格，确定
        Steps.tap(main.findViewById(R.id.plant_create_start_time));
        View popup = shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView();
        View years = ((ViewGroup) popup.findViewById(R.id.date_picker_wheel_view)).getChildAt(0);
        // Dragging the year wheel up 80 px, starting 40 px below its middle, must move it one year
        // forward, as the assertion below expects.
        Steps.drag(years, 20, years.getHeight() / 2f + 40, 0, -80);
        Steps.tap(popup.findViewById(R.id.date_picker_confirm));
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        // Expected is today plus one year, in the same yyyy-MM-dd form as the default date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(nextYear.getTime()), text(form, R.id.plant_create_start_time));

        // 位置：地图在手机的定位处，长按其东边 146 像素（缩放 12 级约 0.05°），返回键带回该点
        Activity map = Steps.open(main.findViewById(R.id.plant_create_lat_lng_container));
        View mapView = map.findViewById(R.id.get_lat_lng_map_view);
        Steps.idle(100);
        long t = SystemClock.uptimeMillis();
        // The press lands 146 px east of the centre and is released 1000 ms later, after the
        // looper has idled that long. At about 0.05 degrees for 146 px, the longitude moves from
        // 113.9 to about 113.95.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f + 146, mapView.getHeight() / 2f, 0));
        Steps.idle(1000);
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, mapView.getWidth() / 2f + 146, mapView.getHeight() / 2f, 0));
        // Back is sent as a key event, and the map screen returns the pressed point as its result.
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.back(main, map);
        // 一分钟后的定位不再覆盖选定的点
        Steps.idle(60000);
        // The field holds longitude first, then latitude.
        String[] point = text(form, R.id.plant_create_lat_lng_edit).split(",");
        // Checked within 0.001: 113.9 + 0.05 = 113.95 for longitude, and latitude stays at 22.5.
        assertEquals(113.95, Double.parseDouble(point[0]), 0.001);
        assertEquals(22.5, Double.parseDouble(point[1]), 0.001);

        Activity address = Steps.open(main.findViewById(R.id.plant_create_address));
        Activity country = Steps.open(Steps.chooser(address, 0));
        Steps.pick(country, "Germany");
        Steps.back(address, country);
        Activity province = Steps.open(Steps.chooser(address, 1));
        Steps.pick(province, "Bavaria");
        Steps.back(address, province);
        Steps.type(address, R.id.pc_address_config_city, "Munich");
        Steps.tap(Steps.shown(address, R.string.plant_btn_done));
        Steps.back(main, address);
        Steps.tap(main.findViewById(R.id.plant_create_done));
        Steps.toast(main, R.string.tips_success);
        main.findViewById(R.id.user_main_tab_plant_list).performClick();
        Steps.row(Steps.list(main, 1), "Shed");
    }

    @Test
    public void eachMissingOrInvalidFieldIsToldInTheFormsOrder() throws Exception {
        Activity main = Steps.signIn(Steps.account());
        main.findViewById(R.id.user_main_tab_plant_create).performClick();
        View done = main.findViewById(R.id.plant_create_done);
        // Each tap reports only the first problem found, so the fields are fixed one at a time in
        // the form's order.
        Steps.tap(done);
        Steps.toast(main, R.string.tips_serial_number_must_not_be_null);
        // A serial with a hyphen and a key with a space are not empty, so the empty checks pass
        // and the format checks fail next, serial first.
        Steps.type(main, R.id.plant_create_serial_number, "WD-1803C0201");
        Steps.tap(done);
        Steps.toast(main, R.string.tips_register_key_must_not_be_null);
        Steps.type(main, R.id.plant_create_registration_key, "S2T3 U4V5");
        Steps.tap(done);
        Steps.toast(main, R.string.tips_serial_number_not_valid);
        Steps.type(main, R.id.plant_create_serial_number, "WD1803C0201");
        Steps.tap(done);
        Steps.toast(main, R.string.tips_register_key_not_valid);
        // A well-formed key that the server later refuses; the matching key is typed at the end.
        Steps.type(main, R.id.plant_create_registration_key, "S2T3U4V6");
        int[][] fields = {{R.id.plant_create_station_name, R.string.tips_station_name_must_not_be_null},
                {R.id.plant_create_installed_capacity, R.string.tips_install_capacity_must_not_be_null},
                {R.id.plant_create_co2_reduction_coefficient, R.string.tips_co2xs_must_not_be_null},
                {R.id.plant_create_payoff_coefficient, R.string.tips_gainxs_must_not_be_null}};
        for (int[] field : fields) {
            // A single space counts as empty, so the value is trimmed before the check.
            Steps.type(main, field[0], " ");
            Steps.tap(done);
            Steps.toast(main, field[1]);
            // Each field gets a valid value back ("Yard" for the name, 4 for the numbers) before
            // the next field is blanked.
            Steps.type(main, field[0], field[0] == R.id.plant_create_station_name ? "Yard" : "4");
        }
        Steps.tap(done);
        Steps.toast(main, R.string.tips_country_must_not_be_null);

        // 地址页：依次缺国家、省份、城市
        Activity address = Steps.open(main.findViewById(R.id.plant_create_address));
        View ok = Steps.shown(address, R.string.plant_btn_done);
        Steps.tap(ok);
        Steps.toast(address, R.string.tips_country_must_not_be_null);
        // The province chooser does not open before a country is picked and shows the country
        // toast instead.
        Steps.tap(Steps.chooser(address, 1));
        Steps.toast(address, R.string.tips_country_must_not_be_null);
        Activity dict = Steps.open(Steps.chooser(address, 0));
        Steps.pick(dict, "Japan");
        Steps.back(address, dict);
        Steps.tap(ok);
        Steps.toast(address, R.string.tips_province_must_not_be_null);
        dict = Steps.open(Steps.chooser(address, 1));
        Steps.pick(dict, "Osaka");
        Steps.back(address, dict);
        Steps.tap(ok);
        Steps.toast(address, R.string.tips_city_must_not_be_null);
        Steps.type(address, R.id.pc_address_config_city, "Sakai");
        Steps.tap(ok);
        // This done passes, so the address screen finishes and its result is handed back.
        Steps.back(main, address);

        // 手机尚无定位：经纬度为空；一分钟后的定位填入经纬度
        assertEquals("", text(main.getWindow().getDecorView(), R.id.plant_create_lat_lng_edit));
        Steps.tap(done);
        Steps.toast(main, R.string.tips_latitude_longitude_must_not_be_null);
        Steps.fix(34.57, 135.48);
        // Idling a minute lets the next location update fill the empty field; in the scanned-plant
        // test, the same wait leaves a picked point untouched.
        Steps.idle(60000);
        assertEquals("135.48,34.57", text(main.getWindow().getDecorView(), R.id.plant_create_lat_lng_edit));

        // 服务器拒绝不匹配的注册码；改正后建站成功
        Steps.tap(done);
        // The server's 403 answer is shown to the user as the matching exception message.
        Steps.toast(main, R.string.exception_message_exception_403);
        Steps.type(main, R.id.plant_create_registration_key, "S2T3U4V5");
        Steps.tap(done);
        Steps.toast(main, R.string.tips_success);
    }
}

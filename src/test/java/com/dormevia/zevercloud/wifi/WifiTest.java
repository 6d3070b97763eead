/*
 * Robolectric tests of the main screen's Wi-Fi tab, run against the local datalogger server. They
 * cover reading the access point and router, resetting the access point, picking a router from a
 * list and polling until it joins or fails, losing reach of the datalogger, and checking the
 * form's inputs. Each test first fixes the server's state through Steps.datalogger, then opens the
 * tab and waits with AppRunner.waitFor, because the fields fill in asynchronously. The polling
 * tests replace RxJava's computation and IO schedulers with a TestScheduler so that the 5-second
 * poll steps advance by hand. They restore those schedulers and the server's connect delay in
 * finally, so other tests run with real schedulers.
 */
package com.dormevia.zevercloud.wifi;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.data.net.CloudRetrofit;
import com.dormevia.zevercloud.ui.activitys.WifiCreateRouterListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static com.dormevia.zevercloud.wifi.Steps.image;
import static com.dormevia.zevercloud.wifi.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    @Test
    public void wifiTabShowsTheDataloggersAccessPointAndItsRouter() throws Exception {
        // The suffix from nanoTime (0 to 99999) makes a name that a value left on the server by an
        // earlier test is unlikely to match, so the wait shows that the tab read it afresh.
        String ap = "AP_" + System.nanoTime() % 100000;
        // With the zero connect delay in datalogger the router is already joined, which is why the
        // status below is the normal drawable and the connect status stays GONE.
        Steps.datalogger(ap, "key" + ap, "Guest", "");
        Activity main = Steps.wifiTab();
        // waitFor gives false if the condition never held within 5000 ms, so assertTrue fails
        // instead of the test hanging.
        assertTrue(AppRunner.waitFor(() -> ap.equals(text(main, R.id.wifi_create_module_ssid)), 5000));
        assertEquals("key" + ap, text(main, R.id.wifi_create_module_passwd));
        assertEquals("Guest", text(main, R.id.wifi_create_router_ssid));
        assertEquals(R.drawable.plant_status_normal_bg, image(main, R.id.wifi_create_router_status));
        assertEquals(View.GONE, main.findViewById(R.id.wifi_create_connect_status).getVisibility());
    }

    @Test
    public void resetAccessPointThenReadingAgainShowsTheNewOne() throws Exception {
        Steps.datalogger("AP_OLD", "12345678", "Guest", "");
        Activity main = Steps.wifiTab();
        assertTrue(AppRunner.waitFor(() -> "AP_OLD".equals(text(main, R.id.wifi_create_module_ssid)), 5000));
        // The space in the new name and the spaces around " pass word " check that the name is
        // kept as typed while the password comes back trimmed to "pass word".
        String ap = "Roof " + System.nanoTime() % 100000;
        Steps.type(main, R.id.wifi_create_module_ssid, ap);
        Steps.type(main, R.id.wifi_create_module_passwd, " pass word ");
        Steps.tap(main.findViewById(R.id.wifi_create_wifi_reset_btn));
        Steps.toast(main.getString(R.string.tips_success));
        // 模块热点已换，手机断开：表单清空
        assertEquals("", text(main, R.id.wifi_create_module_ssid));
        assertEquals(main.getString(R.string.tips_connect_failed), text(main, R.id.wifi_create_connect_status));

        // Finishing main and launching again gives a new main activity whose tab reads the
        // datalogger afresh, so the values checked come from the server and not from the fields
        // typed before.
        main.finish();
        AppRunner.launch();
        Activity again = AppRunner.next(5000);
        assertEquals(main.getClass(), again.getClass());
        again.findViewById(R.id.user_main_tab_wifi_create).performClick();
        assertTrue(AppRunner.waitFor(() -> ap.equals(text(again, R.id.wifi_create_module_ssid)), 5000));
        assertEquals("pass word", text(again, R.id.wifi_create_module_passwd));
    }

    @Test
    public void routerPickedFromTheListIsSetAndPollingEndsWhenItJoins() throws Exception {
        // With "wrong pass" the router stays unjoined, so the tab shows the offline status for
        // "Neighbour".
        Steps.datalogger("AP_R", "12345678", "Neighbour", "wrong pass");
        Activity main = Steps.wifiTab();
        assertTrue(AppRunner.waitFor(() -> "Neighbour".equals(text(main, R.id.wifi_create_router_ssid)), 5000));
        assertEquals(R.drawable.plant_status_offline_bg, image(main, R.id.wifi_create_router_status));
        Steps.tap(main.findViewById(R.id.wifi_create_router_list_container));
        // The container starts the router list for a result. Robolectric only records that start,
        // so the intent is taken from the shadow and started by hand.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity routers = AppRunner.start(request.intent);
        assertEquals(WifiCreateRouterListActivity.class, routers.getClass());
        ((SwipeToLoadLayout) routers.findViewById(R.id.swipe_target).getParent()).setRefreshing(true);
        RecyclerView list = (RecyclerView) routers.findViewById(R.id.swipe_target);
        // The server lists four routers. Their names and signal icons are then checked row by row,
        // in order.
        assertTrue(AppRunner.waitFor(() -> list.getChildCount() == 4, 5000));
        String[] names = {"HomeNet", "Office-5G", "Guest", "Neighbour"};
        int[] icons = {R.drawable.ic_wifi_level_03, R.drawable.ic_wifi_level_02, R.drawable.ic_wifi_level_02, R.drawable.ic_wifi_level_01};
        for (int i = 0; i < 4; i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.item_router_content);
            assertEquals(names[i], row.getText().toString());
            // Index 2 of getCompoundDrawables is the right-hand drawable, the signal icon. Its
            // expected levels run 03, 02, 02, 01 down the list.
            assertEquals(icons[i], shadowOf(row.getCompoundDrawables()[2]).getCreatedFromResId());
        }
        // Clicking the first row finishes the list with a result. receiveResult hands that code
        // and intent to main as onActivityResult would, which puts "HomeNet" in the router field.
        list.getChildAt(0).performClick();
        assertTrue(routers.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(routers).getResultCode(), shadowOf(routers).getResultIntent());
        assertEquals("HomeNet", text(main, R.id.wifi_create_router_ssid));
        Steps.type(main, R.id.wifi_create_router_passwd, "home12345");

        // The scheduler hooks are set before the tap, so timers and work scheduled on computation
        // or IO run only when the clock is advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaHooks.setOnIOScheduler(s -> clock);
        // The 1500 ms delay is real time, while the polls fire on virtual time. The first 5 s step
        // queries before the join, the 2000 ms real wait after it lets the join happen, and the
        // second 5 s step then finds the router joined.
        System.setProperty("stub.server.connectDelayMs", "1500");
        try {
            Steps.tap(main.findViewById(R.id.wifi_create_router_reset_btn));
            assertTrue(AppRunner.waitFor(() -> main.getString(R.string.tips_reset_router).equals(text(main, R.id.wifi_create_connect_status)), 5000));
            // 第一次查询时模块还未连上路由器：继续轮询
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            // A condition that is never true makes waitFor a plain 2-second wait; its false result
            // is ignored.
            AppRunner.waitFor(() -> false, 2000);
            assertEquals(View.VISIBLE, main.findViewById(R.id.wifi_create_connect_status).getVisibility());
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            Steps.toast(main.getString(R.string.tips_success));
        } finally {
            System.clearProperty("stub.server.connectDelayMs");
            // Null restores RxJava's default schedulers. Without the finally, a failed assertion
            // would leave the TestScheduler in place for every later test.
            RxJavaHooks.setOnComputationScheduler(null);
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Once the router has joined, the connect status is hidden and the router shows the normal
        // drawable.
        assertEquals(View.GONE, main.findViewById(R.id.wifi_create_connect_status).getVisibility());
        assertEquals(R.drawable.plant_status_normal_bg, image(main, R.id.wifi_create_router_status));
    }

    @Test
    public void aRouterThatNeverJoinsEndsInFailureAfterSixPolls() throws Exception {
        Steps.datalogger("AP_F", "12345678", "Guest", "");
        Activity main = Steps.wifiTab();
        assertTrue(AppRunner.waitFor(() -> "Guest".equals(text(main, R.id.wifi_create_router_ssid)), 5000));
        // The router is typed in rather than picked from the list. With no connect delay set, this
        // router never joins.
        Steps.type(main, R.id.wifi_create_router_ssid, "Office-5G");
        Steps.type(main, R.id.wifi_create_router_passwd, "office2025");
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaHooks.setOnIOScheduler(s -> clock);
        try {
            Steps.tap(main.findViewById(R.id.wifi_create_router_reset_btn));
            assertTrue(AppRunner.waitFor(() -> main.getString(R.string.tips_reset_router).equals(text(main, R.id.wifi_create_connect_status)), 5000));
            // 25 s of virtual time runs five 5-second polls, and the 1500 ms real wait lets their
            // queries finish with the status still shown. The sixth poll comes with the next 5 s
            // step, at 30 s, and ends in the failure toast.
            clock.advanceTimeBy(25, TimeUnit.SECONDS);
            AppRunner.waitFor(() -> false, 1500);
            assertEquals(View.VISIBLE, main.findViewById(R.id.wifi_create_connect_status).getVisibility());
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            Steps.toast(main.getString(R.string.tips_failed));
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
            RxJavaHooks.setOnIOScheduler(null);
        }
        // After the failure the router shows offline, but the typed SSID "Office-5G" is kept
        // rather than cleared.
        assertEquals(R.drawable.plant_status_offline_bg, image(main, R.id.wifi_create_router_status));
        assertEquals("Office-5G", text(main, R.id.wifi_create_router_ssid));
    }

    @Test
    public void outOfTheDataloggersReachTheFormClearsAndTheRouterListFails() throws Exception {
        // Reach is cut before the tab opens and restored in finally, so later tests reach the
        // datalogger again even if this one fails.
        AppRunner.outOfReach("device.base.url", CloudRetrofit.class, true);
        try {
            Activity main = Steps.wifiTab();
            // The connect status appears only once the tab's request has failed. By then both SSID
            // fields have been left empty.
            assertTrue(AppRunner.waitFor(() -> main.findViewById(R.id.wifi_create_connect_status).isShown(), 8000));
            assertEquals(main.getString(R.string.tips_connect_failed), text(main, R.id.wifi_create_connect_status));
            assertEquals("", text(main, R.id.wifi_create_module_ssid));
            assertEquals("", text(main, R.id.wifi_create_router_ssid));
            Steps.tap(main.findViewById(R.id.wifi_create_router_list_container));
            Activity routers = AppRunner.start(shadowOf(main).getNextStartedActivityForResult().intent);
            // 没有路由器时列表显示空状态，点它重试
            Steps.shown(routers, routers.getString(R.string.device_state_empty)).performClick();
            // The retry fails the same way, as the toast shows, and the list keeps its empty
            // state.
            Steps.toast(main.getString(R.string.tips_connect_failed));
            assertTrue(Steps.shown(routers, routers.getString(R.string.device_state_empty)).isShown());
        } finally {
            AppRunner.outOfReach("device.base.url", CloudRetrofit.class, false);
        }
    }

    @Test
    public void accessPointAndRouterInputsAreChecked() throws Exception {
        Steps.datalogger("AP_V", "12345678", "Guest", "");
        Activity main = Steps.wifiTab();
        assertTrue(AppRunner.waitFor(() -> "AP_V".equals(text(main, R.id.wifi_create_module_ssid)), 5000));
        // Each row pairs an SSID and a password with the tip expected for it: an empty SSID, a
        // password of one space that counts as empty, and seven characters, one short of eight.
        String[][] cases = {{"", "12345678"}, {"AP_V", " "}, {"AP_V", "1234567"}};
        int[] tips = {R.string.tips_wifi_ssid_must_not_be_null, R.string.tips_wifi_passwd_must_not_be_null, R.string.tips_wifi_passwd_must_more_than_eight};
        for (int i = 0; i < cases.length; i++) {
            Steps.type(main, R.id.wifi_create_module_ssid, cases[i][0]);
            Steps.type(main, R.id.wifi_create_module_passwd, cases[i][1]);
            Steps.tap(main.findViewById(R.id.wifi_create_wifi_reset_btn));
            Steps.toast(main.getString(tips[i]));
        }
        // Two spaces count as an empty router SSID. The check stops the reset before any polling,
        // so the connect status never shows.
        Steps.type(main, R.id.wifi_create_router_ssid, "  ");
        Steps.tap(main.findViewById(R.id.wifi_create_router_reset_btn));
        Steps.toast(main.getString(R.string.tips_router_ssid_must_not_be_null));
        assertFalse(main.findViewById(R.id.wifi_create_connect_status).isShown());
    }
}

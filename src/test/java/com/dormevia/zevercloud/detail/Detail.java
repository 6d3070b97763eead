/*
 * Static steps shared by the detail tests: making an account and plant, signing in, and opening
 * the plant's detail. They also find the chart WebView, read each option the app sends it as a
 * javascript: URL, pick from a picker activity, and tap at a pace the app accepts. Redraws work by
 * noting the WebView's last loaded URL, acting, then waiting for a different URL. picker stores
 * the intent it found in opened and choose uses it, so picker must run first; tap keeps the time
 * of each view's last click in tapped.
 */
package com.dormevia.zevercloud.detail;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.WeakHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the way to a plant's detail and in it. */
final class Detail {
    /**
     * The for-result start found by picker; choose returns the picker's answer to the host against
     * its intent.
     */
    private static ShadowActivity.IntentForResult opened;
    /**
     * Last tap time per view; weak keys let views of finished activities be collected.
     */
    private static final Map<View, Long> tapped = new WeakHashMap<>();

    private Detail() {
    }

    static String account() throws Exception {
        return AppRunner.account();
    }

    /** A plant of the account with one datalogger (serial, key); returns its id. */
    static String plant(String account, String name, String sn, String key) throws Exception {
        // After the fixed fields come name and value pairs. The map test expects wd and jd as
        // latitude and longitude, and the overview test expects gainxs 0.8 as the income factor.
        return AppRunner.createPlant(account, name, "psno", sn, "registno", key,
                "totalPower", "6", "timeZone", "GMT+08:00", "wkey", "Asia/Shanghai",
                "CO2XS", "0.7", "gainxs", "0.8", "money", "3", "jd", "113.94", "wd", "22.54");
    }

    static void deletePlants() throws Exception {
        AppRunner.deletePlants();
    }

    /** From the launcher: splash, login, the plant list, the plant's detail. */
    static Activity open(String account, String name) throws Exception {
        return open(signIn(account), name);
    }

    static Activity signIn(String account) throws Exception {
        return AppRunner.signIn(account, "secret1");
    }

    /** A tap on the plant's row in the list opens its detail. */
    static Activity open(Activity main, String name) throws Exception {
        View[] row = new View[1];
        // The one-element array lets the lambda hand out the title it found; waitFor retries for
        // up to 5 s while the list loads.
        assertTrue(name, AppRunner.waitFor(() -> (row[0] = find(main.getWindow().getDecorView(),
                R.id.item_um_plant_list_list_title, name)) != null, 5000));
        // Climbing from the title to the row container reaches the view whose click opens the
        // detail.
        while (row[0].getId() != R.id.item_um_plant_list_list_container) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
        Activity detail = AppRunner.next(5000);
        assertEquals(PlantDetailActivity.class, detail.getClass());
        return detail;
    }

    /** The WebView in the page's chart container (a WebViewContainer). */
    static WebView web(Activity detail, int container) {
        // The container's first child holds the WebView as its own first child, so this depends on
        // that nesting.
        return (WebView) ((ViewGroup) ((ViewGroup) detail.findViewById(container)).getChildAt(0)).getChildAt(0);
    }

    /** The chart page has loaded (WebView reports progress 100): its first option. */
    static JsonObject pageLoaded(WebView web) {
        assertEquals("file:///android_asset/chart.html", shadowOf(web).getLastLoadedUrl());
        // Reporting full progress is what makes the app send its first option, so chart then waits
        // for the URL to leave the page address.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        return chart(web, "file:///android_asset/chart.html");
    }

    /** Waits for the javascript:generateDatas(option) the app sends after `before`; returns the option. */
    static JsonObject chart(WebView web, String before) {
        String prefix = "javascript: generateDatas(";
        // before must be read ahead of the action that redraws; otherwise a quick answer would
        // equal before and the wait would time out.
        assertTrue("chart after " + before, AppRunner.waitFor(() -> !before.equals(shadowOf(web).getLastLoadedUrl()), 5000));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(prefix) && url.endsWith(")"));
        // 对象字面量（无引号的键、单引号字符串）：Gson 宽松模式可读
        return new JsonParser().parse(url.substring(prefix.length(), url.length() - 1)).getAsJsonObject();
    }

    static String last(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Taps the view; returns the option the page gets then. */
    static JsonObject redraw(WebView web, View view) throws InterruptedException {
        // Read before tapping, so the option the tap causes is told apart from the one already
        // shown.
        String before = last(web);
        tap(view);
        return chart(web, before);
    }

    static JsonArray labels(JsonObject option) {
        return option.getAsJsonArray("xAxis");
    }

    static JsonObject series(JsonObject option, int i) {
        return option.getAsJsonArray("series").get(i).getAsJsonObject();
    }

    static JsonArray data(JsonObject option, int series) {
        return series(option, series).getAsJsonArray("data");
    }

    static String formatter(JsonObject option, int axis) {
        return option.getAsJsonArray("yAxis").get(axis).getAsJsonObject().getAsJsonObject("axisLabel").get("formatter").getAsString();
    }

    /** The picker the host just opened for a result, started. */
    static Activity picker(Activity host) throws Exception {
        // The started intent is taken off the queue here, so a second call would see the next one.
        opened = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(opened);
        return AppRunner.start(opened.intent);
    }

    /** The picker's row that shows the text. */
    static TextView row(Activity picker, String text) {
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.swipe_target);
        View[] row = new View[1];
        assertTrue(text, AppRunner.waitFor(() -> {
            // Without a measure and layout pass the RecyclerView has no row views to search; a
            // tall 480 by 4000 px pass lays out many rows at once and is repeated on every retry
            // as data arrives.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return (row[0] = find(list, R.id.item_dict_content, text)) != null;
        }, 5000));
        return (TextView) row[0];
    }

    /** Taps the row; the picker's answer goes back to the host. */
    static void choose(Activity host, Activity picker, String text) {
        View item = row(picker, text);
        // Climbs from the text to the list's direct child, the item that takes the click.
        while (item.getParent() != picker.findViewById(R.id.swipe_target)) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertTrue(picker.isFinishing());
        // The result is passed to the host by hand, with the picker's code and intent; idling the
        // main looper then runs what the host posts on receiving it.
        shadowOf(host).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user makes it: the app takes one click per view each 500 ms. */
    static void tap(View view) throws InterruptedException {
        // put returns the previous tap time, or null on the first tap of this view, which is then
        // not delayed.
        Long last = tapped.put(view, System.currentTimeMillis());
        if (last != null) {
            // Waits out 550 ms from the last tap, 50 ms more than the app's 500. With the last tap
            // at 1000 and now at 1200 it sleeps 350 ms; the time is stored again after the sleep.
            Thread.sleep(Math.max(0, last + 550 - System.currentTimeMillis()));
            tapped.put(view, System.currentTimeMillis());
        }
        view.performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the toast of the string resource. */
    static void toast(Activity activity, int resId) {
        AppRunner.toast(activity.getString(resId));
    }

    static View find(View view, int id, String text) {
        // Every view with the id is cast to TextView, so the id must belong to text views;
        // contentEquals compares the shown CharSequence.
        return AppRunner.find(view, v -> v.getId() == id && text.contentEquals(((TextView) v).getText()));
    }
}

/*
 * Sets up and drives the Wi-Fi tests. It signs in a new account and opens the main screen's Wi-Fi
 * tab, and it fixes the datalogger's access point and router by posting forms to the local server
 * that AppRunner runs. It also types into, reads and clicks views. Tests call datalogger before
 * wifiTab because the tab fills its fields from the server's state after it opens. tap waits out
 * the app's click throttle in real time before every click.
 */
package com.dormevia.zevercloud.wifi;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.config.AppConfig;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the way to the Wi-Fi tab, and the datalogger's state a test starts from. */
final class Steps {
    private Steps() {
    }

    /** A new account, signed in from the launcher; returns the main screen on its Wi-Fi tab. */
    static Activity wifiTab() throws Exception {
        Activity main = AppRunner.signIn(AppRunner.account(), "secret1");
        // The click only starts the tab loading, and its fields fill in later, so callers poll
        // them with AppRunner.waitFor.
        main.findViewById(R.id.user_main_tab_wifi_create).performClick();
        return main;
    }

    /** Sets the datalogger as its owner left it (softap.cgi, pwdset.cgi on the stand-in); the router joins at once. */
    static void datalogger(String apSsid, String apPassword, String router, String routerPassword) throws Exception {
        // Both values are URL-encoded, so a space or '&' in a name cannot split the form into
        // other fields.
        post("softap.cgi", "softapssid=" + URLEncoder.encode(apSsid, "UTF-8") + "&softappwd=" + URLEncoder.encode(apPassword, "UTF-8"));
        // The zero connect delay covers only the pwdset.cgi post, so the router is joined at once.
        // It is cleared in finally, so later posts get the server's default again.
        System.setProperty("stub.server.connectDelayMs", "0");
        try {
            post("pwdset.cgi", "ssid=" + URLEncoder.encode(router, "UTF-8") + "&pwd=" + URLEncoder.encode(routerPassword, "UTF-8"));
        } finally {
            System.clearProperty("stub.server.connectDelayMs");
        }
    }

    private static void post(String path, String form) throws Exception {
        // Each post opens a new connection to the server's port on 127.0.0.1. With setDoOutput the
        // request goes out as a POST that carries the form.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRunner.server().getPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Asking for the response code sends the request and waits for the reply. Any status but
        // 200 fails the test here rather than later in the UI.
        assertEquals(200, c.getResponseCode());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int id) {
        // The shadow gives the resource id the drawable was made from, so callers compare the
        // result against R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The shown view of the activity that says the text. */
    static View shown(Activity activity, String text) {
        // The search starts at the decor view, so any view in the window may match. contentEquals
        // compares the text whatever CharSequence type the view holds.
        View found = AppRunner.find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** A click after the app's click throttle has passed. */
    static void tap(View view) throws InterruptedException {
        // The wait is real time: DEFAULT_DELAY_MS plus a 50 ms margin, so a tap made right after
        // another is not dropped by the throttle.
        Thread.sleep(AppConfig.DEFAULT_DELAY_MS + 50);
        view.performClick();
    }

    static void toast(String text) {
        AppRunner.toast(text);
    }
}

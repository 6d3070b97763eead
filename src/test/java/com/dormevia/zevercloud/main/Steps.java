/*
 * Helpers shared by this package's tests, all built on AppRunner. They make a phone-number account
 * through the API, find or count views by their text, type into fields, tap after the click
 * throttle, wait for toasts and hand an activity's result back to the screen that started it.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.config.AppConfig;


import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the way to this package's screens: a phone account, find a row by its text, type, wait for a toast. */
final class Steps {
    private Steps() {
    }

    /** A new account of digits only (a phone number), which the mine tab's security row takes as valid. */
    static String phoneAccount() throws Exception {
        // Adds the nanosecond clock modulo 10^9 to 13000000000, which gives 11 digits: a nanoTime
        // of 5000123456789 gives 13000000000 + 123456789 = 13123456789.
        String phone = String.valueOf(13000000000L + System.nanoTime() % 1000000000L);
        AppRunner.api("signup", "account", phone, "password", "secret1");
        return phone;
    }

    /** Hands the result of a screen the app started for a result back to the screen that asked. */
    static void back(Activity from, Activity to) {
        // The child must already be finishing, so its result code and data are final when they are
        // read.
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** A tap as a user makes it: after the app's click throttle (AppConfig.DEFAULT_DELAY_MS) has passed. */
    static void click(View view) {
        // A condition that is never true turns waitFor into a plain wait of the throttle time plus
        // 100 ms.
        AppRunner.waitFor(() -> false, AppConfig.DEFAULT_DELAY_MS + 100);
        view.performClick();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The shown view whose text is the string resource's, under root. */
    static TextView text(View root, int resId) {
        return text(root, root.getContext().getString(resId));
    }

    /**
     * contentEquals compares only the characters, so styled text still matches; if nothing
     * matches, the assertion error names the text.
     */
    static TextView text(View root, String text) {
        TextView found = (TextView) AppRunner.find(root,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** How many shown views under root show the text. */
    static int texts(View view, String text) {
        int n = view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        // Visibility is part of the loop condition, so the children of a group that is not visible
        // are never counted.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += texts(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /** Waits until the latest toast says the string resource's text. */
    static void toast(Activity activity, int resId) {
        toast(activity.getString(resId));
    }

    static void toast(String text) {
        AppRunner.toast(text);
    }
}

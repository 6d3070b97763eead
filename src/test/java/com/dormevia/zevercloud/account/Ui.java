/*
 * Keeps every activity it starts in one static list of Robolectric controllers, so tests can
 * follow the app from screen to screen and tear everything down in closeAll. Time moves through
 * waitFor, which idles the main looper by the real time elapsed, so delayed work in the app comes
 * due while the test polls for a toast, dialog or started activity. next() takes the intent the
 * app last asked to start, destroys screens that finished, and builds the new one. tap, type,
 * sheet and dialog act on views found by id or by exact text.
 */
package com.dormevia.zevercloud.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account screens: type, tap, pick from sheets and dialogs, read toasts and the SMS log. */
final class Ui {
    /**
     * Controllers in start order: next() drops the ones that finished, and closeAll() destroys and
     * clears the rest.
     */
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    private Ui() {
    }

    /**
     * Runs the main looper until the condition holds; its clock moves with real time, so delayed
     * messages (sheets, puzzle, countdown) come due.
     */
    static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long last = System.currentTimeMillis(), end = last + timeoutMs;
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end) {
                return false;
            }
            // Each round advances the looper by the wall-clock time since the previous round, at
            // least 10 ms, so a 500 ms delay in the app fires after about 500 ms of polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(now - last, 10)));
            last = now;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt restores the thread's flag and ends the wait as a failure, like a
                // timeout.
                return false;
            }
        }
        return true;
    }

    static void pass(long ms) {
        // A condition that never holds makes waitFor a plain wait of ms in both looper and wall
        // time.
        waitFor(() -> false, ms);
    }

    /** Starts the app and follows it to its second screen. */
    static Activity launch() throws Exception {
        AppRunner.launch();
        return next();
    }

    /**
     * Waits for the activity the app starts next and starts it; activities that finished on the
     * way are destroyed, as Android does.
     */
    static Activity next() throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call moves one screen
        // forward; six seconds without a start fails the assertion.
        waitFor(() -> (started[0] = shadowOf(AppRunner.app()).getNextStartedActivity()) != null, 6000);
        assertNotNull("no activity started", started[0]);
        // Iterates over a copy because finished controllers are removed from open inside the loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(open)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                open.remove(c);
            }
        }
        return open(started[0]);
    }

    /** Starts a screen directly (for the rules a screen checks). */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        AppRunner.server();
        // The class is loaded from the intent's component name, so the intent must name its
        // activity explicitly. setup() takes the activity through creation to resumed and visible
        // before it is recorded.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        open.add(c);
        return c.get();
    }

    static Activity open(Class<? extends Activity> type) throws Exception {
        return open(new Intent(AppRunner.app(), type));
    }

    static void closeAll() {
        for (ActivityController<? extends Activity> c : open) {
            c.pause().stop().destroy();
        }
        open.clear();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a button; buttons ignore a second tap within half a second, so a tap waits that out. */
    static void tap(Activity a, int id) {
        pass(550);
        a.findViewById(id).performClick();
    }

    /** Taps the button that shows this text. */
    static void tap(Activity a, String text) {
        pass(550);
        find(a.getWindow().getDecorView(), TextView.class, text).performClick();
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so callers reset ShadowToast before an action whose
        // toast could repeat the previous text.
        assertTrue("toast " + text + ", latest: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** Taps a button and expects this toast (a fresh one). */
    static void tapToast(Activity a, int id, int stringId) {
        ShadowToast.reset();
        tap(a, id);
        waitToast(a.getString(stringId));
    }

    /** Picks an item of the action sheet on screen (0 = by e-mail, 1 = by phone). */
    static void sheet(int position) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView list = find(sheet.getWindow().getDecorView(), ListView.class, null);
        // position serves as the clicked row's index among the list's child views, as its position
        // and as its id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Waits for a dialog showing this content (null: any) and this button, and taps the button. */
    static void dialog(String content, String buttonText) {
        // The condition re-reads the latest dialog each round, so a dialog shown later becomes the
        // target; once it has both texts, its button is looked up again and clicked.
        assertTrue("dialog " + content, waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, buttonText) != null
                && (content == null || find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, content) != null), 5000));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, buttonText).performClick();
    }

    /** The code the SMS stand-in wrote to the log for this number. */
    static String smsCode(String cc, String phone) {
        // The pattern includes the country code and number, and the loop keeps the last match, so
        // after a resend the newest code is returned.
        Pattern p = Pattern.compile("verification code for \\+" + cc + " " + phone + ": (\\d+)");
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            Matcher m = p.matcher(item.msg);
            if (m.find()) {
                code = m.group(1);
            }
        }
        assertNotNull("no code logged for " + phone, code);
        return code;
    }

    /** Signs in on the login screen. */
    static void signIn(Activity login, String account, String password) {
        type(login, R.id.login_email_edit, account);
        type(login, R.id.login_password_edit, password);
        tap(login, R.id.login_submit_btn);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type, String text) {
        // Depth first, and the first match wins. With a text, the candidate is cast to TextView,
        // so text searches suit TextView types. With null, any view of the type matches, such as
        // the first ListView in a sheet.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void assertScreen(Class<? extends Activity> type, Activity a) {
        // Compares exact classes, so a subclass of the expected activity fails.
        assertEquals(type, a.getClass());
    }
}

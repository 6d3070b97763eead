/*
 * User-level helpers for the plant tests. Server setup goes through AppRunner.api (accounts,
 * plants, devices, deletion), and gestures are built from synthetic MotionEvents. Every gesture
 * ends by advancing the Robolectric main looper, so posted work has run before the caller asserts.
 * Static state is shared across calls: the account registry, which account() fills and
 * deletePlants() empties, and lastTap, which keeps taps at least 600 ms apart. Further helpers
 * fake a GPS fix, pass activity results back, pick dictionary rows and address choosers, and feed
 * a QR code through the scan screen's camera preview callback.
 */
package com.dormevia.zevercloud.plant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.CaptureActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.adapter.PlantListAdapter;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the plant screens: sign in, find rows, swipe, pull, tap, pick; and the plants a test starts from. */
final class Steps {
    /** Accounts made by the running test; their plants are deleted afterwards, which frees the dataloggers. */
    private static final List<String> accounts = new ArrayList<>();
    /**
     * Wall-clock time of the last tap, starting at 0, so the first tap never waits.
     */
    private static long lastTap;

    private Steps() {
    }

    /**
     * Registers every new account so that deletePlants cleans it up after the test.
     */
    static String account() throws Exception {
        String account = AppRunner.account();
        accounts.add(account);
        return account;
    }

    /** A plant of the account at (lat, lng): live keeps the datalogger WD1702B0101 (an online inverter with readings), else the plant has no device. */
    static String plant(String account, String name, String lat, String lng, boolean live) throws Exception {
        // live picks one datalogger serial and key pair, otherwise another pair; the pair is also
        // needed to delete the device below.
        String sn = live ? "WD1702B0101" : "WD1702B0103", key = live ? "A1B2C3D4" : "J9K8L7M6";
        // lat is sent as wd and lng as jd, along with fixed capacity and factor values.
        AppRunner.api("plant/create", "userId", account, "psno", sn, "registno", key, "name", name,
                "totalPower", "3", "CO2XS", "0.7", "gainxs", "0.8", "money", "2", "wd", lat, "jd", lng);
        // The loop leaves id at the last listed entry, which is taken to be the plant just
        // created; it stays null if the list is empty.
        String id = null;
        for (JsonElement p : plants(account)) {
            id = p.getAsJsonObject().get("id").getAsString();
        }
        // For a plant that is not live, the device is deleted right after creation, so the plant
        // has no device.
        if (!live) {
            AppRunner.api("equip/delete", "userId", account, "id", id, "serno", sn, "regkey", key);
        }
        return id;
    }

    static Iterable<JsonElement> plants(String account) throws Exception {
        // Reads only page 1 with a page size of 100, so both the plant lookup and the cleanup see
        // at most 100 plants per account.
        return AppRunner.api("plantlist", "userId", account, "page", "1", "pagesize", "100").getAsJsonObject().getAsJsonArray("list");
    }

    static void deletePlants() throws Exception {
        for (String account : accounts) {
            for (JsonElement p : plants(account)) {
                // Only entries with roleId 2 are deleted; other entries in the list are left
                // alone.
                if (p.getAsJsonObject().get("roleId").getAsInt() == 2) {
                    AppRunner.api("plant/del", "userId", account, "id", p.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        // The registry is static and outlives a test, so it is cleared once its plants are gone.
        accounts.clear();
    }

    /** From the launcher: splash, login screen, account and password typed, Home, its avatar, main screen. */
    static Activity signIn(String account) throws Exception {
        // Every test account signs in with the same fixed password through AppRunner.signIn.
        return AppRunner.signIn(account, "secret1");
    }

    /** The Mine tab's log-out row; returns the login screen. */
    static Activity signOut(Activity main) throws Exception {
        // Opens the Mine tab and taps the logout row, which is found by its text.
        main.findViewById(R.id.user_main_tab_mine).performClick();
        tap(shown(main, R.string.account_mine_logout));
        Activity login = AppRunner.next(5000);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** The plant list, once it holds the number of rows. */
    static RecyclerView list(Activity main, int rows) {
        // A one-element array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        boolean loaded = AppRunner.waitFor(() -> {
            list[0] = (RecyclerView) find(main.getWindow().getDecorView(),
                    v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PlantListAdapter);
            // Succeeds only on the exact row count. On timeout, the message carries the last count
            // seen, or null if no PlantListAdapter list was found.
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        }, 5000);
        assertTrue("plant rows: " + (list[0] == null ? null : list[0].getAdapter().getItemCount()), loaded);
        return list[0];
    }

    /** The row (its swipe layout) whose title is the name, scrolled into view. */
    static View row(RecyclerView list, String name) {
        PlantListAdapter adapter = (PlantListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Matches on getPlantCode and scrolls to every matching index, so the last match is
            // the one scrolled into view.
            if (name.equals(adapter.getItem(i).getPlantCode())) {
                list.scrollToPosition(i);
            }
        }
        View[] title = new View[1];
        // Polls up to 3 s for a bound title view whose text equals the name; a row off-screen has
        // no view until the scroll lays it out.
        assertTrue("row " + name, AppRunner.waitFor(() -> (title[0] = find(list,
                v -> v.getId() == R.id.item_um_plant_list_list_title && name.contentEquals(((TextView) v).getText()))) != null, 3000));
        View row = title[0];
        // Walks up from the title to the enclosing swipe_layout, the view that swipe and delete
        // act on.
        while (row.getId() != R.id.swipe_layout) {
            row = (View) row.getParent();
        }
        return row;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only the attached child views are read, not the whole adapter, so off-screen rows are
        // not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.item_um_plant_list_list_title));
        }
        return titles;
    }

    /** A finger drags across the view from (x, y) by (dx, dy). */
    static void drag(View view, float x, float y, float dx, float dy) {
        // Sends a down event, five evenly spaced moves at 20 ms steps and an up at 120 ms. For
        // example, dy 250 moves by 50, 100, 150, 200, 250, then the looper idles 400 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(400);
    }

    /** Scrolls the list to its top (down) or end (up), then pulls once more: refresh or load more. */
    static void pull(RecyclerView list, boolean down) {
        // Gestures go to the list's parent, the layout that handles refresh and load more.
        View layout = (View) list.getParent();
        int dy = down ? 1 : -1;
        for (int i = 0; i < 30 && list.canScrollVertically(-dy); i++) {
            // For up (dy -1), each drag starts 120 px below the middle and moves 250 px up,
            // repeated at most 30 times while the list can still scroll toward its end. Down
            // mirrors this toward the top.
            drag(layout, 100, layout.getHeight() / 2f - dy * 120, 0, dy * 250);
        }
        // One more drag once the edge is reached, which is the pull that starts the refresh or the
        // load more.
        drag(layout, 100, layout.getHeight() / 2f - dy * 120, 0, dy * 250);
    }

    /** Swipes the row open and taps its delete button; returns the dialog that asks. */
    static Dialog delete(View row) {
        swipe(row);
        tap(row.findViewById(R.id.item_um_plant_list_list_swipe_delete));
        // The newest dialog from Robolectric must be showing, or the delete tap opened nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** A finger taps the view at (x, y). */
    static void tapAt(View view, float x, float y) {
        // A zero-distance drag, so the view gets a down, moves in place and an up.
        drag(view, x, y, 0, 0);
    }

    /** Swipes a swipe layout open from right to left. */
    static void swipe(View layout) {
        // Starts 5 px inside the right edge and ends 5 px from the left. For a width of 1080, that
        // is from x 1075 to x 5.
        drag(layout, layout.getWidth() - 5, layout.getHeight() / 2f, 5 - layout.getWidth(), 0);
    }

    /** Scrolls the view into sight and taps it, not sooner than 600 ms after the last tap (the app drops a second tap within 500 ms). */
    static void tap(View view) {
        // The remaining wait uses the wall clock. With the last tap 200 ms ago, this sleeps 400
        // ms.
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Asks the parents to scroll the whole view into sight at once rather than animated.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Gives the scroll up to 20 looper steps of 50 ms to make the view visible.
        for (int i = 0; i < 20 && !view.getGlobalVisibleRect(new Rect()); i++) {
            idle(50);
        }
        assertTrue(view + " on screen", view.isShown() && view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        lastTap = System.currentTimeMillis();
        // Runs what the click posted without moving the clock.
        idle(0);
    }

    /** The phone allows the app its location and has a GPS fix at (lat, lng). */
    static void fix(double lat, double lng) {
        // Permission must be granted first, otherwise the app may not read the location it is
        // given here.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) AppRunner.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the view, which opens a screen for a result; returns that screen. */
    static Activity open(View view) throws Exception {
        tap(view);
        Activity screen = AppRunner.next(5000);
        assertNotNull("no screen opened", screen);
        return screen;
    }

    /** Hands the finished screen's result to the screen that opened it. */
    static void back(Activity host, Activity screen) {
        assertTrue(screen + " finished", screen.isFinishing());
        // Delivers the screen's launch intent, result code and result data to the host as an
        // activity result.
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(100);
    }

    /** In a dictionary list, taps the row that shows the text. */
    static void pick(Activity dict, String text) {
        RecyclerView list = (RecyclerView) dict.findViewById(R.id.swipe_target);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls position by position, because only laid-out rows can be found by their text.
            list.scrollToPosition(i);
            idle(50);
            View row = find(list, v -> v.getId() == R.id.item_dict_content && text.contentEquals(((TextView) v).getText()));
            if (row != null) {
                // Climbs to the list's direct child, so the tap lands on the whole row and not
                // only on its text view.
                while (row.getParent() != list) {
                    row = (View) row.getParent();
                }
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The address screen's country and province choosers (they show a hint until chosen). */
    static View chooser(Activity address, int index) {
        String hint = address.getString(R.string.plant_hint_please_choose);
        List<View> found = new ArrayList<>();
        // The test adds each hinted TextView and still answers false, so matches are collected in
        // visiting order instead of ending the search at the first.
        find(address.getWindow().getDecorView(), v -> v instanceof TextView && hint.contentEquals(String.valueOf(((TextView) v).getHint()))
                && !found.add(v));
        // Index 0 is the country chooser and 1 the province; a missing index throws.
        return found.get(index);
    }

    /** Holds a QR code of the text before the scan screen's camera (a preview frame of 640x480); waits until the screen finished. */
    static void scan(Activity capture, String text) throws Exception {
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The surface callbacks are fired by hand with the preview's size, since Robolectric
        // creates no real surface, and the camera setup hangs on them. A copy is iterated in case
        // callbacks change the list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, preview.getWidth(), preview.getHeight());
        }
        // Reads the screen's private cameraManager and that object's camera field to reach the
        // Robolectric camera.
        Field manager = CaptureActivity.class.getDeclaredField("cameraManager");
        manager.setAccessible(true);
        Object cameraManager = manager.get(capture);
        Field camera = cameraManager.getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // A 4:2:0 frame takes 1.5 bytes per pixel: 640 × 480 × 3 / 2 = 460800 bytes. All are set
        // to 255, which makes the luma plane white.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Places the 200×200 code at x 220..419 and y 140..339, centred since 220 + 200 +
                // 220 = 640 and 140 + 200 + 140 = 480; dark modules get luma 0.
                frame[(y + 140) * 640 + x + 220] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the preview callback the screen registered, as if the camera had
        // captured it.
        shadowOf((Camera) camera.get(cameraManager)).invokePreviewCallback(frame);
        assertTrue("scanned", AppRunner.waitFor(capture::isFinishing, 5000));
    }

    /** Waits up to 5 s until the condition holds, moving the main looper's clock on meanwhile. */
    static boolean until(BooleanSupplier condition) {
        return AppRunner.waitFor(() -> {
            // Each poll advances the looper by 50 ms, so delayed posts and animations progress
            // while waiting.
            idle(50);
            return condition.getAsBoolean();
        }, 5000);
    }

    /** Runs the main looper, moving the clock on by the milliseconds (delayed posts). */
    static void idle(long ms) {
        // Runs every task that falls due within the given span on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view whose text (or hint) is the string resource's. */
    static TextView shown(Activity activity, int resId) {
        return shown(activity.getWindow().getDecorView(), resId);
    }

    static TextView shown(Dialog dialog, int resId) {
        return shown(dialog.getWindow().getDecorView(), resId);
    }

    static TextView shown(View root, int resId) {
        String s = root.getContext().getString(resId);
        // Matches on either the text or the hint; a null hint becomes the string "null" and so
        // never matches.
        TextView found = (TextView) find(root, v -> v instanceof TextView
                && (s.contentEquals(((TextView) v).getText()) || s.contentEquals(String.valueOf(((TextView) v).getHint()))));
        assertNotNull("no view shows " + s, found);
        return found;
    }

    static void toast(Activity activity, int resId) {
        // Resolves the string and lets AppRunner check that it was shown as a toast.
        AppRunner.toast(activity.getString(resId));
    }

    static View find(View view, Predicate<View> test) {
        return AppRunner.find(view, test);
    }
}

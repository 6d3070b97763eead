/*
 * Helpers that act as the user for the device tests, mostly thin delegates to AppRunner with added
 * waits and assertions. A test calls plant and signIn, then openDevices to reach the detail screen
 * and devices to get the laid-out list, and after that the add, scan, noPermission and toast
 * helpers. The waits here each have a 5000 ms limit and fail the test through an assertion when it
 * runs out.
 */
package com.dormevia.zevercloud.device;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.config.AppConfig;
import com.dormevia.zevercloud.plugins.qrcode.camera.CameraManager;
import com.dormevia.zevercloud.ui.activitys.CaptureActivity;
import com.dormevia.zevercloud.ui.activitys.EquipOperateActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.devicelist.adapter.DeviceListAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the way to a plant's devices: sign in, open the plant, read and tap the device rows. */
final class Steps {

    private Steps() {
    }

    static String account() throws Exception {
        return AppRunner.account();
    }

    /** A plant of the account with one datalogger (serial, key), made with the fields the app sends; returns its id. */
    static String plant(String account, String name, String sn, String key) throws Exception {
        return AppRunner.createPlant(account, name, "psno", sn, "registno", key,
                "totalPower", "5", "CO2XS", "0.7", "gainxs", "0.8");
    }

    static void deletePlants() throws Exception {
        AppRunner.deletePlants();
    }

    /** From the launcher: splash, login screen, account and password typed, Home, its avatar, main screen. */
    static Activity signIn(String account) throws Exception {
        // Every account signs in with the same password, secret1.
        return AppRunner.signIn(account, "secret1");
    }

    /** Taps the plant's row in the plant list, then the devices tab; returns the detail screen once the list loaded. */
    static Activity openDevices(Activity main, String name) throws Exception {
        // A one-element array lets the waiting lambda hand out the title view it found; the match
        // casts to TextView, so the id must belong to one.
        View[] row = new View[1];
        assertTrue("plant row " + name, AppRunner.waitFor(() -> (row[0] = find(main.getWindow().getDecorView(),
                v -> v.getId() == R.id.item_um_plant_list_list_title && name.contentEquals(((TextView) v).getText()))) != null, 5000));
        View container = row[0];
        // The row's container, an ancestor of the title, takes the click, so the loop climbs
        // parents until it reaches that id. A title outside such a container would end the climb
        // in an exception.
        while (container.getId() != R.id.item_um_plant_list_list_container) {
            container = (View) container.getParent();
        }
        container.performClick();
        Activity detail = AppRunner.next(5000);
        assertEquals(PlantDetailActivity.class, detail.getClass());
        // The devices tab is selected without waiting; devices() does the waiting for its rows.
        detail.findViewById(R.id.plant_detail_tab_devices).performClick();
        return detail;
    }

    /** The devices tab's list, laid out, once it holds the given number of rows (groups and children). */
    static RecyclerView devices(Activity detail, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        // The list is looked up again on every poll, found by its DeviceListAdapter, and matches
        // only at the exact row count, so a list with more rows than asked for also fails.
        boolean loaded = AppRunner.waitFor(() -> {
            list[0] = (RecyclerView) find(detail.getWindow().getDecorView(),
                    v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DeviceListAdapter);
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        }, 5000);
        // The failure message carries the last count seen, or null if no list was found.
        assertTrue("device rows: " + (list[0] == null ? null : list[0].getAdapter().getItemCount()), loaded);
        // A RecyclerView makes its child views only when laid out. Measuring at 480 by 2000 and
        // laying it out gives room for every row the tests expect, so getChildAt works by row
        // index.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 480, 2000);
        return list[0];
    }

    /** The toolbar's add icon; returns the add-device screen. */
    static Activity openAdd(Activity detail) throws Exception {
        tap(detail.findViewById(R.id.toolbar_right_image_btn));
        Activity add = AppRunner.next(5000);
        assertEquals(EquipOperateActivity.class, add.getClass());
        return add;
    }

    /** The scan icon, then the camera shows a QR code of the text; the capture screen's result goes back. */
    static void scan(Activity operate, String content) throws Exception {
        tap(operate.findViewById(R.id.add_device_serial_number_scan));
        // The scan icon starts the capture screen for a result; it is read off the operate
        // screen's shadow and started by hand.
        ShadowActivity.IntentForResult request = shadowOf(operate).getNextStartedActivityForResult();
        CaptureActivity capture = (CaptureActivity) AppRunner.start(request.intent);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
        // The callbacks are copied first because a callback may add or remove callbacks while it
        // runs; creating and sizing the surface comes before the camera field is read.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 800);
        }
        // CameraManager keeps the camera in a private field, which is read by reflection so that
        // its shadow can deliver a frame.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture.getCameraManager());
        // The frame is 640 by 480 in a YUV 4:2:0 size: w*h luminance bytes plus half as many
        // chroma bytes, so 640*480*3/2 = 460800.
        int w = 640, h = 480;
        BitMatrix code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[w * h * 3 / 2];
        // Filling every byte with 255 gives a white image, and only luminance bytes are written
        // below.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    // The 200-pixel code is drawn black 220 across and 140 down, centred since
                    // (640-200)/2 = 220 and (480-200)/2 = 140. The highest index written,
                    // 339*640+419, stays inside the 307200 luminance bytes.
                    frame[(y + 140) * w + x + 220] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The capture screen finishing marks a decode; its result code and intent are then passed
        // to the operate screen as a returned result.
        assertTrue("scan finished", AppRunner.waitFor(capture::isFinishing, 5000));
        shadowOf(operate).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The no-permission dialog shows; it is closed by its button. */
    static void noPermission(Activity activity) {
        // Reads the most recently shown dialog, so this must be called right after the action that
        // raises it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        String tips = activity.getString(R.string.tips_no_permission), ok = activity.getString(R.string.btn_confirm);
        assertNotNull(find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && tips.contentEquals(((TextView) v).getText())));
        // The confirm button is found by its text; clicking it must close the dialog.
        find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && ok.contentEquals(((TextView) v).getText())).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A click after the app's click throttle has passed. */
    static void tap(View view) throws InterruptedException {
        // Each tap is a real wall-clock wait 50 ms past DEFAULT_DELAY_MS, so a test with many taps
        // runs that much longer.
        Thread.sleep(AppConfig.DEFAULT_DELAY_MS + 50);
        view.performClick();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the latest toast says the text. */
    static void toast(String text) {
        AppRunner.toast(text);
    }

    static View find(View view, Predicate<View> test) {
        return AppRunner.find(view, test);
    }
}

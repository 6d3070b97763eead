/*
 * Test harness that drives the app under Robolectric against a local stub server. server starts
 * the stub once and sets the base-URL system properties. api, account and createPlant post forms
 * directly to it to prepare data. launch, start and next create activities from the launcher
 * intent and from each intent the app fires, recording their controllers so the next launch tears
 * them down. waitFor idles the main looper while polling, and signIn, toast and find build on it
 * to walk the login flow and check what is shown.
 */
package com.dormevia.zevercloud;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the server stand-in first, then the launcher
 * activity, then each activity the app starts.
 */
public final class AppRunner {
    /**
     * Created lazily by server() and kept for the whole test JVM.
     */
    private static StubServer server;
    // 本次运行启动的页面：下次启动应用前销毁，如同上一个进程已结束
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    // createPlant 建的电站：账号与电站 id
    private static final List<String[]> plants = new ArrayList<>();

    private AppRunner() {
    }

    /**
     * The host whose base URL the property holds is out of the phone's reach: its address answers
     * nothing (true), or is the stand-in again (false). The factory's Retrofit singleton is built
     * anew from it, for the services the next application start creates.
     */
    public static void outOfReach(String property, Class<?> factory, boolean out) throws Exception {
        // server() runs first, so the stub exists, and passing false for out restores its URL.
        String url = "http://127.0.0.1:" + server().getPort() + "/";
        if (out) {
            // Binding port 0 gets a free port, and the socket is closed at once. Nothing listens
            // there, so connections are refused.
            try (ServerSocket free = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + free.getLocalPort() + "/";
            }
        }
        System.setProperty(property, url);
        // The factory class must declare a static field named instance, which is set to null here.
        // Without that field a NoSuchFieldException is thrown.
        Field instance = factory.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the server stand-in once and points both base URLs at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            String url = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("api.base.url", url);
            System.setProperty("device.base.url", url);
        }
        return server;
    }

    /**
     * Sends a form to the server stand-in (api/v2/...) the way the app does, to set up what a test
     * starts from; returns the envelope's data, or fails on a refusal.
     */
    public static JsonElement api(String path, String... keysAndValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server().getPort()
                + "/api/v2/" + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject envelope = new JsonParser().parse(in).getAsJsonObject();
            // An envelope status_code other than 200 becomes an IOException carrying the path and
            // status_msg. An HTTP error status throws from getInputStream before this point.
            if (envelope.get("status_code").getAsInt() != 200) {
                throw new IOException(path + ": " + envelope.get("status_msg").getAsString());
            }
            return envelope.get("data");
        }
    }

    /** A new account, signed up on the server stand-in with the password secret1. */
    public static String account() throws IOException {
        // nanoTime keeps accounts distinct within the run, so tests do not share server state.
        String account = "u" + System.nanoTime() + "@example.com";
        api("signup", "account", account, "password", "secret1");
        return account;
    }

    /**
     * Creates a plant for the account on the server stand-in with the given plant/create fields and
     * returns its id; deletePlants() removes every plant made so, which frees its dataloggers.
     */
    public static String createPlant(String account, String name, String... fields) throws IOException {
        // The form is userId and name, followed by the caller's key-value pairs.
        String[] form = new String[fields.length + 4];
        form[0] = "userId";
        form[1] = account;
        form[2] = "name";
        form[3] = name;
        System.arraycopy(fields, 0, form, 4, fields.length);
        api("plant/create", form);
        // The id is found by listing the first 50 plants and taking the first whose name matches,
        // so names must be unique per account. If nothing matches, an AssertionError is thrown.
        for (JsonElement p : api("plantlist", "userId", account, "page", "1", "pagesize", "50")
                .getAsJsonObject().getAsJsonArray("list")) {
            if (p.getAsJsonObject().get("name").getAsString().equals(name)) {
                plants.add(new String[]{account, p.getAsJsonObject().get("id").getAsString()});
                return plants.get(plants.size() - 1)[1];
            }
        }
        throw new AssertionError("plant " + name + " not listed");
    }

    public static void deletePlants() throws IOException {
        // Deletes in creation order. A refusal throws before clear, so the list keeps every entry,
        // including those already deleted.
        for (String[] p : plants) {
            api("plant/del", "userId", p[0], "id", p[1]);
        }
        plants.clear();
    }

    /** From the app's start: the login screen signs the account in, Home opens and its avatar opens the main screen. */
    public static Activity signIn(String account, String password) throws ClassNotFoundException {
        return mainFromHome(signInHome(account, password));
    }

    /** From the app's start: the login screen signs the account in and Home opens. */
    public static Activity signInHome(String account, String password) throws ClassNotFoundException {
        launch();
        // The login screen must be the next activity the launcher starts, within five seconds.
        Activity login = next(5000);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.login_email_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_edit)).setText(password);
        login.findViewById(R.id.login_submit_btn).performClick();
        Activity home = next(5000);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** Home as sign-in opens it: its update offer put off, its avatar opens the main screen. */
    public static Activity mainFromHome(Activity home) throws ClassNotFoundException {
        assertEquals(HomeActivity.class, home.getClass());
        // An alert dialog appearing within five seconds is treated as the update offer and
        // dismissed with its negative button. Without one, the full five seconds pass.
        if (waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000)) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Resetting drops the dialog so that a later check cannot see it again.
            ShadowAlertDialog.reset();
        }
        home.findViewById(R.id.toolbar_right_image_btn).performClick();
        Activity main = next(5000);
        assertEquals(UserMainActivity.class, main.getClass());
        return main;
    }

    /** Waits for the toast with this text, then clears the toasts. */
    public static void toast(String text) {
        assertTrue("toast " + text + ", latest: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Clearing afterwards keeps the next call from matching this toast.
        ShadowToast.reset();
    }

    /** The first shown view, depth first, that passes the test. */
    public static View find(View view, Predicate<View> test) {
        // A view that is not VISIBLE is skipped together with its whole subtree, the root
        // included.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Parents are tested before their children, so an enclosing match wins over one inside it.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        server();
        // Destroying the previous run's controllers mimics the old process ending. Controllers
        // already destroyed throw, which is ignored.
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                // 已销毁或属于上一个测试的页面
            }
        }
        started.clear();
        // start needs an explicit component, which this launch intent must carry.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by name from the intent's component, so an intent without a
        // component fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so it is ready for clicks.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that the next launch destroys it.
        started.add(controller);
        return controller.get();
    }

    /** Runs the main looper and waits, up to the timeout, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each poll first runs all queued main-looper work, so posted results are handled
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The timeout is checked after the condition, so even a zero timeout evaluates the
            // condition once.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Sleeping lets background threads, such as network calls, make progress between
                // polls.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt restores the interrupt flag and reports failure.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits for the next activity the app starts and starts it; null when none comes in time. */
    public static Activity next(long timeoutMs) throws ClassNotFoundException {
        // This one-element array, which shadows the static list of the same name, lets the lambda
        // hand out the intent. start still records into the static list.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each intent is started only
        // once.
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMs);
        return started[0] == null ? null : start(started[0]);
    }
}

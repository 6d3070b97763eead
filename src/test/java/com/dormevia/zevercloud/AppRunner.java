package com.dormevia.zevercloud;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the server stand-in first, then the launcher
 * activity, then each activity the app starts.
 */
public final class AppRunner {
    private static StubServer server;
    // 本次运行启动的页面：下次启动应用前销毁，如同上一个进程已结束
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppRunner() {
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
     * Sends a form to the server stand-in (api/v2/...) the way the app does, to set up what a job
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
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject envelope = new JsonParser().parse(in).getAsJsonObject();
            if (envelope.get("status_code").getAsInt() != 200) {
                throw new IOException(path + ": " + envelope.get("status_msg").getAsString());
            }
            return envelope.get("data");
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        server();
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                // 已销毁或属于上一个测试的页面
            }
        }
        started.clear();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Runs the main looper and waits, up to the timeout, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits for the next activity the app starts and starts it; null when none comes in time. */
    public static Activity next(long timeoutMs) throws ClassNotFoundException {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMs);
        return started[0] == null ? null : start(started[0]);
    }
}

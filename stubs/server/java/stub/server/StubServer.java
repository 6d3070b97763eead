// Stand-in for the app's two remote hosts: the cloud API (ApiService) and the inverter's Wi-Fi datalogger (DeviceApi).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the two hosts the app talks to, on one port: the cloud API (api/v2/..., JSON in
 * the app's envelope) and the inverter's Wi-Fi datalogger (wifi.cgi, softap.cgi, pwdset.cgi).
 * Everything is kept in memory; dictionaries, devices, readings and the offered version are read
 * from the data directory (system property stub.server.data, default stubs/server/data).
 */
public final class StubServer {

    private static final String TEXT = "text/plain; charset=utf-8", JSON = "application/json; charset=utf-8";

    private final HttpServer http;
    private final File dataDir;
    private final Cloud cloud;
    private final WifiModule module;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile boolean verbose;

    private StubServer(int port) throws IOException {
        dataDir = new File(System.getProperty("stub.server.data", "stubs/server/data"));
        cloud = new Cloud(dataDir);
        module = new WifiModule(readJson(new File(dataDir, "datalogger.json")));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = any free port), answering at once. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("Stub server (cloud API and Wi-Fi datalogger) at http://127.0.0.1:" + server.getPort() + "/");
        System.out.println("Data from " + server.dataDir.getAbsolutePath());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath(), outcome = "200";
        try {
            Map<String, String> params = params(ex);
            if (path.equals("/api/v2/version")) {
                send(ex, 200, JSON, gson.toJson(version(ex)));
            } else if (path.startsWith("/api/v2/")) {
                Object data;
                Map<String, Object> envelope;
                try {
                    data = cloud.call(path.substring("/api/v2/".length()).replaceAll("/+$", ""), params);
                    envelope = Cloud.obj("status_code", 200, "status_msg", "OK", "time", System.currentTimeMillis(), "data", data);
                } catch (Cloud.Refusal r) {
                    data = null;
                    envelope = Cloud.obj("status_code", r.code, "status_msg", r.getMessage(), "time", System.currentTimeMillis());
                }
                outcome = data == Cloud.NO_ROUTE ? "404" : params.keySet() + " -> " + envelope.get("status_code") + " " + envelope.get("status_msg");
                send(ex, data == Cloud.NO_ROUTE ? 404 : 200, JSON, data == Cloud.NO_ROUTE ? "{}" : gson.toJson(envelope));
            } else if (path.equals("/wifi.cgi")) {
                send(ex, 200, TEXT, module.info());
            } else if (path.equals("/softap.cgi") || path.equals("/pwdset.cgi")) {
                try {
                    if (path.equals("/softap.cgi")) {
                        module.setSoftAp(params.get("softapssid"), params.get("softappwd"));
                    } else {
                        module.setRouter(params.get("ssid"), params.get("pwd"));
                    }
                    send(ex, 200, TEXT, "");
                } catch (IllegalArgumentException e) {
                    outcome = "400";
                    send(ex, 400, TEXT, e.getMessage());
                }
            } else if (path.equals(cloud.version.get("installPath").getAsString()) && updateFile().isFile()) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(updateFile().toPath()));
            } else {
                outcome = "404";
                send(ex, 404, TEXT, "Not found");
            }
        } catch (RuntimeException e) {
            outcome = "500 " + e;
            e.printStackTrace();
            send(ex, 500, TEXT, String.valueOf(e));
        } finally {
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + path + " " + outcome);
            }
            ex.close();
        }
    }

    private File updateFile() {
        return new File(dataDir, cloud.version.get("file").getAsString());
    }

    /** api/v2/version is not enveloped: the status keys and the version keys share one level. */
    private Map<String, Object> version(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + getPort();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("status_msg", "OK");
        m.put("time", System.currentTimeMillis());
        m.put("version", cloud.version.get("version").getAsString());
        m.put("versionCode", cloud.version.get("versionCode").getAsInt());
        m.put("installUrl", updateFile().isFile() ? "http://" + host + cloud.version.get("installPath").getAsString() : "");
        return m;
    }

    /** Query parameters, then form fields of the body (application/x-www-form-urlencoded, UTF-8). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            // OkHttp leaves '+' unencoded in query values and encodes spaces as %20
            decodeInto(p, query.replace("+", "%2B"));
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            try (InputStream in = ex.getRequestBody()) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            decodeInto(p, new String(body.toByteArray(), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void decodeInto(Map<String, String> p, String encoded) throws UnsupportedEncodingException {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static JsonObject readJson(File file) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }
}

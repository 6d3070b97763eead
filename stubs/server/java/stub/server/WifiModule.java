// Stand-in for the inverter's Wi-Fi datalogger (DeviceApi: wifi.cgi, softap.cgi, pwdset.cgi).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The inverter's Wi-Fi datalogger as seen over its own access point: its access point name and
 * password (softap.cgi), the routers it can see, and the router it should join (pwdset.cgi),
 * which it reports as joined once the connect delay has passed and the SSID and password fit a
 * router in range. wifi.cgi reports all of it as CRLF-separated lines.
 */
final class WifiModule {

    private final String serial, firmware, mac;
    private final List<JsonObject> routers = new ArrayList<>();
    private String softapSsid, softapPassword, routerSsid, routerPassword;
    private long connectAt;

    WifiModule(JsonObject o) {
        serial = o.get("serial").getAsString();
        firmware = o.get("firmware").getAsString();
        mac = o.get("mac").getAsString();
        softapSsid = o.get("softapSsid").getAsString();
        softapPassword = o.get("softapPassword").getAsString();
        JsonObject r = o.getAsJsonObject("router");
        routerSsid = r.get("ssid").getAsString();
        routerPassword = r.get("password").getAsString();
        for (JsonElement e : o.getAsJsonArray("routers")) {
            routers.add(e.getAsJsonObject());
        }
        routers.sort((a, b) -> b.get("level").getAsInt() - a.get("level").getAsInt());
    }

    /**
     * Lines: router count N; N pairs of SSID and signal level; the router set; 1 if joined else
     * 0; IP address, netmask, gateway, signal of the joined router, MAC, firmware, serial number;
     * then the access point's SSID and, last, its password (never empty).
     */
    synchronized String info() {
        List<String> lines = new ArrayList<>();
        lines.add(String.valueOf(routers.size()));
        for (JsonObject r : routers) {
            lines.add(r.get("ssid").getAsString());
            lines.add(String.valueOf(r.get("level").getAsInt()));
        }
        JsonObject joined = joined();
        boolean on = joined != null;
        lines.add(routerSsid);
        lines.add(on ? "1" : "0");
        lines.add(on ? "192.168.1." + (100 + Math.abs(serial.hashCode() % 100)) : "0.0.0.0");
        lines.add(on ? "255.255.255.0" : "0.0.0.0");
        lines.add(on ? "192.168.1.1" : "0.0.0.0");
        lines.add(on ? String.valueOf(joined.get("level").getAsInt()) : "0");
        lines.add(mac);
        lines.add(firmware);
        lines.add(serial);
        lines.add(softapSsid);
        lines.add(softapPassword);
        return String.join("\r\n", lines);
    }

    synchronized void setSoftAp(String ssid, String password) {
        check(ssid, 1, 32, "softapssid");
        check(password, 8, 63, "softappwd");
        softapSsid = ssid;
        softapPassword = password;
    }

    synchronized void setRouter(String ssid, String password) {
        check(ssid, 1, 32, "ssid");
        check(password == null ? "" : password, 0, 63, "pwd");
        routerSsid = ssid;
        routerPassword = password == null ? "" : password;
        connectAt = System.currentTimeMillis() + Long.getLong("stub.server.connectDelayMs", 3000L);
    }

    private JsonObject joined() {
        if (routerSsid.isEmpty() || System.currentTimeMillis() < connectAt) {
            return null;
        }
        for (JsonObject r : routers) {
            if (r.get("ssid").getAsString().equals(routerSsid)) {
                JsonElement pw = r.get("password");
                boolean open = pw == null || pw.isJsonNull();
                return open || pw.getAsString().equals(routerPassword) ? r : null;
            }
        }
        return null;
    }

    private static void check(String value, int min, int max, String name) {
        if (value == null || value.length() < min || value.length() > max
                || value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0) {
            throw new IllegalArgumentException("bad " + name);
        }
    }
}

// Stand-in for the cloud's stored inverter readings, expanded from stubs/server/data/devices.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Readings of the inverters: power samples per inverter serial number, expanded from the
 * parameters in devices.json for the dates around today (history up to now, nothing in the
 * future), and the energy sums per day, month, year and in total taken from them.
 */
final class Readings {

    /** One inverter: its reading parameters from the data file and its state. */
    static final class Inverter {
        String sn;
        double capacityKw;
        long seed;
        int historyDays;
        String state;
        double[][] strings;
        final List<JsonObject> events = new ArrayList<>();
        String alias = "";
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    final int interval;
    private final double sunrise, sunset, seasonHours, cloudMin, jitter;
    /** serial number -> epoch day -> energy of that (past) day in kWh */
    private final Map<String, Map<Long, Double>> dayCache = new HashMap<>();

    Readings(JsonObject p) {
        interval = Math.max(1, p.get("intervalMinutes").getAsInt());
        sunrise = p.get("sunrise").getAsDouble();
        sunset = p.get("sunset").getAsDouble();
        seasonHours = p.get("seasonHours").getAsDouble();
        cloudMin = p.get("cloudMin").getAsDouble();
        jitter = p.get("jitter").getAsDouble();
    }

    static Inverter inverter(JsonObject o) {
        Inverter inv = new Inverter();
        inv.sn = o.get("sn").getAsString();
        inv.capacityKw = o.get("capacityKw").getAsDouble();
        inv.seed = o.has("seed") ? o.get("seed").getAsLong() : inv.sn.hashCode();
        inv.historyDays = o.has("historyDays") ? o.get("historyDays").getAsInt() : 365;
        inv.state = o.has("state") ? o.get("state").getAsString() : "normal";
        JsonArray s = o.has("strings") ? o.getAsJsonArray("strings") : null;
        if (s == null || s.size() == 0) {
            inv.strings = new double[][]{{350, 0.5}, {350, 0.5}};
        } else {
            inv.strings = new double[s.size()][];
            for (int i = 0; i < s.size(); i++) {
                JsonObject so = s.get(i).getAsJsonObject();
                inv.strings[i] = new double[]{so.get("vmp").getAsDouble(), so.get("share").getAsDouble()};
            }
        }
        if (o.has("events")) {
            for (JsonElement e : o.getAsJsonArray("events")) {
                inv.events.add(e.getAsJsonObject());
            }
        }
        return inv;
    }

    int slotsPerDay() {
        return 24 * 60 / interval;
    }

    static String slotTime(int slot, int interval) {
        int m = slot * interval;
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** Slots of the day that have begun: all for a past day, up to now for today, none later. */
    int slotsUntilNow(LocalDate day) {
        LocalDate today = LocalDate.now();
        return day.isAfter(today) ? 0 : day.isEqual(today) ? LocalTime.now().toSecondOfDay() / 60 / interval + 1 : slotsPerDay();
    }

    LocalDate firstDay(Inverter inv) {
        return LocalDate.now().minusDays(inv.historyDays);
    }

    /** Number of samples the day has so far: all for a past day, up to now for today, none otherwise. */
    int samplesOn(Inverter inv, LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.isBefore(firstDay(inv)) || day.isAfter(today)) {
            return 0;
        }
        return day.isEqual(today) && "offline".equals(inv.state) ? 0 : slotsUntilNow(day);
    }

    /** AC power in W of the sample at the given slot (0 outside daylight or without a sample). */
    double power(Inverter inv, LocalDate day, int slot) {
        if (slot >= samplesOn(inv, day)) {
            return 0;
        }
        return rawPower(inv, day, slot);
    }

    private double shape(LocalDate day, int slot) {
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 172) / 365.25);
        double len = (sunset - sunrise) + seasonHours * season;
        double rise = (sunrise + sunset) / 2 - len / 2;
        double h = (slot * interval + interval / 2.0) / 60.0;
        if (h <= rise || h >= rise + len) {
            return 0;
        }
        return Math.pow(Math.sin(Math.PI * (h - rise) / len), 1.3) * (0.8 + 0.2 * season);
    }

    private double rawPower(Inverter inv, LocalDate day, int slot) {
        double shape = shape(day, slot);
        if (shape <= 0) {
            return 0;
        }
        long d = day.toEpochDay();
        double cloud = cloudMin + (1 - cloudMin) * random(inv.seed, d, -1);
        double j = 1 + jitter * (2 * random(inv.seed, d, slot) - 1);
        return Math.min(inv.capacityKw * 1000, inv.capacityKw * 1000 * shape * cloud * j);
    }

    /** String voltages (V) and currents (A) of a sample, from its power and the string layout. */
    double[][] pv(Inverter inv, LocalDate day, int slot) {
        double p = power(inv, day, slot);
        double[][] out = new double[2][inv.strings.length];
        if (p <= 0) {
            return out;
        }
        double shape = shape(day, slot);
        for (int i = 0; i < inv.strings.length; i++) {
            double v = inv.strings[i][0] * (0.85 + 0.15 * Math.min(1, shape));
            out[0][i] = v;
            out[1][i] = p * inv.strings[i][1] / 0.97 / v;
        }
        return out;
    }

    /** Energy of one day in kWh (today: up to now). */
    double dayEnergy(Inverter inv, LocalDate day) {
        int n = samplesOn(inv, day);
        if (n == 0) {
            return 0;
        }
        boolean past = n == slotsPerDay() && day.isBefore(LocalDate.now());
        Map<Long, Double> cache = dayCache.get(inv.sn);
        if (cache == null) {
            cache = new HashMap<>();
            dayCache.put(inv.sn, cache);
        }
        if (past && cache.containsKey(day.toEpochDay())) {
            return cache.get(day.toEpochDay());
        }
        double wh = 0;
        for (int i = 0; i < n; i++) {
            wh += rawPower(inv, day, i) * interval / 60.0;
        }
        double kwh = wh / 1000;
        if (past) {
            cache.put(day.toEpochDay(), kwh);
        }
        return kwh;
    }

    /** Energy in kWh of the days from (inclusive) until (exclusive). */
    double energy(Inverter inv, LocalDate from, LocalDate until) {
        double sum = 0;
        for (LocalDate d = from.isBefore(firstDay(inv)) ? firstDay(inv) : from; d.isBefore(until) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            sum += dayEnergy(inv, d);
        }
        return sum;
    }

    double totalEnergy(Inverter inv) {
        return energy(inv, firstDay(inv), LocalDate.now().plusDays(1));
    }

    /** Latest power sample of today in W. */
    double powerNow(Inverter inv) {
        int n = samplesOn(inv, LocalDate.now());
        return n == 0 ? 0 : power(inv, LocalDate.now(), n - 1);
    }

    /** Events that have happened by now, newest first: {time "yyyy-MM-dd HH:mm:ss", text}. */
    List<String[]> events(Inverter inv) {
        List<String[]> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject e : inv.events) {
            LocalDateTime at = LocalDate.now().minusDays(e.get("daysAgo").getAsInt())
                    .atTime(LocalTime.parse(e.get("at").getAsString()));
            if (!at.isAfter(now)) {
                out.add(new String[]{at.format(STAMP), e.get("text").getAsString()});
            }
        }
        out.sort((a, b) -> b[0].compareTo(a[0]));
        return out;
    }

    /** Deterministic value in [0,1) for (seed, day, slot). */
    private static double random(long seed, long day, long slot) {
        long z = seed * 0x9E3779B97F4A7C15L + day * 0xBF58476D1CE4E5B9L + slot * 0x94D049BB133111EBL;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >>> 31);
        return (z >>> 11) * 0x1.0p-53;
    }
}

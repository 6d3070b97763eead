// Stand-in for the cloud API (ApiService): its accounts, plants, devices, shares and reports.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The cloud API's state (accounts, plants, devices, shares, report settings) and its endpoints.
 * Each call returns the "data" of the envelope or throws a Refusal carrying status_code and
 * status_msg. Dictionaries, devices and readings come from the data directory.
 */
final class Cloud {

    static final Object NO_ROUTE = new Object();

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String id, account, password, token;
        String mobile = "", country = "", province = "", city = "", street = "";
    }

    static final class Datalogger {
        String sn, regkey, kind, plantId;
        final List<Readings.Inverter> inverters = new ArrayList<>();
    }

    static final class Plant {
        String id, ownerId, name;
        /** timeZone, wkey, CO2XS, gainxs, money, jd, wd */
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> dataloggers = new ArrayList<>();
        final Set<String> sharedWith = new LinkedHashSet<>();
        final Map<String, Object> report = new LinkedHashMap<>();
    }

    private static final String[] PLANT_FIELDS = {"timeZone", "wkey", "CO2XS", "gainxs", "money", "jd", "wd"};
    private static final String[] REPORT_INTS = {"dailyReport", "dailyReportTime", "monthlyReport", "errorReport", "errorReportInterval", "opt"};

    final Readings readings;
    final JsonObject version;
    private final JsonObject dicts;
    private final double co2KgPerKwh;
    private final Map<String, Datalogger> dataloggers = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Plant> plants = new LinkedHashMap<>();
    private final Plant demo;
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 10001;
    private int nextPlant = 1001;

    Cloud(File dir) throws IOException {
        dicts = StubServer.readJson(new File(dir, "dictionaries.json"));
        JsonObject devices = StubServer.readJson(new File(dir, "devices.json"));
        readings = new Readings(devices.getAsJsonObject("readings"));
        for (JsonElement e : devices.getAsJsonArray("dataloggers")) {
            JsonObject o = e.getAsJsonObject();
            Datalogger d = new Datalogger();
            d.sn = o.get("sn").getAsString();
            d.regkey = o.get("regkey").getAsString();
            d.kind = o.has("kind") ? o.get("kind").getAsString() : "PMU";
            for (JsonElement i : o.getAsJsonArray("inverters")) {
                d.inverters.add(Readings.inverter(i.getAsJsonObject()));
            }
            dataloggers.put(d.sn.toUpperCase(Locale.ROOT), d);
        }
        JsonObject site = StubServer.readJson(new File(dir, "site.json"));
        co2KgPerKwh = site.get("co2KgPerKwh").getAsDouble();
        version = site.getAsJsonObject("version");
        JsonObject dp = site.getAsJsonObject("demoPlant");
        demo = new Plant();
        demo.id = dp.get("id").getAsString();
        demo.name = dp.get("name").getAsString();
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : dp.entrySet()) {
            if (f.getValue().isJsonPrimitive()) {
                fields.put(f.getKey(), f.getValue().getAsString());
            }
        }
        setFields(demo, fields);
        resetReport(demo, "");
        for (JsonElement sn : dp.getAsJsonArray("dataloggers")) {
            Datalogger d = dataloggers.get(sn.getAsString().toUpperCase(Locale.ROOT));
            if (d != null) {
                d.plantId = demo.id;
                demo.dataloggers.add(d.sn);
            }
        }
        try {
            nextPlant = Math.max(nextPlant, Integer.parseInt(demo.id) + 1);
        } catch (NumberFormatException ignored) {
            // a non-numeric demo id leaves the plant numbering as it is
        }
    }

    synchronized Object call(String route, Map<String, String> p) {
        switch (route) {
            case "signup": return signUp(p);
            case "login": return login(p);
            case "user/misspwd": {
                User u = account(req(p, "account"));
                System.out.println("[stub server] password reset mail requested for " + u.account);
                return null;
            }
            case "user/changepwd": {
                User u = user(p);
                String newPwd = req(p, "newPwd");
                if (!u.password.equals(p.get("oldPwd"))) {
                    throw new Refusal(401, "The old password is wrong");
                }
                u.password = newPwd;
                return null;
            }
            case "user/changepwdbyphone": {
                User u = account(req(p, "account"));
                u.password = req(p, "newPwd");
                u.token = null;
                return null;
            }
            case "user/detail": return userInfo(user(p), false);
            case "user/detail/save": return saveUserDetail(p);
            case "homepage": return homepage();
            case "demoplant": return station(demo, null);
            case "plantlist": return plantList(p);
            case "plant/create": return createPlant(p);
            case "plant/detail":
            case "plant/profile": return station(plant(p, false), viewer(p));
            case "plant/profile/save": {
                Plant pl = plant(p, true);
                Map<String, String> f = new LinkedHashMap<>();
                for (String k : new String[]{"CO2XS", "gainxs", "timeZone", "wkey"}) {
                    if (p.get(k) != null) {
                        f.put(k, p.get(k).trim());
                    }
                }
                checkNumbers(f, "CO2XS", "gainxs");
                setFields(pl, f);
                return null;
            }
            case "plant/report": return plant(p, false).report;
            case "plant/report/save": {
                Plant pl = plant(p, true);
                Map<String, Object> r = new LinkedHashMap<>(pl.report);
                for (String k : REPORT_INTS) {
                    String v = opt(p, k);
                    if (v != null && !v.isEmpty()) {
                        try {
                            // the app sends the daily report hour and reads minutes back (hour × 60)
                            r.put(k, Integer.parseInt(v) * (k.equals("dailyReportTime") ? 60 : 1));
                        } catch (NumberFormatException e) {
                            throw new Refusal(400, "Parameter " + k + " must be a whole number");
                        }
                    }
                }
                if (p.get("sendTo") != null) {
                    r.put("sendTo", p.get("sendTo").trim());
                }
                pl.report.putAll(r);
                return null;
            }
            case "plant/del": {
                Plant pl = plant(p, true);
                for (String sn : new ArrayList<>(pl.dataloggers)) {
                    release(pl, dataloggers.get(sn.toUpperCase(Locale.ROOT)));
                }
                plants.remove(pl.id);
                return null;
            }
            case "plant/changename": plant(p, true).name = req(p, "name"); return null;
            case "plant/share/create": return share(p);
            case "plant/share/cancel": return cancelShare(p);
            case "equip/save": {
                Plant pl = plant(p, true);
                Datalogger d = claim(req(p, "serno"), req(p, "regkey"));
                d.plantId = pl.id;
                pl.dataloggers.add(d.sn);
                return null;
            }
            case "equip/delete": {
                Plant pl = plant(p, true);
                Datalogger d = dataloggers.get(req(p, "serno").toUpperCase(Locale.ROOT));
                if (d == null || !pl.id.equals(d.plantId)) {
                    throw new Refusal(404, "The device is not in this plant");
                }
                if (!d.regkey.equalsIgnoreCase(req(p, "regkey"))) {
                    throw new Refusal(403, "The registration key does not match the device");
                }
                release(pl, d);
                return null;
            }
            case "equip/changename": {
                Plant pl = plant(p, true);
                inverter(pl, req(p, "isno")).alias = p.get("byname") == null ? "" : p.get("byname").trim();
                return null;
            }
            case "equip/list": {
                Plant pl = plant(p, false);
                List<Object> list = new ArrayList<>();
                for (Datalogger d : dataloggersOf(pl)) {
                    List<Object> child = new ArrayList<>();
                    boolean online = false;
                    for (Readings.Inverter inv : d.inverters) {
                        child.add(inverterItem(inv));
                        online |= !"offline".equals(inv.state);
                    }
                    list.add(obj("devno", d.sn, "kind", d.kind, "state", online ? 1 : 0, "child", child));
                }
                return obj("isequip", canEdit(pl, p) ? 1 : 0, "list", list);
            }
            case "equip/invlist": {
                Plant pl = plant(p, false);
                List<Object> list = new ArrayList<>();
                for (Readings.Inverter inv : invertersOf(pl)) {
                    list.add(inverterItem(inv));
                }
                return obj("isequip", canEdit(pl, p) ? 1 : 0, "list", list);
            }
            case "equip/eventlist": {
                Plant pl = plant(p, false);
                List<Object> list = new ArrayList<>();
                for (String[] e : readings.events(inverter(pl, req(p, "isno")))) {
                    list.add(obj("occdt", e[0], "context", e[1]));
                }
                return obj("isequip", canEdit(pl, p) ? 1 : 0, "list", list);
            }
            case "chart/daily":
            case "chart/month":
            case "chart/year":
            case "chart/total": return plantChart(route.substring(6), plant(p, false), opt(p, "daily"));
            case "chart/pac":
            case "chart/vpv":
            case "chart/ipv": {
                Plant pl = plant(p, false);
                return inverterChart(route.substring(6), pl, inverter(pl, req(p, "isno")), opt(p, "daily"));
            }
            case "dict/country": return obj("isequip", 0, "list", dicts.getAsJsonArray("countries"));
            case "dict/timezones": return obj("isequip", 0, "list", dicts.getAsJsonArray("timezones"));
            case "dict/currency": return obj("isequip", 0, "list", dicts.getAsJsonArray("currencies"));
            case "dict/province": {
                String country = req(p, "countryid");
                if (dictCode(dicts.getAsJsonArray("countries"), "name", country) == null) {
                    throw new Refusal(404, "Unknown country: " + country);
                }
                JsonArray list = dicts.getAsJsonObject("provinces").getAsJsonArray(country);
                return obj("isequip", 0, "list", list == null ? new JsonArray() : list);
            }
            default: return NO_ROUTE;
        }
    }

    /* ---------------------------------------------------------------- accounts */

    private Object signUp(Map<String, String> p) {
        String account = req(p, "account");
        String password = req(p, "password");
        if (byAccount(account) != null) {
            throw new Refusal(405, "The account already exists");
        }
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.account = account;
        u.password = password;
        if (account.matches("\\+?[0-9]{5,15}")) {
            u.mobile = account;
        }
        users.put(u.id, u);
        return null;
    }

    private Object login(Map<String, String> p) {
        User u = account(req(p, "account"));
        String password = req(p, "password");
        if (password.equals(u.password)) {
            u.token = newToken();
        } else if (u.token == null || !password.equals(u.token)) {
            throw new Refusal(401, "Wrong account or password");
        }
        return userInfo(u, true);
    }

    private Object saveUserDetail(Map<String, String> p) {
        User u = user(p);
        String country = opt(p, "country"), province = opt(p, "province");
        String c = country != null ? country : u.country;
        if (country != null && !country.isEmpty() && dictCode(dicts.getAsJsonArray("countries"), "name", country) == null) {
            throw new Refusal(400, "Unknown country: " + country);
        }
        if (province != null && !province.isEmpty() && provinceName(c, province) == null) {
            throw new Refusal(400, "Unknown province: " + province);
        }
        if (p.get("mobile") != null) u.mobile = opt(p, "mobile");
        if (country != null) u.country = country;
        if (province != null) u.province = province;
        if (p.get("city") != null) u.city = opt(p, "city");
        if (p.get("street") != null) u.street = opt(p, "street");
        return null;
    }

    private Map<String, Object> userInfo(User u, boolean withToken) {
        String countryName = dictCode(dicts.getAsJsonArray("countries"), "name", u.country);
        String provinceName = provinceName(u.country, u.province);
        return obj("userId", u.id, "userName", u.account, "email", u.account.contains("@") ? u.account : "",
                "mobile", u.mobile, "company", "", "avatar", "", "role", "1",
                "token", withToken ? u.token : null,
                "country", u.country, "countryName", countryName == null ? "" : countryName,
                "province", u.province, "provinceName", provinceName == null ? "" : provinceName,
                "city", u.city, "street", u.street);
    }

    private User account(String account) {
        User u = byAccount(account);
        if (u == null) {
            throw new Refusal(402, "The account does not exist");
        }
        return u;
    }

    private User byAccount(String account) {
        for (User u : users.values()) {
            if (u.account.equalsIgnoreCase(account.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The user named by userId: the id given at login, or else the account name. */
    private User user(Map<String, String> p) {
        String id = req(p, "userId");
        User u = users.containsKey(id) ? users.get(id) : byAccount(id);
        if (u == null) {
            throw new Refusal(404, "User not found");
        }
        return u;
    }

    private String viewer(Map<String, String> p) {
        String id = opt(p, "userId");
        if (id == null || id.isEmpty()) {
            return null;
        }
        User u = users.containsKey(id) ? users.get(id) : byAccount(id);
        return u == null ? null : u.id;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02x", x));
        }
        return s.toString();
    }

    /* ---------------------------------------------------------------- plants */

    private Plant plant(Map<String, String> p, boolean ownerOnly) {
        String id = req(p, "id");
        Plant pl = id.equals(demo.id) ? demo : plants.get(id);
        if (pl == null) {
            throw new Refusal(404, "Plant not found");
        }
        if (pl == demo && !ownerOnly) {
            return pl;
        }
        User u = user(p);
        if (u.id.equals(pl.ownerId) || (!ownerOnly && pl.sharedWith.contains(u.id))) {
            return pl;
        }
        throw new Refusal(403, ownerOnly ? "Only the owner may change this plant" : "No access to this plant");
    }

    private boolean canEdit(Plant pl, Map<String, String> p) {
        String v = viewer(p);
        return v != null && v.equals(pl.ownerId);
    }

    private Object plantList(Map<String, String> p) {
        User u = user(p);
        int page = intParam(p, "page", 1), size = intParam(p, "pagesize", 10);
        page = Math.max(page, 1);
        size = size < 1 ? 10 : size;
        List<Plant> mine = new ArrayList<>();
        for (Plant pl : plants.values()) {
            if (u.id.equals(pl.ownerId)) mine.add(pl);
        }
        for (Plant pl : plants.values()) {
            if (pl.sharedWith.contains(u.id)) mine.add(pl);
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(station(mine.get(i), u.id));
        }
        return obj("isequip", 1, "list", list);
    }

    private Object createPlant(Map<String, String> p) {
        User u = user(p);
        String name = req(p, "name");
        Map<String, String> f = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            f.put(e.getKey(), e.getValue() == null ? "" : e.getValue().trim());
        }
        checkNumbers(f, "totalPower", "CO2XS", "gainxs", "jd", "wd");
        Datalogger d = claim(req(p, "psno"), req(p, "registno"));
        Plant pl = new Plant();
        pl.id = String.valueOf(nextPlant++);
        pl.ownerId = u.id;
        pl.name = name;
        setFields(pl, f);
        pl.dataloggers.add(d.sn);
        d.plantId = pl.id;
        resetReport(pl, u.account.contains("@") ? u.account : "");
        plants.put(pl.id, pl);
        return null;
    }

    private static void setFields(Plant pl, Map<String, String> f) {
        for (String k : PLANT_FIELDS) {
            if (f.containsKey(k) || !pl.fields.containsKey(k)) {
                pl.fields.put(k, f.containsKey(k) ? f.get(k) : "");
            }
        }
    }

    private static void resetReport(Plant pl, String sendTo) {
        for (String k : REPORT_INTS) {
            pl.report.put(k, 0);
        }
        pl.report.put("sendTo", sendTo);
    }

    private static void checkNumbers(Map<String, String> f, String... keys) {
        for (String k : keys) {
            String v = f.get(k);
            if (v != null && !v.isEmpty() && number(v) == null) {
                throw new Refusal(400, "Parameter " + k + " must be a number");
            }
        }
    }

    private Object share(Map<String, String> p) {
        Plant pl = plant(p, true);
        User target = account(req(p, "account"));
        if (target.id.equals(pl.ownerId)) {
            throw new Refusal(400, "A plant cannot be shared with its owner");
        }
        if (!pl.sharedWith.add(target.id)) {
            throw new Refusal(405, "The plant is already shared with this account");
        }
        return null;
    }

    /** A user the plant is shared with drops the share; the owner withdraws every share. */
    private Object cancelShare(Map<String, String> p) {
        Plant pl = plant(p, false);
        User u = user(p);
        if (pl.sharedWith.remove(u.id)) {
            return null;
        }
        if (u.id.equals(pl.ownerId) && !pl.sharedWith.isEmpty()) {
            pl.sharedWith.clear();
            return null;
        }
        throw new Refusal(404, "The plant is not shared");
    }

    private Map<String, Object> station(Plant pl, String viewer) {
        LocalDate today = LocalDate.now();
        double eToday = 0, eMonth = 0, eTotal = 0, power = 0;
        for (Readings.Inverter inv : invertersOf(pl)) {
            eToday += readings.dayEnergy(inv, today);
            eMonth += readings.energy(inv, today.withDayOfMonth(1), today.plusDays(1));
            eTotal += readings.totalEnergy(inv);
            power += readings.powerNow(inv);
        }
        String[] todayShown = energy(eToday), monthShown = energy(eMonth), totalShown = energy(eTotal), powerShown = power(power);
        Double gain = number(pl.fields.get("gainxs"));
        boolean owner = viewer != null && viewer.equals(pl.ownerId);
        String context = dictCode(dicts.getAsJsonArray("timezones"), "value", pl.fields.get("wkey"));
        if (context == null) {
            context = dictCode(dicts.getAsJsonArray("timezones"), "name", pl.fields.get("timeZone"));
        }
        Map<String, Object> m = obj("id", pl.id, "name", pl.name, "iconURL", "", "status", plantStatus(pl),
                "etoday", todayShown[0], "etodayUnit", todayShown[1], "emonth", monthShown[0], "emonthUnit", monthShown[1],
                "etotal", totalShown[0], "etotalUnit", totalShown[1], "power", powerShown[0], "powerUnit", powerShown[1],
                "inval", fmt(eTotal * (gain == null ? 0 : gain)), "invalUnit", currencySymbol(pl.fields.get("money")),
                "isprofile", owner ? 1 : 0, "isreport", owner ? 1 : 0, "roleId", owner ? 2 : 1,
                "context", context == null ? pl.fields.get("timeZone") : context);
        m.putAll(pl.fields);
        return m;
    }

    /** 0 normal, 1 warning (an event today), 2 offline (no device online), 3 fault. */
    private int plantStatus(Plant pl) {
        boolean online = false, fault = false, warning = false;
        String today = LocalDate.now().toString();
        for (Readings.Inverter inv : invertersOf(pl)) {
            online |= !"offline".equals(inv.state);
            fault |= "fault".equals(inv.state);
            for (String[] e : readings.events(inv)) {
                warning |= e[0].startsWith(today);
            }
        }
        return !online ? 2 : fault ? 3 : warning ? 1 : 0;
    }

    private String currencySymbol(String money) {
        String s = dictCode(dicts.getAsJsonArray("currencies"), "name", money);
        return s == null ? "" : s;
    }

    /* ---------------------------------------------------------------- devices */

    private Datalogger claim(String sn, String regkey) {
        Datalogger d = dataloggers.get(sn.toUpperCase(Locale.ROOT));
        if (d == null) {
            throw new Refusal(404, "Device not found: " + sn);
        }
        if (!d.regkey.equalsIgnoreCase(regkey)) {
            throw new Refusal(403, "The registration key does not match the device");
        }
        if (d.plantId != null) {
            throw new Refusal(405, "The device already belongs to a plant");
        }
        return d;
    }

    private static void release(Plant pl, Datalogger d) {
        pl.dataloggers.remove(d.sn);
        d.plantId = null;
        for (Readings.Inverter inv : d.inverters) {
            inv.alias = "";
        }
    }

    private List<Datalogger> dataloggersOf(Plant pl) {
        List<Datalogger> out = new ArrayList<>();
        for (String sn : pl.dataloggers) {
            out.add(dataloggers.get(sn.toUpperCase(Locale.ROOT)));
        }
        return out;
    }

    private List<Readings.Inverter> invertersOf(Plant pl) {
        List<Readings.Inverter> out = new ArrayList<>();
        for (Datalogger d : dataloggersOf(pl)) {
            out.addAll(d.inverters);
        }
        return out;
    }

    /** The plant's inverter with this serial number. */
    private Readings.Inverter inverter(Plant pl, String isno) {
        for (Readings.Inverter inv : invertersOf(pl)) {
            if (inv.sn.equalsIgnoreCase(isno)) {
                return inv;
            }
        }
        throw new Refusal(404, "Inverter not found in this plant: " + isno);
    }

    private Map<String, Object> inverterItem(Readings.Inverter inv) {
        boolean offline = "offline".equals(inv.state), fault = "fault".equals(inv.state);
        String[] powerShown = power(readings.powerNow(inv)), todayShown = energy(readings.dayEnergy(inv, LocalDate.now()));
        String[] totalShown = energy(readings.totalEnergy(inv));
        List<String[]> events = readings.events(inv);
        String error = "";
        if (!events.isEmpty() && (fault || events.get(0)[0].startsWith(LocalDate.now().toString()))) {
            error = events.get(0)[1];
        }
        return obj("sn", inv.sn, "code", inv.sn, "name", inv.alias, "status", offline ? 0 : fault ? 3 : 1,
                "power", powerShown[0], "powerUnit", powerShown[1], "etoday", todayShown[0], "etodayUnit", todayShown[1],
                "etotal", totalShown[0], "etotalUnit", totalShown[1], "error", error);
    }

    /* ---------------------------------------------------------------- charts */

    /** daily: plant power per sample; month/year/total: energy per day/month/year. */
    private Object plantChart(String kind, Plant pl, String date) {
        List<Readings.Inverter> invs = invertersOf(pl);
        List<Object> list = new ArrayList<>();
        LocalDate today = LocalDate.now(), from;
        boolean given = date != null && !date.isEmpty();
        ChronoUnit unit = ChronoUnit.DAYS;
        try {
            if (kind.equals("daily")) {
                LocalDate day = given ? LocalDate.parse(date) : today;
                for (int s = 0; s < readings.slotsUntilNow(day); s++) {
                    double w = 0;
                    for (Readings.Inverter inv : invs) {
                        w += readings.power(inv, day, s);
                    }
                    list.add(obj("time", Readings.slotTime(s, readings.interval), "generation", fmt(w / 1000)));
                }
                return chart(pl, "Power", "kW", list);
            } else if (kind.equals("month")) {
                from = (given ? YearMonth.parse(date) : YearMonth.from(today)).atDay(1);
            } else if (kind.equals("year")) {
                from = LocalDate.of(given ? Integer.parseInt(date) : today.getYear(), 1, 1);
                unit = ChronoUnit.MONTHS;
            } else {
                from = today.withDayOfYear(1);
                for (Readings.Inverter inv : invs) {
                    from = readings.firstDay(inv).getYear() < from.getYear() ? readings.firstDay(inv).withDayOfYear(1) : from;
                }
                unit = ChronoUnit.YEARS;
            }
        } catch (DateTimeException | NumberFormatException e) {
            throw new Refusal(400, "Bad date: " + date);
        }
        LocalDate end = unit == ChronoUnit.DAYS ? from.plusMonths(1) : unit == ChronoUnit.MONTHS ? from.plusYears(1) : today.plusDays(1);
        for (LocalDate d = from; d.isBefore(end); d = d.plus(1, unit)) {
            double kwh = 0;
            for (Readings.Inverter inv : invs) {
                kwh += readings.energy(inv, d, d.plus(1, unit));
            }
            String label = unit == ChronoUnit.DAYS ? d.toString() : unit == ChronoUnit.MONTHS ? d.toString().substring(0, 7) : d.toString().substring(0, 4);
            list.add(obj("time", label, "generation", fmt(kwh)));
        }
        return chart(pl, "Energy,Income", "kWh", list);
    }

    private Object inverterChart(String kind, Plant pl, Readings.Inverter inv, String date) {
        LocalDate day;
        try {
            day = date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
        } catch (DateTimeException e) {
            throw new Refusal(400, "Bad date: " + date);
        }
        List<Object> list = new ArrayList<>();
        for (int s = 0; s < readings.slotsUntilNow(day); s++) {
            String time = Readings.slotTime(s, readings.interval);
            if (kind.equals("pac")) {
                list.add(obj("time", time, "pac", fmt(readings.power(inv, day, s))));
            } else {
                double[] v = readings.pv(inv, day, s)[kind.equals("vpv") ? 0 : 1];
                list.add(obj("label", time, "value", fmt(v[0]), "secondValue", fmt(v.length > 1 ? v[1] : 0)));
            }
        }
        String names = kind.equals("pac") ? "Pac" : inv.strings.length > 1 ? "PV1,PV2" : "PV1";
        String unit = kind.equals("pac") ? "W" : kind.equals("vpv") ? "V" : "A";
        return chart(pl, names, unit, list);
    }

    private Map<String, Object> chart(Plant pl, String names, String unit, List<Object> list) {
        String gain = number(pl.fields.get("gainxs")) == null ? "0" : pl.fields.get("gainxs");
        return obj("byName", names, "unit", unit, "gainxs", gain, "gainxsunit", currencySymbol(pl.fields.get("money")), "list", list);
    }

    private Object homepage() {
        double kwh = 0;
        List<Plant> all = new ArrayList<>(plants.values());
        all.add(demo);
        for (Plant pl : all) {
            for (Readings.Inverter inv : invertersOf(pl)) {
                kwh += readings.totalEnergy(inv);
            }
        }
        String[] e = energy(kwh);
        double kg = kwh * co2KgPerKwh;
        return obj("ETotal", e[0], "ETotal_unit", e[1],
                "Co2Total", kg >= 1000 ? fmt(kg / 1000) : fmt(kg), "Co2Total_unit", kg >= 1000 ? "t" : "kg");
    }

    /* ---------------------------------------------------------------- helpers */

    private String provinceName(String country, String province) {
        JsonArray list = country == null ? null : dicts.getAsJsonObject("provinces").getAsJsonArray(country);
        return list == null ? null : dictCode(list, "value", province);
    }

    /** The display text ("code") of the dictionary row whose key field equals the value. */
    private static String dictCode(JsonArray rows, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equalsIgnoreCase(o.get(key).getAsString())) {
                return o.get("code").getAsString();
            }
        }
        return null;
    }

    private static String[] energy(double kwh) {
        return kwh >= 1e6 ? new String[]{fmt(kwh / 1e6), "GWh"}
                : kwh >= 1e3 ? new String[]{fmt(kwh / 1e3), "MWh"} : new String[]{fmt(kwh), "kWh"};
    }

    private static String[] power(double w) {
        return w >= 1e6 ? new String[]{fmt(w / 1e6), "MW"}
                : w >= 1e3 ? new String[]{fmt(w / 1e3), "kW"} : new String[]{fmt(w), "W"};
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static Double number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(400, "Missing parameter: " + key);
        }
        return v.trim();
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? null : v.trim();
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        String v = opt(p, key);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Parameter " + key + " must be a whole number");
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}

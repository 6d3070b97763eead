// Stand-in for Mob SMSSDK's SMSSDK (cn.smssdk, not served): sends no SMS; each code it makes is written to the log (tag "SMSSDK") and checked on submit.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    /** id, zone, MCCs, phone rule, English name, Chinese name, pinyin initial. */
    private static final String[][] COUNTRIES = {
            {"42", "86", "460,461", "^1[3-9]\\d{9}$", "China", "中国", "Z"},
            {"43", "852", "454", "^[5-9]\\d{7}$", "Hong Kong", "香港", "X"},
            {"44", "853", "455", "^6\\d{7}$", "Macau", "澳门", "A"},
            {"45", "886", "466", "^9\\d{8}$", "Taiwan", "台湾", "T"},
            {"1", "1", "310,311,312,313,316", "^\\d{10}$", "United States", "美国", "M"},
            {"2", "44", "234,235", "^7\\d{9}$", "United Kingdom", "英国", "Y"},
            {"3", "49", "262", "^1\\d{9,10}$", "Germany", "德国", "D"},
            {"4", "31", "204", "^6\\d{8}$", "Netherlands", "荷兰", "H"},
            {"5", "61", "505", "^4\\d{8}$", "Australia", "澳大利亚", "A"},
            {"6", "81", "440,441", "^[789]0\\d{8}$", "Japan", "日本", "R"},
            {"7", "91", "404,405", "^[6-9]\\d{9}$", "India", "印度", "Y"},
    };

    private static final CopyOnWriteArrayList<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null) {
            handlers.addIfAbsent(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getSupportedCountries() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        // Serves only the eleven fixed rows above; the real SDK gets its country list and phone
        // rules from its service.
        for (String[] c : COUNTRIES) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("zone", c[1]);
            map.put("rule", c[3]);
            list.add(map);
        }
        post(EVENT_GET_SUPPORTED_COUNTRIES, RESULT_COMPLETE, list);
    }

    public static void getVerificationCode(String country, String phone) {
        String[] c = find(1, country);
        if (TextUtils.isEmpty(phone)) {
            post(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(456, "The phone number is empty", "手机号码为空"));
        } else if (c == null || !phone.matches(c[3])) {
            post(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(457, "The phone number is not valid", "手机号码格式错误"));
        } else {
            String code = String.format(Locale.US, "%04d", random.nextInt(10000));
            synchronized (codes) {
                codes.put(country + " " + phone, code);
            }
            Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
            post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
        }
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String key = country + " " + phone;
        boolean ok;
        synchronized (codes) {
            ok = !TextUtils.isEmpty(code) && code.equals(codes.get(key));
            if (ok) {
                codes.remove(key);
            }
        }
        if (ok) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else if (TextUtils.isEmpty(code)) {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(466, "The verification code is empty", "验证码为空"));
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "The verification code is wrong", "验证码错误"));
        }
    }

    /** Returns {name, zone} of the country with this id, or null. */
    public static String[] getCountry(String id) {
        String[] c = find(0, id);
        return c == null ? null : new String[]{name(c), c[1]};
    }

    /** Takes an MCC or a whole operator code (MCC + MNC). */
    public static String[] getCountryByMCC(String mcc) {
        if (mcc == null || mcc.length() < 3) {
            return null;
        }
        for (String[] c : COUNTRIES) {
            if (("," + c[2] + ",").contains("," + mcc.substring(0, 3) + ",")) {
                return new String[]{name(c), c[1]};
            }
        }
        return null;
    }

    /** Countries as {name, zone}, grouped by the initial of the name (pinyin initial in Chinese). */
    public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList() {
        boolean zh = isChinese();
        HashMap<Character, ArrayList<String[]>> groups = new HashMap<>();
        for (String[] c : COUNTRIES) {
            Character initial = (zh ? c[6] : c[4]).charAt(0);
            if (!groups.containsKey(initial)) {
                groups.put(initial, new ArrayList<String[]>());
            }
            groups.get(initial).add(new String[]{name(c), c[1]});
        }
        return groups;
    }

    private static String[] find(int column, String value) {
        for (String[] c : COUNTRIES) {
            if (c[column].equals(value)) {
                return c;
            }
        }
        return null;
    }

    private static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    private static String name(String[] c) {
        return isChinese() ? c[5] : c[4];
    }

    /** An error as the service gives it: a Throwable whose message is JSON {status, detail}. */
    private static Throwable error(int status, String en, String zh) {
        try {
            return new Throwable(new JSONObject().put("status", status).put("detail", isChinese() ? zh : en).toString());
        } catch (Exception e) {
            return new Throwable(String.valueOf(status));
        }
    }

    /** Results reach every handler registered at delivery time, on the main thread. */
    private static void post(final int event, final int result, final Object data) {
        // Handlers run on the main thread here; the real SDK calls afterEvent off the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}

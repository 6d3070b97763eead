// Stand-in for Mob SMSSDK's SMSLog (cn.smssdk.utils, not served): writes to android.util.Log under tag "SMSSDK".
package cn.smssdk.utils;

import android.util.Log;

public class SMSLog {
    private static final SMSLog INSTANCE = new SMSLog();

    public static SMSLog getInstance() {
        return INSTANCE;
    }

    public int w(Throwable t) {
        return Log.w("SMSSDK", t);
    }
}

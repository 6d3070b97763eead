// Stand-in for Mob SMSSDK GUI's SearchEngine (cn.smssdk.gui, not served): the country search needs no preparing here.
package cn.smssdk.gui;

import android.content.Context;

public class SearchEngine {
    public static void prepare(Context context, Runnable afterPrepare) {
        if (afterPrepare != null) {
            afterPrepare.run();
        }
    }
}

/*
 * Keeps a process-wide list of live activities so that all of them can be finished at once.
 */
package com.tc.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理已打开的 Activity（SuperBaseActivity 创建时加入，销毁时移除）
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        // Iterates a copy so that removeActivity, reached from an activity's onDestroy, cannot
        // change the list mid-loop. clear then drops every reference, even for activities already
        // finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

/*
 * Posts activity.finish to the main looper once 300000 ms pass without a call to onActivity.
 */
package com.dormevia.zevercloud.plugins.qrcode.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 无操作计时：扫描界面在前台五分钟没有扫到内容时关闭
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;

	public InactivityTimer(final Activity activity) {
		finishTask = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
	}

	// 重新开始计时
	public void onActivity() {
		// Removing first keeps a single pending finish, so each call restarts the full five
		// minutes.
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public void onResume() {
		onActivity();
	}

	public void onPause() {
		// Time spent paused never counts; onResume restarts from zero.
		handler.removeCallbacks(finishTask);
	}

	public void shutdown() {
		handler.removeCallbacks(finishTask);
	}
}

/*
 * Keeps the camera refocusing in a loop: the constructor starts a focus, each onAutoFocus callback
 * schedules another start two seconds later on the main looper, and stop breaks the cycle. The
 * focus mode is read once at construction, so camera parameters must already be applied by then.
 */
package com.dormevia.zevercloud.plugins.qrcode.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 自动对焦：对焦模式为 auto 或 macro 时，每次对焦结束两秒后再次对焦，直到 stop
 */
final class AutoFocusManager implements Camera.AutoFocusCallback {

	private static final String TAG = AutoFocusManager.class.getSimpleName();
	private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

	private final Camera camera;
	private final boolean useAutoFocus;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean stopped;

	private final Runnable focusTask = new Runnable() {
		@Override
		public void run() {
			start();
		}
	};

	AutoFocusManager(Camera camera) {
		this.camera = camera;
		String focusMode = camera.getParameters().getFocusMode();
		useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
				|| Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
		start();
	}

	@Override
	public synchronized void onAutoFocus(boolean success, Camera theCamera) {
		if (!stopped) {
			handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
		}
	}

	private synchronized void start() {
		if (useAutoFocus && !stopped) {
			try {
				camera.autoFocus(this);
			} catch (RuntimeException re) {
				Log.w(TAG, "Unexpected exception while focusing", re);
			}
		}
	}

	synchronized void stop() {
		stopped = true;
		// Drops any queued restart; start would refuse it anyway, since it checks stopped.
		handler.removeCallbacks(focusTask);
		if (useAutoFocus) {
			try {
				camera.cancelAutoFocus();
			} catch (RuntimeException re) {
				Log.w(TAG, "Unexpected exception while cancelling focusing", re);
			}
		}
	}
}

/*
 * Opens a camera by index, returning null for an index past the device's count instead of calling
 * Camera.open with it.
 */
package com.dormevia.zevercloud.plugins.qrcode.camera.open;

import android.hardware.Camera;
import android.util.Log;

/**
 * 打开摄像头：cameraId 小于 0 时打开第一个后置摄像头
 */
public final class CameraOpener {

	private static final String TAG = CameraOpener.class.getSimpleName();

	private CameraOpener() {
	}

	/**
	 * @return 打开的摄像头；没有该摄像头时为 null
	 */
	public static Camera open(int cameraId) {
		if (cameraId < 0) {
			// Camera.open() with no argument returns null when there is no back-facing camera.
			return Camera.open();
		}
		if (cameraId >= Camera.getNumberOfCameras()) {
			Log.w(TAG, "Requested camera does not exist: " + cameraId);
			return null;
		}
		return Camera.open(cameraId);
	}
}

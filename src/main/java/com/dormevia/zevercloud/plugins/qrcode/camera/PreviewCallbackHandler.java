/*
 * Receives camera preview frames and sends each one to the Handler set by setPreviewHandler. The
 * message carries the configured code, the resolution width and height as arg1 and arg2, and the
 * raw bytes as obj. The handler is cleared after one send, so each further frame needs another
 * setPreviewHandler call.
 */
package com.dormevia.zevercloud.plugins.qrcode.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 相机预览回调，将预览帧发送给指定的Handler
 */
final class PreviewCallbackHandler implements Camera.PreviewCallback {

	private static final String TAG = PreviewCallbackHandler.class .getSimpleName();

	private final CameraConfigurationManager configManager;
	private Handler previewHandler;
	private int previewMessage;

	PreviewCallbackHandler(CameraConfigurationManager configManager) {
		this.configManager = configManager;
	}

	void setPreviewHandler(Handler previewHandler, int previewMessage) {
		this.previewHandler = previewHandler;
		this.previewMessage = previewMessage;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// 取相机的分辨率
		Point cameraResolution = configManager.getCameraResolution();
		// 取子线程的Handler
		Handler thePreviewHandler = previewHandler;
		if (cameraResolution != null && thePreviewHandler != null) {
			// Example: with a 1280x720 resolution and code 276, the target gets what=276,
			// arg1=1280, arg2=720, and obj as a reference to data.
			Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data);
			message.sendToTarget();
			previewHandler = null;
		} else {
			Log.d(TAG, "Got preview callback, but no handler or resolution available");
		}
	}

}

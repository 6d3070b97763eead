/*
 * Owns the one Camera used for scanning. openDriver opens it and applies configuration,
 * startPreview and stopPreview switch preview on and off together with an AutoFocusManager, and
 * requestPreviewFrame arms a one-shot callback that sends the next frame to a Handler through
 * PreviewCallbackHandler. The expected order is openDriver, startPreview, requestPreviewFrame as
 * often as needed, stopPreview, then closeDriver. Methods that change camera state are
 * synchronized on this instance; getPreviewSize and getCameraResolution are not.
 */
package com.dormevia.zevercloud.plugins.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dormevia.zevercloud.plugins.qrcode.camera.open.CameraOpener;

import java.io.IOException;

/**
 * 该对象包装相机驱动程序，
 * 负责相机的打开、预览和取帧
 */
public final class CameraManager {
	private static final String TAG = CameraManager.class.getSimpleName();
	/**
	 * -1 is passed unchanged to CameraOpener.open; nothing in this class changes it.
	 */
	private int requestedCameraId = -1;// 定向到camera的ID
	// 相机参数配置
	private final CameraConfigurationManager configManager;
	//手机摄像头
	private Camera camera;
	//手机自动对焦
	private AutoFocusManager autoFocusManager;
	/**
	 * Never reset, not even by closeDriver, so configManager reads the camera's capabilities only
	 * on the first openDriver of this instance.
	 */
	private boolean initialized;
	//相机预览
	private boolean previewing;
	// 回调捕获
	private final PreviewCallbackHandler previewCallback;

	public CameraManager(Context context) {
		configManager = new CameraConfigurationManager(context);
		previewCallback = new PreviewCallbackHandler(configManager);
	}

	/**
	 * Opens the camera driver and initializes the hardware parameters.
	 * 
	 * @param holder
	 *            The surface object which the camera will draw camera preview
	 *            frames into.
	 * @throws IOException
	 *             Indicates the camera driver failed to open.
	 */
	//打开camera
	public synchronized void openDriver(SurfaceHolder holder)throws IOException {
		// An already open camera is reused, so a second openDriver only rebinds the surface and
		// applies the parameters again.
		Camera theCamera = camera;
		if (theCamera == null) {
			//通过一个static方法打开camera
			theCamera = CameraOpener.open(requestedCameraId);
			if (theCamera == null) {
				// The IOException has no message, and camera stays null, so isOpen keeps returning
				// false.
				throw new IOException();
			}
			camera = theCamera;
		}
		//摄像头holder对象
		theCamera.setPreviewDisplay(holder);

		if (!initialized) {
			initialized = true;
			configManager.initFromCameraParameters(theCamera);
		}

		Camera.Parameters parameters = theCamera.getParameters();
		String parametersFlattened = parameters == null ? null : parameters.flatten(); // Saved to restore on failure

		try {
			// false asks for the full configuration. If the camera throws, the saved parameters
			// are restored and the call repeats with true. If that also throws, it is only logged,
			// and openDriver still returns normally with the camera open.
			configManager.setDesiredCameraParameters(theCamera, false);
		} catch (RuntimeException re) {
			Log.w(TAG,"Camera rejected parameters. Setting only minimal safe-mode parameters");
			Log.i(TAG, "Resetting to saved camera params: "	+ parametersFlattened);
			// Reset:
			if (parametersFlattened != null) {
				parameters = theCamera.getParameters();
				parameters.unflatten(parametersFlattened);
				try {
					theCamera.setParameters(parameters);
					configManager.setDesiredCameraParameters(theCamera, true);
				} catch (RuntimeException re2) {
					Log.w(TAG,"Camera rejected even safe-mode parameters! No configuration");
				}
			}
		}

	}

	//camera是否打开
	public synchronized boolean isOpen() {
		return camera != null;
	}

	/**
	 * 关闭与捕获相关的Camera，会调用释放资源并置空
	 */
	public synchronized void closeDriver() {
		// Setting camera to null after release makes isOpen false and lets a later openDriver open
		// the camera afresh.
		if (camera != null) {
			camera.release();//释放资源
			camera = null;
		}
	}

	/**
	 * 开始显示capture的画面
	 */
	public synchronized void startPreview() {
		Camera theCamera = camera;
		if (theCamera != null && !previewing) {
			theCamera.startPreview();
			previewing = true;
			// A new AutoFocusManager is made only on a real start; calling startPreview again
			// while previewing does nothing.
			autoFocusManager = new AutoFocusManager(camera);
		}
	}

	/**
	 * Tells the camera to stop drawing preview frames.
	 * 停止显示capture画面
	 */
	public synchronized void stopPreview() {
		// Autofocus is stopped first, and even when no camera is open or preview was never
		// started.
		if (autoFocusManager != null) {
			autoFocusManager.stop();
			autoFocusManager = null;
		}
		if (camera != null && previewing) {
			camera.stopPreview();
			// Clearing the handler makes a one-shot frame that arrives after the stop get logged
			// and dropped in PreviewCallbackHandler instead of being sent.
			previewCallback.setPreviewHandler(null, 0);
			previewing = false;
		}
	}

	//请求一帧预览图像，交给handler处理
	public synchronized void requestPreviewFrame(Handler handler, int message) {
		Camera theCamera = camera;
		// With no open, previewing camera the request is silently ignored, and the handler then
		// receives no message at all.
		if (theCamera != null && previewing) {
			//设置接收预览帧的handler和消息
			previewCallback.setPreviewHandler(handler, message);
			//一次性拍摄一个照片
			theCamera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * Unsynchronized; returns null when no camera is open.
	 */
	public Camera.Size getPreviewSize() {
		if (camera != null) {
			Camera.Parameters parameter = camera.getParameters();
			return parameter.getPreviewSize();
		} else {
			return null;
		}
	}

	/**
	 * Read from configManager, not from the camera field.
	 */
	public Point getCameraResolution() {
		return configManager.getCameraResolution();
	}

}

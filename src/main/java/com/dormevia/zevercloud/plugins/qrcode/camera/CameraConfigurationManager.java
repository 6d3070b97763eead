/*
 * Picks the preview size and applies camera parameters; initFromCameraParameters must run before
 * setDesiredCameraParameters, which reads cameraResolution, null until then.
 */
package com.dormevia.zevercloud.plugins.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.List;

/**
 * 相机参数：按屏幕选择预览尺寸（相机为横屏），设置对焦模式和竖屏显示方向
 */
public final class CameraConfigurationManager {

	private final Context context;
	private Point cameraResolution;

	public CameraConfigurationManager(Context context) {
		this.context = context;
	}

	/**
	 * 读取屏幕尺寸，从相机支持的预览尺寸中选出宽高比最接近（同比例取最大）的一个
	 */
	public void initFromCameraParameters(Camera camera) {
		Point screen = new Point();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screen);
		// 相机的宽对应屏幕的长边
		int longSide = Math.max(screen.x, screen.y);
		// Clamped to at least 1 so the ratio never divides by zero.
		int shortSide = Math.max(1, Math.min(screen.x, screen.y));
		double screenRatio = (double) longSide / shortSide;

		Camera.Parameters parameters = camera.getParameters();
		Camera.Size best = null;
		double bestDiff = Double.MAX_VALUE;
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes != null) {
			for (Camera.Size size : sizes) {
				double diff = Math.abs((double) size.width / size.height - screenRatio);
				// A size replaces the best only if its ratio error is more than 0.01 smaller, or
				// within 0.01 and larger in area. Example: a 1920x1080 screen gives 1.778; among
				// 640x480, 1280x720 and 1920x1080 the two 16:9 sizes tie at 0, and 1920x1080 wins
				// by area.
				if (best == null || diff < bestDiff - 0.01
						|| (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
					best = size;
					bestDiff = diff;
				}
			}
		}
		if (best == null) {
			best = parameters.getPreviewSize();
		}
		// Falls back to the current preview size, then to the screen's long and short sides, so
		// cameraResolution is never null after this call.
		cameraResolution = best != null ? new Point(best.width, best.height) : new Point(longSide, shortSide);
	}

	/**
	 * @param safeMode 为 true 时只设置预览尺寸和方向
	 */
	public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
		Camera.Parameters parameters = camera.getParameters();
		if (!safeMode) {
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
		}
		parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		camera.setParameters(parameters);
		camera.setDisplayOrientation(90);
	}

	public Point getCameraResolution() {
		return cameraResolution;
	}
}

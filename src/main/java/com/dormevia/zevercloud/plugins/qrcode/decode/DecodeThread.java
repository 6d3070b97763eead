/*
 * Runs QR decoding off the UI thread. getHandler blocks until run has built the DecodeHandler on
 * this thread's looper. Each frame message is rotated, cropped to the activity's framing
 * rectangle, decoded, and answered with one success or failure message on the activity's handler.
 */
package com.dormevia.zevercloud.plugins.qrcode.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dormevia.zevercloud.ui.activitys.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上接收预览帧（276，arg1/arg2 为相机分辨率，obj 为横屏 NV21 数据）和退出（306），
 * 在扫描框内解二维码，结果交给 activity.getHandler()：成功 296（obj 为文本），失败 286
 */
public final class DecodeThread extends Thread {

	private final CaptureActivity activity;
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	public DecodeThread(CaptureActivity activity) {
		this.activity = activity;
	}

	// 等待线程的 Looper 就绪后返回其 Handler
	public Handler getHandler() {
		try {
			// If the wait is interrupted before run reaches countDown, this can return null.
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
			// continue
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Created after Looper.prepare on this thread, so it binds to this looper and decoding
		// runs here.
		handler = new DecodeHandler(activity);
		handlerInitLatch.countDown();
		Looper.loop();
	}

	private static final class DecodeHandler extends Handler {
		private final CaptureActivity activity;
		private final QRCodeReader reader = new QRCodeReader();
		private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
		private boolean running = true;

		DecodeHandler(CaptureActivity activity) {
			this.activity = activity;
			hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		}

		@Override
		public void handleMessage(Message message) {
			if (!running) {
				return;
			}
			switch (message.what) {
			case 276:// 解码一帧
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case 306:// 退出
				running = false;
				Looper.myLooper().quit();
				break;
			default:
				break;
			}
		}

		private void decode(byte[] data, int width, int height) {
			String text = null;
			// Only the first width*height bytes, the luminance plane of an NV21 frame, are read; a
			// shorter buffer is skipped and reported as a failure.
			if (data != null && width > 0 && height > 0 && data.length >= width * height) {
				// 相机帧为横屏，竖屏显示时顺时针旋转 90 度，宽高互换后与扫描框坐标一致
				byte[] rotated = new byte[width * height];
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						// Source pixel (x, y) lands at row x, column height-1-y. Example with
						// width 4, height 2: pixel (0, 0) goes to index 1, the end of the first
						// row of the 2-wide rotated image.
						rotated[x * height + height - y - 1] = data[x + y * width];
					}
				}
				int rotatedWidth = height;
				int rotatedHeight = width;

				// 扫描框限制在帧内，没有扫描框时解整帧
				Rect rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
				Rect framingRect = activity.getFramingRect();
				if (framingRect != null) {
					Rect crop = new Rect(framingRect);
					// intersect clips crop to the frame; if they do not overlap at all it returns
					// false and the whole frame is decoded instead.
					if (crop.intersect(rect)) {
						rect = crop;
					}
				}

				PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
						rect.left, rect.top, rect.width(), rect.height(), false);
				try {
					Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
					text = result.getText();
				} catch (ReaderException re) {
					// 本帧未找到二维码
				} finally {
					// Runs whether or not decoding succeeded, so no reader state from this frame
					// carries into the next.
					reader.reset();
				}
			}

			Handler captureHandler = activity.getHandler();
			if (captureHandler != null) {
				if (text != null) {
					Message.obtain(captureHandler, 296, text).sendToTarget();
				} else {
					Message.obtain(captureHandler, 286).sendToTarget();
				}
			}
		}
	}
}

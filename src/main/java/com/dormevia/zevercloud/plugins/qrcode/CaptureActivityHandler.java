/*
 * Passes preview frames between the camera and a DecodeThread that this handler starts itself, one
 * frame at a time, and bound to the Looper of the thread that builds it. The constructor starts
 * the preview and asks for the first frame. Message 286 asks for the next frame, and 296 hands the
 * decoded text and bundle to CaptureActivity. quitSynchronously must be called to stop both the
 * camera and the decoder.
 */
package com.dormevia.zevercloud.plugins.qrcode;

import android.os.Handler;
import android.os.Message;

import com.dormevia.zevercloud.plugins.qrcode.camera.CameraManager;
import com.dormevia.zevercloud.plugins.qrcode.decode.DecodeThread;
import com.dormevia.zevercloud.ui.activitys.CaptureActivity;

/**
 * 扫描和解码的中转站
 */
public final class CaptureActivityHandler extends Handler {
	
	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private State state;
	private final CameraManager cameraManager;
	
    // 扫描状态
	private enum State {
		PREVIEW, SUCCESS, DONE
	}
	
	public CaptureActivityHandler(CaptureActivity activity,	CameraManager cameraManager) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity);
		decodeThread.start();
		// SUCCESS is needed so that restartPreviewAndDecode below passes its guard and asks for
		// the first frame; starting in PREVIEW would ask for none.
		state = State.SUCCESS;	// 将扫描状态设置为成功
		// 获取相机管理器
		this.cameraManager = cameraManager;
		cameraManager.startPreview();	// 启动预览
		restartPreviewAndDecode();	// 重启预览并启动解码的转播器
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 266:// 重启预览并解码
			restartPreviewAndDecode();
			break;
		case 296:// 解码成功
			// 显示处理结果
			state = State.SUCCESS;
			// The decode thread must put the result text in obj as a String, or this cast fails.
			// state stays SUCCESS, so a later 266 can restart scanning.
			activity.handleDecode((String) message.obj, message.getData());
			break;
		case 286:// 解码失败-----继续解码
			state = State.PREVIEW;
			//解码，传到解析线程
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), 276);
			break;
		default:
			break;
		}
	}

	// 直接停止并且处理完剩余消息后线程结束
	public void quitSynchronously() {
		state = State.DONE;
		//停止预览
		cameraManager.stopPreview();
		Message quit = Message.obtain(decodeThread.getHandler(), 306);
		quit.sendToTarget();//停止解码线程
		// An interrupt is swallowed, so the queued messages below are still removed.
		try {
			// 通过decodeThread.join 最多等待解码线程500ms
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// 移除队列中剩余的解码结果消息
		removeMessages(296);
		removeMessages(286);
	}

	/*
	 * 仅在上次解码成功后，重新请求预览帧进行解码
	 * 
	 * */
	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			// 将扫描状态更改为预览
			state = State.PREVIEW;
			// 申请扫描框中的图像
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), 276);
		}
	}

}

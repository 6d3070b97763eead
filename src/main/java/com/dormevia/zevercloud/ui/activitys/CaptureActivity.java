/*
 * Scans a QR code through the camera and returns the decoded text to the caller as an activity
 * result. The camera is opened only once a preview surface exists: onResume either opens it at
 * once or registers this activity as the surface callback, and surfaceChanged then calls
 * initCamera. initCamera opens the CameraManager, creates the CaptureActivityHandler and starts
 * the scan-line animation, which also computes the framing rectangle in camera coordinates.
 * onPause undoes all of this in reverse, and handleDecode finishes the activity with the result
 * under RESULT_SCAN_CONTENT when the decoded text is non-empty.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivityCaptureBinding;
import com.dormevia.zevercloud.plugins.qrcode.CaptureActivityHandler;
import com.dormevia.zevercloud.plugins.qrcode.camera.CameraManager;
import com.dormevia.zevercloud.plugins.qrcode.util.BeepManager;
import com.dormevia.zevercloud.plugins.qrcode.util.InactivityTimer;
import com.tc.library.logger.Logger;
import com.tc.library.utils.StringUtils;

import java.io.IOException;

public class CaptureActivity extends BaseToolbarActivity implements SurfaceHolder.Callback {

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether to
     * open the camera now or wait for the surface callbacks.
     */
    private boolean hasSurface;
    private BeepManager beepManager;
    private InactivityTimer inactivityTimer;
    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private ActivityCaptureBinding binding = null;
    /**
     * Crop view area mapped into camera-resolution pixels by calculateFramingRect; stays null
     * until the camera has opened once.
     */
    private Rect framingRect = null;
    /**
     * Returned by getRequestCode and never changed in this class.
     */
    private int requestCode = 10004;
    private TranslateAnimation scanLineAnimation = null;

    public static Intent newIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture);
        initToolbar();
        setTitle(R.string.title_capture);
        getToolbarHelper().setupBackButton(this);

        // Starts false; only the surface callbacks change it afterwards.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * 计算扫描区域
     */
    public void calculateFramingRect() {
        // Assumes the camera is already open, since getCameraResolution is read here;
        // startScanAnimation calls this only after openDriver has succeeded.
        int cameraWidth = cameraManager.getCameraResolution().y;  // 相机分辨率与屏幕分辨率 宽高相反
        int cameraHeight = cameraManager.getCameraResolution().x;

        int[] location = new int[2];
        binding.cropView.getLocationInWindow(location);

        int cropLeft = location[0];
        int cropTop = location[1];

        int cropWidth = binding.cropView.getWidth();
        int cropHeight = binding.cropView.getHeight();

        int containerWidth = binding.rootLayout.getWidth();
        int containerHeight = binding.rootLayout.getHeight();

        // Each value is scaled from container pixels to camera pixels, multiplying before dividing
        // so integer division drops as little as possible. Example: container 720x1280, crop at
        // (180, 320) sized 360x360, camera resolution x=1920 y=1080, giving x=180*1080/720=270,
        // y=320*1920/1280=480, width=540 and height=540. A container not yet laid out has width or
        // height 0, and the division throws, which initCamera catches as a RuntimeException.
        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;

        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;

        // Example: the traced values give Rect(270, 480, 810, 1020).
        setFramingRect(new Rect(x, y, x + width, y + height));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new CameraManager on every resume, because onPause closes the driver. handler is
        // cleared so initCamera creates a fresh one.
        cameraManager = new CameraManager(getApplication());
        handler = null;

        if (hasSurface) {
            initCamera(binding.preview.getHolder());
        } else {
            binding.preview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The handler was built around this cameraManager, so it is stopped and cleared before the
        // driver is closed below.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        beepManager.close();
        inactivityTimer.onPause();
        cameraManager.closeDriver();

        // Without a surface the callback registered in onResume is still attached; removing it
        // stops a late surface event from opening the camera while paused.
        if (!hasSurface) {
            binding.preview.getHolder().removeCallback(this);
        }

        // Null until the camera has opened once, so a pause before any successful open skips this.
        if (scanLineAnimation != null)
            scanLineAnimation.cancel();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the timer is shut down here; the camera and handler were already released in
        // onPause.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; the flag is still set, and initCamera later throws on a
        // null holder.
        if (holder == null) {
            Logger.error("*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * The camera opens here rather than in surfaceCreated. Repeated size changes are absorbed by
     * the isOpen check in initCamera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        initCamera(holder);
    }

    /**
     * A valid barcode has been found, so give an indication of success and return
     * the result.
     */
    public void handleDecode(String data, Bundle bundle) {
        // Runs on every decode, including empty results, so the timer is reset and the beep plays
        // even when nothing is returned.
        inactivityTimer.onActivity();
        beepManager.playBeep();

        // An empty decode sets no result and does not finish, so the screen stays open.
        if (!StringUtils.isEmpty(data)) {
            Intent intent = new Intent();

            intent.putExtra("RESULT_SCAN_CONTENT", data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 设置扫描动画
     */
    private void startScanAnimation() {
        // Runs after the camera opened, so the camera resolution and the laid-out crop view are
        // both available for the rectangle.
        calculateFramingRect();

        binding.errorMask.setVisibility(View.GONE);

        binding.scanMask.setPivotX(0);
        binding.scanMask.setPivotY(0);

        // The Y offset goes from 0 to 1.0 of the parent's height; with REVERSE and INFINITE repeat
        // over 2500 ms the scan line sweeps down, then up, and loops until onPause cancels it.
        scanLineAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        scanLineAnimation.setDuration(2500);
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineAnimation.setRepeatMode(Animation.REVERSE);
        scanLineAnimation.setInterpolator(new LinearInterpolator());
        binding.scanMask.setAnimation(scanLineAnimation);
    }

    /**
     * Opens the camera on the given surface and starts the scan animation.
     *
     * @param surfaceHolder The surface object which the camera will draw preview frames into.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Thrown inside no try block, so a null holder ends this call with the exception instead
        // of the error dialog.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Guards against opening twice, because surfaceChanged can fire several times for one
        // surface.
        if (cameraManager.isOpen()) {
            Logger.error("initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // onResume clears the handler, so each resume gets a new one bound to that resume's
            // CameraManager.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
            startScanAnimation();
        } catch (IOException ioe) {
            Logger.error(ioe);
            showCameraError();
        } catch (RuntimeException e) {
            Logger.error("Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    /**
     * 展示相机错误提示
     */
    private void showCameraError(){
        // The mask shown here is the one startScanAnimation hides after a later successful open.
        binding.errorMask.setVisibility(View.VISIBLE);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Cancelling the dialog with back closes only the dialog and leaves the activity open
        // behind the error mask; the confirm button finishes it.
        alertDialog.setCancelable(true);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(R.string.tips_camera_open_failed);
        alertDialog.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    public void setFramingRect(Rect framingRect) {
        this.framingRect = framingRect;
    }

    public int getRequestCode() {
        return requestCode;
    }
}

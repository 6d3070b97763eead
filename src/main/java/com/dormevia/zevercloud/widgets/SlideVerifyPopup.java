/*
 * Shows a full-screen popup that runs a slide-to-fit puzzle check. loadUnit picks a random
 * PuzzleLevel and shows a loading animation, and two delayed handler steps then put the level's
 * first image in the SlideVerifyView and unlock the seek bar. Dragging the bar moves the puzzle
 * piece in step with the progress, and releasing it asks the view to verify, which passes a delta
 * to the registered VerifyListener. The caller answers with showSuccess or showFailure, which
 * after a delay either dismisses the popup or re-arms the bar. Every dismissal clears the level
 * and disables the controls.
 */
package com.dormevia.zevercloud.widgets;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.PuzzleLevel;
import com.dormevia.zevercloud.utils.PuzzleLevelProvider;

public class SlideVerifyPopup implements View.OnClickListener {

	private final String tag = "SlideVerifyPop";

	private PopupWindow popupWindow;
	private SlideVerifyView verifyView;
	private BaseSeekBar seekBar;

	private ImageView loadingImage;
	private ImageView refreshButton;
	private TextView tipsText;
	private FrameLayout verifyLayout;
	private LinearLayout loadingLayout;
	private AnimationDrawable loadingAnimation;
	private VerifyListener listener;

	private Context context;

	private int state = 0;
	/**
	 * Holds the level on screen. It is null until loadUnit runs and again after any dismissal, and
	 * it is read by handler message 1 and by getTargetOffset.
	 */
	private PuzzleLevel unit = null;

	public SlideVerifyPopup(Context context) {
		this.context = context;
		initView();
	}

	private void initView() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.popview_slideverfity, null);
		contentView.findViewById(R.id.tvCancel).setOnClickListener(this);
		refreshButton = (ImageView) contentView.findViewById(R.id.refresh);
		refreshButton.setOnClickListener(this);
		tipsText = (TextView) contentView.findViewById(R.id.tvTips);

		loadingImage = (ImageView) contentView.findViewById(R.id.img_load);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingAnimation.setOneShot(false);
		loadingLayout = (LinearLayout) contentView.findViewById(R.id.llLoading);
		verifyLayout = (FrameLayout) contentView.findViewById(R.id.flVerify);
		verifyView = (SlideVerifyView) contentView.findViewById(R.id.slide_verify);
		seekBar = (BaseSeekBar) contentView.findViewById(R.id.seekBar);
		// The popup fills its parent over a translucent black backdrop, with focus and outside
		// touch switched on below.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// This runs on every dismissal path, including cancel and success message 3, so
				// the next show starts with no level and disabled controls until a load finishes.
				resetVerify();
			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The bar's label shows only while the thumb sits at the start. The piece then
				// moves by the view's step times progress, so a step of 2 at progress 30 places it
				// 60 along.
				if (progress == 0) {
					SlideVerifyPopup.this.seekBar.setIsShowText(true);
				} else {
					SlideVerifyPopup.this.seekBar.setIsShowText(false);
				}
				//移动过程中
				verifyView.setUnitMoveDistance(verifyView.getMoveStep(seekBar.getMax()) * progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// When dragging starts, the view swaps to the level's second image and uses the
				// third as the piece background; the null check skips this when no level is
				// loaded.
				if (unit != null) {
					verifyView.setImageDrawable(null);
					verifyView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), unit.getImageResIds().get(1)));
					verifyView.setUintBg(BitmapFactory.decodeResource(context.getResources(), unit.getImageResIds().get(2)));
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The bar locks after one release, so one drag gives one verify. It stays locked
				// until message 4 or a new load, while refresh becomes available for a new level.
				SlideVerifyPopup.this.seekBar.setIsEnable(false);
				SlideVerifyPopup.this.refreshButton.setEnabled(true);
				verifyView.verify();
			}
		});
		verifyView.setVerifyListener(new SlideVerifyView.VerifyListener() {
			@Override
			public void onVerify(float delta) {
				// Verify results are dropped when no listener is registered.
				if (listener != null) {
					listener.onVerify(delta);
				}
			}
		});
	}

	/**
	 * Shared by dismissal and refresh, this drops the level, resets the view and leaves both
	 * controls disabled until message 2 of a load turns them back on.
	 */
	private void resetVerify() {
		state = 0;
		unit = null;
		verifyView.reset();
		seekBar.setIsEnable(false);
		refreshButton.setEnabled(false);
	}

	/**
	 * The owner calls this after a passed check. Removing any pending message 3 keeps one timer,
	 * so the tip shows for 500 ms before the popup resets and dismisses.
	 */
	public void showSuccess() {
		tipsText.setVisibility(View.VISIBLE);
		tipsText.setText(Html.fromHtml(context.getResources().getString(R.string.seekbar_success)));
		tipsText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.seekbar_success), null, null, null);
		handler.removeMessages(3);
		Message msg = new Message();
		msg.what = 3;
		handler.sendMessageDelayed(msg, 500);
	}

	/**
	 * This uses the same tip flow for a failed check, but message 4 only rewinds the bar and
	 * re-enables it and refresh, keeping the same level.
	 */
	public void showFailure() {
		tipsText.setVisibility(View.VISIBLE);
		tipsText.setText(Html.fromHtml(context.getResources().getString(R.string.seekbar_fail)));
		tipsText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.seekbar_fail), null, null, null);
		handler.removeMessages(4);
		Message msg = new Message();
		msg.what = 4;
		handler.sendMessageDelayed(msg, 500);
	}

	private void refreshUnit() {
		loadUnit();
	}

	public void setVerifyListener(VerifyListener listener) {
		this.listener = listener;
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	@Override
	public void onClick(View view) {
		// Cancel dismisses first, so resetVerify has run before the listener hears onCancel.
		// Refresh drops the current level and loads a random new one.
		switch (view.getId()) {
			case R.id.tvCancel:
				dismiss();
				if (listener != null) {
					listener.onCancel();
				}
				break;
			case R.id.refresh:
				resetVerify();
				refreshUnit();
				break;
		}
	}


	/**
	 * The popup must be showing when each delayed message arrives, because the handler drops
	 * messages otherwise. Message 1 arrives at 500 ms and sets the first image; message 2 follows
	 * 500 ms later, enables the controls and swaps the loading view for the puzzle.
	 */
	public void loadUnit() {
		Log.d(tag, "loadUnit");
		unit = PuzzleLevelProvider.getInstance().randomLevel();
		loadingLayout.setVisibility(View.VISIBLE);
		verifyLayout.setVisibility(View.GONE);
		seekBar.setIsEnable(false);
		refreshButton.setEnabled(false);
		seekBar.setProgress(0);
		if (!loadingAnimation.isRunning()) {
			loadingAnimation.start();
		}
		// This clears the previous level's piece background before the new level loads.
		if (verifyView.getUnitBg() != null) {
			verifyView.setUintBg(null);
		}
		//开始加载
		handler.removeMessages(1);
		// The pending load message was removed just before, so rapid repeat calls give a single
		// load 500 ms after the last call.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessageDelayed(msg, 500);
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages delivered after dismissal are ignored, so delayed steps never change a
			// hidden popup.
			if (popupWindow.isShowing()) {
				switch (msg.what) {
					case 1:
						// This relies on the unit set by loadUnit, showing its first image before
						// any drag.
						verifyView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), unit.getImageResIds().get(0)));
						handler.removeMessages(2);
						Message msg2 = new Message();
						msg2.what = 2;
						handler.sendMessageDelayed(msg2, 500);
						break;
					case 2:
						seekBar.setIsEnable(true);
						refreshButton.setEnabled(true);
						if (loadingAnimation.isRunning()) {
							loadingAnimation.stop();
						}
						loadingLayout.setVisibility(View.GONE);
						verifyLayout.setVisibility(View.VISIBLE);
						break;
					case 3:
						tipsText.setVisibility(View.GONE);
						tipsText.setText("");
						seekBar.setThumbOffset(0);
						seekBar.setProgress(0);
						verifyView.reset();
						// Dismissal also triggers resetVerify through the dismiss listener.
						dismiss();
						break;
					case 4:
						tipsText.setVisibility(View.GONE);
						tipsText.setText("");
						seekBar.setThumbOffset(0);
						seekBar.setProgress(0);
						seekBar.setIsEnable(true);
						refreshButton.setEnabled(true);
						break;
				}
			}
		}
	};

	public int getTargetOffset() {
		// Returns 0 when no level is loaded.
		return unit != null ? unit.getTargetOffset() : 0;
	}

	public interface VerifyListener {
		void onVerify(float delta);

		void onCancel();
	}
}

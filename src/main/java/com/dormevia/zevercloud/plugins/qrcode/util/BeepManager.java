/*
 * Plays a short beep on demand and releases the tone generator when closed.
 */
package com.dormevia.zevercloud.plugins.qrcode.util;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 扫描成功的提示音（系统提示音，静音模式下不响）
 */
public final class BeepManager {

	private static final int BEEP_DURATION_MS = 150;

	private final Activity activity;
	private ToneGenerator toneGenerator;

	public BeepManager(Activity activity) {
		this.activity = activity;
	}

	public synchronized void playBeep() {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
		// Silent and vibrate modes return here; a null AudioManager does not block the beep.
		if (audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			return;
		}
		if (toneGenerator == null) {
			// Created on the first beep and reused; after close, the next playBeep makes a new
			// one.
			toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
		}
		toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
	}

	public synchronized void close() {
		if (toneGenerator != null) {
			toneGenerator.release();
			toneGenerator = null;
		}
	}
}

/*
 * Called once per successful read. It plays a short tone when the ringer is in normal mode and
 * always vibrates when a vibrator exists. The tone generator is made on first use and reused until
 * close releases it; both methods are synchronized because they share it.
 */
package com.peltelix.yly.common.tools.scan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Beeps and vibrates briefly when a code has been read. The beep is left out while the ringer is
 * not in normal mode.
 */
public final class BeepManager {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                // The generator is created once and reused. If creation or the tone throws, the
                // field is cleared so the next call tries again.
                if (toneGenerator == null) {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
            } catch (RuntimeException e) {
                // no audio available: vibrate only
                toneGenerator = null;
            }
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            // Frees the generator's native resources; a later beep would create a new one.
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}

package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

/**
 * Sends one IR code through the phone's emitter, and vibrates briefly when the "Vibration" setting
 * is on.
 */
public class ClickListener {
    private final int mFreq;
    private final int[] mPattern;
    private final View mView;
    private final Activity mActivity;

    public ClickListener(int freq, int[] pattern, View view, Activity activity) {
        mFreq = freq;
        mPattern = pattern;
        mView = view;
        mActivity = activity;
    }

    public void action() {
        ConsumerIrManager irManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager == null || !irManager.hasIrEmitter()) {
            Toast.makeText(mView.getContext(), "This phone has no IR emitter", Toast.LENGTH_SHORT).show();
            return;
        }
        irManager.transmit(mFreq, mPattern);
        if (mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", false)) {
            ((Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        }
    }

    /**
     * The frequency as stored in the remote table; 38000 where it is empty or not a number.
     */
    static int storedFrequency(String frequency) {
        try {
            return Integer.parseInt(frequency.trim());
        } catch (Exception e) {
            return 38000;
        }
    }

    /**
     * The pattern as FragmentPowerRemote stores it in the remote table: microseconds separated by
     * comma and space, e.g. "8840, 4420, 546".
     */
    static int[] storedPattern(String mainFrame) {
        String[] parts = mainFrame.split(",");
        int[] pattern = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pattern[i] = Integer.parseInt(parts[i].trim());
        }
        return pattern;
    }
}

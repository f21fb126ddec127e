/*
 * Blocks repeat taps by disabling a view, then re-enabling it on the main thread after the given
 * milliseconds.
 */
package com.solvalin.metronome.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ViewClickUtils {
    public static void onDelayClick(View view, long millis) {
        view.setClickable(false);
        view.setEnabled(false);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            view.setClickable(true);
            view.setEnabled(true);
        }, millis);
    }
}

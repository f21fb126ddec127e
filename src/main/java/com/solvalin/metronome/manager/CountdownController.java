/*
 * Wraps a CountDownTimer so a countdown can be stopped and resumed from where it stopped. The
 * inner timer's ticks save the time left into remaining, which continueCountdown and resume hand
 * back to start. Finishing calls the subclass onFinish and then reset, which cancels and restores
 * the full duration. stopped is the one running flag that stop, start and reset keep in step.
 */
package com.solvalin.metronome.manager;

import android.os.CountDownTimer;

public abstract class CountdownController {

    public CountDownTimer timer;
    public long duration;
    public long interval;
    public boolean stopped;
    public long remaining;

    public abstract void onTick(long millisUntilFinished);
    public abstract void onFinish();

    public CountdownController(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
        this.stopped = true;
        this.remaining = duration;
    }

    public final void stop() {
        if (!stopped) {
            try {
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopped = true;
        }
    }

    public final void continueCountdown() {
        start(remaining, interval);
    }

    public final void resume() {
        if (!isRunning()) {
            continueCountdown();
        }
    }

    public final synchronized void start(final long millisInFuture, final long interval) {
        this.remaining = millisInFuture;
        this.interval = interval;
        // The guard checks the configured duration, not millisInFuture, so a zero or negative
        // duration blocks every start, while the new remaining and interval are still recorded.
        if (duration <= 0 || interval <= 0) {
            return;
        }
        // A running timer is cancelled before a new one is made, so at most one is ever active;
        // stop keeps the requested remaining time, where reset would restore the full duration.
        if (!stopped) {
            stop();
        }
        if (stopped) {
            CountDownTimer countDownTimer = new CountDownTimer(remaining, this.interval) {
                @Override
                public void onFinish() {
                    CountdownController.this.onFinish();
                    CountdownController.this.reset();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Saving the tick value here is what resume reads: with 60000 ms and 1000 ms
                    // ticks, stopping after the 42000 tick restarts a timer of 42000 ms.
                    setRemaining(millisUntilFinished);
                    CountdownController.this.onTick(millisUntilFinished);
                }
            };
            timer = countDownTimer;
            // Errors from starting are printed and swallowed, and stopped is cleared either way.
            try {
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopped = false;
        }
    }

    public final void reset() {
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.stopped = true;
        this.remaining = duration;
    }

    public final boolean isStopped() {
        return stopped;
    }

    public final boolean isRunning() {
        return !stopped;
    }

    public final void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    public final long getDuration() {
        return duration;
    }
}

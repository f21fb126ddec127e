/*
 * Drives repeated beats on a Handler: start fires one immediate beat through a message, and
 * scheduleNext then posts a TickRunnable that beats and reposts itself at each interval boundary
 * of the uptime clock. setInterval chains cancel, start and scheduleNext so only one chain runs.
 * The runnable tracks whole seconds since scheduleNext and stops at maxCount when that is
 * positive.
 */
package com.solvalin.metronome.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class BeatScheduler {

    // 内部变量
    public TickCallback callback;
    public long intervalMillis; // 毫秒
    public long startTime;
    public long elapsedSeconds;
    public TickRunnable task;
    public Handler handler;
    public long maxCount;

    public BeatScheduler(long maxCount, TickCallback callback) {
        // The Handler binds to the constructing thread's Looper, so construction needs a thread
        // that has one; message 0x1001 is the immediate beat queued by start.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == 0x1001) {
                    BeatScheduler.this.callback.onBeat();
                }
                return false;
            }
        });

        intervalMillis = 100;
        this.maxCount = maxCount;
        elapsedSeconds = -1;
        startTime = -1;
        this.callback = callback;
    }

    public BeatScheduler(TickCallback callback) {
        this(-1, callback);
    }

    public final Message createTickMessage() {
        Message msg = new Message();
        msg.what = 0x1001;
        return msg;
    }

    public final void updateElapsed() {
        // Off the main thread this returns before updating or beating, while the runnable still
        // reposts itself.
        if(Thread.currentThread() != Looper.getMainLooper().getThread())
            return;
        long current = System.currentTimeMillis();
        elapsedSeconds = (current - startTime) / 1000;
        callback.onBeat();
    }

    public void start() {
        elapsedSeconds = -1;
        startTime = -1;
        handler.sendMessage(createTickMessage());
    }

    public void setInterval(int millis) {
        this.intervalMillis = millis;
        cancel();
        start();
        scheduleNext();
    }

    public void scheduleNext() {
        startTime = System.currentTimeMillis();
        task = new TickRunnable();
        long current = SystemClock.uptimeMillis();
        // Aligns to the next multiple of the interval: at uptime 12345 with 100 ms that is 12345 +
        // 55 = 12400; at exactly 12300 it is a full step later, 12400.
        long next = current + (intervalMillis - current % intervalMillis);
        handler.postAtTime(task, next);
    }

    public void cancel() {
        handler.removeMessages(0x1001);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public final class TickRunnable implements Runnable {

        @Override
        public void run() {
            updateElapsed();
            // The default maxCount of -1 means no limit; it stops once elapsedSeconds reaches
            // maxCount, which whole seconds can step past when the interval is over a second.
            if (maxCount > 0 && elapsedSeconds >= maxCount) {
                cancel();
                return;
            }
            long current = SystemClock.uptimeMillis();
            long next = current + (intervalMillis - current % intervalMillis);
            handler.postAtTime(this, next);
        }
    }

    public interface TickCallback {
        void onBeat();
    }
}

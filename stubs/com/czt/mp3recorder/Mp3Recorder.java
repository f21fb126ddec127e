// Stand-in for com.czt.mp3recorder.Mp3Recorder (hss01248 AndroidMP3Recorder, JitPack only, native MP3 encoder):
// records the microphone with android.media.AudioRecord into the output file as 16-bit mono PCM in a WAV container
// (no MP3 encoding), and reports through Callback like the library: onStart, onRecording while recording,
// onMaxDurationReached, onStop(action).
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Mp3Recorder {
    private static final String TAG = "Mp3Recorder";
    private static final int SAMPLE_RATE = 44100;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    private static final int HEADER_SIZE = 44;

    private String outputFile;
    private int maxDurationMillis;
    private Callback callback;

    private AudioRecord audioRecord;
    private RandomAccessFile out;
    private Thread thread;
    private boolean started;
    private volatile boolean recording;
    private long startTime;
    private long dataBytes;
    private volatile double volume;

    /**
     * This stub has no pause, resume or reset methods, so onPause, onResume and onReset never fire
     * here; the library calls them from its own pause, resume and reset.
     */
    public interface Callback {
        void onStart();

        void onPause();

        void onResume();

        void onStop(int action);

        void onReset();

        /** duration in milliseconds since start, volume in dB. */
        void onRecording(double duration, double volume);

        void onMaxDurationReached();
    }

    public Mp3Recorder setOutputFile(String path) {
        this.outputFile = path;
        return this;
    }

    /** @param maxDurationInSecond 0 means no limit */
    public Mp3Recorder setMaxDuration(int maxDurationInSecond) {
        this.maxDurationMillis = maxDurationInSecond * 1000;
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (recording) {
            return;
        }
        dataBytes = 0;
        volume = 0;
        int bufferSize = Math.max(
                AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
                BYTES_PER_SECOND / 10);
        try {
            out = new RandomAccessFile(outputFile, "rw");
            out.setLength(0);
            out.write(new byte[HEADER_SIZE]);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            log(e);
            release();
            return;
        }
        started = true;
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        if (callback != null) {
            callback.onStart();
        }
        final byte[] buffer = new byte[bufferSize];
        thread = new Thread(() -> record(buffer), TAG);
        thread.start();
    }

    private void record(byte[] buffer) {
        boolean maxReached = false;
        try {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataBytes += read;
                    volume = volumeOf(buffer, read);
                }
                long elapsed = elapsed();
                if (callback != null) {
                    callback.onRecording(elapsed, volume);
                }
                if (maxDurationMillis > 0 && elapsed >= maxDurationMillis) {
                    maxReached = true;
                    break;
                }
                // Keeps the file in step with the clock when the source answers faster than real time.
                while (recording && dataBytes * 1000 / BYTES_PER_SECOND > elapsed()) {
                    Thread.sleep(10);
                }
            }
        } catch (IOException | InterruptedException e) {
            log(e);
        } finally {
            recording = false;
            release();
        }
        if (maxReached && callback != null) {
            callback.onMaxDurationReached();
        }
    }

    private long elapsed() {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        return maxDurationMillis > 0 ? Math.min(elapsed, maxDurationMillis) : elapsed;
    }

    /** Stops recording (if still running), reports the final duration, then onStop(action). */
    public void stop(int action) {
        if (!started) {
            return;
        }
        started = false;
        boolean wasRecording = recording;
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                log(e);
            }
            thread = null;
        }
        if (callback != null) {
            if (wasRecording) {
                callback.onRecording(elapsed(), volume);
            }
            callback.onStop(action);
        }
    }

    private synchronized void release() {
        if (audioRecord != null) {
            try {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            } catch (RuntimeException e) {
                log(e);
            }
            audioRecord.release();
            audioRecord = null;
        }
        if (out != null) {
            try {
                writeHeader();
                out.close();
            } catch (IOException e) {
                log(e);
            }
            out = null;
        }
    }

    private void writeHeader() throws IOException {
        long dataSize = dataBytes;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataSize)));
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(BYTES_PER_SECOND));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataSize));
    }

    private static double volumeOf(byte[] buffer, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            short sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += sample * (double) sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return 10 * Math.log10(sum / samples);
    }

    private static void log(Exception e) {
        if (Mp3RecorderUtil.debug) {
            Log.e(TAG, "recording failed", e);
        }
    }
}

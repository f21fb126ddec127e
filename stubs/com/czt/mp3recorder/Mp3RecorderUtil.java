// Stand-in for com.czt.mp3recorder.Mp3RecorderUtil (hss01248 AndroidMP3Recorder, JitPack only, native MP3 encoder).
package com.czt.mp3recorder;

import android.content.Context;

public final class Mp3RecorderUtil {
    static Context context;
    static boolean debug;

    private Mp3RecorderUtil() {
    }

    /** Keeps the application context; with isDebug the recorder logs its errors. */
    public static void init(Context context, boolean isDebug) {
        Mp3RecorderUtil.context = context.getApplicationContext();
        Mp3RecorderUtil.debug = isDebug;
    }
}

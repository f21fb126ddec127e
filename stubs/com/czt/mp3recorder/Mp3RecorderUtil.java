// Stand-in for com.czt.mp3recorder.Mp3RecorderUtil (hss01248 AndroidMP3Recorder, JitPack only, native MP3 encoder).
package com.czt.mp3recorder;

import android.content.Context;

public final class Mp3RecorderUtil {
    static boolean debug;

    private Mp3RecorderUtil() {
    }

    /** With isDebug the recorder logs its errors. */
    public static void init(Context context, boolean isDebug) {
        Mp3RecorderUtil.debug = isDebug;
    }
}

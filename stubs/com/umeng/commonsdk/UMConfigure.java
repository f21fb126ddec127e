// Stand-in for Umeng's SDK set-up (com.umeng.commonsdk.UMConfigure): the real SDK's classes fail bytecode
// verification on the JVM that hosts the app here. init only writes to the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Only logs, where Umeng's real init starts its SDK.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + context.getPackageName());
    }
}

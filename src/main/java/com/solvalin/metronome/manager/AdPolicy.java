/*
 * Decides whether ads appear: only when a stored ad flag, defaulting to false, is set and the
 * saved login bean is absent or not VIP, read from MMKV on each call.
 */
package com.solvalin.metronome.manager;

import com.solvalin.metronome.bean.LoginSaveBean;
import com.solvalin.metronome.utils.SpUtils;
import com.tencent.mmkv.MMKV;

public final class AdPolicy {

    public static final AdPolicy instance = new AdPolicy();

    public final boolean shouldShowAd() {
        return !isVip() && SpUtils.INSTANCE.getBoolean("spKeyBooleanAd", false);
    }

    public final boolean isVip() {
        MMKV mmkv = SpUtils.INSTANCE.getMmkv();
        LoginSaveBean loginSaveBean = (LoginSaveBean) (mmkv != null ? mmkv.decodeParcelable("spKeyLoginBean", LoginSaveBean.class) : null);
        return loginSaveBean != null && loginSaveBean.isVIP();
    }
}

/*
 * Holds two nullable Boolean flags behind plain getters and setters; each stays null until set, so
 * unboxing an unset flag throws.
 */
package com.solvalin.metronome.bean;

public class AppInfo {

    private Boolean aBoolean;
    private Boolean aBooleanAd;

    public Boolean getaBoolean() {
        return aBoolean;
    }

    public Boolean getaBooleanAd() {
        return aBooleanAd;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public void setaBooleanAd(Boolean aBooleanAd) {
        this.aBooleanAd = aBooleanAd;
    }
}

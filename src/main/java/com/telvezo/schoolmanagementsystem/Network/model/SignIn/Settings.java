/*
 * Gson maps two security switches, screenshot mode and single-device check, onto strings from
 * their annotated keys; each is null when its key is missing.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SignIn;

import com.google.gson.annotations.SerializedName;

/**
 * Security settings sent with the sign-in and banner replies. Both values are "0"/"1" strings.
 */
public class Settings {

    /**
     * These keys start with capital letters and must match the reply exactly, because Gson matches
     * names case-sensitively.
     */
    @SerializedName("ScreenshotMode")
    private String mScreenshotMode;
    @SerializedName("SingleDeviceCheck")
    private String mSingleDeviceCheck;

    public String getScreenshotMode() {
        return mScreenshotMode;
    }

    public void setScreenshotMode(String screenshotMode) {
        mScreenshotMode = screenshotMode;
    }

    public String getSingleDeviceCheck() {
        return mSingleDeviceCheck;
    }

    public void setSingleDeviceCheck(String singleDeviceCheck) {
        mSingleDeviceCheck = singleDeviceCheck;
    }

}

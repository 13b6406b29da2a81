/*
 * Gson fills the about-us list, the message and the success code from a server reply by key name.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AboutUs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * About-us reply; only the first entry of the list is shown.
 */
public class AboutUsBaseResponse {

    @SerializedName("aboutUsData")
    private List<AboutUsDatum> mAboutUsData;
    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Long, so it stays null when the reply has no success key; unboxing it then would
     * throw.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<AboutUsDatum> getAboutUsData() {
        return mAboutUsData;
    }

    public void setAboutUsData(List<AboutUsDatum> aboutUsData) {
        mAboutUsData = aboutUsData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }
}

/*
 * Gson maps the reply to a device permission request onto a message, a success code and a popup
 * code string, each read from its annotated JSON key.
 */
package com.telvezo.schoolmanagementsystem.Network.model.RequestSecurity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a device permission request. popup_code "1" or "2" means the user is logged out.
 */
public class RequestSecurityBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * The popup code is text, so checks must compare strings with equals; a missing key leaves it
     * null.
     */
    @SerializedName("popup_code")
    private String mPopup_code;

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

    public String getmPopup_code() {
        return mPopup_code;
    }

    public void setmPopup_code(String mPopup_code) {
        this.mPopup_code = mPopup_code;
    }

}

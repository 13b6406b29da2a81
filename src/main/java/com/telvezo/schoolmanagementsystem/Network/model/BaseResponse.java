/*
 * Holds a JSON reply that Gson fills by key: the "message" and "success" keys land in the two
 * fields, and a key the reply lacks leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain reply that carries only the success flag and message.
 */
public class BaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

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

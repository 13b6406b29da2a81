/*
 * Gson maps the reply to a test submission onto just a message and a boxed success code, so no
 * score or per-question result is parsed from it.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestResult;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to submitting a test's answers.
 */
public class GetTestResultBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long: null when the key is absent, and unboxing it then throws NullPointerException.
     */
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

package com.telvezo.schoolmanagementsystem.Network.model.MobileVerification;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the mobile number check. On success "otp" holds the code sent to the user.
 */
public class MobileVerificationBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long; null if "success" is missing.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Null whenever the reply has no "otp" key, so test success before reading it.
     */
    @SerializedName("otp")
    private String mOtp;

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

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }

}

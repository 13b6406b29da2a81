/*
 * Gson maps the number-check reply onto these five fields. The user-exists answer, the OTP and the
 * user type are kept as strings exactly as sent, not as booleans or numbers.
 */
package com.telvezo.schoolmanagementsystem.Network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the mobile-number check made before sign-in.
 */
public class CheckNoBaseResponse {

    /**
     * A string, not a Boolean, so callers compare its text; Gson does not turn it into true or
     * false.
     */
    @SerializedName("isUserExists")
    private String mIsUserExists;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("otp")
    private String mOtp;
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("userType")
    private String mUserType;

    public String getIsUserExists() {
        return mIsUserExists;
    }

    public void setIsUserExists(String isUserExists) {
        mIsUserExists = isUserExists;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * The OTP accessors keep the m prefix in their names.
     */
    public String getmOtp() {
        return mOtp;
    }

    public void setmOtp(String otp) {
        mOtp = otp;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }
}

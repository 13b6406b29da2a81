package com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Device permission request list. The list key is "aboutUsData", as read by the
 * notification screen; a missing key leaves it null.
 */
public class RequestPermissionListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Null when "success" is missing; unboxing it throws.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("aboutUsData")
    private List<RequestStudList> mAboutUsData;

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

    public List<RequestStudList> getAboutUsData() {
        return mAboutUsData;
    }

    public void setAboutUsData(List<RequestStudList> aboutUsData) {
        mAboutUsData = aboutUsData;
    }

}

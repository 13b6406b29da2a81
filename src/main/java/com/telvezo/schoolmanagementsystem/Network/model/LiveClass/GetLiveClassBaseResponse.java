/*
 * Gson maps the live class list reply onto three fields, each bound to the JSON key named in its
 * annotation: the message text, the success code and the array of LiveClassListDatum entries.
 */
package com.telvezo.schoolmanagementsystem.Network.model.LiveClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live class list reply. A missing "liveClassListData" key leaves the list null.
 */
public class GetLiveClassBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Null when the key is missing; comparing two Long objects with == tests identity, so use
     * equals.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("liveClassListData")
    private List<LiveClassListDatum> mLiveClassListData;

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

    public List<LiveClassListDatum> getLiveClassListData() {
        return mLiveClassListData;
    }

    public void setLiveClassListData(List<LiveClassListDatum> liveClassListData) {
        mLiveClassListData = liveClassListData;
    }

}

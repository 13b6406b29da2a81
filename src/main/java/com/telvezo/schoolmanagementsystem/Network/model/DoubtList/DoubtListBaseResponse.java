/*
 * Gson maps a doubt list reply onto this holder. Each element of the "doubsData" array becomes a
 * DoubsDatum, and message and success are kept beside the list.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DoubtList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Open or closed doubt list reply.
 */
public class DoubtListBaseResponse {

    /**
     * The key is spelled "doubsData", unlike "doubtsData" in the student list reply, and each type
     * reads only its own spelling.
     */
    @SerializedName("doubsData")
    private List<DoubsDatum> mDoubsData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<DoubsDatum> getDoubsData() {
        return mDoubsData;
    }

    public void setDoubsData(List<DoubsDatum> doubsData) {
        mDoubsData = doubsData;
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

/*
 * Gson maps a doubt conversation reply onto this holder. Each "doubtsData" element becomes a
 * DoubtsDatum, and message and success are kept beside the list.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Doubt with its replies; the first entry is the doubt itself.
 */
public class DoubtsConversationBaseResponse {

    /**
     * With no import, DoubtsDatum here resolves to the type in this class's own package, not the
     * one in DoubtStudentList.
     */
    @SerializedName("doubtsData")
    private List<DoubtsDatum> mDoubtsData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<DoubtsDatum> getDoubtsData() {
        return mDoubtsData;
    }

    public void setDoubtsData(List<DoubtsDatum> doubtsData) {
        mDoubtsData = doubtsData;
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

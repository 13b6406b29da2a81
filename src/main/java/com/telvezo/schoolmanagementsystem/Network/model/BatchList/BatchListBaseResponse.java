/*
 * Gson builds this from a batch list reply. Each element of the "batchListData" array becomes a
 * BatchListDatum, and the message and success values sit beside the list. Any key the reply omits
 * leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.BatchList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Batch list reply.
 */
public class BatchListBaseResponse {

    @SerializedName("batchListData")
    private List<BatchListDatum> mBatchListData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so a missing "success" key gives null rather than 0.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<BatchListDatum> getBatchListData() {
        return mBatchListData;
    }

    public void setBatchListData(List<BatchListDatum> batchListData) {
        mBatchListData = batchListData;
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

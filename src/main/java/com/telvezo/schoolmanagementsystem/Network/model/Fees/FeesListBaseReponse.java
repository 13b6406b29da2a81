/*
 * Decodes a fees list reply into a message, a success flag and the list of FeesDatum entries.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Fees;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fees list reply. A missing "feesData" key leaves the list null.
 */
public class FeesListBaseReponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, null when the key is absent.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Gson fills this with a list whose entries follow the JSON array order. An empty array gives
     * an empty list, not null.
     */
    @SerializedName("feesData")
    private List<FeesDatum> mFeesData;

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

    public List<FeesDatum> getFeesData() {
        return mFeesData;
    }

    public void setFeesData(List<FeesDatum> feesData) {
        mFeesData = feesData;
    }

}

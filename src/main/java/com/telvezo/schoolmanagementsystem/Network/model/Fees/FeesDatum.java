/*
 * Holds one fee record as six String fields bound by Gson to their annotated keys. The record
 * gives the cost, type and duration, and links them to a batch id and a subject id. A key that is
 * absent leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Fees;

import com.google.gson.annotations.SerializedName;

/**
 * One fees entry. No field is read by the app yet; the fields mirror what addFees sends.
 */
public class FeesDatum {

    @SerializedName("feesId")
    private String mFeesId;
    /**
     * The cost is text, so "1500" stays a String. Summing fees requires parsing, and
     * Integer.parseInt throws NumberFormatException on a non-numeric value.
     */
    @SerializedName("feesCost")
    private String mFeesCost;
    @SerializedName("feesType")
    private String mFeesType;
    /**
     * This key is capitalised, unlike the others. Gson matches names case-sensitively, so a
     * lowercase "duration" in the reply would not bind and the field would stay null.
     */
    @SerializedName("Duration")
    private String mDuration;
    /**
     * The batch id and subject id are kept as text references, and either can be null
     * independently of the other.
     */
    @SerializedName("forBatchId")
    private String mForBatchId;
    @SerializedName("forSubjectId")
    private String mForSubjectId;

    public String getFeesId() {
        return mFeesId;
    }

    public void setFeesId(String feesId) {
        mFeesId = feesId;
    }

    public String getFeesCost() {
        return mFeesCost;
    }

    public void setFeesCost(String feesCost) {
        mFeesCost = feesCost;
    }

    public String getFeesType() {
        return mFeesType;
    }

    public void setFeesType(String feesType) {
        mFeesType = feesType;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public String getForBatchId() {
        return mForBatchId;
    }

    public void setForBatchId(String forBatchId) {
        mForBatchId = forBatchId;
    }

    public String getForSubjectId() {
        return mForSubjectId;
    }

    public void setForSubjectId(String forSubjectId) {
        mForSubjectId = forSubjectId;
    }

}

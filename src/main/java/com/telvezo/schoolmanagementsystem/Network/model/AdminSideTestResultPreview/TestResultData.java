/*
 * Gson fills nine overall score figures of one attempt from the testResultData object: marks,
 * percentage, accuracy, rank and counts of attempted and skipped questions.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

/**
 * Score figures of one test attempt, kept as the server sends them.
 */
public class TestResultData {

    /**
     * Every figure is a String, so a value such as "72.5" must be parsed before it is compared or
     * summed; nothing here converts or checks it.
     */
    @SerializedName("accuracy")
    private String mAccuracy;
    @SerializedName("attempted")
    private String mAttempted;
    @SerializedName("averageMarks")
    private String mAverageMarks;
    /**
     * Null when the key is absent, so display code must allow for it.
     */
    @SerializedName("percentage")
    private String mPercentage;
    /**
     * Rank is text too, so comparing two ranks as strings orders "10" before "9".
     */
    @SerializedName("rank")
    private String mRank;
    @SerializedName("skipped")
    private String mSkipped;
    @SerializedName("topMarks")
    private String mTopMarks;
    /**
     * totalMarks and totalScored are separate raw strings, and no percentage is derived from them
     * here.
     */
    @SerializedName("totalMarks")
    private String mTotalMarks;
    @SerializedName("totalScored")
    private String mTotalScored;

    public String getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(String accuracy) {
        mAccuracy = accuracy;
    }

    public String getAttempted() {
        return mAttempted;
    }

    public void setAttempted(String attempted) {
        mAttempted = attempted;
    }

    public String getAverageMarks() {
        return mAverageMarks;
    }

    public void setAverageMarks(String averageMarks) {
        mAverageMarks = averageMarks;
    }

    public String getPercentage() {
        return mPercentage;
    }

    public void setPercentage(String percentage) {
        mPercentage = percentage;
    }

    public String getRank() {
        return mRank;
    }

    public void setRank(String rank) {
        mRank = rank;
    }

    public String getSkipped() {
        return mSkipped;
    }

    public void setSkipped(String skipped) {
        mSkipped = skipped;
    }

    public String getTopMarks() {
        return mTopMarks;
    }

    public void setTopMarks(String topMarks) {
        mTopMarks = topMarks;
    }

    public String getTotalMarks() {
        return mTotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        mTotalMarks = totalMarks;
    }

    public String getTotalScored() {
        return mTotalScored;
    }

    public void setTotalScored(String totalScored) {
        mTotalScored = totalScored;
    }
}

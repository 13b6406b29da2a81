/*
 * Gson fills this from the "resultData" object, taking total marks, attempt count and scored marks
 * as strings.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult;

import com.google.gson.annotations.SerializedName;

/**
 * Totals of one daily-quiz attempt, kept as the server sends them.
 */
public class ResultData {

    @SerializedName("totalMarks")
    private String mTotalMarks;
    @SerializedName("yourAttempt")
    private String mYourAttempt;
    /**
     * Filled only from the key spelled "yourMaarks". Gson matches exactly, so a reply keyed
     * "yourMarks" would leave it null.
     */
    @SerializedName("yourMaarks")
    private String mYourMaarks;

    public String getTotalMarks() {
        return mTotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        mTotalMarks = totalMarks;
    }

    public String getYourAttempt() {
        return mYourAttempt;
    }

    public void setYourAttempt(String yourAttempt) {
        mYourAttempt = yourAttempt;
    }

    public String getYourMaarks() {
        return mYourMaarks;
    }

    public void setYourMaarks(String yourMaarks) {
        mYourMaarks = yourMaarks;
    }
}

/*
 * Holds the attempt summary for one test as Gson decodes it from a nested object. Each annotated
 * key fills a String field, so counts, rank and scores all stay text until a caller parses them.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest;

import com.google.gson.annotations.SerializedName;

/**
 * Summary of a student's attempts at one test.
 */
public class Overview {

    /**
     * Attempts left and total attempts are separate server values, and this class does not derive
     * one from the other. Both need parsing, for example Integer.parseInt("2") gives 2, before any
     * arithmetic.
     */
    @SerializedName("attemptsLeft")
    private String mAttemptsLeft;
    @SerializedName("highestRank")
    private String mHighestRank;
    @SerializedName("highestScore")
    private String mHighestScore;
    /**
     * The percentage is a separate string from the raw highest score, so no percentage is computed
     * here.
     */
    @SerializedName("highestScoreInPercentage")
    private String mHighestScoreInPercentage;
    @SerializedName("testName")
    private String mTestName;
    @SerializedName("totalAttempts")
    private String mTotalAttempts;

    public String getAttemptsLeft() {
        return mAttemptsLeft;
    }

    public void setAttemptsLeft(String attemptsLeft) {
        mAttemptsLeft = attemptsLeft;
    }

    /**
     * The rank and score accessors use an M prefix while the others do not. All of them read or
     * write the fields Gson fills from the keys shown.
     */
    public String getMHighestRank() {
        return mHighestRank;
    }

    public void setMHighestRank(String highestRank) {
        mHighestRank = highestRank;
    }

    public String getMHighestScore() {
        return mHighestScore;
    }

    public void setMHighestScore(String highestScore) {
        mHighestScore = highestScore;
    }

    public String getMHighestScoreInPercentage() {
        return mHighestScoreInPercentage;
    }

    public void setMHighestScoreInPercentage(String highestScoreInPercentage) {
        mHighestScoreInPercentage = highestScoreInPercentage;
    }

    public String getTestName() {
        return mTestName;
    }

    public void setTestName(String testName) {
        mTestName = testName;
    }

    public String getTotalAttempts() {
        return mTotalAttempts;
    }

    public void setTotalAttempts(String totalAttempts) {
        mTotalAttempts = totalAttempts;
    }

}

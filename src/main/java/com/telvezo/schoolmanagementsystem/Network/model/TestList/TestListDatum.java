/*
 * Gson fills one listed test from JSON, holding its testId, title, type, unpublish time, allowed
 * attempts and the attempt state, all as strings.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestList;

import com.google.gson.annotations.SerializedName;

/**
 * One test of a batch. test_attempted is "1" once attempted; attempts_left is a number or
 * "Unlimited".
 */
public class TestListDatum {

    @SerializedName("khcAttempts")
    private String mKhcAttempts;
    @SerializedName("khcType")
    private String mKhcType;
    @SerializedName("khcUnPublishAt")
    private String mKhcUnPublishAt;
    @SerializedName("testId")
    private String mTestId;
    @SerializedName("testTitle")
    private String mTestTitle;
    /**
     * Bound to a snake_case key; since the value may be a word instead of a number, test for that
     * word before any numeric parse, or the parse throws.
     */
    @SerializedName("attempts_left")
    private String mAttempts_left;
    /**
     * Compare with "1".equals(getMTest_attempted()) rather than calling equals on the field,
     * because a missing key leaves it null.
     */
    @SerializedName("test_attempted")
    private String mTest_attempted;

    public String getKhcAttempts() {
        return mKhcAttempts;
    }

    public void setKhcAttempts(String khcAttempts) {
        mKhcAttempts = khcAttempts;
    }

    public String getKhcType() {
        return mKhcType;
    }

    public void setKhcType(String khcType) {
        mKhcType = khcType;
    }

    public String getKhcUnPublishAt() {
        return mKhcUnPublishAt;
    }

    public void setKhcUnPublishAt(String khcUnPublishAt) {
        mKhcUnPublishAt = khcUnPublishAt;
    }

    public String getTestId() {
        return mTestId;
    }

    public void setTestId(String testId) {
        mTestId = testId;
    }

    public String getTestTitle() {
        return mTestTitle;
    }

    public void setTestTitle(String testTitle) {
        mTestTitle = testTitle;
    }

    /**
     * getmAttempts_left and getMAttempts_left both return the same field, so either spelling reads
     * the same value.
     */
    public String getmAttempts_left() {
        return mAttempts_left;
    }

    public String getMAttempts_left() {
        return mAttempts_left;
    }

    /**
     * The only setter for attempts_left, so a single stored value lies behind both getters; the
     * same holds for test_attempted.
     */
    public void setmAttempts_left(String attempts_left) {
        mAttempts_left = attempts_left;
    }

    public String getmTest_attempted() {
        return mTest_attempted;
    }

    public String getMTest_attempted() {
        return mTest_attempted;
    }

    public void setmTest_attempted(String test_attempted) {
        mTest_attempted = test_attempted;
    }

}

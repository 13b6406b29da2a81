/*
 * Gson fills one test's summary from JSON: allowed attempts, type, unpublish time, title, total
 * time in minutes and question count, all kept as strings.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestDetail;

import com.google.gson.annotations.SerializedName;

/**
 * Details of one test shown before it is started.
 */
public class TestListDatum {

    /**
     * Unlike the TestList entry, this one has no testId, attempts_left or test_attempted keys, so
     * it carries no id or attempt state.
     */
    @SerializedName("khcAttempts")
    private String mKhcAttempts;
    @SerializedName("khcType")
    private String mKhcType;
    @SerializedName("khcUnPublishAt")
    private String mKhcUnPublishAt;
    @SerializedName("testTitle")
    private String mTestTitle;
    /**
     * Minutes and question count arrive as text, so arithmetic on them needs parsing, which throws
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("testTotalTimeInMins")
    private String mTestTotalTimeInMins;
    @SerializedName("totalQuestions")
    private String mTotalQuestions;

    /**
     * Accessors for the first three fields keep the m prefix in their names, as in
     * getmKhcAttempts, while the rest do not, so callers must use these exact spellings.
     */
    public String getmKhcAttempts() {
        return mKhcAttempts;
    }

    public void setmKhcAttempts(String khcAttempts) {
        mKhcAttempts = khcAttempts;
    }

    public String getmKhcType() {
        return mKhcType;
    }

    public void setmKhcType(String khcType) {
        mKhcType = khcType;
    }

    public String getmKhcUnPublishAt() {
        return mKhcUnPublishAt;
    }

    public void setmKhcUnPublishAt(String khcUnPublishAt) {
        mKhcUnPublishAt = khcUnPublishAt;
    }

    public String getTestTitle() {
        return mTestTitle;
    }

    public void setTestTitle(String testTitle) {
        mTestTitle = testTitle;
    }

    public String getTestTotalTimeInMins() {
        return mTestTotalTimeInMins;
    }

    public void setTestTotalTimeInMins(String testTotalTimeInMins) {
        mTestTotalTimeInMins = testTotalTimeInMins;
    }

    public String getTotalQuestions() {
        return mTotalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        mTotalQuestions = totalQuestions;
    }

}

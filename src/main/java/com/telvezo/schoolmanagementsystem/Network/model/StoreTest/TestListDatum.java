/*
 * Holds one test entry as Gson decodes it, with each annotated key copied into a String field
 * behind a plain getter and setter. Nothing is parsed or checked.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreTest;

import com.google.gson.annotations.SerializedName;

/**
 * A test attached to a store course. khcAttempts "0" means unlimited.
 */
public class TestListDatum {

    /**
     * The attempt count stays a string. Numeric use needs Integer.parseInt, so "3" gives 3, while
     * a null or non-numeric value throws NumberFormatException.
     */
    @SerializedName("khcAttempts")
    private String mKhcAttempts;
    @SerializedName("khcType")
    private String mKhcType;
    /**
     * Kept as the raw string from the server, with no date parsing or time zone applied here.
     */
    @SerializedName("khcUnPublishAt")
    private String mKhcUnPublishAt;
    @SerializedName("testId")
    private String mTestId;
    @SerializedName("testTitle")
    private String mTestTitle;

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

}

/*
 * Gson maps the whole result reply: a message, a success code, one nested object of overall
 * figures and a list of per-section counts.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One student's test result summary as seen by the admin.
 */
public class AdminSideTestResultPreviewBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * One entry per section, in the order the server sends them; null when the key is absent.
     */
    @SerializedName("sectionalSummary")
    private List<SectionalSummary> mSectionalSummary;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Nested JSON object, filled by Gson as a TestResultData.
     */
    @SerializedName("testResultData")
    private TestResultData mTestResultData;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SectionalSummary> getSectionalSummary() {
        return mSectionalSummary;
    }

    public void setSectionalSummary(List<SectionalSummary> sectionalSummary) {
        mSectionalSummary = sectionalSummary;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public TestResultData getTestResultData() {
        return mTestResultData;
    }

    public void setTestResultData(TestResultData testResultData) {
        mTestResultData = testResultData;
    }
}

/*
 * Gson turns the detailed result reply into this holder. Each element of "testQuestionListData"
 * becomes a TestQuestionListDatum, and message and success are kept beside the list.
 */
package com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Question-by-question result of one test attempt.
 */
public class CheckResultDetailBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Left null, not empty, when the key is missing; Gson keeps the question order of the array.
     */
    @SerializedName("testQuestionListData")
    private List<TestQuestionListDatum> mTestQuestionListData;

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

    public List<TestQuestionListDatum> getTestQuestionListData() {
        return mTestQuestionListData;
    }

    public void setTestQuestionListData(List<TestQuestionListDatum> testQuestionListData) {
        mTestQuestionListData = testQuestionListData;
    }
}

/*
 * Gson maps the reply that carries a test's questions onto this holder: a message, a boxed success
 * code and the testQuestionListData array of TestQuestion-package questions.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestQuestion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestQuestionBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * The getter returns the list Gson built, not a copy, so flags set on its entries through
     * setIs_selected and the like are seen by anyone holding this response.
     */
    @SerializedName("testQuestionListData")
    private List<TestQuestionListDatum> mTestQuestionListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<TestQuestionListDatum> getTestQuestionListData() {
        return mTestQuestionListData;
    }

    public void setTestQuestionListData(List<TestQuestionListDatum> testQuestionListData) {
        mTestQuestionListData = testQuestionListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

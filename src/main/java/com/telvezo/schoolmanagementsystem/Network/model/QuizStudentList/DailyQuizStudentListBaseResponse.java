/*
 * Gson reads the daily quiz submission reply into a message, a success code and a list of
 * TestListDatum rows from this package, binding each field to its annotated JSON key.
 */
package com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Students who submitted a daily quiz. A missing "testListData" key leaves the list null.
 */
public class DailyQuizStudentListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * This TestListDatum resolves to the QuizStudentList one, not the homework type with the same
     * simple name.
     */
    @SerializedName("testListData")
    private List<TestListDatum> mTestListData;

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

    public List<TestListDatum> getTestListData() {
        return mTestListData;
    }

    public void setTestListData(List<TestListDatum> testListData) {
        mTestListData = testListData;
    }

}

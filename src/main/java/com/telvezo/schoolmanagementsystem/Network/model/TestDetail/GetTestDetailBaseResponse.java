/*
 * Gson maps the test-detail reply onto this holder: a message, a boxed success code that is null
 * if absent, and the entries of the testListData array.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTestDetailBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * The element type is this package's TestListDatum, not the TestList one with the same name,
     * so the same JSON key fills different fields here.
     */
    @SerializedName("testListData")
    private List<TestListDatum> mTestListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<TestListDatum> getTestListData() {
        return mTestListData;
    }

    public void setTestListData(List<TestListDatum> testListData) {
        mTestListData = testListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

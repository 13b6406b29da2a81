/*
 * Gson model for a response holding a message, a Long success value and a list of
 * TestStudentsDatum entries. The list key "TestStudentsData" starts with a capital letter, and it
 * must match the JSON exactly, since Gson matches keys by case.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestAttemptStudentListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * If the key's case differs in the JSON, this field stays null instead of holding an empty
     * list.
     */
    @SerializedName("TestStudentsData")
    private List<TestStudentsDatum> mTestStudentsData;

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

    public List<TestStudentsDatum> getTestStudentsData() {
        return mTestStudentsData;
    }

    public void setTestStudentsData(List<TestStudentsDatum> testStudentsData) {
        mTestStudentsData = testStudentsData;
    }

}

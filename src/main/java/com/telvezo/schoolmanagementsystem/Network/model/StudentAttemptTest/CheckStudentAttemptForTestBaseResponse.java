/*
 * Wraps the attempt check reply for a test. Gson fills a message, a boxed Long success code, a
 * single Overview summary object and a list of StudentsDatum rows, one per attempt. The getters
 * return each part as stored.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckStudentAttemptForTestBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * overview decodes from one JSON object, while studentsData decodes from an array. Either is
     * left null when its key is missing.
     */
    @SerializedName("overview")
    private Overview mOverview;
    @SerializedName("studentsData")
    private List<StudentsDatum> mStudentsData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Overview getOverview() {
        return mOverview;
    }

    public void setOverview(Overview overview) {
        mOverview = overview;
    }

    public List<StudentsDatum> getStudentsData() {
        return mStudentsData;
    }

    public void setStudentsData(List<StudentsDatum> studentsData) {
        mStudentsData = studentsData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

/*
 * Gson fills the students list, a message, a success code and a total count from one attendance
 * reply.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Attendence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attendance list reply for one date and type (present or absent).
 */
public class AttedanceBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("studentsData")
    private List<StudentsDatum> mStudentsData;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * The count is text and is not compared here with the size of studentsData.
     */
    @SerializedName("totalCount")
    private String mTotalCount;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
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

    public String getMTotalCount() {
        return mTotalCount;
    }

    public void setMTotalCount(String totalCount) {
        mTotalCount = totalCount;
    }
}

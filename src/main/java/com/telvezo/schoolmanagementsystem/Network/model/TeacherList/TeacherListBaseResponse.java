/*
 * Gson model for a teacher list response holding a message, a Long success value and a list of
 * TeacherListDatum entries. Gson fills each field from the JSON key named in its annotation.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TeacherList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is null when the key is missing, so comparing it with == against a number would need a
     * null check first.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("teacherListData")
    private List<TeacherListDatum> mTeacherListData;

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

    public List<TeacherListDatum> getTeacherListData() {
        return mTeacherListData;
    }

    public void setTeacherListData(List<TeacherListDatum> teacherListData) {
        mTeacherListData = teacherListData;
    }
}

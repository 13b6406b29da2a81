/*
 * Decodes a homework list reply into a message, a success flag and the HomeworkDatum entries in
 * array order.
 */
package com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Homework list reply. A missing "homeworkData" key leaves the list null.
 */
public class GetHomeWorkListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it stays null without the key, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * An empty array decodes to an empty list, and a missing key leaves null.
     */
    @SerializedName("homeworkData")
    private List<HomeworkDatum> mHomeworkData;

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

    public List<HomeworkDatum> getHomeworkData() {
        return mHomeworkData;
    }

    public void setHomeworkData(List<HomeworkDatum> homeworkData) {
        mHomeworkData = homeworkData;
    }

}

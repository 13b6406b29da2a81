/*
 * Gson reads the reply listing a live class's students into a message, a success code and a list
 * of LiveClassStudentList items, binding each field to a JSON key by its annotation.
 */
package com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing students in a live class. A missing "liveClassStudentLists" key leaves the
 * list null.
 */
public class GetLiveClassStudent {

    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Long: null when the reply omits the key, and auto-unboxing it into a long would then
     * throw a NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("liveClassStudentLists")
    private List<LiveClassStudentList> mLiveClassStudentLists;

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

    public List<LiveClassStudentList> getLiveClassStudentLists() {
        return mLiveClassStudentLists;
    }

    public void setLiveClassStudentLists(List<LiveClassStudentList> liveClassStudentLists) {
        mLiveClassStudentLists = liveClassStudentLists;
    }

}

/*
 * Gson fills the announcement list, a message and a success code from the reply.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Announcement list reply.
 */
public class GetAnnouncementListBaseResponse {

    /**
     * Null when the reply has no announcementData key, and possibly empty; check both before
     * indexing.
     */
    @SerializedName("announcementData")
    private List<AnnouncementDatum> mAnnouncementData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so it can be null.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<AnnouncementDatum> getAnnouncementData() {
        return mAnnouncementData;
    }

    public void setAnnouncementData(List<AnnouncementDatum> announcementData) {
        mAnnouncementData = announcementData;
    }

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
}

/*
 * Decodes a gallery list reply into a message, a success flag and a list of gallery entries of
 * type AnnouncementDatum.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gallery list reply. The list key is "announcementData", as read by the gallery screen.
 */
public class GalleryListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it stays null when the key is missing.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * The key and the element type carry announcement names even though the entries are gallery
     * items. Renaming the key on either side would silently leave this list null instead of
     * raising an error.
     */
    @SerializedName("announcementData")
    private List<AnnouncementDatum> mAnnouncementData;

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

    public List<AnnouncementDatum> getAnnouncementData() {
        return mAnnouncementData;
    }

    public void setAnnouncementData(List<AnnouncementDatum> announcementData) {
        mAnnouncementData = announcementData;
    }

}

/*
 * Gson reads the notification reply into the server message, a success code and a list of
 * Notification items, binding each field to the JSON key in its annotation.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notification list reply. A missing "notification" key leaves the list null.
 */
public class NotificationBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * A Long object, so an omitted key yields null; check for null before unboxing or comparing it
     * as a number.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("notification")
    private List<Notification> mNotification;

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

    public List<Notification> getNotification() {
        return mNotification;
    }

    public void setNotification(List<Notification> notification) {
        mNotification = notification;
    }

}

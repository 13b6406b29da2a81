/*
 * Gson maps one notification entry onto two strings, its type and its message text, taken from the
 * annotated JSON keys; either one stays null when its key is missing.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Notification;

import com.google.gson.annotations.SerializedName;

/**
 * One notification: its type (shown as header) and message.
 */
public class Notification {

    @SerializedName("notiType")
    private String mNotiType;
    @SerializedName("notiMessage")
    private String mNotiMessage;

    public String getNotiType() {
        return mNotiType;
    }

    public void setNotiType(String notiType) {
        mNotiType = notiType;
    }

    public String getNotiMessage() {
        return mNotiMessage;
    }

    public void setNotiMessage(String notiMessage) {
        mNotiMessage = notiMessage;
    }

}

/*
 * Gson fills one chat message from a "chatData" element. Its time, text and sender type all arrive
 * as strings and are kept unparsed.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Chat;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message.
 */
public class ChatDatum {

    @SerializedName("addedTime")
    private String mAddedTime;
    @SerializedName("chatMessage")
    private String mChatMessage;
    @SerializedName("senderUserType")
    private String mSenderUserType;

    /**
     * getMAddedTime and setMAddedTime carry an M in their names but read and write the plain
     * added-time field.
     */
    public String getMAddedTime() {
        return mAddedTime;
    }

    public void setMAddedTime(String addedTime) {
        mAddedTime = addedTime;
    }

    public String getChatMessage() {
        return mChatMessage;
    }

    public void setChatMessage(String chatMessage) {
        mChatMessage = chatMessage;
    }

    public String getSenderUserType() {
        return mSenderUserType;
    }

    public void setSenderUserType(String senderUserType) {
        mSenderUserType = senderUserType;
    }
}

/*
 * Holds one group chat message as three Strings bound by Gson: the text, the sender's user type
 * and the added time. A missing key reads back as null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GroupChat;

import com.google.gson.annotations.SerializedName;

/**
 * One group chat message with the sender's user type and the time it was added.
 */
public class ChatDatum {

    @SerializedName("chatMessage")
    private String mChatMessage;
    /**
     * The user type is free text. Code that branches on it must compare strings and allow for
     * null.
     */
    @SerializedName("senderUserType")
    private String mSenderUserType;
    @SerializedName("addedTime")
    private String mAddedTime;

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

    /**
     * The time stays an unparsed String, and it is reached through the getm/setm names.
     */
    public String getmAddedTime() {
        return mAddedTime;
    }

    public void setmAddedTime(String mAddedTime) {
        this.mAddedTime = mAddedTime;
    }

}

/*
 * Decodes a group chat reply into a message, a success flag and the ChatDatum entries in array
 * order.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GroupChat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Group chat reply. A missing "chatData" key leaves the list null.
 */
public class GetGroupChatBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, null whenever the reply omits "success".
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * An empty array gives an empty list, while an absent key leaves null.
     */
    @SerializedName("chatData")
    private List<ChatDatum> mChatData;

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

    public List<ChatDatum> getChatData() {
        return mChatData;
    }

    public void setChatData(List<ChatDatum> chatData) {
        mChatData = chatData;
    }

}

/*
 * Decodes a live class chat reply into a message, a success flag and the chat messages in JSON
 * array order.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live class chat reply. A missing "liveClassChat" key leaves the list null.
 */
public class GetLiveClassChatBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long that is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * An empty array gives an empty list, while an absent key gives null.
     */
    @SerializedName("liveClassChat")
    private List<LiveClassChat> mLiveClassChat;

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

    public List<LiveClassChat> getLiveClassChat() {
        return mLiveClassChat;
    }

    public void setLiveClassChat(List<LiveClassChat> liveClassChat) {
        mLiveClassChat = liveClassChat;
    }

}

/*
 * Gson builds this from a one-to-one chat reply. It maps the "chatData" array to ChatDatum
 * messages in the order they appear and keeps message and success alongside.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One-to-one chat reply.
 */
public class GetOneToOneChatBaseResponse {

    /**
     * Null, not an empty list, when the reply has no "chatData" key.
     */
    @SerializedName("chatData")
    private List<ChatDatum> mChatData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<ChatDatum> getChatData() {
        return mChatData;
    }

    public void setChatData(List<ChatDatum> chatData) {
        mChatData = chatData;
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

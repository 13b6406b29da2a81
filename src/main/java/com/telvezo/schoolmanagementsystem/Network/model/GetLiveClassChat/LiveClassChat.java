/*
 * Holds one live class chat message as four Strings: the text, a type tag, a media reference and
 * the sender's name. Gson fills each one from its annotated key, and the accessors return values
 * unchanged. Missing keys are left null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat;

import com.google.gson.annotations.SerializedName;

/**
 * One live class chat message. A message type of "media" means liveClassMedia holds the
 * content; otherwise liveClassMessage does.
 */
public class LiveClassChat {

    @SerializedName("liveClassMessage")
    private String mLiveClassMessage;
    /**
     * Nothing restricts this value, and it is null when the key is missing. Calling
     * type.equals("media") on a null type throws NullPointerException, whereas
     * "media".equals(type) simply returns false.
     */
    @SerializedName("liveClassMessageType")
    private String mLiveClassMessageType;
    @SerializedName("liveClassMedia")
    private String mLiveClassMedia;
    /**
     * Only the student's name is carried here; no sender id is bound.
     */
    @SerializedName("liveClassStudentName")
    private String mLiveClassStudentName;

    public String getLiveClassMessage() {
        return mLiveClassMessage;
    }

    public void setLiveClassMessage(String liveClassMessage) {
        mLiveClassMessage = liveClassMessage;
    }

    public String getLiveClassMessageType() {
        return mLiveClassMessageType;
    }

    public void setLiveClassMessageType(String liveClassMessageType) {
        mLiveClassMessageType = liveClassMessageType;
    }

    public String getLiveClassMedia() {
        return mLiveClassMedia;
    }

    public void setLiveClassMedia(String liveClassMedia) {
        mLiveClassMedia = liveClassMedia;
    }

    public String getLiveClassStudentName() {
        return mLiveClassStudentName;
    }

    public void setLiveClassStudentName(String liveClassStudentName) {
        mLiveClassStudentName = liveClassStudentName;
    }

}

/*
 * Gson fills one live class entry from the reply, matching each of the nine string fields to the
 * JSON key in its annotation. Id, title, start date and start time use plain accessors. The other
 * five fields use accessors with an m after get or set, and Gson ignores both kinds because it
 * writes the fields directly. Any key missing from the reply leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.LiveClass;

import com.google.gson.annotations.SerializedName;

/**
 * One live class. goLiveClassStatus is the text "true" while the class is live. Url, method,
 * status and creator fields use getm... accessors.
 */
public class LiveClassListDatum {

    @SerializedName("liveClassId")
    private String mLiveClassId;
    @SerializedName("liveClassTitle")
    private String mLiveClassTitle;
    /**
     * Date and time arrive as two separate strings that nothing here parses or combines, so any
     * code that needs a single point in time must do both.
     */
    @SerializedName("liveClassStartDate")
    private String mLiveClassStartDate;
    @SerializedName("liveClassStartTime")
    private String mLiveClassStartTime;
    @SerializedName("liveClassUrl")
    private String mLiveClassUrl;
    @SerializedName("liveClassMethod")
    private String mLiveClassMethod;
    /**
     * A string, not a boolean, so code that tests it must compare text with equals; a
     * literal-first comparison returns false when the key was absent.
     */
    @SerializedName("goLiveClassStatus")
    private String mGoLiveClassStatus;
    @SerializedName("liveClassCreatedBy")
    private String mLiveClassCreatedBy;
    @SerializedName("liveClassCreatedName")
    private String mLiveClassCreatedName;

    public String getLiveClassId() {
        return mLiveClassId;
    }

    public void setLiveClassId(String liveClassId) {
        mLiveClassId = liveClassId;
    }

    public String getLiveClassTitle() {
        return mLiveClassTitle;
    }

    public void setLiveClassTitle(String liveClassTitle) {
        mLiveClassTitle = liveClassTitle;
    }

    public String getLiveClassStartDate() {
        return mLiveClassStartDate;
    }

    public void setLiveClassStartDate(String liveClassStartDate) {
        mLiveClassStartDate = liveClassStartDate;
    }

    public String getLiveClassStartTime() {
        return mLiveClassStartTime;
    }

    public void setLiveClassStartTime(String liveClassStartTime) {
        mLiveClassStartTime = liveClassStartTime;
    }

    public String getmLiveClassUrl() {
        return mLiveClassUrl;
    }

    /**
     * Assigns through this because the parameter has the field's own name and would otherwise
     * shadow it.
     */
    public void setmLiveClassUrl(String mLiveClassUrl) {
        this.mLiveClassUrl = mLiveClassUrl;
    }

    public String getmLiveClassMethod() {
        return mLiveClassMethod;
    }

    public void setmLiveClassMethod(String mLiveClassMethod) {
        this.mLiveClassMethod = mLiveClassMethod;
    }

    public String getmGoLiveClassStatus() {
        return mGoLiveClassStatus;
    }

    public void setmGoLiveClassStatus(String mGoLiveClassStatus) {
        this.mGoLiveClassStatus = mGoLiveClassStatus;
    }

    public String getmLiveClassCreatedBy() {
        return mLiveClassCreatedBy;
    }

    public void setmLiveClassCreatedBy(String mLiveClassCreatedBy) {
        this.mLiveClassCreatedBy = mLiveClassCreatedBy;
    }

    public String getmLiveClassCreatedName() {
        return mLiveClassCreatedName;
    }

    public void setmLiveClassCreatedName(String mLiveClassCreatedName) {
        this.mLiveClassCreatedName = mLiveClassCreatedName;
    }

}

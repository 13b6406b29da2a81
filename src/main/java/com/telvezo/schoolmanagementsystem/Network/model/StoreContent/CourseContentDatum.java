/*
 * Holds one content item of a course as Gson decodes it from JSON. Each @SerializedName key is
 * copied into a private String field and read or written through a plain getter and setter.
 * Nothing is parsed, converted or checked, so a key missing from the payload leaves its field
 * null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreContent;

import com.google.gson.annotations.SerializedName;

/**
 * One content item of a store course. Availability "1" means paid, "0" free.
 */
public class CourseContentDatum {

    /**
     * The JSON keys mix lower and upper initial letters (contentAddedDate and contentId, against
     * ContentTitle and ThumbNail). Gson matches each key exactly, so an annotation must keep the
     * server's casing or its field stays null.
     */
    @SerializedName("contentAddedDate")
    private String mContentAddedDate;
    /**
     * Kept as the raw string from the payload, so any check against it is a string comparison, not
     * a numeric one. A null-tolerant form such as "1".equals(getContentAvailability()) avoids a
     * NullPointerException when the key was absent.
     */
    @SerializedName("ContentAvailability")
    private String mContentAvailability;
    @SerializedName("ContentDetail")
    private String mContentDetail;
    @SerializedName("ContentFile")
    private String mContentFile;
    @SerializedName("contentId")
    private String mContentId;
    @SerializedName("ContentFileType")
    private String mContentFileType;
    @SerializedName("ContentTitle")
    private String mContentTitle;
    @SerializedName("ThumbNail")
    private String mThumbNail;

    public String getContentAddedDate() {
        return mContentAddedDate;
    }

    public void setContentAddedDate(String contentAddedDate) {
        mContentAddedDate = contentAddedDate;
    }

    public String getContentAvailability() {
        return mContentAvailability;
    }

    public void setContentAvailability(String contentAvailability) {
        mContentAvailability = contentAvailability;
    }

    public String getContentDetail() {
        return mContentDetail;
    }

    public void setContentDetail(String contentDetail) {
        mContentDetail = contentDetail;
    }

    public String getContentFile() {
        return mContentFile;
    }

    public void setContentFile(String contentFile) {
        mContentFile = contentFile;
    }

    public String getContentId() {
        return mContentId;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    public String getContentFileType() {
        return mContentFileType;
    }

    public void setContentFileType(String contentFileType) {
        mContentFileType = contentFileType;
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
    }

    /**
     * Unlike the other accessors, this pair keeps the m prefix in its name. Both work on the same
     * field Gson fills from the ThumbNail key, so renaming them means updating every caller.
     */
    public String getmThumbNail() {
        return mThumbNail;
    }

    public void setmThumbNail(String thumbNail) {
        mThumbNail = thumbNail;
    }

}

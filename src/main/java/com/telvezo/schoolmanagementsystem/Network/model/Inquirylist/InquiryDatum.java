/*
 * Holds one inquiry as Gson reads it: each @SerializedName key fills the matching m-prefixed
 * field, and the getters and setters read and write those fields unchanged. Every value, the date
 * and time included, stays a String.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Inquirylist;

import com.google.gson.annotations.SerializedName;

/**
 * One inquiry row: id, name, mobile number and the date and time it was added.
 */
public class InquiryDatum {

    /**
     * A key missing from the JSON leaves its field null, so callers of the getters must allow for
     * null. The date and time arrive as two separate strings that nothing here parses.
     */
    @SerializedName("inquiryId")
    private String mInquiryId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("inquiryPhone")
    private String mInquiryPhone;
    @SerializedName("addedDate")
    private String mAddedDate;
    @SerializedName("addedTime")
    private String mAddedTime;

    public String getInquiryId() {
        return mInquiryId;
    }

    public void setInquiryId(String inquiryId) {
        mInquiryId = inquiryId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getInquiryPhone() {
        return mInquiryPhone;
    }

    public void setInquiryPhone(String inquiryPhone) {
        mInquiryPhone = inquiryPhone;
    }

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }

    public String getAddedTime() {
        return mAddedTime;
    }

    public void setAddedTime(String addedTime) {
        mAddedTime = addedTime;
    }

}

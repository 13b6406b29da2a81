/*
 * Holds one inquiry as five Strings bound by Gson: the id, the enquirer's name, phone and address,
 * and the query text. Missing keys read back as null, and the accessors do no conversion.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GetInquiryDetail;

import com.google.gson.annotations.SerializedName;

/**
 * Details of one inquiry.
 */
public class InquiryDatum {

    @SerializedName("inquiryId")
    private String mInquiryId;
    @SerializedName("inquiryName")
    private String mInquiryName;
    /**
     * The phone stays text, so a leading plus sign, spaces and leading zeros are all kept.
     */
    @SerializedName("inquiryPhone")
    private String mInquiryPhone;
    @SerializedName("inquiryAddress")
    private String mInquiryAddress;
    /**
     * This key lacks the "inquiry" prefix the other keys use. Gson needs the exact name "query",
     * or the text stays null.
     */
    @SerializedName("query")
    private String mQuery;

    public String getInquiryId() {
        return mInquiryId;
    }

    public void setInquiryId(String inquiryId) {
        mInquiryId = inquiryId;
    }

    public String getInquiryName() {
        return mInquiryName;
    }

    public void setInquiryName(String inquiryName) {
        mInquiryName = inquiryName;
    }

    public String getInquiryPhone() {
        return mInquiryPhone;
    }

    public void setInquiryPhone(String inquiryPhone) {
        mInquiryPhone = inquiryPhone;
    }

    public String getInquiryAddress() {
        return mInquiryAddress;
    }

    public void setInquiryAddress(String inquiryAddress) {
        mInquiryAddress = inquiryAddress;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

}

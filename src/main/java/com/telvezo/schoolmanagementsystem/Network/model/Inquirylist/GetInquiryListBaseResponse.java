/*
 * Gson reads an inquiry list reply into three fields, each matched to the JSON key in its
 * annotation: the server's message text, a numeric success code and the array of InquiryDatum
 * entries.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Inquirylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inquiry list reply. A missing "inquiryData" key leaves the list null.
 */
public class GetInquiryListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Long, so an absent key gives null, and unboxing that null into a long would throw.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("inquiryData")
    private List<InquiryDatum> mInquiryData;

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

    public List<InquiryDatum> getInquiryData() {
        return mInquiryData;
    }

    public void setInquiryData(List<InquiryDatum> inquiryData) {
        mInquiryData = inquiryData;
    }

}

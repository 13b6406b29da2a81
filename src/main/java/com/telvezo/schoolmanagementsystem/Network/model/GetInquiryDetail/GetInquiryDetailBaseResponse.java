/*
 * Decodes the reply for a single inquiry into a message, a success flag and the inquiry records as
 * a list.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GetInquiryDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply for one inquiry. The detail screen shows only the first entry of "inquiryData".
 */
public class GetInquiryDetailBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, and it is null if "success" is absent.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Even for one inquiry the data arrives as an array. The list can be empty or null, and
     * calling get(0) on an empty list throws IndexOutOfBoundsException.
     */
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

/*
 * Gson model for a subscription list response holding a message, a Long success value and a list
 * of SubscriptionListDatum entries. Each field is filled by Gson from the JSON key in its
 * annotation.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Subscirption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSubscriptionBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("subscriptionListData")
    private List<SubscriptionListDatum> mSubscriptionListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Stays null if the JSON has no "subscriptionListData" key, so callers iterating it need a
     * null check.
     */
    public List<SubscriptionListDatum> getSubscriptionListData() {
        return mSubscriptionListData;
    }

    public void setSubscriptionListData(List<SubscriptionListDatum> subscriptionListData) {
        mSubscriptionListData = subscriptionListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

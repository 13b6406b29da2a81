/*
 * Wraps the subscription history reply. Gson fills the message, the boxed Long success code and
 * the list of StoreSubscriptionList rows, and the getters return them as stored.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreSubscriptionListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * A missing subscriptionListData key leaves this null rather than empty, so callers that
     * iterate it need a null check.
     */
    @SerializedName("subscriptionListData")
    private List<StoreSubscriptionList> mSubscriptionListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<StoreSubscriptionList> getSubscriptionListData() {
        return mSubscriptionListData;
    }

    public void setSubscriptionListData(List<StoreSubscriptionList> subscriptionListData) {
        mSubscriptionListData = subscriptionListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

/*
 * Gson maps a reply that lists sub-admins onto this holder: the message text, a success code and
 * the subadminData entries, each built as a SubadminDatum. A key missing from the JSON leaves its
 * field null, so callers check before unboxing getSuccess or looping over getSubadminData.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SubAdmin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubAdminListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("subadminData")
    private List<SubadminDatum> mSubadminData;
    /**
     * Boxed Long, so it can be null when the key is absent, and unboxing it with longValue or
     * intValue then throws NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SubadminDatum> getSubadminData() {
        return mSubadminData;
    }

    public void setSubadminData(List<SubadminDatum> subadminData) {
        mSubadminData = subadminData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

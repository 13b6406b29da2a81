/*
 * Gson model for a list response that holds a message, a Long success value and a list of
 * SubFolderListDatum entries. Gson fills each private field from the JSON key named in its
 * @SerializedName annotation.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SubFolder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSubFolderListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("subFolderListData")
    private List<SubFolderListDatum> mSubFolderListData;
    /**
     * This is a boxed Long, so it stays null when the key is absent, and unboxing it to a long
     * would then throw.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SubFolderListDatum> getSubFolderListData() {
        return mSubFolderListData;
    }

    public void setSubFolderListData(List<SubFolderListDatum> subFolderListData) {
        mSubFolderListData = subFolderListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

/*
 * Gson model for a response holding a message, a Long success value and a list of
 * SubSubFolderListDatum entries. The list is read from the "subSubFolderListData" key, and the key
 * must match the JSON exactly.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSubSubSubListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("subSubFolderListData")
    private List<SubSubFolderListDatum> mSubSubFolderListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed; without it the
     * assignment would only change the parameter.
     */
    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public List<SubSubFolderListDatum> getSubSubFolderListData() {
        return mSubSubFolderListData;
    }

    public void setSubSubFolderListData(List<SubSubFolderListDatum> subSubFolderListData) {
        mSubSubFolderListData = subSubFolderListData;
    }

    /**
     * Returns null when the response has no "success" key.
     */
    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }
}

/*
 * Decodes a folder list reply into a message, a success flag and the FolderListDatum entries in
 * array order.
 */
package com.telvezo.schoolmanagementsystem.Network.model.FolderList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Folder list reply. A missing "folderListData" key leaves the list null.
 */
public class GetFolderListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null without a "success" key, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * An empty JSON array yields an empty list, while an absent key yields null, so callers must
     * treat both cases.
     */
    @SerializedName("folderListData")
    private List<FolderListDatum> mFolderListData;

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

    public List<FolderListDatum> getFolderListData() {
        return mFolderListData;
    }

    public void setFolderListData(List<FolderListDatum> folderListData) {
        mFolderListData = folderListData;
    }

}

/*
 * Gson fills the two fields from "folderId" and "folderName". The id stays text, so a value like
 * "007" keeps its leading zeros, and a missing key leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.FolderList;

import com.google.gson.annotations.SerializedName;

/**
 * One folder entry: id and name as strings.
 */
public class FolderListDatum {

    @SerializedName("folderId")
    private String mFolderId;
    @SerializedName("folderName")
    private String mFolderName;

    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public void setFolderName(String folderName) {
        mFolderName = folderName;
    }

}

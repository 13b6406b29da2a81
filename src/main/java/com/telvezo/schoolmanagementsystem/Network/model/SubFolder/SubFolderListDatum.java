/*
 * Gson model for one entry of a sub-folder list, holding an id and a name as strings. Both are
 * filled from the JSON keys named in the annotations.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SubFolder;

import com.google.gson.annotations.SerializedName;

public class SubFolderListDatum {

    /**
     * The id is kept as a string, so any numeric use needs parsing by the caller.
     */
    @SerializedName("subFolderId")
    private String mSubFolderId;
    @SerializedName("subFolderName")
    private String mSubFolderName;

    public String getSubFolderId() {
        return mSubFolderId;
    }

    public void setSubFolderId(String subFolderId) {
        mSubFolderId = subFolderId;
    }

    public String getSubFolderName() {
        return mSubFolderName;
    }

    public void setSubFolderName(String subFolderName) {
        mSubFolderName = subFolderName;
    }

}

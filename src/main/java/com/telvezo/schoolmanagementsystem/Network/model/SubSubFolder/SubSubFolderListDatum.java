/*
 * Gson model for one entry of a sub-sub-folder list, holding an id and a name read from the keys
 * "subSubFolderId" and "subSubFolderName". Renaming a field does not change the JSON key, because
 * the annotation sets it.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder;

import com.google.gson.annotations.SerializedName;

public class SubSubFolderListDatum {

    @SerializedName("subSubFolderId")
    private String mSubSubFolderId;
    @SerializedName("subSubFolderName")
    private String mSubSubFolderName;

    public String getSubSubFolderId() {
        return mSubSubFolderId;
    }

    public void setSubSubFolderId(String subSubFolderId) {
        mSubSubFolderId = subSubFolderId;
    }

    public String getSubSubFolderName() {
        return mSubSubFolderName;
    }

    public void setSubSubFolderName(String subSubFolderName) {
        mSubSubFolderName = subSubFolderName;
    }
}

/*
 * Holds one entry of the subadminData array as four strings, each bound by Gson to the JSON key
 * named in its annotation.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SubAdmin;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-admin of the institute.
 */
public class SubadminDatum {

    /**
     * The contact number is kept as text, so leading zeros or a plus sign survive, and nothing
     * here checks its format.
     */
    @SerializedName("subAdminContactNumber")
    private String mSubAdminContactNumber;
    @SerializedName("subAdminFullName")
    private String mSubAdminFullName;
    /**
     * The id is a string as sent, so comparing ids needs equals rather than ==.
     */
    @SerializedName("subAdminId")
    private String mSubAdminId;
    /**
     * Stored exactly as the server sends it; this class neither loads nor checks the photo value.
     */
    @SerializedName("subAdminProfilePhoto")
    private String mSubAdminProfilePhoto;

    public String getSubAdminContactNumber() {
        return mSubAdminContactNumber;
    }

    public void setSubAdminContactNumber(String subAdminContactNumber) {
        mSubAdminContactNumber = subAdminContactNumber;
    }

    public String getSubAdminFullName() {
        return mSubAdminFullName;
    }

    public void setSubAdminFullName(String subAdminFullName) {
        mSubAdminFullName = subAdminFullName;
    }

    public String getSubAdminId() {
        return mSubAdminId;
    }

    public void setSubAdminId(String subAdminId) {
        mSubAdminId = subAdminId;
    }

    public String getSubAdminProfilePhoto() {
        return mSubAdminProfilePhoto;
    }

    public void setSubAdminProfilePhoto(String subAdminProfilePhoto) {
        mSubAdminProfilePhoto = subAdminProfilePhoto;
    }

}

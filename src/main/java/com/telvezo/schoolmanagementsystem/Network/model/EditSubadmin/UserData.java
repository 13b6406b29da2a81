/*
 * Holds a sub-admin profile reply as seven String fields. Gson fills each one from its annotated
 * key, and the matching getters and setters expose it with no conversion. Only identity, contact,
 * credential and institute fields exist here, so any other keys in the reply are skipped by Gson.
 * Any of the seven keys that is missing leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.EditSubadmin;

import com.google.gson.annotations.SerializedName;

/**
 * Sub-admin profile as returned after an edit, including new auth credentials.
 */
public class UserData {

    @SerializedName("userFullName")
    private String mUserFullName;
    @SerializedName("userContactNumber")
    private String mUserContactNumber;
    @SerializedName("userPhoto")
    private String mUserPhoto;
    /**
     * The auth id and token are kept as opaque strings. Nothing here validates them, and they are
     * null if the reply omits them.
     */
    @SerializedName("authId")
    private String mAuthId;
    @SerializedName("authToken")
    private String mAuthToken;
    @SerializedName("instituteId")
    private String mInstituteId;
    @SerializedName("userEmail")
    private String mUserEmail;

    public String getUserFullName() {
        return mUserFullName;
    }

    public void setUserFullName(String userFullName) {
        mUserFullName = userFullName;
    }

    /**
     * The contact number is kept as text, so a leading plus sign or leading zeros survive
     * decoding.
     */
    public String getUserContactNumber() {
        return mUserContactNumber;
    }

    public void setUserContactNumber(String userContactNumber) {
        mUserContactNumber = userContactNumber;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public String getAuthId() {
        return mAuthId;
    }

    public void setAuthId(String authId) {
        mAuthId = authId;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    public String getInstituteId() {
        return mInstituteId;
    }

    public void setInstituteId(String instituteId) {
        mInstituteId = instituteId;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

}

/*
 * Carries a student's profile after an edit in seventeen String fields, each bound by Gson to the
 * JSON key in its @SerializedName. The fields fall into three groups: identity and contact first,
 * then the authId and authToken credentials and the institute id, then family, address and
 * schooling details. There is no logic in the class: each getter returns its field as decoded and
 * each setter overwrites it. A key missing from the reply therefore reads back as null. Every
 * decode builds a new object, so nothing is kept from an earlier reply.
 */
package com.telvezo.schoolmanagementsystem.Network.model.EditStudentProfile;

import com.google.gson.annotations.SerializedName;

/**
 * Student profile as returned after an edit, including new auth credentials. The personal
 * details use getm... accessors.
 */
public class UserData {

    @SerializedName("userFullName")
    private String mUserFullName;
    @SerializedName("userContactNumber")
    private String mUserContactNumber;
    @SerializedName("userPhoto")
    private String mUserPhoto;
    /**
     * The two credential fields are plain text with no checks here. A reply that omits them yields
     * null, not the previous credentials.
     */
    @SerializedName("authId")
    private String mAuthId;
    @SerializedName("authToken")
    private String mAuthToken;
    @SerializedName("instituteId")
    private String mInstituteId;
    @SerializedName("userEmail")
    private String mUserEmail;
    @SerializedName("userFatherName")
    private String mUserFatherName;
    @SerializedName("userMotherName")
    private String mUserMotherName;
    /**
     * The birth date stays a String and is never parsed, so whatever format the server sends
     * passes through unchanged.
     */
    @SerializedName("userBirthDate")
    private String mUserBirthDate;
    /**
     * Keeping the pincode as text preserves leading zeros that a numeric field would drop.
     */
    @SerializedName("userPincode")
    private String mUserPincode;
    /**
     * Address, college, stream and school are free text and may be null when the edit reply leaves
     * them out.
     */
    @SerializedName("userAddress")
    private String mUserAddress;
    @SerializedName("userCollege")
    private String mUserCollege;
    @SerializedName("userStream")
    private String mUserStream;
    @SerializedName("userSchool")
    private String mUserSchool;
    /**
     * Both marks fields are Strings, so a value such as "87.5" comes back exactly as sent. Code
     * that needs a number must parse it and handle a NumberFormatException on non-numeric text.
     */
    @SerializedName("user10Marks")
    private String mUser10Marks;
    @SerializedName("user12Marks")
    private String mUser12Marks;

    public String getUserFullName() {
        return mUserFullName;
    }

    public void setUserFullName(String userFullName) {
        mUserFullName = userFullName;
    }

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

    /**
     * Here the setter parameter has the same name as the field, which is why the assignment goes
     * through "this."; the same pattern holds for every getm/setm pair below.
     */
    public String getmUserFatherName() {
        return mUserFatherName;
    }

    public void setmUserFatherName(String mUserFatherName) {
        this.mUserFatherName = mUserFatherName;
    }

    public String getmUserMotherName() {
        return mUserMotherName;
    }

    public void setmUserMotherName(String mUserMotherName) {
        this.mUserMotherName = mUserMotherName;
    }

    public String getmUserBirthDate() {
        return mUserBirthDate;
    }

    public void setmUserBirthDate(String mUserBirthDate) {
        this.mUserBirthDate = mUserBirthDate;
    }

    public String getmUserPincode() {
        return mUserPincode;
    }

    public void setmUserPincode(String mUserPincode) {
        this.mUserPincode = mUserPincode;
    }

    public String getmUserAddress() {
        return mUserAddress;
    }

    public void setmUserAddress(String mUserAddress) {
        this.mUserAddress = mUserAddress;
    }

    public String getmUserCollege() {
        return mUserCollege;
    }

    public void setmUserCollege(String mUserCollege) {
        this.mUserCollege = mUserCollege;
    }

    public String getmUserStream() {
        return mUserStream;
    }

    public void setmUserStream(String mUserStream) {
        this.mUserStream = mUserStream;
    }

    public String getmUserSchool() {
        return mUserSchool;
    }

    public void setmUserSchool(String mUserSchool) {
        this.mUserSchool = mUserSchool;
    }

    public String getmUser10Marks() {
        return mUser10Marks;
    }

    public void setmUser10Marks(String mUser10Marks) {
        this.mUser10Marks = mUser10Marks;
    }

    public String getmUser12Marks() {
        return mUser12Marks;
    }

    public void setmUser12Marks(String mUser12Marks) {
        this.mUser12Marks = mUser12Marks;
    }

}

/*
 * Gson fills the signed-in user's profile, which SignInBaseResponse holds as a nested object. It
 * covers account and bank details, the auth id and token, institute id, contact, email, name,
 * photo and user type, plus ten more personal and academic fields. All twenty-one fields are
 * strings taken from their annotated keys, and each stays null when the reply omits it. Eleven
 * fields have plainly named accessors; the last ten, from mUserFatherName to mUser12Marks, use a
 * getm/setm form. Gson ignores both forms, since it writes the fields directly.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SignIn;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of the signed-in user. The getm... accessors hold the student/teacher extras and are
 * null for other user types.
 */
public class UserData {

    /**
     * Account number, bank name and IFSC code stay strings, so an account number with leading
     * zeros keeps them.
     */
    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("authId")
    private String mAuthId;
    @SerializedName("authToken")
    private String mAuthToken;
    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("ifscCode")
    private String mIfscCode;
    @SerializedName("instituteId")
    private String mInstituteId;
    /**
     * The JSON key is camel-cased "userContactNumber", while the field and accessors use a
     * lowercase contactnumber; renaming the accessors does not affect parsing, but changing the
     * annotation does.
     */
    @SerializedName("userContactNumber")
    private String mUsercontactnumber;
    /**
     * The key "useremail" is all lowercase, unlike the keys around it; Gson matches keys
     * case-sensitively, so a reply that sends userEmail would leave this null.
     */
    @SerializedName("useremail")
    private String mUseremail;
    @SerializedName("userFullName")
    private String mUserFullName;
    @SerializedName("userPhoto")
    private String mUserPhoto;
    /**
     * A string, so any branching on the user type compares text with equals; a missing key gives
     * null, which a literal-first equals treats as no match.
     */
    @SerializedName("userType")
    private String mUserType;
    @SerializedName("userFatherName")
    private String mUserFatherName;
    @SerializedName("userMotherName")
    private String mUserMotherName;
    /**
     * The birth date is raw text that nothing here parses, so date handling must match the
     * server's format.
     */
    @SerializedName("userBirthDate")
    private String mUserBirthDate;
    /**
     * A pincode held as a string keeps leading zeros that a numeric type would drop; for example,
     * "040" stays three characters.
     */
    @SerializedName("userPincode")
    private String mUserPincode;
    @SerializedName("userAddress")
    private String mUserAddress;
    @SerializedName("userCollege")
    private String mUserCollege;
    @SerializedName("userStream")
    private String mUserStream;
    @SerializedName("userSchool")
    private String mUserSchool;
    /**
     * Marks are strings, so a value such as "87.5" needs Double.parseDouble, and parsing throws on
     * null or non-numeric text.
     */
    @SerializedName("user10Marks")
    private String mUser10Marks;
    @SerializedName("user12Marks")
    private String mUser12Marks;

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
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

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public String getInstituteId() {
        return mInstituteId;
    }

    public void setInstituteId(String instituteId) {
        mInstituteId = instituteId;
    }

    public String getUsercontactnumber() {
        return mUsercontactnumber;
    }

    public void setUsercontactnumber(String usercontactnumber) {
        mUsercontactnumber = usercontactnumber;
    }

    public String getUseremail() {
        return mUseremail;
    }

    public void setUseremail(String useremail) {
        mUseremail = useremail;
    }

    public String getUserFullName() {
        return mUserFullName;
    }

    public void setUserFullName(String userFullName) {
        mUserFullName = userFullName;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }

    public String getmUserFatherName() {
        return mUserFatherName;
    }

    public void setmUserFatherName(String userFatherName) {
        mUserFatherName = userFatherName;
    }

    public String getmUserMotherName() {
        return mUserMotherName;
    }

    public void setmUserMotherName(String userMotherName) {
        mUserMotherName = userMotherName;
    }

    public String getmUserBirthDate() {
        return mUserBirthDate;
    }

    public void setmUserBirthDate(String userBirthDate) {
        mUserBirthDate = userBirthDate;
    }

    public String getmUserPincode() {
        return mUserPincode;
    }

    public void setmUserPincode(String userPincode) {
        mUserPincode = userPincode;
    }

    public String getmUserAddress() {
        return mUserAddress;
    }

    public void setmUserAddress(String userAddress) {
        mUserAddress = userAddress;
    }

    public String getmUserCollege() {
        return mUserCollege;
    }

    public void setmUserCollege(String userCollege) {
        mUserCollege = userCollege;
    }

    public String getmUserStream() {
        return mUserStream;
    }

    public void setmUserStream(String userStream) {
        mUserStream = userStream;
    }

    public String getmUserSchool() {
        return mUserSchool;
    }

    public void setmUserSchool(String userSchool) {
        mUserSchool = userSchool;
    }

    public String getmUser10Marks() {
        return mUser10Marks;
    }

    public void setmUser10Marks(String user10Marks) {
        mUser10Marks = user10Marks;
    }

    public String getmUser12Marks() {
        return mUser12Marks;
    }

    public void setmUser12Marks(String user12Marks) {
        mUser12Marks = user12Marks;
    }

}

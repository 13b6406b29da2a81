/*
 * Gson reads the sign-in reply into a message, a success code, a nested UserData profile, a popup
 * code string and a nested Settings object, each taken from its annotated key. A nested object
 * becomes null, not an empty instance, when its key is absent.
 */
package com.telvezo.schoolmanagementsystem.Network.model.SignIn;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in reply. popup_code is a string such as "1" or "2"; permissionData may be absent.
 */
public class SignInBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("userData")
    private UserData mUserData;
    @SerializedName("popup_code")
    private String mPopup_code;
    /**
     * The key is "permissionData" but the type is Settings, so this JSON object must carry the
     * ScreenshotMode and SingleDeviceCheck keys that Settings maps.
     */
    @SerializedName("permissionData")
    private Settings mPermissionData;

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

    public UserData getUserData() {
        return mUserData;
    }

    public void setUserData(UserData userData) {
        mUserData = userData;
    }

    public String getmPopup_code() {
        return mPopup_code;
    }

    public void setmPopup_code(String popup_code) {
        mPopup_code = popup_code;
    }

    public Settings getmPermissionData() {
        return mPermissionData;
    }

    public void setmPermissionData(Settings permissionData) {
        mPermissionData = permissionData;
    }

}

/*
 * Decodes the outer reply of a teacher edit into a message, a numeric success flag and the nested
 * UserData from this package.
 */
package com.telvezo.schoolmanagementsystem.Network.model.EditTeacher;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the teacher profile edit. On success "userData" holds the updated profile.
 */
public class EditTeacherBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long that is null when the key is absent; unboxing it directly would throw
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * It stays null when "userData" is missing, for example on a reply that only carries a
     * message.
     */
    @SerializedName("userData")
    private UserData mUserData;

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

}

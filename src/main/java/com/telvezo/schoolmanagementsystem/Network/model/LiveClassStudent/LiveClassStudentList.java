/*
 * Gson maps one student row of a live class onto a name and a contact number, both plain strings
 * taken from the annotated keys and null when a key is absent.
 */
package com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent;

import com.google.gson.annotations.SerializedName;

/**
 * One student in a live class.
 */
public class LiveClassStudentList {

    @SerializedName("liveClassStudentName")
    private String mLiveClassStudentName;
    /**
     * Kept as text, so leading zeros or a plus sign in the number survive exactly as sent.
     */
    @SerializedName("liveClassStudentContactNumber")
    private String mLiveClassStudentContactNumber;

    public String getLiveClassStudentName() {
        return mLiveClassStudentName;
    }

    public void setLiveClassStudentName(String liveClassStudentName) {
        mLiveClassStudentName = liveClassStudentName;
    }

    public String getLiveClassStudentContactNumber() {
        return mLiveClassStudentContactNumber;
    }

    public void setLiveClassStudentContactNumber(String liveClassStudentContactNumber) {
        mLiveClassStudentContactNumber = liveClassStudentContactNumber;
    }

}

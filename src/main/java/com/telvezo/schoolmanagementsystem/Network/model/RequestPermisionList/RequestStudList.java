/*
 * Gson fills one student entry of a device permission request list with id, name, photo, number
 * and email strings taken from the annotated keys. A sixth field, an unannotated boolean, records
 * whether the entry is selected in the list. Gson still serializes that field under its Java name
 * and leaves it false when the reply lacks the key.
 */
package com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList;

import com.google.gson.annotations.SerializedName;

/**
 * One student's device permission request. Photo, number and email have getM... getters
 * (Kotlin mStudentPhoto etc.). The is_selected flag is local UI state.
 */
public class RequestStudList {

    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentPhoto")
    private String mStudentPhoto;
    @SerializedName("studentNumber")
    private String mStudentNumber;
    @SerializedName("studentEmail")
    private String mStudentEmail;
    private boolean mIsSelected;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getMStudentPhoto() {
        return mStudentPhoto;
    }

    /**
     * Uses this because the parameter has the field's own name and would otherwise shadow it.
     */
    public void setMStudentPhoto(String mStudentPhoto) {
        this.mStudentPhoto = mStudentPhoto;
    }

    public String getMStudentNumber() {
        return mStudentNumber;
    }

    public void setMStudentNumber(String mStudentNumber) {
        this.mStudentNumber = mStudentNumber;
    }

    public String getMStudentEmail() {
        return mStudentEmail;
    }

    public void setMStudentEmail(String mStudentEmail) {
        this.mStudentEmail = mStudentEmail;
    }

    /**
     * Only a get form exists for this flag, unlike the question model, which has both an is and a
     * get reader.
     */
    public boolean getIs_selected() {
        return mIsSelected;
    }

    public void setIs_selected(boolean is_selected) {
        mIsSelected = is_selected;
    }

}

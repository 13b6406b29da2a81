/*
 * Holds one student's contact and profile fields as decoded by Gson. It also keeps a boolean
 * selection flag that the rest of the code toggles through setIs_selected. The String fields are
 * copied straight from their JSON keys, with no checks.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * A student in or out of a store course. is_selected is a local selection flag, not read from the
 * server.
 */
public class StudentListDatum {

    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentEmail")
    private String mStudentEmail;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentProfilePhoto")
    private String mStudentProfilePhoto;
    private boolean mIs_selected;

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public String getStudentEmail() {
        return mStudentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        mStudentEmail = studentEmail;
    }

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

    public String getStudentProfilePhoto() {
        return mStudentProfilePhoto;
    }

    public void setStudentProfilePhoto(String studentProfilePhoto) {
        mStudentProfilePhoto = studentProfilePhoto;
    }

    /**
     * getIs_selected and isIs_selected return the same field, so either one reflects the last
     * setIs_selected call.
     */
    public boolean getIs_selected() {
        return mIs_selected;
    }

    public boolean isIs_selected() {
        return mIs_selected;
    }

    public void setIs_selected(boolean is_selected) {
        mIs_selected = is_selected;
    }

}

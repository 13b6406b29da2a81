/*
 * Gson fills one student from a list element by the annotated keys and keeps every value as a
 * string. A transient selection flag sits beside them; Gson neither reads nor writes it, so it
 * starts false on every parsed student.
 */
package com.telvezo.schoolmanagementsystem.Network.model.BatchStudent;

import com.google.gson.annotations.SerializedName;

/**
 * One student of a batch list. is_selected is local list state, not part of the reply.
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
    private transient boolean is_selected;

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
     * isIs_selected and getIs_selected both return the same flag, so code written against either
     * name sees one value.
     */
    public boolean isIs_selected() {
        return is_selected;
    }

    public boolean getIs_selected() {
        return is_selected;
    }

    /**
     * This is the only writer of the flag in this class. Setting it on one element leaves every
     * other element unchanged.
     */
    public void setIs_selected(boolean selected) {
        is_selected = selected;
    }
}

/*
 * Gson fills one student row of the doubt student list with the doubt id and the student's id,
 * name, contact number and email, all as strings.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student with a doubt.
 */
public class DoubtsDatum {

    @SerializedName("doubtsid")
    private String mDoubtsid;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    /**
     * The key is "studentemail" in lower case, unlike "studentEmail" in the batch student row.
     * Gson matches exactly, so only this spelling fills the field.
     */
    @SerializedName("studentemail")
    private String mStudentemail;

    public String getDoubtsid() {
        return mDoubtsid;
    }

    public void setDoubtsid(String doubtsid) {
        mDoubtsid = doubtsid;
    }

    /**
     * The contact number and email accessors carry an M in their names but read and write the
     * plain fields.
     */
    public String getMStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setMStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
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

    public String getMStudentemail() {
        return mStudentemail;
    }

    public void setMStudentemail(String studentemail) {
        mStudentemail = studentemail;
    }
}

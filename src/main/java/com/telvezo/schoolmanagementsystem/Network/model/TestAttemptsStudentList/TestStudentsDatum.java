/*
 * Gson model for one student's test attempt. It holds contact number, id, name, email, test date
 * and test time as strings. Gson fills them from the annotated keys, which mix capitalized and
 * lowercase forms.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList;

import com.google.gson.annotations.SerializedName;

public class TestStudentsDatum {

    /**
     * The first four keys begin with a capital letter and "Studentemail" has a lowercase "e". Each
     * must match the JSON exactly, or the field stays null.
     */
    @SerializedName("StudentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("StudentId")
    private String mStudentId;
    @SerializedName("StudentName")
    private String mStudentName;
    @SerializedName("Studentemail")
    private String mStudentemail;
    /**
     * Date and time are kept as separate raw strings. Sorting or comparing attempts needs them
     * parsed first.
     */
    @SerializedName("testDate")
    private String mTestDate;
    @SerializedName("testTime")
    private String mTestTime;



    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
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

    public String getStudentemail() {
        return mStudentemail;
    }

    public void setStudentemail(String studentemail) {
        mStudentemail = studentemail;
    }

    public String getmTestDate() {
        return mTestDate;
    }

    /**
     * The parameter shadows the field, so "this." is needed for the assignment to reach the field.
     */
    public void setmTestDate(String mTestDate) {
        this.mTestDate = mTestDate;
    }

    public String getmTestTime() {
        return mTestTime;
    }

    public void setmTestTime(String mTestTime) {
        this.mTestTime = mTestTime;
    }
}

/*
 * Holds one attempt row as Gson decodes it. It carries the score percentage, the result id, the
 * student's contact details, and the test date and time. Every field is a String copied from its
 * annotated key, with no parsing.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest;

import com.google.gson.annotations.SerializedName;

/**
 * One attempt of a test; resultId identifies it for the result preview.
 */
public class StudentsDatum {

    /**
     * The JSON key is matched literally as "precentage". Changing its spelling in the annotation
     * would stop Gson from filling this field.
     */
    @SerializedName("precentage")
    private String mPrecentage;
    @SerializedName("resultId")
    private String mResultId;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    /**
     * The key is studentEmail, but the field and accessors use a lower-case e (mStudentemail,
     * getStudentemail). Callers have to use those exact names.
     */
    @SerializedName("studentEmail")
    private String mStudentemail;
    @SerializedName("studentName")
    private String mStudentName;
    /**
     * Date and time come as two separate strings. Building a single timestamp means parsing and
     * combining both.
     */
    @SerializedName("testDate")
    private String mTestDate;
    @SerializedName("testTime")
    private String mTestTime;

    public String getPrecentage() {
        return mPrecentage;
    }

    public void setPrecentage(String precentage) {
        mPrecentage = precentage;
    }

    public String getResultId() {
        return mResultId;
    }

    public void setResultId(String resultId) {
        mResultId = resultId;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public String getStudentemail() {
        return mStudentemail;
    }

    public void setStudentemail(String studentemail) {
        mStudentemail = studentemail;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getTestDate() {
        return mTestDate;
    }

    public void setTestDate(String testDate) {
        mTestDate = testDate;
    }

    public String getTestTime() {
        return mTestTime;
    }

    public void setTestTime(String testTime) {
        mTestTime = testTime;
    }

}

/*
 * Gson fills one attendance row's name, contact number, photo and email from the reply by key
 * name.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Attendence;

import com.google.gson.annotations.SerializedName;

/**
 * One student in an attendance list.
 */
public class StudentsDatum {

    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentProfilePhoto")
    private String mStudentProfilePhoto;
    /**
     * The JSON key is all lower case, "studentemail". Gson matches keys by exact case, so a reply
     * using "studentEmail" would leave this field null.
     */
    @SerializedName("studentemail")
    private String mStudentemail;

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    /**
     * Gson binds through the field, so this getter's name has no effect on parsing.
     */
    public String getmStudentProfilePhoto() {
        return mStudentProfilePhoto;
    }

    public void setmStudentProfilePhoto(String studentProfilePhoto) {
        mStudentProfilePhoto = studentProfilePhoto;
    }

    public String getStudentemail() {
        return mStudentemail;
    }

    public void setStudentemail(String studentemail) {
        mStudentemail = studentemail;
    }
}

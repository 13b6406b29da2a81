/*
 * Gson model for one teacher entry. It holds the institute id, contact number, teacher id, name
 * and profile photo, all as strings read from the annotated JSON keys. The getters and setters
 * only read and write these fields.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TeacherList;

import com.google.gson.annotations.SerializedName;

public class TeacherListDatum {

    /**
     * Kept as a string, like the teacher id, so comparing ids uses string equality rather than
     * numeric equality.
     */
    @SerializedName("instituteId")
    private String mInstituteId;
    @SerializedName("teacherContactNumber")
    private String mTeacherContactNumber;
    @SerializedName("teacherId")
    private String mTeacherId;
    @SerializedName("teacherName")
    private String mTeacherName;
    /**
     * Holds whatever string the JSON gives for the photo. It is null when the key is absent, so
     * code showing it must handle a missing value.
     */
    @SerializedName("teacherProfilePhoto")
    private String mTeacherProfilePhoto;

    public String getInstituteId() {
        return mInstituteId;
    }

    public void setInstituteId(String instituteId) {
        mInstituteId = instituteId;
    }

    public String getTeacherContactNumber() {
        return mTeacherContactNumber;
    }

    public void setTeacherContactNumber(String teacherContactNumber) {
        mTeacherContactNumber = teacherContactNumber;
    }

    public String getTeacherId() {
        return mTeacherId;
    }

    public void setTeacherId(String teacherId) {
        mTeacherId = teacherId;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public void setTeacherName(String teacherName) {
        mTeacherName = teacherName;
    }

    public String getTeacherProfilePhoto() {
        return mTeacherProfilePhoto;
    }

    public void setTeacherProfilePhoto(String teacherProfilePhoto) {
        mTeacherProfilePhoto = teacherProfilePhoto;
    }

}

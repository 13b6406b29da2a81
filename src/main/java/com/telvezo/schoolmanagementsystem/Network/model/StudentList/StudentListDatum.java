/*
 * Holds one student's full profile as Gson decodes it. Identity and contact fields, family and
 * address details, schooling and marks are each copied into a String from their annotated keys.
 * The student's batches are decoded into a nested list of BatchList objects. Getters and setters
 * pass values through without parsing, so any absent key leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One student of the institute with profile details and enrolled batches.
 */
public class StudentListDatum {

    /**
     * Contact number, id, name and photo use accessors without the m prefix. From email onward,
     * the accessor names carry an m or M prefix, which callers have to match exactly.
     */
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentProfilePhoto")
    private String mStudentProfilePhoto;
    /**
     * The email and created-date accessors are spelled getMstudentEmail and
     * getMstudentCreatedDate, with a capital M and a lower-case s. Both work on the fields filled
     * from studentEmail and studentCreatedDate.
     */
    @SerializedName("studentEmail")
    private String mStudentEmail;
    @SerializedName("studentCreatedDate")
    private String mStudentCreatedDate;
    /**
     * Decoded from a JSON array of objects, each of which becomes a BatchList holding its
     * batchName. An absent key leaves this null, while [] gives an empty list. Reading the batches
     * therefore needs a null check before iterating.
     */
    @SerializedName("batchList")
    private List<BatchList> mBatchList;
    @SerializedName("studentFatherName")
    private String mStudentFatherName;
    @SerializedName("studentMotherName")
    private String mStudentMotherName;
    /**
     * The birth date is kept in whatever string format the server sends. No date type or
     * validation is applied.
     */
    @SerializedName("studentBirthDate")
    private String mStudentBirthDate;
    @SerializedName("studentAddress")
    private String mStudentAddress;
    /**
     * Kept as a string, so a value such as "012345" keeps its leading zero, which it would lose if
     * parsed as a number.
     */
    @SerializedName("studentPincode")
    private String mStudentPincode;
    @SerializedName("studentCollege")
    private String mStudentCollege;
    @SerializedName("studentStream")
    private String mStudentStream;
    @SerializedName("studentSchool")
    private String mStudentSchool;
    /**
     * Both marks fields are raw strings. Arithmetic needs parsing first, for example
     * Double.parseDouble("85.5") gives 85.5, and a null or non-numeric value throws.
     */
    @SerializedName("student10Marks")
    private String mStudent10Marks;
    @SerializedName("student12Marks")
    private String mStudent12Marks;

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

    public String getStudentProfilePhoto() {
        return mStudentProfilePhoto;
    }

    public void setStudentProfilePhoto(String studentProfilePhoto) {
        mStudentProfilePhoto = studentProfilePhoto;
    }

    public String getMstudentEmail() {
        return mStudentEmail;
    }

    public void setMstudentEmail(String studentEmail) {
        mStudentEmail = studentEmail;
    }

    public String getMstudentCreatedDate() {
        return mStudentCreatedDate;
    }

    public void setMstudentCreatedDate(String studentCreatedDate) {
        mStudentCreatedDate = studentCreatedDate;
    }

    /**
     * Returns the list reference Gson built, not a copy, so adding or removing batches through it
     * changes this object.
     */
    public List<BatchList> getmBatchList() {
        return mBatchList;
    }

    public void setmBatchList(List<BatchList> batchList) {
        mBatchList = batchList;
    }

    public String getmStudentFatherName() {
        return mStudentFatherName;
    }

    public void setmStudentFatherName(String studentFatherName) {
        mStudentFatherName = studentFatherName;
    }

    public String getmStudentMotherName() {
        return mStudentMotherName;
    }

    public void setmStudentMotherName(String studentMotherName) {
        mStudentMotherName = studentMotherName;
    }

    public String getmStudentBirthDate() {
        return mStudentBirthDate;
    }

    public void setmStudentBirthDate(String studentBirthDate) {
        mStudentBirthDate = studentBirthDate;
    }

    public String getmStudentAddress() {
        return mStudentAddress;
    }

    public void setmStudentAddress(String studentAddress) {
        mStudentAddress = studentAddress;
    }

    public String getmStudentPincode() {
        return mStudentPincode;
    }

    public void setmStudentPincode(String studentPincode) {
        mStudentPincode = studentPincode;
    }

    public String getmStudentCollege() {
        return mStudentCollege;
    }

    public void setmStudentCollege(String studentCollege) {
        mStudentCollege = studentCollege;
    }

    public String getmStudentStream() {
        return mStudentStream;
    }

    public void setmStudentStream(String studentStream) {
        mStudentStream = studentStream;
    }

    public String getmStudentSchool() {
        return mStudentSchool;
    }

    public void setmStudentSchool(String studentSchool) {
        mStudentSchool = studentSchool;
    }

    public String getmStudent10Marks() {
        return mStudent10Marks;
    }

    public void setmStudent10Marks(String student10Marks) {
        mStudent10Marks = student10Marks;
    }

    public String getmStudent12Marks() {
        return mStudent12Marks;
    }

    public void setmStudent12Marks(String student12Marks) {
        mStudent12Marks = student12Marks;
    }

}

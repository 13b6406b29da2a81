/*
 * Holds one study material entry as Gson decodes it. Each annotated key is copied into a String
 * field: the file, its type and thumbnail, the id, the name, the created date, and two attempt
 * counts. The accessors pass values through without parsing, and two different getters read the
 * thumbnail.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial;

import com.google.gson.annotations.SerializedName;

/**
 * One study material entry. Attempt counts are numeric strings; "0" attempts means unlimited.
 */
public class StudyMaterialList {

    /**
     * The allowed attempts and the remaining attempts are separate server values, and this class
     * computes neither from the other. Both must be parsed before comparing; for example, "5" and
     * "2" give 5 and 2 via Integer.parseInt.
     */
    @SerializedName("studyMaterialAttempts")
    private String mStudyMaterialAttempts;
    @SerializedName("studyMaterialFile")
    private String mStudyMaterialFile;
    /**
     * The file type stays the raw string the server sends, and this class does not check the file
     * against it.
     */
    @SerializedName("studyMaterialFileType")
    private String mStudyMaterialFileType;
    @SerializedName("studyMaterialId")
    private String mStudyMaterialId;
    @SerializedName("studyMaterialName")
    private String mStudyMaterialName;
    @SerializedName("studyMaterialFileThumbnail")
    private String mStudyMaterialFileThumbnail;
    @SerializedName("studyMaterialCreatedDate")
    private String mStudyMaterialCreatedDate;
    /**
     * Filled from remainingAttempts. A missing key leaves it null, and Integer.parseInt on null
     * throws NumberFormatException.
     */
    @SerializedName("remainingAttempts")
    private String mRemainingAttempts;

    public String getStudyMaterialAttempts() {
        return mStudyMaterialAttempts;
    }

    public void setStudyMaterialAttempts(String studyMaterialAttempts) {
        mStudyMaterialAttempts = studyMaterialAttempts;
    }

    public String getStudyMaterialFile() {
        return mStudyMaterialFile;
    }

    public void setStudyMaterialFile(String studyMaterialFile) {
        mStudyMaterialFile = studyMaterialFile;
    }

    public String getStudyMaterialFileType() {
        return mStudyMaterialFileType;
    }

    public void setStudyMaterialFileType(String studyMaterialFileType) {
        mStudyMaterialFileType = studyMaterialFileType;
    }

    public String getStudyMaterialId() {
        return mStudyMaterialId;
    }

    public void setStudyMaterialId(String studyMaterialId) {
        mStudyMaterialId = studyMaterialId;
    }

    public String getStudyMaterialName() {
        return mStudyMaterialName;
    }

    public void setStudyMaterialName(String studyMaterialName) {
        mStudyMaterialName = studyMaterialName;
    }

    /**
     * getmStudyMaterialFileThumbnail and getMStudyMaterialFileThumbnail return the same field.
     * Only the lower-case m form has a matching setter.
     */
    public String getmStudyMaterialFileThumbnail() {
        return mStudyMaterialFileThumbnail;
    }

    public String getMStudyMaterialFileThumbnail() {
        return mStudyMaterialFileThumbnail;
    }

    public void setmStudyMaterialFileThumbnail(String studyMaterialFileThumbnail) {
        mStudyMaterialFileThumbnail = studyMaterialFileThumbnail;
    }

    /**
     * The created-date and remaining-attempts accessors use a capital M prefix, unlike the first
     * five pairs. They work on the fields Gson fills from studyMaterialCreatedDate and
     * remainingAttempts.
     */
    public String getMStudyMaterialCreatedDate() {
        return mStudyMaterialCreatedDate;
    }

    public void setMStudyMaterialCreatedDate(String studyMaterialCreatedDate) {
        mStudyMaterialCreatedDate = studyMaterialCreatedDate;
    }

    public String getMRemainingAttempts() {
        return mRemainingAttempts;
    }

    public void setMRemainingAttempts(String remainingAttempts) {
        mRemainingAttempts = remainingAttempts;
    }

}

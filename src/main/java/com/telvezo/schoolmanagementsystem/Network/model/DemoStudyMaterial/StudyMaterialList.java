/*
 * Gson fills one study material entry from a list element and keeps its id, name, file, file type,
 * thumbnail and creation date as strings. The creation date and the thumbnail each have two
 * getters, getm… and getM…, that return the same field, so callers using either spelling read one
 * value. Each of the two has only the m-prefixed setter.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial;

import com.google.gson.annotations.SerializedName;

/**
 * One demo study material entry.
 */
public class StudyMaterialList {

    @SerializedName("studyMaterialCreatedDate")
    private String mStudyMaterialCreatedDate;
    @SerializedName("studyMaterialFile")
    private String mStudyMaterialFile;
    /**
     * The file type stays as sent; nothing here checks it against the file name or picks a viewer
     * from it.
     */
    @SerializedName("studyMaterialFileType")
    private String mStudyMaterialFileType;
    @SerializedName("studyMaterialId")
    private String mStudyMaterialId;
    @SerializedName("studyMaterialName")
    private String mStudyMaterialName;
    @SerializedName("studyMaterialThumb")
    private String mStudyMaterialThumb;

    public String getmStudyMaterialCreatedDate() {
        return mStudyMaterialCreatedDate;
    }

    /**
     * Returns the same field as getmStudyMaterialCreatedDate; the date stays unparsed text.
     */
    public String getMStudyMaterialCreatedDate() {
        return mStudyMaterialCreatedDate;
    }

    public void setmStudyMaterialCreatedDate(String studyMaterialCreatedDate) {
        mStudyMaterialCreatedDate = studyMaterialCreatedDate;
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

    public String getmStudyMaterialThumb() {
        return mStudyMaterialThumb;
    }

    /**
     * Same value as getmStudyMaterialThumb.
     */
    public String getMStudyMaterialThumb() {
        return mStudyMaterialThumb;
    }

    public void setmStudyMaterialThumb(String studyMaterialThumb) {
        mStudyMaterialThumb = studyMaterialThumb;
    }
}

/*
 * Wraps the study material reply. Gson fills the message, a boxed Long success code and the list
 * of StudyMaterialList entries, and the accessors return them as stored.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStudyMaterilBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * The key is studyMaterialList while the getter is getStudyMaterialList, and the element type
     * is StudyMaterialList itself. A missing key leaves the list null.
     */
    @SerializedName("studyMaterialList")
    private List<StudyMaterialList> mStudyMaterialList;
    /**
     * A boxed Long, so a missing success key gives null, and unboxing it without a check throws a
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<StudyMaterialList> getStudyMaterialList() {
        return mStudyMaterialList;
    }

    public void setStudyMaterialList(List<StudyMaterialList> studyMaterialList) {
        mStudyMaterialList = studyMaterialList;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

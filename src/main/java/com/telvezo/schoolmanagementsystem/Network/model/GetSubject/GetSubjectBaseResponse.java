/*
 * Decodes a subject list reply into a message, a success flag and the SubjectListDatum entries in
 * array order.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GetSubject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subject list reply. A missing "subjectListData" key leaves the list null.
 */
public class GetSubjectBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so a missing "success" key leaves it null.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * An empty array gives an empty list, and a missing key leaves null.
     */
    @SerializedName("subjectListData")
    private List<SubjectListDatum> mSubjectListData;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public List<SubjectListDatum> getSubjectListData() {
        return mSubjectListData;
    }

    public void setSubjectListData(List<SubjectListDatum> subjectListData) {
        mSubjectListData = subjectListData;
    }

}

/*
 * Gson turns the institute list reply into a message string, a success code and a list of
 * InstituteListDatum objects, matching each field to a JSON key by its annotation; the getters and
 * setters add no checks.
 */
package com.telvezo.schoolmanagementsystem.Network.model.InstituteCode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Institute list reply. A missing "instituteListData" key leaves the list null.
 */
public class GetInstituteListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so a reply without "success" reads as null; compare with equals or check for null
     * first.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("instituteListData")
    private List<InstituteListDatum> mInstituteListData;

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

    public List<InstituteListDatum> getInstituteListData() {
        return mInstituteListData;
    }

    public void setInstituteListData(List<InstituteListDatum> instituteListData) {
        mInstituteListData = instituteListData;
    }

}

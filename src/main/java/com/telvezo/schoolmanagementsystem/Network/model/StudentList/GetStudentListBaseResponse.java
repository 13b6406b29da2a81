/*
 * Wraps the student list reply. Gson fills a message, a boxed Long success code, and the list of
 * StudentListDatum entries from this package, and the accessors pass them through unchanged.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStudentListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * The element type resolves to StudentList.StudentListDatum, the full profile type with
     * batches. It is not the StoreStudentList class of the same name. A missing key leaves the
     * list null.
     */
    @SerializedName("studentListData")
    private List<StudentListDatum> mStudentListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<StudentListDatum> getStudentListData() {
        return mStudentListData;
    }

    public void setStudentListData(List<StudentListDatum> studentListData) {
        mStudentListData = studentListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

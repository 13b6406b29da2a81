/*
 * Wraps the reply for a course's content. Gson fills a message string, a success code held as a
 * boxed Long, and the list of CourseContentDatum items, and the getters return them unchanged.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreContent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreContentBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("courseContentData")
    private List<CourseContentDatum> mCourseContentData;
    /**
     * This is a boxed Long, so it stays null when the key is absent. Unboxing it into a long
     * without a null check throws a NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<CourseContentDatum> getCourseContentData() {
        return mCourseContentData;
    }

    public void setCourseContentData(List<CourseContentDatum> courseContentData) {
        mCourseContentData = courseContentData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

/*
 * Wraps the course detail reply. Gson fills the message, the boxed Long success code and a list of
 * StoreDetail CourseDatum entries, which the getters return as stored.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreDetailBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Typed as a list even though it holds course details. A missing key leaves it null, while an
     * empty JSON array gives an empty list.
     */
    @SerializedName("courseData")
    private List<CourseDatum> mCourseData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<CourseDatum> getCourseData() {
        return mCourseData;
    }

    public void setCourseData(List<CourseDatum> courseData) {
        mCourseData = courseData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}

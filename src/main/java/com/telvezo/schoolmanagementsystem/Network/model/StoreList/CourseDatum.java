/*
 * Holds one entry of the course list as Gson decodes it. Each annotated key is copied into a
 * String field behind a getter and setter, with nothing parsed or validated. Alongside the
 * descriptive fields, the entry carries an identifier and a subscription flag that the StoreDetail
 * CourseDatum type does not have.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreList;

import com.google.gson.annotations.SerializedName;

/**
 * One course of the store list. is_subscribed is "1" when the user has bought it.
 */
public class CourseDatum {

    @SerializedName("CourseDescription")
    private String mCourseDescription;
    /**
     * courseId is the only identifier in this type. The StoreDetail variant has no such field, so
     * the detail reply carries none of its own.
     */
    @SerializedName("courseId")
    private String mCourseId;
    @SerializedName("CourseOfferPrice")
    private String mCourseOfferPrice;
    @SerializedName("CoursePrice")
    private String mCoursePrice;
    @SerializedName("CourseThumbnail")
    private String mCourseThumbnail;
    @SerializedName("CourseTitle")
    private String mCourseTitle;
    @SerializedName("CourseValidity")
    private String mCourseValidity;
    /**
     * Gson's String handling also accepts JSON numbers and booleans, so both 1 and "1" arrive here
     * as "1". A missing key leaves the field null.
     */
    @SerializedName("is_subscribed")
    private String mIs_subscribed;

    public String getCourseDescription() {
        return mCourseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        mCourseDescription = courseDescription;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public String getCourseOfferPrice() {
        return mCourseOfferPrice;
    }

    public void setCourseOfferPrice(String courseOfferPrice) {
        mCourseOfferPrice = courseOfferPrice;
    }

    public String getCoursePrice() {
        return mCoursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        mCoursePrice = coursePrice;
    }

    public String getCourseThumbnail() {
        return mCourseThumbnail;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        mCourseThumbnail = courseThumbnail;
    }

    public String getCourseTitle() {
        return mCourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        mCourseTitle = courseTitle;
    }

    public String getCourseValidity() {
        return mCourseValidity;
    }

    public void setCourseValidity(String courseValidity) {
        mCourseValidity = courseValidity;
    }

    /**
     * Returns the raw flag string, or null when the key was absent. A test written as
     * "1".equals(getmIs_subscribed()) therefore cannot throw, whereas calling equals on the
     * returned value can.
     */
    public String getmIs_subscribed() {
        return mIs_subscribed;
    }

    public void setmIs_subscribed(String is_subscribed) {
        mIs_subscribed = is_subscribed;
    }

}

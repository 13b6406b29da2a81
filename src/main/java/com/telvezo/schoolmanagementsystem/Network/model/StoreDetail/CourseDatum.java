/*
 * Holds the descriptive and pricing fields of one course as Gson decodes them. Each annotated key
 * is copied into a String field and exposed through a matching getter and setter, with no parsing
 * or checks.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreDetail;

import com.google.gson.annotations.SerializedName;

/**
 * Details of one store course. Prices are kept as strings.
 */
public class CourseDatum {

    /**
     * Unlike the StoreList CourseDatum, this type has no courseId or is_subscribed field. Gson
     * skips any JSON key that has no matching field, so those keys are dropped if the reply
     * includes them.
     */
    @SerializedName("CourseDescription")
    private String mCourseDescription;
    /**
     * Offer price and list price are separate strings, and nothing here relates them. Working out
     * a difference means parsing both first; for example, "999" and "499" give 500 after
     * Integer.parseInt. A null or non-numeric value throws NumberFormatException instead.
     */
    @SerializedName("CourseOfferPrice")
    private String mCourseOfferPrice;
    @SerializedName("CoursePrice")
    private String mCoursePrice;
    @SerializedName("CourseThumbnail")
    private String mCourseThumbnail;
    @SerializedName("CourseTitle")
    private String mCourseTitle;
    /**
     * Kept as the raw string the server sends, with no unit or format imposed by this class.
     */
    @SerializedName("CourseValidity")
    private String mCourseValidity;

    public String getCourseDescription() {
        return mCourseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        mCourseDescription = courseDescription;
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

}

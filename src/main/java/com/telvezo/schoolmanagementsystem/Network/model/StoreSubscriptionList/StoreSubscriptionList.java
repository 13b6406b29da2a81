/*
 * Holds one row of the subscription history as Gson decodes it. It pairs a course title with a
 * student's name and contact number and with the amount, date and key of the subscription. Every
 * field is a String filled from its annotated key and passed through plain accessors.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList;

import com.google.gson.annotations.SerializedName;

/**
 * One store (course) purchase in the payment history.
 */
public class StoreSubscriptionList {

    /**
     * The course is identified here only by its title, with no course id among these fields.
     */
    @SerializedName("CourseTitle")
    private String mCourseTitle;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentName")
    private String mStudentName;
    /**
     * The amount stays a string. Summing rows means parsing each value first; for example, "250"
     * and "150" give 400 after Integer.parseInt. A null or non-numeric value throws
     * NumberFormatException.
     */
    @SerializedName("subscriptionAmount")
    private String mSubscriptionAmount;
    /**
     * Kept exactly as the server formats it, so sorting these strings orders them by text, not by
     * date, unless they are parsed first.
     */
    @SerializedName("subscriptionDate")
    private String mSubscriptionDate;
    /**
     * Stored and returned as given, with no format check in this class.
     */
    @SerializedName("subscriptionKey")
    private String mSubscriptionKey;

    public String getCourseTitle() {
        return mCourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        mCourseTitle = courseTitle;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getSubscriptionAmount() {
        return mSubscriptionAmount;
    }

    public void setSubscriptionAmount(String subscriptionAmount) {
        mSubscriptionAmount = subscriptionAmount;
    }

    public String getSubscriptionDate() {
        return mSubscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        mSubscriptionDate = subscriptionDate;
    }

    public String getSubscriptionKey() {
        return mSubscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        mSubscriptionKey = subscriptionKey;
    }

}

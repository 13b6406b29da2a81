/*
 * Gson model for one subscription entry. It holds batch, subscription and student details, all as
 * strings read from the JSON keys in the annotations. The last four fields each have a getmX and a
 * getMX getter that read the same field. Setting a value through either setter changes what both
 * getters return.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Subscirption;

import com.google.gson.annotations.SerializedName;

public class SubscriptionListDatum {

    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("batchName")
    private String mBatchName;
    /**
     * Amount and validity stay raw strings. Any arithmetic or date handling needs the caller to
     * parse them first.
     */
    @SerializedName("subscriptionAmount")
    private String mSubscriptionAmount;
    @SerializedName("subscriptionId")
    private String mSubscriptionId;
    @SerializedName("subscriptionValidity")
    private String mSubscriptionValidity;

    /**
     * These four fields use getters and setters with an "m" in their names, unlike the fields
     * above.
     */
    @SerializedName("subscriptionDate")
    private String mSubscriptionDate;
    @SerializedName("subscriptionKey")
    private String mSubscriptionKey;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentName")
    private String mStudentName;


    public String getBatchId() {
        return mBatchId;
    }

    public void setBatchId(String batchId) {
        mBatchId = batchId;
    }

    public String getBatchName() {
        return mBatchName;
    }

    public void setBatchName(String batchName) {
        mBatchName = batchName;
    }

    public String getSubscriptionAmount() {
        return mSubscriptionAmount;
    }

    public void setSubscriptionAmount(String subscriptionAmount) {
        mSubscriptionAmount = subscriptionAmount;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        mSubscriptionId = subscriptionId;
    }

    public String getSubscriptionValidity() {
        return mSubscriptionValidity;
    }

    public void setSubscriptionValidity(String subscriptionValidity) {
        mSubscriptionValidity = subscriptionValidity;
    }

    public String getmSubscriptionKey() {
        return mSubscriptionKey;
    }

    /**
     * The parameter shares the field's name, so "this." is required; dropping it would assign the
     * parameter to itself and leave the field null.
     */
    public void setmSubscriptionKey(String mSubscriptionKey) {
        this.mSubscriptionKey = mSubscriptionKey;
    }

    public String getmSubscriptionDate() {
        return mSubscriptionDate;
    }

    public void setmSubscriptionDate(String mSubscriptionDate) {
        this.mSubscriptionDate = mSubscriptionDate;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public void setmStudentName(String mStudentName) {
        this.mStudentName = mStudentName;
    }

    public String getmStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setmStudentContactNumber(String mStudentContactNumber) {
        this.mStudentContactNumber = mStudentContactNumber;
    }

    /**
     * Returns the same mSubscriptionKey field as getmSubscriptionKey, so both names always give
     * the same value.
     */
    public String getMSubscriptionKey() {
        return mSubscriptionKey;
    }

    /**
     * Reads the same field as getmSubscriptionDate.
     */
    public String getMSubscriptionDate() {
        return mSubscriptionDate;
    }

    /**
     * Reads the same field as getmStudentName.
     */
    public String getMStudentName() {
        return mStudentName;
    }

    /**
     * Reads the same field as getmStudentContactNumber.
     */
    public String getMStudentContactNumber() {
        return mStudentContactNumber;
    }
}

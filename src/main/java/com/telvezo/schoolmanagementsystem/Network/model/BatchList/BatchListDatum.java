/*
 * Gson fills one batch from a list element by matching each JSON key to its annotated field. It
 * skips the transient selection flag, which only its setter here changes. Prices arrive as
 * strings, and getPaymentAmount turns them into the whole-number amount to charge. Some accessors
 * keep an m prefix in their names; they read and write the same fields that plain names would.
 */
package com.telvezo.schoolmanagementsystem.Network.model.BatchList;

import com.google.gson.annotations.SerializedName;

/**
 * One batch. is_selected is local list state, not part of the reply.
 */
public class BatchListDatum {

    @SerializedName("bannerImage")
    private String mBannerImage;
    @SerializedName("batchDescription")
    private String mBatchDescription;
    @SerializedName("batchExpiredTime")
    private String mBatchExpiredTime;
    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("batchName")
    private String mBatchName;
    @SerializedName("batchOfferPrice")
    private String mBatchOfferPrice;
    @SerializedName("batchPrice")
    private String mBatchPrice;
    @SerializedName("batchType")
    private String mBatchType;
    @SerializedName("isPurchased")
    private Boolean mIsPurchased;
    @SerializedName("subscriptionExpiredDate")
    private String mSubscriptionExpiredDate;
    /**
     * Gson leaves transient fields out both ways. This flag starts false on every parsed batch,
     * and Gson does not write it out when the object is serialized.
     */
    private transient boolean is_selected;

    public String getBannerImage() {
        return mBannerImage;
    }

    public void setBannerImage(String bannerImage) {
        mBannerImage = bannerImage;
    }

    public String getmBatchDescription() {
        return mBatchDescription;
    }

    public void setmBatchDescription(String batchDescription) {
        mBatchDescription = batchDescription;
    }

    public String getBatchExpiredTime() {
        return mBatchExpiredTime;
    }

    public void setBatchExpiredTime(String batchExpiredTime) {
        mBatchExpiredTime = batchExpiredTime;
    }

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

    public String getBatchOfferPrice() {
        return mBatchOfferPrice;
    }

    public void setBatchOfferPrice(String batchOfferPrice) {
        mBatchOfferPrice = batchOfferPrice;
    }

    public String getBatchPrice() {
        return mBatchPrice;
    }

    public void setBatchPrice(String batchPrice) {
        mBatchPrice = batchPrice;
    }

    /** What buying from a batch list charges: the offer price, or the batch price when the offer is blank or "0", as the rows show no offer then. */
    public int getPaymentAmount() {
        // Trimming first lets an offer of "  0 " count as no offer. Offer "399" returns 399. Offer
        // "0" with batch price " 500" trims to "500" and returns 500. Text that is not a whole
        // number, such as "499.00", makes parseInt throw NumberFormatException.
        String offerPrice = mBatchOfferPrice.trim();
        return Integer.parseInt(offerPrice.isEmpty() || offerPrice.equals("0") ? ("" + mBatchPrice).trim() : offerPrice);
    }

    public String getBatchType() {
        return mBatchType;
    }

    public void setBatchType(String batchType) {
        mBatchType = batchType;
    }

    public Boolean getmIsPurchased() {
        return mIsPurchased;
    }

    public void setmIsPurchased(Boolean isPurchased) {
        mIsPurchased = isPurchased;
    }

    public String getmSubscriptionExpiredDate() {
        return mSubscriptionExpiredDate;
    }

    public void setmSubscriptionExpiredDate(String subscriptionExpiredDate) {
        mSubscriptionExpiredDate = subscriptionExpiredDate;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean selected) {
        is_selected = selected;
    }
}

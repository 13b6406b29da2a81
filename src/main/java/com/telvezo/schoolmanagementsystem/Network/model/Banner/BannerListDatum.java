/*
 * Gson fills one banner's id and image value from an entry of bannerListData.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Banner;

import com.google.gson.annotations.SerializedName;

/**
 * One banner.
 */
public class BannerListDatum {

    @SerializedName("bannerId")
    private String mBannerId;
    /**
     * Stored as sent; nothing here checks it as a URL or path.
     */
    @SerializedName("bannerImage")
    private String mBannerImage;

    public String getBannerId() {
        return mBannerId;
    }

    public void setBannerId(String bannerId) {
        mBannerId = bannerId;
    }

    public String getBannerImage() {
        return mBannerImage;
    }

    public void setBannerImage(String bannerImage) {
        mBannerImage = bannerImage;
    }
}

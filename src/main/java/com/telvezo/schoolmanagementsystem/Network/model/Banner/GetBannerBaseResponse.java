/*
 * Gson fills the banner list, a message, a success code and the permissionData object from one
 * reply.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Banner;

import com.google.gson.annotations.SerializedName;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.Settings;

import java.util.List;

/**
 * Banner list reply; also carries the institute permission settings.
 */
public class GetBannerBaseResponse {

    @SerializedName("bannerListData")
    private List<BannerListDatum> mBannerListData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Parsed into the Settings type from the sign-in model package, so the permissionData object
     * is read with the keys that Settings declares.
     */
    @SerializedName("permissionData")
    private Settings mPermissionData;
    @SerializedName("success")
    private Long mSuccess;

    public List<BannerListDatum> getBannerListData() {
        return mBannerListData;
    }

    public void setBannerListData(List<BannerListDatum> bannerListData) {
        mBannerListData = bannerListData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * The getter name keeps the m prefix; Gson reads the field, so this does not change parsing.
     */
    public Settings getmPermissionData() {
        return mPermissionData;
    }

    public void setmPermissionData(Settings permissionData) {
        mPermissionData = permissionData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }
}

/*
 * Gson fills seven strings from one about-us entry by key name: address, email, phone and four
 * links.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AboutUs;

import com.google.gson.annotations.SerializedName;

/**
 * Institute contact details and social links.
 */
public class AboutUsDatum {

    /**
     * Any key missing from the reply leaves its field null, so code showing these values must
     * allow for null.
     */
    @SerializedName("address")
    private String mAddress;
    @SerializedName("email")
    private String mEmail;
    /**
     * Link fields hold whatever text the server sends; nothing here checks that it is a
     * well-formed URL.
     */
    @SerializedName("facebookLink")
    private String mFacebookLink;
    @SerializedName("instagramLink")
    private String mInstagramLink;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("websiteLink")
    private String mWebsiteLink;
    @SerializedName("youtubeLink")
    private String mYoutubeLink;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFacebookLink() {
        return mFacebookLink;
    }

    public void setFacebookLink(String facebookLink) {
        mFacebookLink = facebookLink;
    }

    public String getInstagramLink() {
        return mInstagramLink;
    }

    public void setInstagramLink(String instagramLink) {
        mInstagramLink = instagramLink;
    }

    /**
     * Phone is text, so leading zeros and symbols such as + are kept.
     */
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getWebsiteLink() {
        return mWebsiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        mWebsiteLink = websiteLink;
    }

    public String getYoutubeLink() {
        return mYoutubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        mYoutubeLink = youtubeLink;
    }
}

/*
 * Gson fills one announcement's id, title, description and added date from the reply by key name.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement.
 */
public class AnnouncementDatum {

    /**
     * The date is kept as the server's text and is not parsed, so sorting these strings follows
     * date order only if their format allows it.
     */
    @SerializedName("announcementAddedDate")
    private String mAnnouncementAddedDate;
    @SerializedName("announcementDescription")
    private String mAnnouncementDescription;
    @SerializedName("announcementTitle")
    private String mAnnouncementTitle;
    /**
     * The Java name follows the JSON key khcAnnouncementId as it stands.
     */
    @SerializedName("khcAnnouncementId")
    private String mKhcAnnouncementId;

    public String getAnnouncementAddedDate() {
        return mAnnouncementAddedDate;
    }

    public void setAnnouncementAddedDate(String announcementAddedDate) {
        mAnnouncementAddedDate = announcementAddedDate;
    }

    public String getAnnouncementDescription() {
        return mAnnouncementDescription;
    }

    public void setAnnouncementDescription(String announcementDescription) {
        mAnnouncementDescription = announcementDescription;
    }

    public String getAnnouncementTitle() {
        return mAnnouncementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        mAnnouncementTitle = announcementTitle;
    }

    public String getKhcAnnouncementId() {
        return mKhcAnnouncementId;
    }

    public void setKhcAnnouncementId(String khcAnnouncementId) {
        mKhcAnnouncementId = khcAnnouncementId;
    }
}

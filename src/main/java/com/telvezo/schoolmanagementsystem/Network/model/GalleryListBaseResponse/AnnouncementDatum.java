/*
 * Holds one gallery entry despite its class name. Gson binds an id, a name and an image reference,
 * all as Strings, and the accessors return them unchanged.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One gallery item. The name key "GalleryName" is capitalised like the addGallery parameter.
 */
public class AnnouncementDatum {

    @SerializedName("galleryId")
    private String mGalleryId;
    /**
     * Gson matches keys case-sensitively, so a lowercase "galleryName" would not bind and the name
     * would stay null.
     */
    @SerializedName("GalleryName")
    private String mGalleryName;
    /**
     * The image reference is just a String; nothing here loads or checks it.
     */
    @SerializedName("galleryImage")
    private String mGalleryImage;

    public String getGalleryId() {
        return mGalleryId;
    }

    public void setGalleryId(String galleryId) {
        mGalleryId = galleryId;
    }

    public String getGalleryName() {
        return mGalleryName;
    }

    public void setGalleryName(String galleryName) {
        mGalleryName = galleryName;
    }

    public String getGalleryImage() {
        return mGalleryImage;
    }

    public void setGalleryImage(String galleryImage) {
        mGalleryImage = galleryImage;
    }

}

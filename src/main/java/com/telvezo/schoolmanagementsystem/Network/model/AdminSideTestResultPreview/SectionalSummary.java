/*
 * Gson fills four per-section counts (attempted, correct, incorrect and skipped) from one entry of
 * the sectionalSummary list.
 */
package com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

/**
 * Counts for one section of a test.
 */
public class SectionalSummary {

    /**
     * Counts are kept as strings and are not parsed here, so any arithmetic on them needs
     * Integer.parseInt or similar first.
     */
    @SerializedName("sectionAttempted")
    private String mSectionAttempted;
    @SerializedName("sectionCorrect")
    private String mSectionCorrect;
    @SerializedName("sectionIncorrect")
    private String mSectionIncorrect;
    /**
     * Null when the key is missing from the entry.
     */
    @SerializedName("sectionSkipped")
    private String mSectionSkipped;

    public String getSectionAttempted() {
        return mSectionAttempted;
    }

    public void setSectionAttempted(String sectionAttempted) {
        mSectionAttempted = sectionAttempted;
    }

    public String getSectionCorrect() {
        return mSectionCorrect;
    }

    public void setSectionCorrect(String sectionCorrect) {
        mSectionCorrect = sectionCorrect;
    }

    public String getSectionIncorrect() {
        return mSectionIncorrect;
    }

    public void setSectionIncorrect(String sectionIncorrect) {
        mSectionIncorrect = sectionIncorrect;
    }

    public String getSectionSkipped() {
        return mSectionSkipped;
    }

    public void setSectionSkipped(String sectionSkipped) {
        mSectionSkipped = sectionSkipped;
    }
}

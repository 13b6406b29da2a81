/*
 * Holds one stream's URL, its quality label and an int position value, all settable after
 * construction.
 */
package com.telvezo.schoolmanagementsystem.Model;

/**
 * One playable video stream: its URL, quality label and itag.
 */
public class FormatData {

    private String mUrl;
    private String mFormat;
    /**
     * Stored as given with no range check.
     */
    private int mPos;

    public FormatData(String url, String format, int pos) {
        mUrl = url;
        mFormat = format;
        mPos = pos;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        mFormat = format;
    }

    public int getPos() {
        return mPos;
    }

    public void setPos(int pos) {
        mPos = pos;
    }

}

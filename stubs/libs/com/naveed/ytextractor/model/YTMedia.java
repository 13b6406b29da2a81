// Stand-in for the YTExtractor library (not served): one stream of a video; the app reads its
// url, quality label and itag.
package com.naveed.ytextractor.model;

public class YTMedia {
    private final String url;
    private final String qualityLabel;
    private final int itag;

    public YTMedia(String url, String qualityLabel, int itag) {
        this.url = url;
        this.qualityLabel = qualityLabel;
        this.itag = itag;
    }

    public String getUrl() {
        return url;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    public int getItag() {
        return itag;
    }
}

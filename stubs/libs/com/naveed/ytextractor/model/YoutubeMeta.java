// Stand-in for the YTExtractor library (not served): details of the extracted video; the app
// reads whether it is live.
package com.naveed.ytextractor.model;

public class YoutubeMeta {
    private final boolean isLive;

    public YoutubeMeta(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean getisLive() {
        return isLive;
    }
}

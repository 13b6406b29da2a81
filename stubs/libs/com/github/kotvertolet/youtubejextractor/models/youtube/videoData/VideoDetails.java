// Stand-in for the youtube-jextractor library (not served): details of a video; the app reads
// isLiveContent().
package com.github.kotvertolet.youtubejextractor.models.youtube.videoData;

public class VideoDetails {
    private boolean liveContent;

    /**
     * Always false here; the library reads it from the video.
     */
    public boolean isLiveContent() {
        return liveContent;
    }
}

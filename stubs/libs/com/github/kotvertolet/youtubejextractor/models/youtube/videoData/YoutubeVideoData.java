// Stand-in for the youtube-jextractor library (not served): what a successful extraction gives
// onSuccess; the stand-in never produces one.
package com.github.kotvertolet.youtubejextractor.models.youtube.videoData;

import com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse.StreamingData;

public class YoutubeVideoData {
    private final StreamingData streamingData = new StreamingData();
    private final VideoDetails videoDetails = new VideoDetails();

    public StreamingData getStreamingData() {
        return streamingData;
    }

    public VideoDetails getVideoDetails() {
        return videoDetails;
    }
}

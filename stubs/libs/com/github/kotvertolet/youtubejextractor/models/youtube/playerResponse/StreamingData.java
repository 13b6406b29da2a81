// Stand-in for the youtube-jextractor library (not served): the streams of a video, as read
// through YoutubeVideoData.getStreamingData().
package com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse;

import com.github.kotvertolet.youtubejextractor.models.AdaptiveAudioStream;
import com.github.kotvertolet.youtubejextractor.models.AdaptiveVideoStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing in this stub fills the three lists or sets the two manifest URLs, so the lists stay
 * empty and the URLs stay null, whereas the library fills them from the video's streaming data.
 */
public class StreamingData {
    private final List<AdaptiveVideoStream> adaptiveVideoStreams = new ArrayList<>();
    private final List<AdaptiveAudioStream> adaptiveAudioStreams = new ArrayList<>();
    private final List<MuxedStream> muxedStreams = new ArrayList<>();
    private String dashManifestUrl;
    private String hlsManifestUrl;

    public List<AdaptiveVideoStream> getAdaptiveVideoStreams() {
        return adaptiveVideoStreams;
    }

    public List<AdaptiveAudioStream> getAdaptiveAudioStreams() {
        return adaptiveAudioStreams;
    }

    public List<MuxedStream> getMuxedStreams() {
        return muxedStreams;
    }

    public String getDashManifestUrl() {
        return dashManifestUrl;
    }

    public String getHlsManifestUrl() {
        return hlsManifestUrl;
    }
}

// Stand-in for the youtube-jextractor library (not served): a video-only stream; the app builds
// these from muxed streams and only counts them.
package com.github.kotvertolet.youtubejextractor.models;

/**
 * Has no getters, unlike the library's class.
 */
public class AdaptiveVideoStream {
    private final String mimeType;
    private final String codec;
    private final int bitrate;
    private final int iTag;
    private final String url;
    private final int averageBitrate;
    private final int width;
    private final int height;
    private final String quality;
    private final String qualityLabel;
    private final String projectionType;

    public AdaptiveVideoStream(String mimeType, String codec, int bitrate, int iTag, String url,
                               int averageBitrate, int width, int height, String quality,
                               String qualityLabel, String projectionType) {
        this.mimeType = mimeType;
        this.codec = codec;
        this.bitrate = bitrate;
        this.iTag = iTag;
        this.url = url;
        this.averageBitrate = averageBitrate;
        this.width = width;
        this.height = height;
        this.quality = quality;
        this.qualityLabel = qualityLabel;
        this.projectionType = projectionType;
    }
}

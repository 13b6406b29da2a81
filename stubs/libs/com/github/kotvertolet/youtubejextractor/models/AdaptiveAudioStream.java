// Stand-in for the youtube-jextractor library (not served): an audio-only stream; the app reads
// its itag and url.
package com.github.kotvertolet.youtubejextractor.models;

public class AdaptiveAudioStream {
    private final int iTag;
    private final String url;

    public AdaptiveAudioStream(int iTag, String url) {
        this.iTag = iTag;
        this.url = url;
    }

    public int getiTag() {
        return iTag;
    }

    public String getUrl() {
        return url;
    }
}

// Stand-in for the youtube-jextractor library (not served): the video service cannot be reached
// here, so extract() calls callback.onNetworkException right away, on the caller's thread.
package com.github.kotvertolet.youtubejextractor;

import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;

public class YoutubeJExtractor {

    public void extract(String videoId, JExtractorCallback callback) {
        callback.onNetworkException(new YoutubeRequestException("Video service not reachable: " + videoId));
    }
}

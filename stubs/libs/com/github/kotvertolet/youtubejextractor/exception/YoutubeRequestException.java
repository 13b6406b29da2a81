// Stand-in for the youtube-jextractor library (not served): a request to the video service failed.
package com.github.kotvertolet.youtubejextractor.exception;

public class YoutubeRequestException extends Exception {
    public YoutubeRequestException(String message) {
        super(message);
    }
}

// Stand-in for the PRDownloader library (not served): the reason a download failed, passed to
// OnDownloadListener.onError.
package com.downloader;

/**
 * Holds only a message. PRDownloader's Error also flags server and connection errors.
 */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}

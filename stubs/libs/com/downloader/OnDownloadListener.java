// Stand-in for the PRDownloader library (not served): told on the main looper when a download
// has finished or failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

// Stand-in for the PRDownloader library (not served): callback interface OnProgressListener.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}

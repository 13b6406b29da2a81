// Stand-in for the PRDownloader library (not served): callback interface OnStartOrResumeListener.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}

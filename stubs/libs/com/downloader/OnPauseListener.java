// Stand-in for the PRDownloader library (not served): callback interface OnPauseListener.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}

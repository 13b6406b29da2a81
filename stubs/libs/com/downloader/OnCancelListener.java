// Stand-in for the PRDownloader library (not served): callback interface OnCancelListener.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}

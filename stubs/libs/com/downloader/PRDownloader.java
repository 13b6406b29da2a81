// Stand-in for the PRDownloader library (not served): download(url, dirPath, fileName) builds a
// request that really fetches the URL with HttpURLConnection and writes dirPath/fileName.
package com.downloader;

import android.content.Context;

public class PRDownloader {

    private PRDownloader() {
    }

    /** Nothing to set up in this stand-in. */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}

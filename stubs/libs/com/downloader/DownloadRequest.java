// Stand-in for the PRDownloader library (not served): one download; start() fetches the URL on a
// background thread with HttpURLConnection and calls the listeners on the main looper.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Accepted for the call chain; this stand-in never pauses. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Accepted for the call chain; this stand-in is never cancelled. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        // In this stub ids come from a running counter, so the same URL, folder and file name get
        // a new id each time. PRDownloader derives the id from those three values.
        int id = NEXT_ID.getAndIncrement();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "PRDownloader-" + id);
        thread.start();
        return id;
    }

    private void download(final OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(() -> onStartOrResumeListener.onStartOrResume());
        }
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new java.io.IOException("HTTP " + code);
            }
            long total = connection.getContentLengthLong();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (onProgressListener != null && now - lastReport >= 100) {
                        lastReport = now;
                        final Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (onProgressListener != null) {
                final Progress progress = new Progress(done, total);
                mainHandler.post(() -> onProgressListener.onProgress(progress));
            }
            if (listener != null) {
                mainHandler.post(() -> listener.onDownloadComplete());
            }
        } catch (Exception e) {
            file.delete();
            final Error error = new Error(e.toString());
            if (listener != null) {
                mainHandler.post(() -> listener.onError(error));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

// Stand-in for the YTExtractor library (not served): the video service cannot be reached here,
// so Extract() always reports failure through onExtractionGoesWrong on the main looper.
package com.naveed.ytextractor;

import android.os.Handler;
import android.os.Looper;

import com.naveed.ytextractor.model.YTMedia;
import com.naveed.ytextractor.model.YTSubtitles;
import com.naveed.ytextractor.model.YoutubeMeta;

import java.util.List;

public class YoutubeStreamExtractor {

    public interface ExtractorListner {
        void onExtractionDone(List<YTMedia> adaptiveStream, List<YTMedia> muxedStream,
                              List<YTSubtitles> subtitles, YoutubeMeta meta);

        void onExtractionGoesWrong(ExtractorException e);
    }

    private final ExtractorListner listener;

    public YoutubeStreamExtractor(ExtractorListner listener) {
        this.listener = listener;
    }

    public YoutubeStreamExtractor useDefaultLogin() {
        return this;
    }

    public void Extract(String videoIdOrUrl) {
        final ExtractorException error =
                new ExtractorException("Video service not reachable: " + videoIdOrUrl);
        new Handler(Looper.getMainLooper()).post(() -> listener.onExtractionGoesWrong(error));
    }
}

// Stand-in for the android-youtubeExtractor library (not served): the video service cannot be
// reached here, so execute() reports no result: onUrisAvailable(null, null, null) on the main looper.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeUriExtractor {

    public YouTubeUriExtractor(Context context) {
    }

    /** Called with the streams by itag; always null in this stand-in. */
    public abstract void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles);

    public void execute(String youtubeLink) {
        new Handler(Looper.getMainLooper()).post(() -> onUrisAvailable(null, null, null));
    }
}

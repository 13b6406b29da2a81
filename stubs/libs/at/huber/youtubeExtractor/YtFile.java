// Stand-in for the android-youtubeExtractor library (not served): one extracted stream; the app
// reads getUrl(). The stand-in never produces one.
package at.huber.youtubeExtractor;

public class YtFile {
    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

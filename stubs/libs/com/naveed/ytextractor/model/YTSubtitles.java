// Stand-in for the YTExtractor library (not served): a subtitle track; the app only passes the
// list along.
package com.naveed.ytextractor.model;

public class YTSubtitles {
}

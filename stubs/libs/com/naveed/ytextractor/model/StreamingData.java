// Stand-in for the YTExtractor library (not served): the app only declares a field of this type.
package com.naveed.ytextractor.model;

public class StreamingData {
}

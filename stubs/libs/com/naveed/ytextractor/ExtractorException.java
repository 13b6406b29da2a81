// Stand-in for the YTExtractor library (not served): why extraction failed, given to
// ExtractorListner.onExtractionGoesWrong.
package com.naveed.ytextractor;

public class ExtractorException extends Exception {
    public ExtractorException(String message) {
        super(message);
    }
}

// Stand-in for the AudioRecordView library (not served): a plain FrameLayout so the view type
// exists; the app only declares a field of this type, and no recording UI is drawn.
package com.varunjohn1990.audio_record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AudioRecordView extends FrameLayout {

    public AudioRecordView(Context context) {
        super(context);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for the ExoPlayerFactory class that ExoPlayer 2.14.2 no longer has: builds the player
// with SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context)
                .setTrackSelector(new DefaultTrackSelector(context))
                .build();
    }
}

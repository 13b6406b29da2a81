/*
 * Plays a study video in an ExoPlayer view. The source is either a URL passed in the intent or,
 * for any other file type, the streams resolved for a YouTube video id. onCreate reads the
 * "Url_link" and "File_Type" extras and then takes one of two routes. It either calls
 * initializePlayer at once, or it starts a stream extractor whose callback fills format_list,
 * picks videoURL and audioURL, and then calls initializePlayer or initPlayer. The lifecycle
 * callbacks release the player and later rebuild it through restorePlayer, carrying the saved
 * window, position and play-when-ready flag across in fields. Overlays change the playback speed,
 * swap the video URL while keeping the audio URL, or flip the screen orientation.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.github.kotvertolet.youtubejextractor.JExtractorCallback;
import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor;
import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;
import com.github.kotvertolet.youtubejextractor.models.AdaptiveAudioStream;
import com.github.kotvertolet.youtubejextractor.models.AdaptiveVideoStream;
import com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse.MuxedStream;
import com.github.kotvertolet.youtubejextractor.models.youtube.videoData.YoutubeVideoData;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.naveed.ytextractor.ExtractorException;
import com.naveed.ytextractor.YoutubeStreamExtractor;
import com.naveed.ytextractor.model.StreamingData;
import com.naveed.ytextractor.model.YTMedia;
import com.naveed.ytextractor.model.YTSubtitles;
import com.naveed.ytextractor.model.YoutubeMeta;
import com.telvezo.schoolmanagementsystem.Model.FormatData;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerActivity extends AppCompatActivity {
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Saved by releasePlayer just before the player is released. initializePlayer reads these
     * three fields back, so a rebuilt player resumes where the old one stopped.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * The fullscreen button's click handler reads this flag to choose between openFullscreenDialog
     * and closeFullscreenDialog, and each of those two methods sets it to match.
     */
    public boolean mExoPlayerFullscreen = false;
    @SuppressLint("StaticFieldLeak")
    public static StreamingData streamingData;
    /**
     * Filled with one entry per extracted stream in the YouTube branch. It is replaced by a copy
     * without duplicate quality labels when an audio URL is found, and it supplies the rows of the
     * quality picker. It stays empty for the "video" and "download" types.
     */
    List<FormatData> format_list = new ArrayList<>();

    RelativeLayout coordinatorLayout;

    /**
     * Holds the intent's URL at first. In the YouTube branch it is rewritten to a watch URL built
     * from the extracted id, and restorePlayer and YTDownload later read that rewritten value.
     */
    String url_str;

    AppCompatImageView imvSettings, exo_fullscreen_icon;
    /**
     * Static, so it is shared by every instance of the activity. onCreate resets it to false on
     * each creation.
     */
    public static boolean is_live_video;

    private DataSource.Factory mediaDataSourceFactory; //Used for progressive media sources
    /**
     * videoURL and audioURL are set only by the extraction callback and by changeVideoQuality. A
     * null videoURL tells restorePlayer to fall back to url_str.
     */
    private String videoURL, audioURL, downloadURL, subUrl;
    public MediaSource hlsMediaSource = null;
    LinearLayout speed;

    FrameLayout exo_fullscreen_button;
    Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the whole set of system UI flags on the decor view. hideSystemUi later sets its
        // immersive flags on playerView instead.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Keeps the display awake for as long as this window is shown, so long videos do not dim
        // the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_player);

        init();
        is_live_video = false;

        // A permitAll thread policy turns off StrictMode's detections for the main thread from
        // this point on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        playerView = findViewById(R.id.video_view);
        speed = playerView.findViewById(R.id.llSpeed);
        imvSettings = playerView.findViewById(R.id.imvSettings);
        exo_fullscreen_button = playerView.findViewById(R.id.exo_fullscreen_button);
        exo_fullscreen_icon = playerView.findViewById(R.id.exo_fullscreen_icon);
        // Starts with the same icon that closeFullscreenDialog sets, matching the initial false
        // value of mExoPlayerFullscreen.
        exo_fullscreen_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_exit));
        imvSettings.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_settings));
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        btnCancel = findViewById(R.id.btnCancel);
        // getStringExtra returns null when the extra is missing, and calling toString on null
        // throws. Both "Url_link" and "File_Type" must therefore be present in the intent.
        url_str = getIntent().getStringExtra("Url_link").toString();
        String file_type = getIntent().getStringExtra("File_Type").toString();
        hideSystemUi();

        Log.e("file_type", " " + file_type);

        // Matching ignores case. "video" plays the URL directly, and "download" does the same
        // after hiding the speed and settings buttons. Any other value is treated as a YouTube
        // link and resolved asynchronously.
        if (file_type.equalsIgnoreCase("video")) {
            initializePlayer(url_str);

        } else if (file_type.equalsIgnoreCase("download")) {
            imvSettings.setVisibility(View.GONE);
            speed.setVisibility(View.GONE);
            initializePlayer(url_str);
        } else {

            // getYouTubeId returns "error" when no pattern matches, so an unrecognised link
            // becomes a watch URL ending in "v=error".
            String second_part = getYouTubeId(url_str);
            Log.e("second_part", " " + second_part);
            url_str = "https://www.youtube.com/watch?v=" + second_part;

            Log.e("second_part", " " + url_str);
            // Create instance of the YoutubeExtractor

            new YoutubeStreamExtractor(new YoutubeStreamExtractor.ExtractorListner() {
                @Override
                public void onExtractionDone(List<YTMedia> adaptiveStream, List<YTMedia> progressiveStream, List<YTSubtitles> subtitles, YoutubeMeta meta) {

                    List selectedMedia = new ArrayList<>();
                    if (meta.getisLive()){
                        selectedMedia.addAll(progressiveStream);
                        Log.e("url ", "QCList " + selectedMedia.size());

                        for (YTMedia YTMedia : (List<YTMedia>) selectedMedia) {
                            format_list.add(new FormatData(YTMedia.getUrl(), YTMedia.getQualityLabel(), YTMedia.getItag()));
                            Log.e("adaptiveStream", " FormatData : " + "media.getUrl() => " + YTMedia.getUrl() + ", media.getQualityLabel() : " + YTMedia.getQualityLabel() + ", media.getItag() : " + YTMedia.getItag());
                            switch (YTMedia.getItag()) {
                                case 249:
                                case 250:
                                case 251:
                                    audioURL = YTMedia.getUrl();
                                    break;
                            }
                        }
                    } else {
                        for (YTMedia YTMedia : adaptiveStream) {
                            format_list.add(new FormatData(YTMedia.getUrl(), YTMedia.getQualityLabel(), YTMedia.getItag()));
                            switch (YTMedia.getItag()) {
                                case 249:
                                case 250:
                                case 251:
                                    audioURL = YTMedia.getUrl();
                                    break;
                            }
                        }
                    }

                    // The first progressive stream is always used as the video URL, whichever list
                    // filled format_list. An empty progressive list makes get(0) throw here.
                    videoURL = progressiveStream.get(0).getUrl();


                    // When no stream carried one of the three itags, the single progressive URL is
                    // played through the MediaItem path in initializePlayer.
                    if (audioURL == null) {
                        initializePlayer(videoURL);
                    } else {
                        Log.e("Video_url", " " + audioURL);
                        Log.e("Video_url", " " + videoURL);
                        Log.e("Video_url", " " + downloadURL);

                        // Removes duplicate quality labels case-insensitively, keeping the first
                        // entry for each label and dropping entries whose label is null. For
                        // example, labels "720p", "720P", "480p" and null leave "720p" and "480p".
                        // The is_existing field serves as the scratch flag for each outer pass.
                        List<FormatData> list_new = new ArrayList<>();
                        for (int i = 0; i < format_list.size(); i++) {
                            if (format_list.get(i).getFormat() != null) {
                                is_existing = false;
                                for (int j = 0; j < list_new.size(); j++) {
                                    if (format_list.get(i).getFormat().equalsIgnoreCase(list_new.get(j).getFormat())) {
                                        is_existing = true;
                                    }
                                }
                                if (!is_existing) {
                                    list_new.add(format_list.get(i));
                                }
                            }
                        }
                        format_list.clear();
                        // The old list is cleared before the field is pointed at the deduplicated
                        // list, so the quality picker only ever sees the new entries.
                        format_list = list_new;
                        // Throws when every entry had a null label, because list_new is then
                        // empty.
                        Log.e("size_player", " " + list_new.get(0).getFormat() + " " + list_new.get(0).getUrl());
                        // Plays the progressive video merged with the separate audio stream.
                        // initPlayer chooses its source type from the shape of videoURL.
                        initPlayer(videoURL, audioURL);
                    }
                }

                // Extraction failures are not handled here, so no player is created on this path
                // when extraction fails.
                @Override
                public void onExtractionGoesWrong(ExtractorException e) {
                }
            }).useDefaultLogin().Extract(second_part);

        }

        // Wires the speed, settings and fullscreen buttons. These listeners are attached on every
        // route through onCreate, including the asynchronous YouTube one.
        click_fun();
    }

    private void init() {
        Links.set_screenshot_data(this);
    }

    private void click_fun() {
        speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSystemUi();
                showPopupChangeSpeed();
            }
        });

        imvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSystemUi();
                showOptionsPopUpWindow();
            }
        });

        exo_fullscreen_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mExoPlayerFullscreen)
                    openFullscreenDialog();
                else
                    closeFullscreenDialog();
            }
        });
    }

    /**
     * Creates the player on first use, then seeks to the stored resume point. It picks a media
     * source by the shape of videoURL: a DASH manifest prefix, an ".m3u8" ending for HLS, or
     * otherwise progressive, merged with audioURL when that is not empty. Any exception is printed
     * and the player keeps whatever state it had reached.
     */
    public void initPlayer(String videoURL, String audioURL) {
        try {
            if (player == null) {
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd().setPreferredAudioLanguage("deu"));

                player = ExoPlayerFactory.newSimpleInstance(this);

                playerView.setShutterBackgroundColor(0);
                playerView.setPlayer(player);
                // Playback starts as soon as the player is ready, whatever value releasePlayer
                // saved in playWhenReady.
                player.setPlayWhenReady(true);
                playerView.requestFocus();
            }

            // C.INDEX_UNSET is -1 and mResumeWindow starts at 0, so the first call also seeks, to
            // window 0 at position 0. changeVideoQuality and restorePlayer set the two resume
            // fields before calling here.
            if (mResumeWindow != C.INDEX_UNSET)
                player.seekTo(mResumeWindow, mResumePosition);

            // One bandwidth meter is shared by the data-source factories that the branches below
            // create for this call.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            // DASH manifest URLs get a DASH source. A URL that matches here does not end in .m3u8,
            // and the HLS and progressive branches below are skipped for it.
            if (videoURL.startsWith("https://manifest.googlevideo.com/api/manifest/dash/expire/") && !videoURL.endsWith(".m3u8")) {
                DashMediaSource dashMediaSource = new DashMediaSource.Factory(
                        new DefaultHttpDataSourceFactory(
                                Util.getUserAgent(this, "mediaPlayerSample"), bandwidthMeter)).
                        createMediaSource(Uri.parse(videoURL));
                // Passing false for resetPosition keeps the seek made above, and false for
                // resetState keeps the player's existing state while the new source loads.
                player.prepare(dashMediaSource, false, false);
                // Every callback is empty. On the DASH path the listener added after this branch
                // is registered as well, so one call adds two listeners.
                player.addListener(new Player.EventListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {

                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {

                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }
                });
            }

            else if (videoURL.endsWith(".m3u8")) {
                mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), bandwidthMeter);
                // The HLS factory uses its own HTTP factory with a fixed user agent rather than
                // mediaDataSourceFactory. Chunkless preparation lets the source prepare from the
                // playlist without first downloading media chunks.
                hlsMediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory("My Agent"))
                        .setAllowChunklessPreparation(true).createMediaSource(Uri.parse(videoURL));
                player.prepare(hlsMediaSource, false, false);

            } else {
                mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), bandwidthMeter);
                // TextUtils.isEmpty is true for both null and "", so either value falls through to
                // a single video-only source.
                if (!TextUtils.isEmpty(audioURL)) {

                    // The video source is wrapped in LoopingMediaSource so that it repeats, while
                    // the audio source is not. MergingMediaSource plays the tracks of both sources
                    // together on one timeline.
                    MergingMediaSource mergedSource =
                            new MergingMediaSource(
                                    new LoopingMediaSource((new ProgressiveMediaSource.
                                            Factory(mediaDataSourceFactory)).
                                            createMediaSource(Uri.parse(videoURL))),
                                    new ProgressiveMediaSource.Factory(mediaDataSourceFactory).
                                            createMediaSource(Uri.parse(audioURL)));
                    // Prepare the player with the merged media source
                    player.prepare(mergedSource, false, false);
                } else {
                    // Used when there is no separate audio URL, for example when the progressive
                    // stream already carries sound.
                    MediaSource mediaSource = new ProgressiveMediaSource
                            .Factory(mediaDataSourceFactory)
                            .createMediaSource(Uri.parse(videoURL));
                    player.prepare(mediaSource, false, false);
                }

            }

            // Each call to initPlayer registers one more listener with empty callbacks. This
            // includes every quality change made through changeVideoQuality, since that reuses the
            // existing player.
            player.addListener(new Player.EventListener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });

        } catch (Exception e) {
            // Errors from building or preparing a source are only printed. The caller gets no
            // signal that playback did not start.
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Up to API 23 the player is released in onPause and rebuilt in onResume. Above 23 this
        // happens in onStop and onStart instead, so each release has a matching restore at the
        // same API level.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            restorePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            restorePlayer();
        }
    }

    /**
     * Does nothing while a player exists, so the first onStart or onResume after onCreate keeps
     * the player built there. For the YouTube path, videoURL is still null until extraction
     * finishes. With a file type other than "video" or "download", that early call then builds
     * nothing.
     */
    private void restorePlayer() {
        if (player != null) {
            return;
        }
        if (videoURL != null) {
            if (audioURL == null) {
                initializePlayer(videoURL);
            } else {
                // initPlayer seeks to the mResume fields rather than the fields saved by
                // releasePlayer, so the saved window and position are copied across first.
                mResumeWindow = currentWindow;
                mResumePosition = playbackPosition;
                initPlayer(videoURL, audioURL);
            }
        } else {
            String fileType = getIntent().getStringExtra("File_Type");
            if ("video".equalsIgnoreCase(fileType) || "download".equalsIgnoreCase(fileType)) {
                initializePlayer(url_str);
            }
        }
    }

    /**
     * Builds the player on first use with its video size capped at SD. It sets a single media item
     * and restores the play-when-ready flag, window and position saved by releasePlayer before
     * preparing. On the first call those values are true, 0 and 0, so playback starts from the
     * beginning.
     */
    private void initializePlayer(String videoUrl) {

        if (player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());

            player = new SimpleExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .build();
        }

        playerView.setPlayer(player);
        MediaItem mediaItem = new MediaItem.Builder().setUri(videoUrl).build();

        player.setMediaItem(mediaItem);


        player.setPlayWhenReady(playWhenReady);
        // The seek is issued before prepare so that loading begins at the restored position.
        player.seekTo(currentWindow, playbackPosition);
        player.prepare();
    }

    /**
     * Captures position, window and play-when-ready before releasing, since they cannot be read
     * once the player is gone. Setting the field to null lets restorePlayer and both initializers
     * see that a new player is needed.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }


    /**
     * Applies immersive-sticky flags on playerView that hide both the status and navigation bars.
     * Each overlay action calls this again because showing a dialog or touching the screen can
     * bring the bars back.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Shows the speed choices in a dialog sized to fill the window, with the current choice
     * highlighted. Each row dismisses the dialog, applies its speed and records its index. The
     * mapping is 0 to 0.75x, 1 to 1x, 2 to 1.25x, 3 to 1.5x, 4 to 1.75x and 5 to 2x.
     */
    public void showPopupChangeSpeed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            LayoutInflater inflater = getLayoutInflater();
            View dialog = inflater.inflate(R.layout.pop_up_change_speed, null);
            builder.setView(dialog);
            AlertDialog dialog_open = builder.create();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the dialog window's attributes first means that only the width and height
            // change and every other attribute is kept.
            lp.copyFrom(dialog_open.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog_open.getWindow().setAttributes(lp);
            dialog_open.show();

            RelativeLayout btn_cancel = dialog.findViewById(R.id.btn_cancel_rel);

            TextView one = dialog.findViewById(R.id.txtFirst);
            TextView two = dialog.findViewById(R.id.txtSecound);
            TextView three = dialog.findViewById(R.id.txtThird);
            TextView four = dialog.findViewById(R.id.txtFourth);
            TextView five = dialog.findViewById(R.id.txtFifth);
            TextView six = dialog.findViewById(R.id.txtSixth);

            // The layout is inflated fresh each time, so exactly one row is tinted, chosen by the
            // index last stored in videoSpeedPosition.
            if (videoSpeedPosition == 0)
                one.setTextColor(getResources().getColor(R.color.colorPrimary));
            else if (videoSpeedPosition == 1)
                two.setTextColor(getResources().getColor(R.color.colorPrimary));
            else if (videoSpeedPosition == 2)
                three.setTextColor(getResources().getColor(R.color.colorPrimary));
            else if (videoSpeedPosition == 3)
                four.setTextColor(getResources().getColor(R.color.colorPrimary));
            else if (videoSpeedPosition == 4)
                five.setTextColor(getResources().getColor(R.color.colorPrimary));
            else if (videoSpeedPosition == 5)
                six.setTextColor(getResources().getColor(R.color.colorPrimary));

            one.setOnClickListener(v -> {
                dialog_open.dismiss();
                this.changeSpeedQuality(0.75f);
                videoSpeedPosition = 0;
            });

            two.setOnClickListener(v -> {
                dialog_open.dismiss();
                this.changeSpeedQuality(1f);
                videoSpeedPosition = 1;
            });

            three.setOnClickListener(v -> {
                dialog_open.dismiss();
                this.changeSpeedQuality(1.25f);
                videoSpeedPosition = 2;

            });

            four.setOnClickListener(v -> {
                dialog_open.dismiss();
                this.changeSpeedQuality(1.5f);
                videoSpeedPosition = 3;
            });

            five.setOnClickListener(v -> {
                dialog_open.dismiss();
                this.changeSpeedQuality(1.75f);
                videoSpeedPosition = 4;
            });

            six.setOnClickListener(v -> {
                dialog_open.dismiss();
                this.changeSpeedQuality(2f);
                videoSpeedPosition = 5;
            });

            btn_cancel.setOnClickListener(v -> dialog_open.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Index of the last chosen speed row, from 0 to 5. It starts at 0 and is read only to decide
     * which row to tint.
     */
    private int videoSpeedPosition;

    /**
     * Sets only the playback speed through PlaybackParameters. When no player exists, for example
     * after a release, the resulting exception is caught and printed.
     */
    public void changeSpeedQuality(float speed) {

        hideSystemUi();
        try {

            player.setPlaybackParameters(new PlaybackParameters(speed));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the tapped entry's getPos() whenever a quality row is chosen.
     */
    public int videoURLPosition = 0;

    /**
     * Shows the in-layout quality overlay and rebuilds its list from format_list, adding one
     * centred text row and one divider per entry. llMain is cleared first so that opening the
     * overlay again does not duplicate rows. With an empty format_list, as on the "video" and
     * "download" paths, only the cancel button is shown.
     */
    public void showOptionsPopUpWindow() {

        coordinatorLayout.setVisibility(View.VISIBLE);

        LinearLayout llMain = findViewById(R.id.llMain);
        llMain.removeAllViews();

        for (FormatData myData : format_list) {
            LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView linearTxt = new TextView(this);
            linearTxt.setText(myData.getFormat());
            // The FormatData is stored as the view's tag so that the shared click handler can
            // recover the URL of the tapped row.
            linearTxt.setTag(myData);
            linearTxt.setGravity(Gravity.CENTER);
            linearTxt.setTextSize(getResources().getDimension(R.dimen._4sdp));
            linearTxt.setTextColor(getResources().getColor(R.color.material_grey800));
            // The top margin of 15 is in pixels, so the row spacing varies with screen density.
            txtParams.setMargins(0, 15, 0, 0);
            linearTxt.setLayoutParams(txtParams);
            linearTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FormatData data = (FormatData) v.getTag();
                    videoURLPosition = data.getPos();
                    changeVideoQuality(data.getUrl());
                    coordinatorLayout.setVisibility(View.GONE);
                }
            });

            LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._1sdp));
            View dividerView = new View(this);
            view_params.setMargins(0, 15, 0, 0);
            dividerView.setBackgroundColor(getResources().getColor(R.color.material_grey300));
            dividerView.setLayoutParams(view_params);

            llMain.addView(linearTxt);
            llMain.addView(dividerView);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coordinatorLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Scratch flag for the deduplication loop in the extraction callback. It is reset for each
     * outer pass.
     */
    boolean is_existing = false;


    /**
     * Saves the current window and position into the resume fields, with the position clamped to
     * at least 0. It then re-prepares through initPlayer with the new video URL and the unchanged
     * audioURL. For example, switching at 42,000 ms seeks the reused player to that point before
     * prepare, and resetPosition false keeps it there.
     */
    public void changeVideoQuality(final String string) {

        hideSystemUi();
        try {

            if (playerView != null) {
                if (player != null) {
                    mResumeWindow = player.getCurrentWindowIndex();
                    mResumePosition = Math.max(0, player.getCurrentPosition());
                }
            }

            videoURL = string;
            initPlayer(videoURL, audioURL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Used to resume playback after the video quality changes
    private long mResumePosition;
    /**
     * An int field that starts at 0. initPlayer compares it with C.INDEX_UNSET before seeking.
     */
    private int mResumeWindow;

    /**
     * Requests landscape orientation and swaps to the icon that the close action will undo. Only
     * the requested orientation changes; the layout is not touched.
     */
    public void openFullscreenDialog() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            exo_fullscreen_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen));
            mExoPlayerFullscreen = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests portrait orientation and restores the icon and flag that onCreate sets initially.
     */
    public void closeFullscreenDialog() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            exo_fullscreen_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_exit));
            mExoPlayerFullscreen = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resolves the stream files for url_str in the background and picks the one for the given
     * itag. A found URL is queued with DownloadManager into a subfolder of the public Downloads
     * directory. A null file array shows an "Error" toast. If the itag is absent from the array,
     * get returns null and the getUrl call then throws.
     */
    public void YTDownload(final int itag) {
        String youtubeLink = url_str;

        YouTubeUriExtractor youTubeUriExtractor = new YouTubeUriExtractor(this) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {

                if (ytFiles != null) {
                    String downloadUrl = ytFiles.get(itag).getUrl();
                    Log.e("Download URL: ", downloadUrl);
                    if (downloadUrl != null) {

                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                        request.setTitle(videoTitle);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "School System/Videos/videoTitle" + ".mp4");
                        // getSystemService may return null, in which case the request is built but
                        // never queued.
                        if (dm != null) {
                            dm.enqueue(request);
                        }

                    }

                } else {
                    Toast.makeText(PlayerActivity.this, "Error", Toast.LENGTH_LONG).show();
                }

            }
        };

        // execute runs the extractor as an AsyncTask, so onUrisAvailable is delivered later on the
        // main thread.
        youTubeUriExtractor.execute(youtubeLink);
    }

    /**
     * Creates a hidden folder, its name starting with a dot, at the root of external storage, with
     * one mkdir call and a toast for the outcome. A folder that already exists leaves success
     * true, so "Directory Created" is shown in that case as well.
     */
    public void create_folder() {

        String FolderName = Environment.getExternalStorageDirectory() + "/.TollCulatore";

        File file = new File(FolderName);
        boolean success = true;
        if (!file.exists()) {
            Toast.makeText(this, "Directory Does Not Exist, Create It", Toast.LENGTH_SHORT).show();
            success = file.mkdir();
        }
        if (success) {
            Toast.makeText(this, "Directory Created", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Failed - Error", Toast.LENGTH_SHORT).show();

        }

    }

    public String getYouTubeId(String url) {
        String phrase = url;
        String[] myPattern = {"(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"};
        String video_link = "error";

        for (String pattern : myPattern) {
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(phrase);
            if (matcher.find()) {
                video_link = matcher.group();
                break;
            }
        }
        return video_link;
    }


    /**
     * Extracts stream data for a video through YoutubeJExtractor on a background thread. Adaptive
     * video streams are collected, or, for live content or when none exist, the muxed streams
     * wrapped as AdaptiveVideoStream objects. The returned list holds those results only if
     * onSuccess ran before extract returned. onPostExecute only logs its size.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyncTaskVideo extends AsyncTask<String, String, List<AdaptiveVideoStream>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public List<AdaptiveVideoStream> doInBackground(String... vUrl) {
            YoutubeJExtractor youtubeJExtractor = new YoutubeJExtractor();
            List<AdaptiveVideoStream> streams = new ArrayList<>();

            try {
                if (!TextUtils.isEmpty(vUrl[0])) {
                    youtubeJExtractor.extract(vUrl[0], new JExtractorCallback() {
                        List<AdaptiveVideoStream> videoList = null;
                        List<MuxedStream> videoListMux = null;

                        @Override
                        public void onSuccess(YoutubeVideoData youtubeVideoData) {

                            if (youtubeVideoData != null) {
                                videoList = youtubeVideoData.getStreamingData().getAdaptiveVideoStreams();

                                videoListMux = youtubeVideoData.getStreamingData().getMuxedStreams();
                                // For live content the adaptive list is emptied, which sends
                                // control into the muxed-stream fallback below.
                                if (youtubeVideoData.getVideoDetails().isLiveContent()) {
                                    videoList.clear();
                                }


                                if (videoList == null || videoList.size() < 1) {
                                    for (MuxedStream stream : videoListMux) {
                                        // Each muxed stream keeps its mime type, bitrate, itag,
                                        // URL, average bitrate, quality label and projection type.
                                        // The other constructor arguments are passed as empty
                                        // strings or 0.
                                        videoList.add(new AdaptiveVideoStream(stream.getMimeType(), "", stream.getBitrate(), stream.getItag(), stream.getUrl(), stream.getAverageBitrate(), 0, 0, "", stream.getQualityLabel(), stream.getProjectionType()));
                                    }
                                }

                                List<AdaptiveAudioStream> audioList = youtubeVideoData.getStreamingData().getAdaptiveAudioStreams();
                                String dashManifestUrl = youtubeVideoData.getStreamingData().getDashManifestUrl();
                                String hlsManifestUrl = youtubeVideoData.getStreamingData().getHlsManifestUrl();
                                String audioURL = "";
                                // As in the extraction callback in onCreate, the last audio stream
                                // with itag 249, 250 or 251 wins. This audioURL is local and is
                                // only logged.
                                if (audioList.size() > 0) {
                                    for (AdaptiveAudioStream audio : audioList) {
                                        switch (audio.getiTag()) {
                                            case 249:
                                            case 250:
                                            case 251:
                                                audioURL = audio.getUrl();
                                                break;
                                        }
                                    }
                                }

                                Log.e("Testing", " " + audioURL);
                                Log.e("Testing", " " + dashManifestUrl);
                                Log.e("Testing", " " + hlsManifestUrl);


                            }

                            // Clearing before addAll means the list holds only the streams from
                            // the latest onSuccess call.
                            streams.clear();
                            streams.addAll(videoList);
                            Log.e("Testing", " " + streams.size());

                        }


                        @Override
                        public void onNetworkException(YoutubeRequestException exception) {
                            // Network and general errors are only logged, leaving streams empty
                            // for the return value.
                            Log.e("Testing", " " + exception.getMessage());
                            exception.printStackTrace();
                        }

                        @Override
                        public void onError(Exception exception) {
                            Log.e("Testing", " " + exception.getMessage());
                            exception.printStackTrace();
                        }
                    });
                }


            } catch (Exception ee) {
                ee.printStackTrace();
            }
            return streams;
        }

        @Override
        public void onPostExecute(List<AdaptiveVideoStream> streamList) {
            super.onPostExecute(streamList);
            Log.e("Testing", " " + streamList.size());

        }
    }
}

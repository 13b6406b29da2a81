/*
 * Shows a live class screen that plays the class's YouTube video above a chat for that class. On
 * create, the link from the intent is reduced to a video id, a stream extractor resolves that id
 * to playable stream URLs, and its callback fills format_list and builds the player through
 * initPlayer (video plus a separate audio URL) or initializePlayer (a single URL). Chat messages
 * are loaded and sent through ServiceCall with credentials read from the "School App" preferences,
 * and every finished send reloads the whole list. Lifecycle callbacks release the player and
 * rebuild it later from the saved window and position. The speed, quality and fullscreen controls
 * all act on the same player field.
 */
package com.telvezo.schoolmanagementsystem.Activity.Live;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.naveed.ytextractor.model.YTMedia;
import com.naveed.ytextractor.model.YTSubtitles;
import com.naveed.ytextractor.model.YoutubeMeta;
import com.telvezo.schoolmanagementsystem.Adapter.LiveMSGItemAdapter;
import com.telvezo.schoolmanagementsystem.Model.FormatData;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;
import com.varunjohn1990.audio_record_view.AudioRecordView;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends AppCompatActivity {
    /**
     * Filled from intent extras in onCreate. live_class_id and created_id go into the chat
     * requests, and the two names are only shown in the header text views.
     */
    String live_class_id="",created_id="",Class_name="",Created_name="";
    TextView class_name_txt,created_by_txt;
    String VideoId="";

    private AudioRecordView audioRecordView;
    RelativeLayout coordinatorLayout;
    RelativeLayout chat_rel;
    ImageView imageViewCamera, imageSend_mes;
    Button btnCancel;
    private DataSource.Factory mediaDataSourceFactory;
    String url_str = "";
    private SimpleExoPlayer player;
    private PlayerView playerView;
    /**
     * videoURL stays null until extraction finishes. restartPlayer checks it, so lifecycle
     * callbacks that run before then build no player.
     */
    private String videoURL,subUrl;
    /**
     * Null when extraction found no matching audio stream. That null is what sends playback to
     * initializePlayer instead of initPlayer.
     */
    private String audioURL;
    /**
     * Index 0 to 5 of the speed last picked in showPopupChangeSpeed. It is used only to highlight
     * that row when the dialog opens again.
     */
    private int videoSpeedPosition;
    /**
     * This is the position initPlayer seeks to before preparing. changeVideoQuality fills it from
     * the running player, and restartPlayer fills it from the values releasePlayer saved.
     */
    private long mResumePosition;
    private int mResumeWindow;
    LinearLayout speed;
    AppCompatImageView imvSettings;
    FrameLayout exo_fullscreen_button;
    AppCompatImageView exo_fullscreen_icon;

    EditText editTextMessage;
    /**
     * Upper limit for picked files. onPickPhoto refuses to open the picker once photoPaths already
     * holds this many.
     */
    int MAX_ATTACHMENT_COUNT = 1;
    String mes_type="";

    /**
     * These two must equal the request code and the result extra key the picker library uses.
     * Otherwise onActivityResult ignores the picker's result or cannot read it.
     */
    int REQUEST_CODE_PHOTO = 233;
    String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    /**
     * Static, so it is shared at class level. It holds the attachment for the next send and is set
     * back to null when that send's request finishes.
     */
    public static File selected_file;
    public static String file_path = "";
    /**
     * Paths returned by the picker. onActivityResult replaces this list and addThemToView sends
     * each entry.
     */
    ArrayList<String> photoPaths= new ArrayList<>();
    private RecyclerView recyclerViewMessages;
    /**
     * Replaced by a new adapter on every successful listing response.
     */
    private LiveMSGItemAdapter messageAdapter;


    /**
     * Saved by releasePlayer and read back by initializePlayer, so single-URL playback resumes
     * where it stopped.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * True while the player is in landscape fullscreen. The fullscreen button reads it to decide
     * whether to open or close.
     */
    public boolean mExoPlayerFullscreen = false;
    private long time ;
    /**
     * The choices offered by the quality menu. The extraction callback fills it, and when audio
     * was found it is replaced by a copy with one entry per format text.
     */
    List<FormatData> format_list = new ArrayList<FormatData>();
    /**
     * Holds the last HLS source. Only the .m3u8 branch of initPlayer sets it.
     */
    public MediaSource hlsMediaSource = null;
    /**
     * Scratch flag for the duplicate check in the extraction callback. It is reset before each
     * candidate entry is checked.
     */
    boolean is_existing=false;
    /**
     * Set from the chosen FormatData when a row in the quality menu is tapped.
     */
    public  int videoURLPosition =0;
    /**
     * Lock created in onCreate. onStart disables the keyguard and onStop re-enables it, so the
     * lock screen is held off only while the activity is visible.
     */
    private KeyguardManager.KeyguardLock kl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons on the window's decor view before the layout is set.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_chat);
        init();
        KeyguardManager km = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
        kl = km.newKeyguardLock("keyguard");
        kl.disableKeyguard();

        // url_str is read before init_player runs, because init_player needs it to find the video
        // id and then rewrites it.
        url_str=getIntent().getStringExtra("Url_link");
        live_class_id=getIntent().getStringExtra("Live_Class_id");
        created_id=getIntent().getStringExtra("teacher_id");
        Class_name=getIntent().getStringExtra("class_name");
        Created_name=getIntent().getStringExtra("created_name");
        VideoId=Links.getYouTubeId(url_str);
        coordinatorLayout = (RelativeLayout) findViewById(R.id.coordinatorLayout);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        chat_rel = findViewById(R.id.chat_rel);
        // init_player starts extraction and returns at once. The player itself is created later,
        // in the extraction callback.
        init_player();
        // The listing request is asynchronous, so its callback runs after onCreate has assigned
        // recyclerViewMessages below.
        api_calling_for_mes_listting_live_class();

        recyclerViewMessages = findViewById(R.id.recyclerViewMessages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewMessages.setLayoutManager(linearLayoutManager);
        // messageAdapter is still null here. The first successful listing response installs a real
        // adapter.
        recyclerViewMessages.setAdapter(messageAdapter);
        recyclerViewMessages.setItemAnimator(new DefaultItemAnimator());
        imageSend_mes=findViewById(R.id.imageSend_mes);
        imageViewCamera=findViewById(R.id.imageViewCamera);
        imageViewCamera.setVisibility(View.GONE);
        editTextMessage=findViewById(R.id.editTextMessage);
        class_name_txt=findViewById(R.id.class_name_txt);
        created_by_txt=findViewById(R.id.created_by_txt);
        class_name_txt.setText(""+Class_name);
        created_by_txt.setText(""+Created_name);

        imageSend_mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text sends nothing. Text made only of spaces is not empty, so it is sent.
                if (!editTextMessage.getText().toString().isEmpty()){

                    // mes_type is a field that is read when the request is built, so it must be
                    // set before api_calling_for_send_mes_live_class runs.
                    mes_type="text";
                    String mes=editTextMessage.getText().toString();
                    // The field is cleared before the request is made. If the send fails, the
                    // typed message is put back.
                    editTextMessage.setText("");

                    api_calling_for_send_mes_live_class(mes);
                }
            }
        });
        imageViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the next send as media. The picker result later triggers that send from
                // addThemToView, with empty text.
                mes_type="media";
                onPickPhoto();

            }
        });

    }
    private void init() {
        Links.set_screenshot_data(ChatActivity.this);
    }

    /**
     * Looks up the custom controls inside the player view and turns url_str into a plain watch
     * URL. It then starts extraction, and the extraction callback creates the player.
     */
    private void init_player() {

        playerView = findViewById(R.id.video_view);
        speed = playerView.findViewById(R.id.llSpeed);
        imvSettings = playerView.findViewById(R.id.imvSettings);
        exo_fullscreen_button = playerView.findViewById(R.id.exo_fullscreen_button);
        exo_fullscreen_icon = playerView.findViewById(R.id.exo_fullscreen_icon);
        exo_fullscreen_icon.setImageDrawable(ContextCompat.getDrawable(ChatActivity.this, R.drawable.ic_fullscreen_exit));
        imvSettings.setImageDrawable(ContextCompat.getDrawable(ChatActivity.this, R.drawable.ic_settings));
        // Example: for a link ending in watch?v=abc123&t=5 the id is abc123, and url_str becomes
        // the plain watch URL for abc123. A link the pattern cannot match gives the text error,
        // and that text is passed on to the extractor.
        String second_part=getYouTubeId(url_str);
        Log.e("second_part"," "+ second_part );
        url_str="https://www.youtube.com/watch?v="+second_part;
        Log.e("second_part"," "+  url_str);

        YoutubeStreamExtractor youtubeStreamExtractor = new YoutubeStreamExtractor(new YoutubeStreamExtractor.ExtractorListner() {
            @Override
            public void onExtractionDone(List<YTMedia> adativeStream, List<YTMedia> muxedStream, List<YTSubtitles> subtitles, YoutubeMeta ytMeta) {
                // Live videos take their quality choices from the muxed streams, and other videos
                // take them from the adaptive streams. Both branches start by playing the first
                // muxed stream.
                if (ytMeta.getisLive()){
                    List<YTMedia> qcList = new ArrayList<>();
                    qcList.addAll(muxedStream);

                    Log.e("url ", "QCList "+ qcList.size() );
                    for (YTMedia media : qcList) {
                        // Every stream is added as a quality choice before its tag is checked.
                        format_list.add(new FormatData(media.getUrl(),media.getQualityLabel(),media.getItag()));
                        Log.e("adaptiveStream"," FormatData : media.getUrl() => " + media.getUrl() + ", media.getQualityLabel() : " + media.getQualityLabel() + ", media.getItag() : " + media.getItag());
                        int itag = media.getItag();
                        switch (itag) {
                            // audio-only streams
                            case 249:
                            case 250:
                            case 251:
                                // If several streams match, the one that comes last in the list
                                // wins, because each match overwrites audioURL.
                                audioURL = media.getUrl();
                                break;
                        }
                    }
                    // The first muxed stream is what plays at first, whatever the quality list
                    // holds.
                    videoURL = muxedStream.get(0).getUrl();

                    // Without a matching audio stream, the single muxed URL is played through
                    // initializePlayer, and format_list keeps every entry, duplicates included.
                    if (audioURL == null) {
                        initializePlayer(videoURL);
                    } else {

                        Log.e("Video_url", " " + audioURL);
                        Log.e("Video_url", " " + videoURL);
                        List<FormatData> non_duplicate_format_list = new ArrayList<FormatData>();
                        // Keeps the first entry for each format text, compared without regard to
                        // case, and drops entries whose format is null. Example: the formats 360p,
                        // 720p, 360P and null reduce to 360p and 720p.
                        for (int i=0;i< format_list.size();i++){
                            if (format_list.get(i).getFormat()!=null){
                                is_existing=false;

                                for (int k=0;k<non_duplicate_format_list.size();k++){
                                    if (format_list.get(i).getFormat().equalsIgnoreCase(non_duplicate_format_list.get(k).getFormat())){
                                        is_existing=true;
                                    }
                                }
                                if (!is_existing){
                                    non_duplicate_format_list.add(format_list.get(i));
                                }
                            }
                        }
                        // format_list is cleared and then pointed at the new list, so the menu
                        // built in showOptionsPopUpWindow sees only the deduplicated entries.
                        format_list.clear();
                        format_list=non_duplicate_format_list;
                        Log.e("size_player"," "+non_duplicate_format_list.get(0).getFormat() +" "+non_duplicate_format_list.get(0).getUrl() );

                        // initPlayer builds the player on first use and prepares the video and
                        // audio URLs as one source.
                        initPlayer(videoURL,audioURL);
                    }


                }
                else {
                    for (YTMedia media : adativeStream) {
                        format_list.add(new FormatData(media.getUrl(),media.getQualityLabel(),media.getItag()));
                        int itag = media.getItag();
                        switch (itag) {
                            case 249:
                            case 250:
                            case 251:
                                audioURL = media.getUrl();
                                break;
                        }


                    }
                    // As in the live branch, playback starts with the first muxed stream even
                    // though the choices come from the adaptive list.
                    videoURL = muxedStream.get(0).getUrl();

                    if (audioURL == null) {
                        initializePlayer(videoURL);
                    } else {

                        Log.e("Video_url", " " + audioURL);
                        Log.e("Video_url", " " + videoURL);
                        List<FormatData> non_duplicate_format_list = new ArrayList<FormatData>();
                        for (int i=0;i< format_list.size();i++){
                            if (format_list.get(i).getFormat()!=null){
                                is_existing=false;

                                for (int k=0;k<non_duplicate_format_list.size();k++){
                                    if (format_list.get(i).getFormat().equalsIgnoreCase(non_duplicate_format_list.get(k).getFormat())){
                                        is_existing=true;
                                    }
                                }
                                if (!is_existing){
                                    non_duplicate_format_list.add(format_list.get(i));
                                }
                            }
                        }
                        format_list.clear();
                        format_list=non_duplicate_format_list;
                        Log.e("size_player"," "+non_duplicate_format_list.get(0).getFormat() +" "+non_duplicate_format_list.get(0).getUrl() );

                        initPlayer(videoURL,audioURL);
                    }



                }

            }

            @Override
            public void onExtractionGoesWrong(ExtractorException e) {
            }
        });
        // Extraction is given the id, not the full URL, and uses the library's default login.
        // setListener runs right away, before any player exists, so taps on the controls can
        // arrive while player is still null.
        youtubeStreamExtractor.useDefaultLogin().Extract(second_part);
        setListener();
    }

    /**
     * Wires the speed, quality and fullscreen controls that sit inside the player view.
     */
    private void setListener() {

        speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupChangeSpeed();
            }
        });
        imvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsPopUpWindow();
            }
        });
        exo_fullscreen_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("mExoPlayerFullscreen"," "+mExoPlayerFullscreen );
                // Entering fullscreen hides the chat panel so the player can fill the landscape
                // screen. Leaving fullscreen shows the panel again.
                if (!mExoPlayerFullscreen) {
                    chat_rel.setVisibility(View.GONE);
                    openFullscreenDialog();
                }
                else {
                    chat_rel.setVisibility(View.VISIBLE);

                    closeFullscreenDialog();
                }

            }
        });


    }

    /**
     * Prepares the given URLs on the shared player and creates that player only if none exists. An
     * existing player is reused and just prepared again, which is how changeVideoQuality swaps
     * streams. Any exception is caught and printed.
     */
    public void initPlayer(String videoUrl, String audioUrl){
        try {
            if (player == null) {
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(ChatActivity.this);
                trackSelector.setParameters(
                        trackSelector.buildUponParameters().setMaxVideoSizeSd()
                );
                player = ExoPlayerFactory.newSimpleInstance(this);
                playerView.setShutterBackgroundColor(Color.TRANSPARENT);
                playerView.setPlayer(player);
                player.setPlayWhenReady(true);
                playerView.requestFocus();
            }
            // This class only ever assigns window indices to mResumeWindow, so the seek runs on
            // each call. When the player is first built it seeks to window 0, position 0.
            int resumeWindow = mResumeWindow;

            if (resumeWindow != C.INDEX_UNSET) {
                player.seekTo(mResumeWindow, mResumePosition);
            }
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // A DASH manifest URL is prepared here as a DASH source. HLS and progressive URLs
            // are handled by the branches below.
            if (videoUrl.startsWith("https://manifest.googlevideo.com/api/manifest/dash/expire/") && !videoUrl.endsWith(".m3u8")) {
                MediaSource videoSource = new DashMediaSource.Factory(
                        new DefaultHttpDataSourceFactory(Util.getUserAgent(ChatActivity.this, "mediaPlayerSample"), bandwidthMeter)
                ).createMediaSource(Uri.parse(videoUrl));
                // Both flags are false, so prepare keeps the position set by the earlier seek and
                // keeps the player state instead of resetting it.
                player.prepare(videoSource, false, false);

                // Every method of this listener, and of the one added after the branches, is
                // empty. The listeners only fill out the interface.
                player.addListener(new Player.EventListener() {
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
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {

                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                    }
                });
            }
            else if (videoUrl.endsWith(".m3u8")) {
                mediaDataSourceFactory = new DefaultDataSourceFactory(ChatActivity.this, Util.getUserAgent(ChatActivity.this, "mediaPlayerSample"), bandwidthMeter);
                DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("My Agent");
                // Chunkless preparation lets the HLS source get ready from the playlist alone,
                // without first loading media segments.
                hlsMediaSource = new HlsMediaSource
                        .Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(Uri.parse(videoUrl));
                player.prepare(hlsMediaSource, false, false);
            } else {
                // Any URL that neither starts with the DASH manifest prefix nor ends in .m3u8 is
                // played here as a progressive source.
                mediaDataSourceFactory = new DefaultDataSourceFactory(ChatActivity.this, Util.getUserAgent(ChatActivity.this, "mediaPlayerSample"), bandwidthMeter);
                if (!TextUtils.isEmpty(audioUrl)) {

                    // With a separate audio URL, the video and audio sources are merged so they
                    // play together as one item. The video part is wrapped so that it loops.
                    final MediaSource videoSource = new MergingMediaSource(
                            new LoopingMediaSource(
                                    new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(videoUrl))
                            ),
                            new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(audioUrl))
                    );
                    player.prepare(videoSource, false, false);
                } else {

                    final MediaSource videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(Uri.parse(videoUrl));
                    player.prepare(videoSource, false, false);
                }
            }

            player.addListener(new Player.EventListener() {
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
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends one chat message of type mes_type. The text goes with selected_file, which is null for
     * a plain text message. On any response, success or not, the attachment is cleared and the
     * chat list is reloaded. A failed request also clears the attachment and puts typed text back.
     */
    private void api_calling_for_send_mes_live_class(final String mes) {
        // A missing preference key falls back to an empty string, and that string is passed to the
        // request as it is.
        SharedPreferences sharedPreferences = getSharedPreferences("School App", 0);
        String Auth_Id = sharedPreferences.getString("Auth_ID", "");
        String Auth_Token = sharedPreferences.getString("Auth_Token", "");
        String User_Type = sharedPreferences.getString("User_Type", "");
        String Ins_id = sharedPreferences.getString("Ins_id", "");
        // selected_file is read at this moment, so the attachment must be set before the call. It
        // is cleared only in the callbacks.
        Call<BaseResponse> call = ServiceCall.callAddLiveclassMes(ChatActivity.this, Auth_Id, Auth_Token, User_Type,
                Ins_id,live_class_id,created_id,mes_type,mes,selected_file);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Cleared first so that a later text message does not carry the same attachment
                // again.
                selected_file=null;
                // The whole list is fetched again instead of adding the sent message locally, so
                // the shown list is what the listing request returns.
                api_calling_for_mes_listting_live_class();

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                selected_file=null;
                // Media sends pass empty text, so a failed media send leaves the input box as it
                // is.
                if (!mes.isEmpty()) {
                    editTextMessage.setText(mes);
                }
            }
        });

    }


    /**
     * Fetches the whole chat for live_class_id and rebuilds the list view from it. Failed requests
     * change nothing.
     */
    private void api_calling_for_mes_listting_live_class() {
        SharedPreferences sharedPreferences = getSharedPreferences("School App", 0);
        String Auth_Id = sharedPreferences.getString("Auth_ID", "");
        String Auth_Token = sharedPreferences.getString("Auth_Token", "");
        String User_Type = sharedPreferences.getString("User_Type", "");
        String Ins_id = sharedPreferences.getString("Ins_id", "");
        Call<GetLiveClassChatBaseResponse> call = ServiceCall.callGetLiveClassChat(ChatActivity.this, Auth_Id, Auth_Token, User_Type,
                Ins_id,live_class_id);

        call.enqueue(new Callback<GetLiveClassChatBaseResponse>() {
            @Override
            public void onResponse(Call<GetLiveClassChatBaseResponse> call, Response<GetLiveClassChatBaseResponse> response) {
                // If the body or its chat list is null, the current adapter stays in place.
                if (response.body()!=null && response.body().getLiveClassChat()!=null){
                    // The list is stored in the static Links.Live_chat_list, and each refresh
                    // builds a new adapter instead of updating the old one.
                    Links.Live_chat_list=response.body().getLiveClassChat();
                    messageAdapter=new LiveMSGItemAdapter(Links.Live_chat_list,ChatActivity.this,"4");
                    recyclerViewMessages.setAdapter(messageAdapter);
                    // Scrolls to the last item so the list opens at its end.
                    recyclerViewMessages.scrollToPosition(Links.Live_chat_list.size()-1);

                }

            }

            @Override
            public void onFailure(Call<GetLiveClassChatBaseResponse> call, Throwable t) {

            }
        });

    }



    /**
     * From API 24 an activity can stay visible while paused in multi-window mode. There the player
     * follows onStart and onStop; below that it follows onResume and onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Paired with reenableKeyguard in onStop.
        kl.disableKeyguard();
        if (Util.SDK_INT > 23) {
            restartPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            restartPlayer();
        }
    }

    /**
     * On API 23 and below the player is released as soon as the activity pauses.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The player is recreated in onStart or onResume from the saved position.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        // Re-enabled on every stop, after the player has been released.
        kl.reenableKeyguard();
    }

    /**
     * Rebuilds playback after a release. It does nothing while a player exists or before
     * extraction has set videoURL, so the first onStart or onResume does nothing and the
     * extraction callback builds the player.
     */
    private void restartPlayer() {
        if (player == null && videoURL != null) {
            if (audioURL == null) {
                initializePlayer(videoURL);
            } else {
                // initPlayer seeks to mResumeWindow and mResumePosition, so the values
                // releasePlayer saved are copied there. initializePlayer reads currentWindow and
                // playbackPosition directly.
                mResumeWindow = currentWindow;
                mResumePosition = playbackPosition;
                initPlayer(videoURL, audioURL);
            }
        }
    }

    /**
     * Immersive sticky mode hides the navigation and status bars and lets them come back only
     * briefly after a swipe.
     */
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Shows a full-screen dialog with six speeds. Rows 0 to 5 map to 0.75, 1, 1.25, 1.5, 1.75 and
     * 2.0 times normal speed, and the row at videoSpeedPosition is tinted in the primary colour.
     * Example: tapping the fourth row sets speed 1.5 and videoSpeedPosition 3.
     */
    public void showPopupChangeSpeed() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("");

            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.pop_up_change_speed, null);
            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The window attributes are copied, widened to MATCH_PARENT in both directions and
            // applied before the dialog is shown.
            lp.copyFrom(alertDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            alertDialog.getWindow().setAttributes(lp);
            alertDialog.show();

            RelativeLayout cancel_rel = dialogView.findViewById(R.id.btn_cancel_rel);
            final TextView txtFirst = dialogView.findViewById(R.id.txtFirst);
            final TextView txtSecond = dialogView.findViewById(R.id.txtSecound);
            final TextView txtThird = dialogView.findViewById(R.id.txtThird);
            final TextView txtFourth = dialogView.findViewById(R.id.txtFourth);
            final TextView txtFifth = dialogView.findViewById(R.id.txtFifth);
            final TextView txtSixth = dialogView.findViewById(R.id.txtSixth);

            if (videoSpeedPosition == 0) {
                txtFirst.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (videoSpeedPosition == 1) {
                txtSecond.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (videoSpeedPosition == 2) {
                txtThird.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (videoSpeedPosition == 3) {
                txtFourth.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (videoSpeedPosition == 4) {
                txtFifth.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (videoSpeedPosition == 5) {
                txtSixth.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            txtFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each row first dismisses the dialog, then changes the speed, then records
                    // its index for the next highlight.
                    alertDialog.dismiss();
                    changeSpeedQuality(0.75f);
                    videoSpeedPosition = 0;


                }
            });

            txtSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    changeSpeedQuality((float) 1);
                    videoSpeedPosition = 1;
                }
            });

            txtThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    changeSpeedQuality(1.25f);
                    videoSpeedPosition = 2;
                }
            });

            txtFourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    changeSpeedQuality(1.5f);
                    videoSpeedPosition = 3;
                }
            });

            txtFifth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    changeSpeedQuality(1.75f);
                    videoSpeedPosition = 4;
                }
            });

            txtSixth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    changeSpeedQuality((float) 2.0);
                    videoSpeedPosition = 5;
                }
            });

            cancel_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the speed to the current player. If no player exists yet, the call throws and the
     * catch only prints the exception.
     */
    public void changeSpeedQuality(float speed) {
        try {
            PlaybackParameters param = new PlaybackParameters(speed);
            player.setPlaybackParameters(param);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the quality overlay from format_list: one centred TextView per entry, tagged with
     * its FormatData, followed by a thin divider. The overlay is a layout on this screen, not a
     * dialog, and btnCancel hides it again.
     */
    public void showOptionsPopUpWindow() {
        coordinatorLayout.setVisibility(View.VISIBLE);
        LinearLayout main_ll = (LinearLayout) findViewById(R.id.llMain);
        // Old rows are removed first, because the overlay is rebuilt each time it opens.
        main_ll.removeAllViews();
        for (FormatData button : format_list) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tv = new TextView(this);
            tv.setText(button.getFormat());
            tv.setTag(button);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(getResources().getDimension(R.dimen._4sdp));
            tv.setTextColor(getResources().getColor(R.color.material_grey800));
            params.setMargins(0, 15, 0, 0);
            tv.setLayoutParams(params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FormatData formatData = (FormatData) view.getTag();
                    // Tapping a row records its position, switches playback to its URL and hides
                    // the overlay.
                    videoURLPosition = formatData.getPos();
                    changeVideoQuality(formatData.getUrl());
                    coordinatorLayout.setVisibility(View.GONE);
                }
            });
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._1sdp));
            View view = new View(this);
            linearLayoutParams.setMargins(0, 15, 0, 0);
            view.setBackgroundColor(getResources().getColor(R.color.material_grey300));
            view.setLayoutParams(linearLayoutParams);
            main_ll.addView(tv);
            main_ll.addView(view);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coordinatorLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches playback to another stream URL. An empty format_list sends it to initializePlayer.
     * Otherwise initPlayer prepares the existing player again with the new video and the current
     * audioURL.
     */
    public void changeVideoQuality(String value) {
        try {
            if (playerView != null && player != null) {
                mResumeWindow = player.getCurrentWindowIndex();
                // The current position is kept so the new quality resumes from it.
                mResumePosition = Math.max(0, player.getCurrentPosition());
            }
            videoURL = value;
            // initializePlayer seeks to currentWindow and playbackPosition, not to the mResume
            // values saved above.
            if (format_list.size() == 0) {
                initializePlayer(videoURL);
            } else {

                initPlayer(videoURL, audioURL);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forces landscape, switches the icon, sets the flag and hides the system bars. The chat panel
     * is hidden by the button handler, not here.
     */
    public void openFullscreenDialog() {
        try {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        exo_fullscreen_icon.setImageDrawable(ContextCompat.getDrawable(ChatActivity.this, R.drawable.ic_fullscreen));
        mExoPlayerFullscreen = true;
            hideSystemUi();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Goes back to portrait and the exit icon. The system UI flags set by hideSystemUi are left as
     * they are.
     */
    public void closeFullscreenDialog() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exo_fullscreen_icon.setImageDrawable(ContextCompat.getDrawable(ChatActivity.this, R.drawable.ic_fullscreen_exit));
        mExoPlayerFullscreen = false;
        }catch (Exception e){
            e.printStackTrace();
        }

    }





    /**
     * Plays a single URL through the MediaItem API. The player is created with a track selector
     * capped at standard definition, then the item is set, the saved play state and position are
     * restored, and prepare starts loading.
     */
    private void initializePlayer(String videoUrl) {

        if (player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(ChatActivity.this);
            trackSelector.setParameters(
                    trackSelector.buildUponParameters().setMaxVideoSizeSd()
            );
            player = new SimpleExoPlayer.Builder(ChatActivity.this)
                    .setTrackSelector(trackSelector)
                    .build();
        }
        playerView.setPlayer(player);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(videoUrl)
                .build();

        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(playWhenReady);
        // The seek comes before prepare so that loading starts at the saved position. On first use
        // both values are 0.
        player.seekTo(currentWindow, playbackPosition);
        player.prepare();
    }


    /**
     * Saves the window, position and play-when-ready state before releasing, then sets player to
     * null so restartPlayer knows it must rebuild.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            // Saving play-when-ready means a paused video stays paused after initializePlayer
            // rebuilds it. initPlayer sets it to true whenever it creates the player.
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Opens the photo picker for one image, with camera support and without videos or GIFs. Once
     * photoPaths holds one path, a toast is shown instead of the picker. Exceptions are caught and
     * ignored.
     */
    public void onPickPhoto() {
        try {
        int selectedCount = MAX_ATTACHMENT_COUNT;
        if (photoPaths.size() == MAX_ATTACHMENT_COUNT ) {
            Toast.makeText(this, "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items", Toast.LENGTH_SHORT).show();
        } else {
            FilePickerBuilder.getInstance()
                    .setMaxCount(selectedCount)
                    .setSelectedFiles(photoPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .setActivityTitle("Gallery")
                    .enableVideoPicker(false)
                    .enableCameraSupport(true)
                    .showGifs(false)
                    .showFolderView(true)
                    .enableSelectAll(true)
                    .enableImagePicker(true)
                    .setCameraPlaceholder(R.drawable.ic_camera)
                    .withOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .pickPhoto(this);
        }
        }catch (Exception e){

        }

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoPaths is replaced with the picked paths only for a successful photo request that
        // returned data.
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null) {
            photoPaths = new ArrayList<>();
            photoPaths.addAll(data.getStringArrayListExtra(KEY_SELECTED_MEDIA));
        }
        addThemToView(photoPaths);
    }

    /**
     * Sends one media message per path, each with empty text and with selected_file set to that
     * path's File.
     */
    private void addThemToView(ArrayList<String> imagePaths) {
        ArrayList<String> filePaths = new ArrayList<>();

        if (imagePaths != null)
            filePaths.addAll(imagePaths);
        Object[] str = filePaths.toArray();
        for (int i = 0; i < str.length; i++) {

            String path = (String) str[i];

            // selected_file is static and is read when the request is built, so each send takes
            // the file assigned just before it.
            selected_file= new File(path);
            if (selected_file!=null){
                String mes="";
                api_calling_for_send_mes_live_class(mes);
            }


            Log.e("File_status"," Not Null");


        }
    }
    public String getYouTubeId (String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find()){
            return matcher.group();
        } else {
            return "error";
        }
    }




}

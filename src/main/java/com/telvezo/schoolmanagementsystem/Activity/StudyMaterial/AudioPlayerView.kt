/*
 * Builds a horizontal row of a play icon and a status line in code, and drives one MediaPlayer
 * from taps on the icon. The player has three states: null before the first tap or after destroy,
 * set but not prepared while loading, and prepared once playback can be toggled. Every error path
 * goes through destroy, so the next tap starts loading afresh.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The audio player that MaterialShowActivity shows for "audio" material: withUrl gives it the
 * address, the button plays and pauses it with a MediaPlayer, and destroy releases the player.
 * The address is opened on the first tap, so a screen that never plays it loads nothing.
 */
class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val play_img = ImageView(context)
    val status_txt = TextView(context)
    private var url_str: String = ""
    private var player: MediaPlayer? = null
    /**
     * Stays false while prepareAsync runs, so toggle ignores taps made during loading.
     */
    private var prepared = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        play_img.setImageResource(android.R.drawable.ic_media_play)
        play_img.contentDescription = "Play"
        addView(play_img, LayoutParams(120, 120))
        status_txt.setPadding(24, 0, 0, 0)
        addView(status_txt, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        play_img.setOnClickListener { toggle() }
    }

    fun withUrl(url: String) {
        // Any player for an earlier address is released first, so the next tap loads the new one.
        destroy()
        url_str = url
        status_txt.text = "Tap to play"
    }

    private fun toggle() {
        val current = player
        if (current == null) {
            status_txt.text = "Loading"
            val new_player = MediaPlayer()
            player = new_player
            try {
                new_player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                new_player.setDataSource(url_str)
                new_player.setOnPreparedListener {
                    prepared = true
                    it.start()
                    show_state()
                }
                // At the end the icon returns to play; the next tap calls start, which plays from
                // the beginning.
                new_player.setOnCompletionListener { show_state() }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                new_player.setOnErrorListener { _, _, _ ->
                    destroy()
                    status_txt.text = "Could not play this audio"
                    true
                }
                new_player.prepareAsync()
            } catch (e: Exception) {
                destroy()
                status_txt.text = "Could not play this audio"
            }
        } else if (prepared) {
            if (current.isPlaying) current.pause() else current.start()
            show_state()
        }
    }

    private fun show_state() {
        val playing = player?.isPlaying == true
        play_img.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        status_txt.text = if (playing) "Playing" else "Paused"
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    /**
     * Leaves status_txt as it was; callers set their own text afterwards.
     */
    fun destroy() {
        player?.release()
        player = null
        prepared = false
        play_img.setImageResource(android.R.drawable.ic_media_play)
    }
}

/*
 * Opens one media item from the intent extras. For an image, Glide loads the url into
 * artworkImage, the player view is hidden and no player is made; otherwise an ExoPlayer is built,
 * bound to the player view, given the url, prepared and started. A player listener keeps the
 * buffering ring and the duration and position labels in step and shows playback errors in a
 * dialog that cannot be cancelled. Every control acts on the player directly, and onStop pauses
 * it. player is non-null only from video setup until onDestroy releases it.
 */
package com.tallelio.videodownloader.ui.media

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.binding.PlayerControlsBinding
import app.browser.detected.BindingStateUpdater
import app.browser.webtab.ActionClickListener
import app.di.HiltActivityBase
import app.model.VideoTaskItem
import app.prefs.PreferenceHelper
import com.bumptech.glide.Glide
import com.tallelio.videodownloader.R
import java.util.Locale

/**
 * Plays a downloaded video (extras "video_url", "video_name", "item_type" = "video") or shows an
 * image ("item_type" = "image"). Back closes it; the settings button picks the playback speed.
 */
class PlayMediaActivity : HiltActivityBase<PlayerControlsBinding>(7) {

    companion object {
        @JvmField
        val cookieManager = java.net.CookieManager()
    }

    lateinit var prefHelper: PreferenceHelper
    val viewModel: PlayMediaViewModel by viewModels()
    private var player: ExoPlayer? = null

    override fun inflateBinding(inflater: LayoutInflater): PlayerControlsBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_play_media)

    override fun initViews() {
        // An absent extra becomes an empty string.
        val url = intent.getStringExtra("video_url").orEmpty()
        val item = intent.getSerializableExtra("video_item") as? VideoTaskItem
        // The name extra wins, then the item's fileName, then an empty string.
        binding.titleText.text = intent.getStringExtra("video_name") ?: item?.fileName.orEmpty()
        viewModel.artist.addOnPropertyChangedCallback(BindingStateUpdater(this, 1))
        viewModel.artist.set(item?.title.orEmpty())
        binding.coverImage.setOnClickListener { finish() }
        binding.fullscreenIcon.setOnClickListener {
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        if (intent.getStringExtra("item_type") == "image") {
            binding.playerView.visibility = View.GONE
            Glide.with(this).load(url).into(binding.artworkImage)
            // Returning here leaves player null, so onStop and onDestroy do nothing for images.
            return
        }
        val exo = ExoPlayer.Builder(this).build()
        player = exo
        binding.playerView.player = exo
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                binding.progressRing.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                // Duration is read only at READY; an unknown, negative duration would print 00:00
                // through formatTime's clamp.
                if (state == Player.STATE_READY) binding.durationText.text = formatTime(exo.duration)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The position label changes only when playback starts or stops, not continuously.
                binding.timeText.text = formatTime(exo.currentPosition)
            }

            override fun onPlayerError(error: PlaybackException) {
                AlertDialog.Builder(this@PlayMediaActivity)
                    .setMessage(error.localizedMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, ActionClickListener(this@PlayMediaActivity, 1))
                    .show()
            }
        })
        binding.playPauseButton.setOnClickListener { if (exo.isPlaying) exo.pause() else exo.play() }
        // Clamped at zero: at 4 s, back goes to 0 instead of -6 s.
        binding.skipBackButton.setOnClickListener { exo.seekTo(maxOf(0L, exo.currentPosition - 10_000)) }
        binding.skipForwardButton.setOnClickListener { exo.seekTo(exo.currentPosition + 10_000) }
        binding.repeatButton.setOnClickListener {
            // Toggles OFF and ONE; any other mode switches to OFF.
            exo.repeatMode = if (exo.repeatMode == Player.REPEAT_MODE_OFF) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }
        binding.shuffleButton.setOnClickListener { exo.shuffleModeEnabled = !exo.shuffleModeEnabled }
        binding.settingsButton.setOnClickListener {
            val speeds = arrayOf("0.5x", "1x", "1.5x", "2x")
            // "1.5x" loses its suffix and parses to 1.5f.
            AlertDialog.Builder(this).setItems(speeds) { _, which -> exo.setPlaybackSpeed(speeds[which].removeSuffix("x").toFloat()) }.show()
        }
        // Scales the slider into 0..1: with valueTo 100, value 40 gives volume 0.4.
        binding.volumeSlider.addOnChangeListener { _, value, _ -> exo.volume = value / binding.volumeSlider.valueTo }
        exo.setMediaItem(MediaItem.fromUri(url))
        exo.prepare()
        exo.play()
    }

    private fun formatTime(ms: Long): String {
        // Negative input shows 00:00. 125000 ms gives 125 s, "02:05"; minutes are not capped, so
        // 3725000 ms gives "62:05".
        val s = maxOf(0L, ms) / 1000
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onDestroy() {
        // Frees the player's resources; nulling it makes later calls no-ops.
        player?.release()
        player = null
        super.onDestroy()
    }
}

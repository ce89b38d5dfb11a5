/*
 * Holds typed references to twenty-three views of a player layout: a media3 PlayerView, six image
 * buttons, three image views, a Material Slider, a circular progress bar, two frame layouts, five
 * constraint layouts and four text views. Every field is public, final and set once from a
 * positional constructor argument. A subclass locates the views and passes them in, and no binding
 * logic lives here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.slider.Slider;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class PlayerControlsBinding extends ViewDataBinding {

	public final ImageView coverImage, artworkImage;

	public final ImageButton playPauseButton, skipBackButton, skipForwardButton, repeatButton, shuffleButton, settingsButton;

	public final ImageView fullscreenIcon;

	/**
	 * May be null: PlayerOverlayBinding passes null here and for infoContainer, so code using
	 * either field must check it first.
	 */
	public final FrameLayout bufferingOverlay;

	public final ConstraintLayout seekBarLayout;

	public final ConstraintLayout topControlsLayout, bottomControlsLayout, volumeLayout, progressLayout;

	public final CircularProgressBar progressRing;

	public final PlayerView playerView;

	public final Slider volumeSlider;

	public final FrameLayout infoContainer;

	public final TextView titleText, artistText, timeText, durationText;

	/**
	 * Argument order differs from field order. For example, fullscreenIcon comes third and
	 * artworkImage follows bufferingOverlay. Many arguments share a type, so a misplaced view
	 * still compiles, and subclasses must follow this order exactly.
	 */
	public PlayerControlsBinding(final View root, final ImageView coverImage,
                                    final ImageButton playPauseButton, final ImageView fullscreenIcon,
                                    final ImageButton skipBackButton, final ImageButton skipForwardButton,
                                    final ImageButton repeatButton, final ImageButton shuffleButton,
                                    final ImageButton settingsButton, final FrameLayout bufferingOverlay, 	final ImageView artworkImage,
									final ConstraintLayout seekBarLayout, final ConstraintLayout topControlsLayout,
									final ConstraintLayout bottomControlsLayout, final ConstraintLayout volumeLayout,
									final ConstraintLayout progressLayout, final CircularProgressBar progressRing,
									final PlayerView playerView, final Slider volumeSlider, final FrameLayout infoContainer,
									final TextView titleText, final TextView artistText, final TextView timeText, final TextView durationText) {
		// Registers no binding component and no observable local fields.
		super(null, root, 0);

		this.coverImage = coverImage;
		this.playPauseButton = playPauseButton;
		this.fullscreenIcon = fullscreenIcon;
		this.skipBackButton = skipBackButton;
		this.skipForwardButton = skipForwardButton;
		this.repeatButton = repeatButton;
		this.shuffleButton = shuffleButton;
		this.settingsButton = settingsButton;
		this.bufferingOverlay = bufferingOverlay;
		this.artworkImage = artworkImage;
		this.seekBarLayout = seekBarLayout;
		this.topControlsLayout = topControlsLayout;
		this.bottomControlsLayout = bottomControlsLayout;
		this.volumeLayout = volumeLayout;
		this.progressLayout = progressLayout;
		this.progressRing = progressRing;
		this.playerView = playerView;
		this.volumeSlider = volumeSlider;
		this.infoContainer = infoContainer;
		this.titleText = titleText;
		this.artistText = artistText;
		this.timeText = timeText;
		this.durationText = durationText;
	}
}

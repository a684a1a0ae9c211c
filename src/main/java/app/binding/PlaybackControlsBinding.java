package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import toan.android.floatingactionmenu.FloatingActionsMenu;

/**
 * Holds the views of lay_playback_controls that its callers use; every one of them is required.
 */
public final class PlaybackControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaybackControl;

  @NonNull
  public final FloatingActionsMenu fabMain;

  @NonNull
  public final FloatingActionsMenu fabMainHorizontal;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView btnPlaybackPlay;

  @NonNull
  public final ImageView btnPlaybackReset;

  /** The same view as {@link #seekBar}; the code reads it under both names. */
  @NonNull
  public final SeekBar sbPlayback;

  /** The same view as {@link #seekBar}; the code reads it under both names. */
  @NonNull
  public final SeekBar seekBarPlayback;

  /** The same view as {@link #btnPlaybackPlay}; the code reads it under both names. */
  @NonNull
  public final ImageView ivPlayPause;

  /** The same view as {@link #btnPlaybackPlay}; the code reads it under both names. */
  @NonNull
  public final ImageView btnPlaybackToggle;

  /** The same view as {@link #fabMain}; the code reads it under both names. */
  @NonNull
  public final FloatingActionsMenu fabSpeed;

  /** The same view as {@link #fabMainHorizontal}; the code reads it under both names. */
  @NonNull
  public final FloatingActionsMenu fabSpeedSecondary;

  /** The same view as {@link #fabMain}; the code reads it under both names. */
  @NonNull
  public final FloatingActionsMenu fabSpeedMenu;

  /** The same view as {@link #fabMainHorizontal}; the code reads it under both names. */
  @NonNull
  public final FloatingActionsMenu fabSpeedMenuHorizontal;

  /** The same view as {@link #clPlaybackControl}; the code reads it under both names. */
  @NonNull
  public final ConstraintLayout playbackContainer;

  private PlaybackControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPlaybackControl, @NonNull FloatingActionsMenu fabMain, @NonNull FloatingActionsMenu fabMainHorizontal, @NonNull SeekBar seekBar, @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvTime, @NonNull ImageView btnPlaybackPlay, @NonNull ImageView btnPlaybackReset) {
    this.rootView = rootView;
    this.clPlaybackControl = clPlaybackControl;
    this.fabMain = fabMain;
    this.fabMainHorizontal = fabMainHorizontal;
    this.seekBar = seekBar;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTime = tvTime;
    this.btnPlaybackPlay = btnPlaybackPlay;
    this.btnPlaybackReset = btnPlaybackReset;
    this.sbPlayback = seekBar;
    this.seekBarPlayback = seekBar;
    this.ivPlayPause = btnPlaybackPlay;
    this.btnPlaybackToggle = btnPlaybackPlay;
    this.fabSpeed = fabMain;
    this.fabSpeedSecondary = fabMainHorizontal;
    this.fabSpeedMenu = fabMain;
    this.fabSpeedMenuHorizontal = fabMainHorizontal;
    this.playbackContainer = clPlaybackControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clPlaybackControl;
      ConstraintLayout clPlaybackControl = ViewBindings.findChildViewById(rootView, id);
      if (clPlaybackControl == null) {
        break missingId;
      }

      id = R.id.fabMain;
      FloatingActionsMenu fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.fabMainHorizontal;
      FloatingActionsMenu fabMainHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (fabMainHorizontal == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btnPlaybackPlay;
      ImageView btnPlaybackPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaybackPlay == null) {
        break missingId;
      }

      id = R.id.btnPlaybackReset;
      ImageView btnPlaybackReset = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaybackReset == null) {
        break missingId;
      }

      return new PlaybackControlsBinding((ConstraintLayout) rootView, clPlaybackControl, fabMain, fabMainHorizontal, seekBar, tvDate, tvDistance, tvDistanceUnit, tvSpeed, tvSpeedUnit, tvTime, btnPlaybackPlay, btnPlaybackReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

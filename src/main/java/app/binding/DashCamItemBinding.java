/*
 * Binds the dash_cam_item layout, giving typed access to its three text views, an ImageView and an
 * AppCompatImageView, two plain divider views and an inner LinearLayout. Both inflate overloads
 * end in bind. bind looks up all eight children in declaration order and throws
 * NullPointerException naming the first one not found. getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of dash_cam_item that its callers use; every one of them is required.
 */
public final class DashCamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Typed only as View, so callers get View methods such as visibility but no widget-specific
   * state; divider below is a separate view with its own id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * An inner LinearLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivPlaybackVideo;

  @NonNull
  public final TextView tvInsertedTime;

  @NonNull
  public final View divider;

  private DashCamItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDuration, @NonNull TextView tvDateTime, @NonNull ImageView btnPlay, @NonNull View viewDivider, @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivPlaybackVideo, @NonNull TextView tvInsertedTime, @NonNull View divider) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvDateTime = tvDateTime;
    this.btnPlay = btnPlay;
    this.viewDivider = viewDivider;
    this.itemLayout = itemLayout;
    this.ivPlaybackVideo = ivPlaybackVideo;
    this.tvInsertedTime = tvInsertedTime;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashCamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, so whatever container later adds the root applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_cam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCamItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error. If tvDuration and tvDateTime are found but btnPlay is
      // not, id is left at R.id.btnPlay and the exception names btnPlay; the later ids are never
      // checked.
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivPlaybackVideo;
      AppCompatImageView ivPlaybackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackVideo == null) {
        break missingId;
      }

      id = R.id.tvInsertedTime;
      TextView tvInsertedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertedTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, and only after
      // all eight lookups have passed.
      return new DashCamItemBinding((LinearLayout) rootView, tvDuration, tvDateTime, btnPlay, viewDivider, itemLayout, ivPlaybackVideo, tvInsertedTime, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

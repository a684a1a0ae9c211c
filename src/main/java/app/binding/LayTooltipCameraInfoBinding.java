/*
 * Binds the ten child views of lay_tooltip_camera_info under a ConstraintLayout root. inflate()
 * inflates the layout, attaches it on request, and calls bind(); bind() resolves the image panel,
 * its card, image and progress bar, then three LinearLayout and text view pairs, stopping with an
 * exception at the first ID it cannot find. A successful binding exposes every view as a non-null
 * public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.card.MaterialCardView;

public final class LayTooltipCameraInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout panelLiveImage;

  @NonNull
  public final MaterialCardView cardLiveImage;

  @NonNull
  public final AppCompatImageView ivLiveImage;

  /**
   * Only the reference is stored; bind() leaves the progress bar's visibility and state as the
   * layout defines them.
   */
  @NonNull
  public final ProgressBar progressImage;

  /**
   * Typed as LinearLayout rather than Button, so the layout must use a LinearLayout or subclass
   * under this ID; the same holds for btnSnapshot and btnHistoryPlayback.
   */
  @NonNull
  public final LinearLayout btnLiveStreaming;

  @NonNull
  public final AppCompatTextView tvLiveStreaming;

  @NonNull
  public final LinearLayout btnSnapshot;

  @NonNull
  public final AppCompatTextView tvSnapshot;

  @NonNull
  public final LinearLayout btnHistoryPlayback;

  @NonNull
  public final AppCompatTextView tvHistoryPlayback;

  private LayTooltipCameraInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout panelLiveImage, @NonNull MaterialCardView cardLiveImage, @NonNull AppCompatImageView ivLiveImage, @NonNull ProgressBar progressImage, @NonNull LinearLayout btnLiveStreaming, @NonNull AppCompatTextView tvLiveStreaming, @NonNull LinearLayout btnSnapshot, @NonNull AppCompatTextView tvSnapshot, @NonNull LinearLayout btnHistoryPlayback, @NonNull AppCompatTextView tvHistoryPlayback) {
    this.rootView = rootView;
    this.panelLiveImage = panelLiveImage;
    this.cardLiveImage = cardLiveImage;
    this.ivLiveImage = ivLiveImage;
    this.progressImage = progressImage;
    this.btnLiveStreaming = btnLiveStreaming;
    this.tvLiveStreaming = tvLiveStreaming;
    this.btnSnapshot = btnSnapshot;
    this.tvSnapshot = tvSnapshot;
    this.btnHistoryPlayback = btnHistoryPlayback;
    this.tvHistoryPlayback = tvHistoryPlayback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attachment; the returned root is not part of any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind() requires; parent, if given, only
    // supplies layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.lay_tooltip_camera_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipCameraInfoBinding bind(@NonNull View rootView) {
    // Every break in the block follows an assignment to id, so it holds the failing ID when the
    // exception is built.
    int id;
    missingId: {
      // Ten lookups in field order; a failure at one skips all later ones, so only the first
      // missing ID is ever reported.
      id = R.id.panelLiveImage;
      LinearLayout panelLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (panelLiveImage == null) {
        break missingId;
      }

      id = R.id.cardLiveImage;
      MaterialCardView cardLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (cardLiveImage == null) {
        break missingId;
      }

      id = R.id.ivLiveImage;
      AppCompatImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.progressImage;
      // A view under this ID that is not a ProgressBar fails with ClassCastException here, not
      // with the missing-view exception.
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.btnLiveStreaming;
      LinearLayout btnLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      AppCompatTextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.btnSnapshot;
      LinearLayout btnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshot == null) {
        break missingId;
      }

      id = R.id.tvSnapshot;
      AppCompatTextView tvSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshot == null) {
        break missingId;
      }

      id = R.id.btnHistoryPlayback;
      LinearLayout btnHistoryPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryPlayback == null) {
        break missingId;
      }

      id = R.id.tvHistoryPlayback;
      AppCompatTextView tvHistoryPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPlayback == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the argument order follows the constructor,
      // where several views share a type and a swap would still compile.
      return new LayTooltipCameraInfoBinding((ConstraintLayout) rootView, panelLiveImage, cardLiveImage, ivLiveImage, progressImage, btnLiveStreaming, tvLiveStreaming, btnSnapshot, tvSnapshot, btnHistoryPlayback, tvHistoryPlayback);
    }
    // With btnSnapshot absent, for example, the first six lookups succeed, tvSnapshot and the
    // history pair are skipped, and the message names btnSnapshot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

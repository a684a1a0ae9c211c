/*
 * Binds the lay_live_2g_4g_image_item layout: a ConstraintLayout root with an image, a progress
 * bar and two text views. inflate creates the tree and optionally attaches it, and bind looks up
 * the four views, building the object only when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gentrax.gentrax.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv2g4gImage;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final AppCompatTextView tvChannelDateTime;

  @NonNull
  public final AppCompatTextView tvChannelTitle;

  private LiveImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv2g4gImage, @NonNull ProgressBar loadingImage,
      @NonNull AppCompatTextView tvChannelDateTime, @NonNull AppCompatTextView tvChannelTitle) {
    this.rootView = rootView;
    this.iv2g4gImage = iv2g4gImage;
    this.loadingImage = loadingImage;
    this.tvChannelDateTime = tvChannelDateTime;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root, which bind requires. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lay_live_2g_4g_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so if both text views are absent only tvChannelDateTime is
    // reported.
    missingId: {
      id = R.id.iv2g4gImage;
      AppCompatImageView iv2g4gImage =
          ViewBindings.findChildViewById(rootView, id);
      if (iv2g4gImage == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ProgressBar loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tvChannelDateTime;
      AppCompatTextView tvChannelDateTime =
          ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDateTime == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      AppCompatTextView tvChannelTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LiveImageItemBinding((ConstraintLayout) rootView, iv2g4gImage, loadingImage,
          tvChannelDateTime, tvChannelTitle);
    }
    // Example: a missing loadingImage gives a message ending in id/loadingImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

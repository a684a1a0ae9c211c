/*
 * Binds the full-screen image layout into an object that exposes its image view, loading spinner
 * and caption text under a ConstraintLayout root. inflate produces the tree and hands it to bind.
 * bind looks up the three ids in order and throws on the first absent one; only when all three are
 * present does the private constructor store them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of live2g4g_full_screen_image that Live2g4gFullScreenImageActivity uses; every one of them is required.
 */
public final class Live2g4gFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final AppCompatTextView tvImageCaption;

  private Live2g4gFullScreenImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFullScreen, @NonNull ProgressBar loadingImage, @NonNull AppCompatTextView tvImageCaption) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.loadingImage = loadingImage;
    this.tvImageCaption = tvImageCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live2g4gFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Live2g4gFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind and
    // its ConstraintLayout cast expect. The parent contributes only layout params.
    View root = inflater.inflate(R.layout.live2g4g_full_screen_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live2g4gFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after the block can name whichever of the
    // three was missing. For example, a layout without tvImageCaption yields a message ending in
    // id/tvImageCaption.
    missingId: {
      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ProgressBar loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tvImageCaption;
      AppCompatTextView tvImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCaption == null) {
        break missingId;
      }

      return new Live2g4gFullScreenImageBinding((ConstraintLayout) rootView, ivFullScreen, loadingImage, tvImageCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

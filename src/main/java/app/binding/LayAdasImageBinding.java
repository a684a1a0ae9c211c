/*
 * Binds a FrameLayout root that holds an image view and a progress bar, both required. The two
 * inflate methods inflate the layout and hand the result to bind. bind looks the children up by id
 * and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_adas_image that its callers use; every one of them is required.
 */
public final class LayAdasImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdasImage;

  @NonNull
  public final ProgressBar progressBar;

  private LayAdasImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivAdasImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivAdasImage = ivAdasImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAdasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false for attach gives the root layout params
    // from that parent but returns the root itself. Attaching, if asked for, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_adas_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAdasImageBinding bind(@NonNull View rootView) {
    int id;
    // ivAdasImage is checked before progressBar, so when both are missing the message names
    // ivAdasImage.
    missingId: {
      id = R.id.ivAdasImage;
      AppCompatImageView ivAdasImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdasImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a FrameLayout throws
      // ClassCastException.
      return new LayAdasImageBinding((FrameLayout) rootView, ivAdasImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

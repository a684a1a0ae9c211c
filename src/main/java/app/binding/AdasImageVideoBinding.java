/*
 * Binds the adas_image_video layout, a LinearLayout root with two included subtrees that each get
 * their own nested binding. inflate always ends in bind. bind finds the view under layImage and
 * passes it to LayAdasImageBinding.bind, then does the same for layVideo with
 * LayAdasVideoBinding.bind. Only when both wrappers are built does it create this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of adas_image_video that its callers use; every one of them is required.
 */
public final class AdasImageVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayAdasImageBinding layImage;

  @NonNull
  public final LayAdasVideoBinding layVideo;

  private AdasImageVideoBinding(@NonNull LinearLayout rootView, @NonNull LayAdasImageBinding layImage, @NonNull LayAdasVideoBinding layVideo) {
    this.rootView = rootView;
    this.layImage = layImage;
    this.layVideo = layVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdasImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdasImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params. Attaching is done afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adas_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasImageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layImage;
      View layImageView = ViewBindings.findChildViewById(rootView, id);
      if (layImageView == null) {
        break missingId;
      }
      // The nested bind runs before layVideo is looked up, so anything it throws propagates
      // uncaught here, ahead of a missing-layVideo error.
      LayAdasImageBinding layImage = LayAdasImageBinding.bind(layImageView);

      id = R.id.layVideo;
      View layVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layVideoView == null) {
        break missingId;
      }
      LayAdasVideoBinding layVideo = LayAdasVideoBinding.bind(layVideoView);

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException after both lookups pass.
      return new AdasImageVideoBinding((LinearLayout) rootView, layImage, layVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

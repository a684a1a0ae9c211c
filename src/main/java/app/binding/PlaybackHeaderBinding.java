/*
 * Exposes the containers, image buttons, landscape title and an included toolbar of one inflated
 * layout as typed fields. inflate creates the view tree and defers to bind, which looks each view
 * up in a fixed order. The included toolbar is found as a plain View and handed to
 * PlaybackToolbarBinding.bind, so building this binding also builds and validates the nested one.
 * Any missing view stops the sequence with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_playback_header that its callers use; every one of them is required.
 */
public final class PlaybackHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final PlaybackToolbarBinding toolbarPlayback;

  @NonNull
  public final ImageView btnHeaderMapType;

  @NonNull
  public final ImageView btnHeaderSettings;

  @NonNull
  public final TextView tvLandscapeTitle;

  @NonNull
  public final ImageView btnLandscapeMapType;

  @NonNull
  public final ImageView btnLandscapeSettings;

  /**
   * Only bind calls this. The four ImageView parameters share a type, so their order must match
   * the call in bind exactly, or buttons are swapped without any error.
   */
  private PlaybackHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerPanel, @NonNull PlaybackToolbarBinding toolbarPlayback, @NonNull ImageView btnHeaderMapType, @NonNull ImageView btnHeaderSettings, @NonNull TextView tvLandscapeTitle, @NonNull ImageView btnLandscapeMapType, @NonNull ImageView btnLandscapeSettings) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.toolbarPlayback = toolbarPlayback;
    this.btnHeaderMapType = btnHeaderMapType;
    this.btnHeaderSettings = btnHeaderSettings;
    this.tvLandscapeTitle = tvLandscapeTitle;
    this.btnLandscapeMapType = btnLandscapeMapType;
    this.btnLandscapeSettings = btnLandscapeSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still uses the parent to build layout params, which
    // is why the parent is passed here even though attaching happens below.
    View root = inflater.inflate(R.layout.lay_playback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.toolbarPlayback;
      // Fetched as a plain View because it is the root of an included layout, not a widget stored
      // under its own type.
      View toolbarPlaybackView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaybackView == null) {
        break missingId;
      }
      // Runs the toolbar's own checks. A missing toolbar child throws from there under that
      // child's id, not under toolbarPlayback. A toolbar root that is not a LinearLayout throws
      // ClassCastException.
      PlaybackToolbarBinding toolbarPlayback = PlaybackToolbarBinding.bind(toolbarPlaybackView);

      id = R.id.btnHeaderMapType;
      ImageView btnHeaderMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderMapType == null) {
        break missingId;
      }

      // The field btnHeaderSettings is filled from the id ivSetting. Renaming that id in the
      // layout means changing this line, not an id named after the field.
      id = R.id.ivSetting;
      ImageView btnHeaderSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderSettings == null) {
        break missingId;
      }

      id = R.id.tvLandscapeTitle;
      TextView tvLandscapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeTitle == null) {
        break missingId;
      }

      id = R.id.btnLandscapeMapType;
      ImageView btnLandscapeMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscapeMapType == null) {
        break missingId;
      }

      id = R.id.btnLandscapeSettings;
      ImageView btnLandscapeSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscapeSettings == null) {
        break missingId;
      }

      return new PlaybackHeaderBinding((LinearLayout) rootView, headerPanel, toolbarPlayback, btnHeaderMapType, btnHeaderSettings, tvLandscapeTitle, btnLandscapeMapType, btnLandscapeSettings);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

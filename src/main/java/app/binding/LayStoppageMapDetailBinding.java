/*
 * Resolves the four child views of lay_stoppage_map_detail once, so code that fills them need not
 * search the layout again. inflate() builds the layout with the caller's parent for layout
 * parameters, attaches it only on request, and delegates to bind(), which does the lookups.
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
 * Holds the views of lay_stoppage_map_detail: the icon, place and duration of the event shown on a
 * report map. Each field is required, and bind() throws if any of them is missing.
 */
public final class LayStoppageMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvDuration;

  /**
   * Reachable only from bind(), after all four views have been found.
   */
  private LayStoppageMapDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvLocation, @NonNull TextView tvDurationLabel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLocation = tvLocation;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned View is the layout root, which bind()
    // casts to LinearLayout; with attachment the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.lay_stoppage_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageMapDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; the throw after the block reads it to name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new LayStoppageMapDetailBinding((LinearLayout) rootView, ivIcon, tvLocation,
          tvDurationLabel, tvDuration);
    }
    // Runs only after a break; for example an absent tvDurationLabel stops the search before
    // tvDuration and yields a message naming tvDurationLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

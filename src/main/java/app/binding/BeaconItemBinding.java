/*
 * Binds a beacon_item row: two TextViews for the beacon name and namespace id, and an ImageView
 * named actionView, under a LinearLayout root. inflate creates the row, and bind resolves the
 * three children in order, throwing on the first missing one.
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
 * Instances come only from inflate or bind; the constructor is private and every field is final.
 */
public final class BeaconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBeaconName;

  @NonNull
  public final TextView tvNameSpaceId;

  @NonNull
  public final ImageView actionView;

  private BeaconItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeaconName, @NonNull TextView tvNameSpaceId, @NonNull ImageView actionView) {
    this.rootView = rootView;
    this.tvBeaconName = tvBeaconName;
    this.tvNameSpaceId = tvNameSpaceId;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeaconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeaconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The attach, when asked for, is done by addView
    // below, so that inflate returns the row itself.
    View root = inflater.inflate(R.layout.beacon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconItemBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before its check, so the error path always reads the id of the
    // view that was just found missing.
    int id = 0;
    missingId: {
      id = R.id.tvBeaconName;
      TextView tvBeaconName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeaconName == null) {
        break missingId;
      }

      id = R.id.tvNameSpaceId;
      TextView tvNameSpaceId = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSpaceId == null) {
        break missingId;
      }

      id = R.id.actionView;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // Cast to LinearLayout; any other root type throws ClassCastException.
      return new BeaconItemBinding((LinearLayout) rootView, tvBeaconName, tvNameSpaceId, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

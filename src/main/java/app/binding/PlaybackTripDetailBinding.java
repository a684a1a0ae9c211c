/*
 * Gives callers typed references to the trip detail container and close button of
 * lay_playback_trip_detail. Both inflate overloads end in bind, and callers can also call bind on
 * a tree they already inflated. bind throws rather than return a binding with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_playback_trip_detail that its callers use; every one of them is required.
 */
public final class PlaybackTripDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTripDetail;

  @NonNull
  public final ImageView btnClose;

  private PlaybackTripDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTripDetail, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.clTripDetail = clTripDetail;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_playback_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackTripDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // order: clTripDetail, then btnClose.
    missingId: {
      id = R.id.clTripDetail;
      LinearLayout clTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (clTripDetail == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; another root type throws ClassCastException.
      return new PlaybackTripDetailBinding((LinearLayout) rootView, clTripDetail, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

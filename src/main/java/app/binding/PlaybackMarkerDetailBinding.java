/*
 * Binds one inflated layout to typed fields: two LinearLayout containers and a pair of
 * previous/next ImageViews. bind resolves four ids in order and passes the results to the private
 * constructor, which stores each navigation view under two field names. inflate only creates the
 * view tree and then defers to bind.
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
 * Holds the views of lay_playback_marker_detail that its callers use; every one of them is required.
 */
public final class PlaybackMarkerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMarkerDetail;

  @NonNull
  public final LinearLayout clDataPointDetail;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnNext;

  /** The same view as {@link #btnPrevious}; the code reads it under both names. */
  @NonNull
  public final ImageView ivPrevious;

  /** The same view as {@link #btnNext}; the code reads it under both names. */
  @NonNull
  public final ImageView ivNext;

  /**
   * Takes four child views but fills six public fields, since each navigation view is assigned
   * twice.
   */
  private PlaybackMarkerDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMarkerDetail, @NonNull LinearLayout clDataPointDetail, @NonNull ImageView btnPrevious, @NonNull ImageView btnNext) {
    this.rootView = rootView;
    this.clMarkerDetail = clMarkerDetail;
    this.clDataPointDetail = clDataPointDetail;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
    this.ivPrevious = btnPrevious;
    // Every field is final, so each pair stays on the same object after construction. A listener
    // set through ivNext is the one btnNext has.
    this.ivNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackMarkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackMarkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, the root's layout_ attributes from
    // the XML are not turned into layout params, because no parent is available to build them.
    View root = inflater.inflate(R.layout.lay_playback_marker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackMarkerDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the id whose view
    // came back null.
    missingId: {
      id = R.id.clMarkerDetail;
      LinearLayout clMarkerDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMarkerDetail == null) {
        break missingId;
      }

      id = R.id.clDataPointDetail;
      LinearLayout clDataPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDataPointDetail == null) {
        break missingId;
      }

      // Only btnPrevious and btnNext are looked up, so ivPrevious and ivNext need no ids of their
      // own in the layout.
      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new PlaybackMarkerDetailBinding((LinearLayout) rootView, clMarkerDetail, clDataPointDetail, btnPrevious, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly built binding, so callers never get an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

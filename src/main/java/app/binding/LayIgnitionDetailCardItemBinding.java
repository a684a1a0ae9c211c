/*
 * Wraps a lay_ignition_detail_card_item view tree in final fields: the root ConstraintLayout, plus
 * six TextViews, an ImageView and a FrameLayout found beneath it. bind checks the eight children
 * in a fixed order and throws with the resource name of the first one it cannot find.
 * constraintCard is filled from the root rather than by a lookup. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_ignition_detail_card_item, one ignition on/off period of the ignition detail, with its map card.
 */
public final class LayIgnitionDetailCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that constraintCard holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Typed FrameLayout; a view with this ID of another type makes bind throw a ClassCastException
   * at the assignment instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private LayIgnitionDetailCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvStartTime, @NonNull TextView tvStartLocation, @NonNull TextView tvEndTime, @NonNull TextView tvEndLocation, @NonNull TextView tvIdle, @NonNull TextView tvRunning, @NonNull ImageView ivExpand, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvStartTime = tvStartTime;
    this.tvStartLocation = tvStartLocation;
    this.tvEndTime = tvEndTime;
    this.tvEndLocation = tvEndLocation;
    this.tvIdle = tvIdle;
    this.tvRunning = tvRunning;
    this.ivExpand = ivExpand;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIgnitionDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayIgnitionDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root for bind. A given parent only
    // supplies layout params, and the attaching step below needs a non-null one.
    View root = inflater.inflate(R.layout.lay_ignition_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIgnitionDetailCardItemBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. If every view up to ivExpand is found but mapContainer is not, the
    // eighth lookup breaks and the message names mapContainer.
    int id;
    missingId: {
      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Not looked up, so it is the root itself and cannot trigger the missing-view error. The
      // cast fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new LayIgnitionDetailCardItemBinding((ConstraintLayout) rootView, constraintCard, tvStartTime, tvStartLocation, tvEndTime, tvEndLocation, tvIdle, tvRunning, ivExpand, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

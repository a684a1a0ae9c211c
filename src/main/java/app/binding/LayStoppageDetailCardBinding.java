/*
 * Binds the eight child views of lay_stoppage_detail_card named in its fields to one object.
 * inflate() produces the root from the layout and forwards it to bind(), which walks the IDs in
 * declaration order, stops at the first one it cannot find and throws, and otherwise passes the
 * root and all eight views to the private constructor. The no-parent inflate() overload simply
 * delegates with a null parent and no attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_stoppage_detail_card that its callers use; every one of them is required.
 */
public final class LayStoppageDetailCardBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; it is exposed only through getRoot() and is not itself
   * looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvStoppageNo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final FrameLayout mapContainer;

  private LayStoppageDetailCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvStoppageNo, @NonNull TextView tvAddress, @NonNull TextView tvLocation, @NonNull TextView tvArrivalTime, @NonNull TextView tvDepartureTime, @NonNull ImageView mapPreview, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvStoppageNo = tvStoppageNo;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.mapPreview = mapPreview;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from the XML, so whoever adds it to a
    // container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoppageDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_stoppage_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageDetailCardBinding bind(@NonNull View rootView) {
    // Assigned inside the labeled block before every break, so the throw below always reports the
    // ID that failed.
    int id;
    missingId: {
      id = R.id.constraintCard;
      // findChildViewById searches the subtrees of rootView's children, so views nested deeper are
      // still found, but rootView itself never matches.
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvStoppageNo;
      TextView tvStoppageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageNo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.mapPreview;
      // A view with this ID that is not an ImageView causes ClassCastException on assignment, not
      // the missing-view exception.
      ImageView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since five neighbours share
      // the TextView type and a swap would still compile.
      return new LayStoppageDetailCardBinding((LinearLayout) rootView, constraintCard, tvStoppageNo, tvAddress, tvLocation, tvArrivalTime, tvDepartureTime, mapPreview, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

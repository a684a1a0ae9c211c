/*
 * Binds the lay_object_adas_dms_summary_item layout: a ConstraintLayout root holding a card, a
 * guideline, a nested layout and several text and image views. inflate creates the tree and passes
 * its root to bind, which resolves each required view by id and builds the object only when all
 * nine are found. There is no single-argument inflate, so callers always supply a parent, possibly
 * null, and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gentrax.gentrax.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdasDmsSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGeofenceCard;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as AppCompatTextView despite the iv prefix, so it exposes text rather than image
   * methods; ivDms is the same.
   */
  @NonNull
  public final AppCompatTextView ivAdas;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView ivDms;

  /**
   * A ConstraintLayout nested below the root and found by its own id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layStartDateTime;

  @NonNull
  public final AppCompatTextView tvAdasEventCount;

  @NonNull
  public final AppCompatTextView tvDmsEventCount;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  private AdasDmsSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGeofenceCard, @NonNull Guideline guideline,
      @NonNull AppCompatTextView ivAdas, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView ivDms, @NonNull ConstraintLayout layStartDateTime,
      @NonNull AppCompatTextView tvAdasEventCount, @NonNull AppCompatTextView tvDmsEventCount,
      @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.cvGeofenceCard = cvGeofenceCard;
    this.guideline = guideline;
    this.ivAdas = ivAdas;
    this.ivArrow = ivArrow;
    this.ivDms = ivDms;
    this.layStartDateTime = layStartDateTime;
    this.tvAdasEventCount = tvAdasEventCount;
    this.tvDmsEventCount = tvDmsEventCount;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdasDmsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.lay_object_adas_dms_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasDmsSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. The guideline must exist too, even
    // though it only serves to position other views.
    missingId: {
      id = R.id.cvGeofenceCard;
      CardView cvGeofenceCard = ViewBindings.findChildViewById(rootView, id);
      if (cvGeofenceCard == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAdas;
      AppCompatTextView ivAdas = ViewBindings.findChildViewById(rootView, id);
      if (ivAdas == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDms;
      AppCompatTextView ivDms = ViewBindings.findChildViewById(rootView, id);
      if (ivDms == null) {
        break missingId;
      }

      id = R.id.layStartDateTime;
      ConstraintLayout layStartDateTime =
          ViewBindings.findChildViewById(rootView, id);
      if (layStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvAdasEventCount;
      AppCompatTextView tvAdasEventCount =
          ViewBindings.findChildViewById(rootView, id);
      if (tvAdasEventCount == null) {
        break missingId;
      }

      id = R.id.tvDmsEventCount;
      AppCompatTextView tvDmsEventCount =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDmsEventCount == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new AdasDmsSummaryItemBinding((ConstraintLayout) rootView, cvGeofenceCard, guideline,
          ivAdas, ivArrow, ivDms, layStartDateTime, tvAdasEventCount, tvDmsEventCount,
          tvVehicleName);
    }
    // Example: if tvVehicleName is absent, id still equals R.id.tvVehicleName and the message ends
    // in id/tvVehicleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_dtc_error_detail layout to three RecyclerViews for causes, symptoms and
 * description. inflate inflates the layout and passes its root to bind. bind looks the lists up in
 * that order and builds the binding only if each is present; otherwise it throws with the resource
 * name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_dtc_error_detail that its callers use; every one of them is required.
 */
public final class ActivityDtcErrorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCauses;

  @NonNull
  public final RecyclerView rvSymptoms;

  @NonNull
  public final RecyclerView rvDescription;

  /**
   * Private; bind is its only caller, so no field is ever null.
   */
  private ActivityDtcErrorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCauses, @NonNull RecyclerView rvSymptoms, @NonNull RecyclerView rvDescription) {
    this.rootView = rootView;
    this.rvCauses = rvCauses;
    this.rvSymptoms = rvSymptoms;
    this.rvDescription = rvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dtc_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding bind(@NonNull View rootView) {
    // Example: if rvCauses and rvSymptoms are found but rvDescription is not, id equals
    // R.id.rvDescription at the break, and the message ends in id/rvDescription.
    int id;
    missingId: {
      id = R.id.rvCauses;
      RecyclerView rvCauses = ViewBindings.findChildViewById(rootView, id);
      if (rvCauses == null) {
        break missingId;
      }

      id = R.id.rvSymptoms;
      RecyclerView rvSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptoms == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityDtcErrorDetailBinding((ConstraintLayout) rootView, rvCauses, rvSymptoms, rvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

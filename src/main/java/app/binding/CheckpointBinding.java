/*
 * Binds the checkpoint layout to eleven child views: a sequence image, a status background image,
 * a visit Group and eight text views for checkpoint details. inflate turns the layout resource
 * into a ConstraintLayout tree, optionally attaches it to a parent, and then calls bind. bind
 * finds each child by ID in a fixed order and builds the binding only after all of them are found.
 * The first ID that cannot be found is named in a NullPointerException, so no partly bound
 * instance can exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of checkpoint that its callers use; every one of them is required.
 */
public final class CheckpointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself and sets visibility on the views it references,
   * so one call shows or hides all of them together.
   */
  @NonNull
  public final Group groupVisit;

  @NonNull
  public final AppCompatImageView ivSequence;

  /**
   * Typed as a plain ImageView while ivSequence is an AppCompatImageView. bind casts each found
   * view to its field's type, so the layout must use a compatible class under each ID.
   */
  @NonNull
  public final ImageView ivStatusBackground;

  @NonNull
  public final TextView tvCollectorName;

  @NonNull
  public final TextView tvHaltTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermissibleHalt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVisitedVia;

  private CheckpointBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupVisit, @NonNull AppCompatImageView ivSequence, @NonNull ImageView ivStatusBackground, @NonNull TextView tvCollectorName, @NonNull TextView tvHaltTime, @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvPermissibleHalt, @NonNull TextView tvStatus, @NonNull TextView tvVehicleNumber, @NonNull TextView tvVisitedVia) {
    this.rootView = rootView;
    this.groupVisit = groupVisit;
    this.ivSequence = ivSequence;
    this.ivStatusBackground = ivStatusBackground;
    this.tvCollectorName = tvCollectorName;
    this.tvHaltTime = tvHaltTime;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPermissibleHalt = tvPermissibleHalt;
    this.tvStatus = tvStatus;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVisitedVia = tvVisitedVia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes are not applied until the
   * caller gives it LayoutParams.
   */
  @NonNull
  public static CheckpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The
    // optional addView below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.checkpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckpointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes id first and breaks on null, so when the block is left early id is
    // exactly the ID that failed. For example, a missing tvHaltTime stops the method after
    // groupVisit through tvCollectorName are found, and tvLocation onward are never searched.
    missingId: {
      id = R.id.groupVisit;
      Group groupVisit = ViewBindings.findChildViewById(rootView, id);
      if (groupVisit == null) {
        break missingId;
      }

      id = R.id.ivSequence;
      AppCompatImageView ivSequence = ViewBindings.findChildViewById(rootView, id);
      if (ivSequence == null) {
        break missingId;
      }

      id = R.id.ivStatusBackground;
      ImageView ivStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBackground == null) {
        break missingId;
      }

      id = R.id.tvCollectorName;
      TextView tvCollectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorName == null) {
        break missingId;
      }

      id = R.id.tvHaltTime;
      TextView tvHaltTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaltTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPermissibleHalt;
      TextView tvPermissibleHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissibleHalt == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvVisitedVia;
      TextView tvVisitedVia = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedVia == null) {
        break missingId;
      }

      // All eleven views are non-null at this point, matching the @NonNull fields. The root cast
      // requires a ConstraintLayout.
      return new CheckpointBinding((ConstraintLayout) rootView, groupVisit, ivSequence, ivStatusBackground, tvCollectorName, tvHaltTime, tvLocation, tvName, tvPermissibleHalt, tvStatus, tvVehicleNumber, tvVisitedVia);
    }
    // Resolves the failing integer ID to its resource name for the message, for example one ending
    // in id/tvHaltTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

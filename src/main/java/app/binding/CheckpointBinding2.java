/*
 * Binds the checkpoint2 layout to eleven child views: an icon, a status background image, a visit
 * Group and eight text views. inflate turns the layout resource into a ConstraintLayout tree,
 * attaches it to a parent when asked, and passes it to bind. bind fetches the children by ID in a
 * fixed order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing ID. Each bind looks up its own set of IDs, so a
 * layout must carry the IDs of the binding used on it.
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
 * Holds the views of checkpoint2 that its callers use; every one of them is required.
 */
public final class CheckpointBinding2 implements ViewBinding {
  /**
   * The root ConstraintLayout, reachable only through getRoot. bind's cast makes it a precondition
   * that checkpoint2's root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkpointIcon is the one AppCompatImageView, while statusBackground below is a plain
   * ImageView. bind casts each found view to these declared types.
   */
  @NonNull
  public final AppCompatImageView checkpointIcon;

  @NonNull
  public final TextView checkpointName;

  @NonNull
  public final TextView collectorName;

  /**
   * A ConstraintLayout Group that toggles the visibility of all the views it references at once.
   * It is found and cast like any other child.
   */
  @NonNull
  public final Group groupVisit;

  @NonNull
  public final TextView haltDuration;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView permissibleHalt;

  @NonNull
  public final ImageView statusBackground;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView vehicleNumber;

  @NonNull
  public final TextView visitedVia;

  private CheckpointBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView checkpointIcon, @NonNull TextView checkpointName, @NonNull TextView collectorName, @NonNull Group groupVisit, @NonNull TextView haltDuration, @NonNull TextView location, @NonNull TextView permissibleHalt, @NonNull ImageView statusBackground, @NonNull TextView statusLabel, @NonNull TextView vehicleNumber, @NonNull TextView visitedVia) {
    this.rootView = rootView;
    this.checkpointIcon = checkpointIcon;
    this.checkpointName = checkpointName;
    this.collectorName = collectorName;
    this.groupVisit = groupVisit;
    this.haltDuration = haltDuration;
    this.location = location;
    this.permissibleHalt = permissibleHalt;
    this.statusBackground = statusBackground;
    this.statusLabel = statusLabel;
    this.vehicleNumber = vehicleNumber;
    this.visitedVia = visitedVia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes are ignored until the caller
   * sets LayoutParams.
   */
  @NonNull
  public static CheckpointBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckpointBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachToRoot is false. Attaching happens
    // through addView below and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.checkpoint2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckpointBinding2 bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the error path, with id holding the
    // ID that failed. For example, if haltDuration is missing, checkpointIcon through groupVisit
    // are found, location onward are never looked up, and the thrown message names haltDuration.
    missingId: {
      id = R.id.checkpointIcon;
      AppCompatImageView checkpointIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkpointIcon == null) {
        break missingId;
      }

      id = R.id.checkpointName;
      TextView checkpointName = ViewBindings.findChildViewById(rootView, id);
      if (checkpointName == null) {
        break missingId;
      }

      id = R.id.collectorName;
      TextView collectorName = ViewBindings.findChildViewById(rootView, id);
      if (collectorName == null) {
        break missingId;
      }

      id = R.id.groupVisit;
      Group groupVisit = ViewBindings.findChildViewById(rootView, id);
      if (groupVisit == null) {
        break missingId;
      }

      id = R.id.haltDuration;
      TextView haltDuration = ViewBindings.findChildViewById(rootView, id);
      if (haltDuration == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.permissibleHalt;
      TextView permissibleHalt = ViewBindings.findChildViewById(rootView, id);
      if (permissibleHalt == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      ImageView statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.vehicleNumber;
      TextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.visitedVia;
      TextView visitedVia = ViewBindings.findChildViewById(rootView, id);
      if (visitedVia == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every @NonNull field gets a real view.
      // The root cast requires a ConstraintLayout.
      return new CheckpointBinding2((ConstraintLayout) rootView, checkpointIcon, checkpointName, collectorName, groupVisit, haltDuration, location, permissibleHalt, statusBackground, statusLabel, vehicleNumber, visitedVia);
    }
    // Converts the failing ID to its package:type/entry resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated item_trip view tree: inflate builds it from the layout resource and calls
 * bind, which searches below the root for thirteen views in a fixed order and stores them with the
 * root in final fields. They are eight TextViews, two LinearLayouts, an ImageView, a RecyclerView
 * and a CardView. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that view, so no instance is ever built with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of item_trip that its callers use; every one of them is required.
 */
public final class ItemTripBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tripTime;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView alertCount;

  @NonNull
  public final TextView driverInfo;

  /**
   * Found by ID like the text views; if the view carrying this ID is of another class, the
   * assignment in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout groupTripAlerts;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ImageView expandArrow;

  /**
   * Only the reference is kept; bind sets nothing on this list.
   */
  @NonNull
  public final RecyclerView rvMoreAlert;

  @NonNull
  public final CardView tripCard;

  /**
   * Callers outside this class cannot construct one, so all thirteen non-null fields come from a
   * successful bind.
   */
  private ItemTripBinding(@NonNull LinearLayout rootView, @NonNull TextView tripTime, @NonNull TextView totalDuration, @NonNull TextView startLocation, @NonNull TextView endLocation, @NonNull TextView totalDistance, @NonNull TextView avgSpeed, @NonNull TextView alertCount, @NonNull TextView driverInfo, @NonNull LinearLayout groupTripAlerts, @NonNull LinearLayout expandButton, @NonNull ImageView expandArrow, @NonNull RecyclerView rvMoreAlert, @NonNull CardView tripCard) {
    this.rootView = rootView;
    this.tripTime = tripTime;
    this.totalDuration = totalDuration;
    this.startLocation = startLocation;
    this.endLocation = endLocation;
    this.totalDistance = totalDistance;
    this.avgSpeed = avgSpeed;
    this.alertCount = alertCount;
    this.driverInfo = driverInfo;
    this.groupTripAlerts = groupTripAlerts;
    this.expandButton = expandButton;
    this.expandArrow = expandArrow;
    this.rvMoreAlert = rvMoreAlert;
    this.tripCard = tripCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach; with a null parent the inflater has no parent to
    // build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the addView below adds it only when asked, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one throw; id is set before each search,
    // so after a break it still holds the failing ID, e.g. if only avgSpeed is absent, the first
    // five lookups pass and the sixth breaks with id set to avgSpeed's ID.
    missingId: {
      id = R.id.tripTime;
      TextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.startLocation;
      TextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.endLocation;
      TextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.totalDistance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.avgSpeed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.alertCount;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.driverInfo;
      TextView driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.groupTripAlerts;
      LinearLayout groupTripAlerts = ViewBindings.findChildViewById(rootView, id);
      if (groupTripAlerts == null) {
        break missingId;
      }

      id = R.id.expandButton;
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.rvMoreAlert;
      RecyclerView rvMoreAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreAlert == null) {
        break missingId;
      }

      id = R.id.tripCard;
      CardView tripCard = ViewBindings.findChildViewById(rootView, id);
      if (tripCard == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here, after all thirteen lookups have passed.
      return new ItemTripBinding((LinearLayout) rootView, tripTime, totalDuration, startLocation, endLocation, totalDistance, avgSpeed, alertCount, driverInfo, groupTripAlerts, expandButton, expandArrow, rvMoreAlert, tripCard);
    }
    // getResourceName turns the saved numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

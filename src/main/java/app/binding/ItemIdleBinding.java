/*
 * Turns the item_idle layout, rooted at a LinearLayout, into a holder of ten views: five text
 * views, two inner LinearLayouts, an arrow image, a nested RecyclerView and a CardView. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root to
 * bind. Both paths finish in bind, which resolves the ten views in a fixed order and throws on the
 * first one it cannot find. The fields are final and set once in the private constructor, so each
 * holder stays tied to the one tree it was built from.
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
 * Holds the views of item_idle that its callers use; every one of them is required.
 */
public final class ItemIdleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idleTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView totalAlerts;

  @NonNull
  public final TextView driverInfo;

  @NonNull
  public final LinearLayout groupIdleAlerts;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final RecyclerView rvMoreAlert;

  @NonNull
  public final CardView idleCard;

  private ItemIdleBinding(@NonNull LinearLayout rootView, @NonNull TextView idleTime, @NonNull TextView duration, @NonNull TextView location, @NonNull TextView totalAlerts, @NonNull TextView driverInfo, @NonNull LinearLayout groupIdleAlerts, @NonNull LinearLayout expandButton, @NonNull ImageView expandArrow, @NonNull RecyclerView rvMoreAlert, @NonNull CardView idleCard) {
    this.rootView = rootView;
    this.idleTime = idleTime;
    this.duration = duration;
    this.location = location;
    this.totalAlerts = totalAlerts;
    this.driverInfo = driverInfo;
    this.groupIdleAlerts = groupIdleAlerts;
    this.expandButton = expandButton;
    this.expandArrow = expandArrow;
    this.rvMoreAlert = rvMoreAlert;
    this.idleCard = idleCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends layout parameters, and
    // attaching is done by hand so that root stays the inflated LinearLayout rather than the
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdleBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declared order, and each sets id before searching. When one returns null,
    // the break leaves id on that view. For example, a layout that lacks expandArrow passes the
    // first seven checks, and the exception names expandArrow.
    missingId: {
      id = R.id.idleTime;
      // ViewBindings.findChildViewById searches beneath the root's children rather than the root
      // itself, so a root that is not a ViewGroup fails on this first lookup and idleTime is
      // reported missing.
      TextView idleTime = ViewBindings.findChildViewById(rootView, id);
      if (idleTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.totalAlerts;
      TextView totalAlerts = ViewBindings.findChildViewById(rootView, id);
      if (totalAlerts == null) {
        break missingId;
      }

      id = R.id.driverInfo;
      TextView driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.groupIdleAlerts;
      LinearLayout groupIdleAlerts = ViewBindings.findChildViewById(rootView, id);
      if (groupIdleAlerts == null) {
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

      id = R.id.idleCard;
      CardView idleCard = ViewBindings.findChildViewById(rootView, id);
      if (idleCard == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a LinearLayout; a different root type that
      // still holds all ten ids fails here with a ClassCastException instead of the missing-view
      // message.
      return new ItemIdleBinding((LinearLayout) rootView, idleTime, duration, location, totalAlerts, driverInfo, groupIdleAlerts, expandButton, expandArrow, rvMoreAlert, idleCard);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full resource
    // name, so the error points at the layout entry rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

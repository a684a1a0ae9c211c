/*
 * Gives typed access to the thirteen child views of the lay_calme_bex_detail_card layout: a
 * ConstraintLayout and twelve TextViews. inflate builds the tree from the layout and hands its
 * root to bind. bind looks up the children one at a time, in declaration order, and stops at the
 * first absent one. It then throws a NullPointerException naming that id. Otherwise it builds the
 * binding, so every public field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_calme_bex_detail_card that its callers use; every one of them is required.
 */
public final class LayCalmeBexDetailCardBinding implements ViewBinding {
  /**
   * The outer root is a LinearLayout, unlike the ConstraintLayout roots of the sibling bindings,
   * so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found inside the root by id. It is a distinct view from rootView.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final TextView tvCheckPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCheckPointState;

  @NonNull
  public final TextView tvEstimatedArrival;

  @NonNull
  public final TextView tvEstimatedDeparture;

  @NonNull
  public final TextView tvTempArrival;

  @NonNull
  public final TextView tvTempDeparture;

  @NonNull
  public final TextView tvTempDifference;

  @NonNull
  public final TextView tvLoadArrival;

  @NonNull
  public final TextView tvLoadDeparture;

  @NonNull
  public final TextView tvLoadDifference;

  @NonNull
  public final TextView tvEvent;

  /**
   * Only bind calls this, and only after all thirteen lookups succeed. It just stores the
   * references.
   */
  private LayCalmeBexDetailCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layRoot, @NonNull TextView tvCheckPoint, @NonNull TextView tvStatus, @NonNull TextView tvCheckPointState, @NonNull TextView tvEstimatedArrival, @NonNull TextView tvEstimatedDeparture, @NonNull TextView tvTempArrival, @NonNull TextView tvTempDeparture, @NonNull TextView tvTempDifference, @NonNull TextView tvLoadArrival, @NonNull TextView tvLoadDeparture, @NonNull TextView tvLoadDifference, @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.layRoot = layRoot;
    this.tvCheckPoint = tvCheckPoint;
    this.tvStatus = tvStatus;
    this.tvCheckPointState = tvCheckPointState;
    this.tvEstimatedArrival = tvEstimatedArrival;
    this.tvEstimatedDeparture = tvEstimatedDeparture;
    this.tvTempArrival = tvTempArrival;
    this.tvTempDeparture = tvTempDeparture;
    this.tvTempDifference = tvTempDifference;
    this.tvLoadArrival = tvLoadArrival;
    this.tvLoadDeparture = tvLoadDeparture;
    this.tvLoadDifference = tvLoadDifference;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCalmeBexDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCalmeBexDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself, which bind needs. With true it would
    // return the parent. The root is attached below when asked for.
    View root = inflater.inflate(R.layout.lay_calme_bex_detail_card, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCalmeBexDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. It searches the root's descendants, so a view with this id only on the
      // root itself would not be found.
      id = R.id.layRoot;
      ConstraintLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.tvCheckPoint;
      TextView tvCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPoint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvCheckPointState;
      TextView tvCheckPointState = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointState == null) {
        break missingId;
      }

      // The arrival, departure and difference fields for time, temperature and load are each
      // separate TextViews. Every one must exist, or the whole bind fails.
      id = R.id.tvEstimatedArrival;
      TextView tvEstimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedArrival == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDeparture;
      TextView tvEstimatedDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDeparture == null) {
        break missingId;
      }

      id = R.id.tvTempArrival;
      TextView tvTempArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvTempArrival == null) {
        break missingId;
      }

      id = R.id.tvTempDeparture;
      TextView tvTempDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDeparture == null) {
        break missingId;
      }

      id = R.id.tvTempDifference;
      TextView tvTempDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDifference == null) {
        break missingId;
      }

      // A missing tvLoadArrival ends the search here. The three load views and tvEvent after it
      // are then never looked up.
      id = R.id.tvLoadArrival;
      TextView tvLoadArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArrival == null) {
        break missingId;
      }

      id = R.id.tvLoadDeparture;
      TextView tvLoadDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDeparture == null) {
        break missingId;
      }

      id = R.id.tvLoadDifference;
      TextView tvLoadDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDifference == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all thirteen children were found.
      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. If the layout's root changes to another class, this
      // throws ClassCastException.
      return new LayCalmeBexDetailCardBinding((LinearLayout) rootView, layRoot, tvCheckPoint, tvStatus, tvCheckPointState, tvEstimatedArrival, tvEstimatedDeparture, tvTempArrival, tvTempDeparture, tvTempDifference, tvLoadArrival, tvLoadDeparture, tvLoadDifference, tvEvent);
    }
    // id holds the id of the first missing view. For example, if tvStatus is absent, the loop
    // stopped after the third lookup, and the message names tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

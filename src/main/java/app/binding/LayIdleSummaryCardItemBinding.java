/*
 * Wraps a lay_idle_summary_card_item view tree in final fields: the root ConstraintLayout and nine
 * views found beneath it. Those nine are a nested ConstraintLayout, six TextViews, a
 * ConstraintLayout Group and a plain View. bind looks them up in a fixed order and throws on the
 * first ID not found, so a returned binding has every field set. ConstraintSummery comes from a
 * lookup, so it is a view below the root, not the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_idle_summary_card_item that its callers use; every one of them is required.
 */
public final class LayIdleSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by lookup, so a layout missing this ID fails bind even though the root is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ConstraintSummery;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvTotalIdles;

  @NonNull
  public final TextView tvTotalIdleTime;

  @NonNull
  public final TextView tvMaxIdleTime;

  @NonNull
  public final TextView tvMaxIdleTimeRange;

  @NonNull
  public final TextView tvMaxIdleAddress;

  /**
   * A Group applies its visibility to the views it references, so one call on it can show or hide
   * those views together. Which views those are is set in the layout.
   */
  @NonNull
  public final Group groupMaxIdle;

  /**
   * Declared as plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomAnchorView;

  /**
   * Private; reached only from bind once all nine lookups succeeded.
   */
  private LayIdleSummaryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ConstraintSummery, @NonNull TextView tvVehicleNo, @NonNull TextView tvTotalIdles, @NonNull TextView tvTotalIdleTime, @NonNull TextView tvMaxIdleTime, @NonNull TextView tvMaxIdleTimeRange, @NonNull TextView tvMaxIdleAddress, @NonNull Group groupMaxIdle, @NonNull View bottomAnchorView) {
    this.rootView = rootView;
    this.ConstraintSummery = ConstraintSummery;
    this.tvVehicleNo = tvVehicleNo;
    this.tvTotalIdles = tvTotalIdles;
    this.tvTotalIdleTime = tvTotalIdleTime;
    this.tvMaxIdleTime = tvMaxIdleTime;
    this.tvMaxIdleTimeRange = tvMaxIdleTimeRange;
    this.tvMaxIdleAddress = tvMaxIdleAddress;
    this.groupMaxIdle = groupMaxIdle;
    this.bottomAnchorView = bottomAnchorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIdleSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayIdleSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the view handed to bind. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.lay_idle_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIdleSummaryCardItemBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. ConstraintSummery is checked first, so a layout missing it reports
    // that ID even if later views are missing too.
    int id;
    missingId: {
      id = R.id.ConstraintSummery;
      ConstraintLayout ConstraintSummery = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintSummery == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvTotalIdles;
      TextView tvTotalIdles = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIdles == null) {
        break missingId;
      }

      id = R.id.tvTotalIdleTime;
      TextView tvTotalIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIdleTime == null) {
        break missingId;
      }

      id = R.id.tvMaxIdleTime;
      TextView tvMaxIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIdleTime == null) {
        break missingId;
      }

      id = R.id.tvMaxIdleTimeRange;
      TextView tvMaxIdleTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIdleTimeRange == null) {
        break missingId;
      }

      id = R.id.tvMaxIdleAddress;
      TextView tvMaxIdleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIdleAddress == null) {
        break missingId;
      }

      id = R.id.groupMaxIdle;
      Group groupMaxIdle = ViewBindings.findChildViewById(rootView, id);
      if (groupMaxIdle == null) {
        break missingId;
      }

      id = R.id.bottomAnchorView;
      View bottomAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchorView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the given root is not a ConstraintLayout, after all nine
      // lookups have already passed.
      return new LayIdleSummaryCardItemBinding((ConstraintLayout) rootView, ConstraintSummery, tvVehicleNo, tvTotalIdles, tvTotalIdleTime, tvMaxIdleTime, tvMaxIdleTimeRange, tvMaxIdleAddress, groupMaxIdle, bottomAnchorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

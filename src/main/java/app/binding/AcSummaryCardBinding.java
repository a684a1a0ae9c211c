/*
 * Maps the ac_summary_card layout onto typed references to ten TextViews under a LinearLayout
 * root. Callers reach it through inflate, which builds the tree and optionally attaches it, or
 * through bind on an already inflated root. Both paths end in bind, which checks the ten ids in
 * declaration order and gives up at the first missing one. The finished object only holds
 * references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of ac_summary_card that its callers use; every one of them is required.
 */
public final class AcSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvOnTimes;

  @NonNull
  public final TextView tvOnDuration;

  @NonNull
  public final TextView tvOnDistance;

  @NonNull
  public final TextView tvOffTimes;

  @NonNull
  public final TextView tvOffDuration;

  @NonNull
  public final TextView tvOffDistance;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the public fields
   * can be null.
   */
  private AcSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvDriver, @NonNull TextView tvRunning, @NonNull TextView tvIdle, @NonNull TextView tvOnTimes, @NonNull TextView tvOnDuration, @NonNull TextView tvOnDistance, @NonNull TextView tvOffTimes, @NonNull TextView tvOffDuration, @NonNull TextView tvOffDistance) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvDriver = tvDriver;
    this.tvRunning = tvRunning;
    this.tvIdle = tvIdle;
    this.tvOnTimes = tvOnTimes;
    this.tvOnDuration = tvOnDuration;
    this.tvOnDistance = tvOnDistance;
    this.tvOffTimes = tvOffTimes;
    this.tvOffDuration = tvOffDuration;
    this.tvOffDistance = tvOffDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_summary_card, parent, false);
    if (attachToParent) {
      // Added here rather than through inflate's attachToRoot, since that flag would make inflate
      // return the parent instead of this layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides what gets reported: if tvIdle and tvOffDistance were both absent,
    // only tvIdle is named, because the break happens at the first null.
    missingId: {
      id = R.id.tvVehicleNo;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is cast to TextView at this assignment, so an id bound to another view class
      // fails with a ClassCastException rather than taking the null path.
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvOnTimes;
      TextView tvOnTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimes == null) {
        break missingId;
      }

      id = R.id.tvOnDuration;
      TextView tvOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDuration == null) {
        break missingId;
      }

      id = R.id.tvOnDistance;
      TextView tvOnDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDistance == null) {
        break missingId;
      }

      id = R.id.tvOffTimes;
      TextView tvOffTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTimes == null) {
        break missingId;
      }

      id = R.id.tvOffDuration;
      TextView tvOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDuration == null) {
        break missingId;
      }

      id = R.id.tvOffDistance;
      TextView tvOffDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDistance == null) {
        break missingId;
      }

      return new AcSummaryCardBinding((LinearLayout) rootView, tvVehicleNo, tvDriver, tvRunning, tvIdle, tvOnTimes, tvOnDuration, tvOnDistance, tvOffTimes, tvOffDuration, tvOffDistance);
    }
    // getResourceName gives the full resource name, such as <package>:id/tvDriver for a missing
    // tvDriver; this line runs only after a lookup failed, with id holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

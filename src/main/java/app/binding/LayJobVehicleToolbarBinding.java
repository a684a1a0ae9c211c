/*
 * Binds a lay_job_vehicle_toolbar tree, with a ConstraintLayout root, into final fields for ten
 * required children: two ConstraintLayout Groups, an ImageView, two nested ConstraintLayouts and
 * five TextViews. inflate builds the tree and passes it to bind, which looks each child up by ID
 * in a fixed order. The binding is constructed only when every lookup succeeds. The first missing
 * ID ends the lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_job_vehicle_toolbar that its callers use; every one of them is required.
 */
public final class LayJobVehicleToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
   * every view it references in the layout, so hiding alertGroup hides those views together.
   */
  @NonNull
  public final Group alertGroup;

  @NonNull
  public final ImageView btnClose;

  /**
   * Another Group; which views it controls is fixed by its referenced IDs in the layout, and this
   * class only holds the reference.
   */
  @NonNull
  public final Group groupTotalDistance;

  /**
   * Nested ConstraintLayout found by ID under the root; it is a separate view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout panelJobStatus;

  @NonNull
  public final ConstraintLayout panelJobSubDetail;

  @NonNull
  public final TextView tvAlertCount;

  @NonNull
  public final TextView tvCompletePercentage;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvVisitedPercentage;

  /**
   * Called only from bind once all ten lookups have returned non-null views.
   */
  private LayJobVehicleToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Group alertGroup, @NonNull ImageView btnClose, @NonNull Group groupTotalDistance, @NonNull ConstraintLayout panelJobStatus, @NonNull ConstraintLayout panelJobSubDetail, @NonNull TextView tvAlertCount, @NonNull TextView tvCompletePercentage, @NonNull TextView tvJobName, @NonNull TextView tvStatusLabel, @NonNull TextView tvVisitedPercentage) {
    this.rootView = rootView;
    this.alertGroup = alertGroup;
    this.btnClose = btnClose;
    this.groupTotalDistance = groupTotalDistance;
    this.panelJobStatus = panelJobStatus;
    this.panelJobSubDetail = panelJobSubDetail;
    this.tvAlertCount = tvAlertCount;
    this.tvCompletePercentage = tvCompletePercentage;
    this.tvJobName = tvJobName;
    this.tvStatusLabel = tvStatusLabel;
    this.tvVisitedPercentage = tvVisitedPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobVehicleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobVehicleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below does the attaching, so with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_job_vehicle_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobVehicleToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Group is a View with an ID in the tree, so it is found the same way as the visible
      // children.
      id = R.id.alertGroup;
      Group alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.groupTotalDistance;
      Group groupTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalDistance == null) {
        break missingId;
      }

      id = R.id.panelJobStatus;
      ConstraintLayout panelJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (panelJobStatus == null) {
        break missingId;
      }

      id = R.id.panelJobSubDetail;
      ConstraintLayout panelJobSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelJobSubDetail == null) {
        break missingId;
      }

      id = R.id.tvAlertCount;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tvCompletePercentage;
      TextView tvCompletePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePercentage == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitedPercentage;
      TextView tvVisitedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedPercentage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; another root type
      // fails here with ClassCastException.
      return new LayJobVehicleToolbarBinding((ConstraintLayout) rootView, alertGroup, btnClose, groupTotalDistance, panelJobStatus, panelJobSubDetail, tvAlertCount, tvCompletePercentage, tvJobName, tvStatusLabel, tvVisitedPercentage);
    }
    // The failing ID is still held in id after the break, and getResourceName turns it into a full
    // name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

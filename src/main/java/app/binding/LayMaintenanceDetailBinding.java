/*
 * Maps the views of the lay_maintenance_detail layout, rooted in a ScrollView, onto final typed
 * fields so callers can fill them without repeated lookups. Both inflate overloads end in bind,
 * which finds ten child views in a fixed order and builds an instance only once every one is
 * found. If any lookup fails, bind throws a NullPointerException that names the first missing id,
 * so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of lay_maintenance_detail.
 */
public final class LayMaintenanceDetailBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and cast to ScrollView there, so a root of another type
   * fails with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReportDetailTextView tvCompany;

  @NonNull
  public final ReportDetailTextView tvBranch;

  @NonNull
  public final ReportDetailTextView tvVehicle;

  @NonNull
  public final ReportDetailTextView tvMaintenanceType;

  @NonNull
  public final LinearLayout layMaintenanceDate;

  @NonNull
  public final ReportDetailTextView tvMaintenanceDate;

  @NonNull
  public final ReportDetailTextView tvEstimatedRecoveryDate;

  @NonNull
  public final ReportDetailTextView tvRecoveryDate;

  /**
   * Unlike the other tv fields this one is a ReportDetailEditText, and bind looks it up with that
   * type.
   */
  @NonNull
  public final ReportDetailEditText tvRemark;

  @NonNull
  public final Button btnAddExpense;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private LayMaintenanceDetailBinding(@NonNull ScrollView rootView, @NonNull ReportDetailTextView tvCompany, @NonNull ReportDetailTextView tvBranch, @NonNull ReportDetailTextView tvVehicle, @NonNull ReportDetailTextView tvMaintenanceType, @NonNull LinearLayout layMaintenanceDate, @NonNull ReportDetailTextView tvMaintenanceDate, @NonNull ReportDetailTextView tvEstimatedRecoveryDate, @NonNull ReportDetailTextView tvRecoveryDate, @NonNull ReportDetailEditText tvRemark, @NonNull Button btnAddExpense) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvBranch = tvBranch;
    this.tvVehicle = tvVehicle;
    this.tvMaintenanceType = tvMaintenanceType;
    this.layMaintenanceDate = layMaintenanceDate;
    this.tvMaintenanceDate = tvMaintenanceDate;
    this.tvEstimatedRecoveryDate = tvEstimatedRecoveryDate;
    this.tvRecoveryDate = tvRecoveryDate;
    this.tvRemark = tvRemark;
    this.btnAddExpense = btnAddExpense;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the root's own
   * type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only supplies layout params, and attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMaintenanceDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // Each step sets id before the search, and the searches run in field order, so when several
      // views are missing the first in this order is reported. For example, if tvCompany is found
      // and tvBranch is not, id ends as R.id.tvBranch.
      id = R.id.tvCompany;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id.
      ReportDetailTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      ReportDetailTextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      ReportDetailTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceType;
      ReportDetailTextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.layMaintenanceDate;
      LinearLayout layMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (layMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceDate;
      ReportDetailTextView tvMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tvEstimatedRecoveryDate;
      ReportDetailTextView tvEstimatedRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedRecoveryDate == null) {
        break missingId;
      }

      id = R.id.tvRecoveryDate;
      ReportDetailTextView tvRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ReportDetailEditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.btnAddExpense;
      Button btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned views.
      return new LayMaintenanceDetailBinding((ScrollView) rootView, tvCompany, tvBranch, tvVehicle, tvMaintenanceType, layMaintenanceDate, tvMaintenanceDate, tvEstimatedRecoveryDate, tvRecoveryDate, tvRemark, btnAddExpense);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already inflated underweight/overweight panel and exposes its minimum and maximum
 * weight fields as ReportDetailEditText references. bind is the only way to get an instance,
 * because the class has no inflate method and its constructor is private.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The underweight and overweight condition panel of the add-alert screen (layout panel_underweight_and_overweight, included in activity_add_alert).
 */
public final class PanelUnderweightAndOverweightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText minWeight;

  @NonNull
  public final ReportDetailEditText maxWeight;

  private PanelUnderweightAndOverweightBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText minWeight,
      @NonNull ReportDetailEditText maxWeight) {
    this.root = root;
    this.minWeight = minWeight;
    this.maxWeight = maxWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelUnderweightAndOverweightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id naming the
    // first view not found below rootView. minWeight is checked before maxWeight, so if both are
    // missing only minWeight is reported.
    missingId: {
      id = R.id.rdEtMinWeight;
      ReportDetailEditText minWeight = ViewBindings.findChildViewById(rootView, id);
      if (minWeight == null) {
        break missingId;
      }

      id = R.id.rdEtMaxWeight;
      ReportDetailEditText maxWeight = ViewBindings.findChildViewById(rootView, id);
      if (maxWeight == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, or this cast throws ClassCastException.
      return new PanelUnderweightAndOverweightBinding((LinearLayout) rootView, minWeight, maxWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

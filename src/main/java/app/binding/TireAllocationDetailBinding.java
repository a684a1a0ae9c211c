/*
 * Binds tire_allocation_detail, a LinearLayout root with seven required TextViews that each hold
 * one tire detail field. Callers get an instance from either inflate overload, which inflates the
 * layout and calls bind, or by calling bind on an existing view. bind resolves the seven views by
 * id in declaration order and only constructs the binding once every one has been found. Otherwise
 * it throws a NullPointerException naming the first missing id, so a constructed instance never
 * has a null field.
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
 * Holds the views of tire_allocation_detail that its callers use; every one of them is required.
 */
public final class TireAllocationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven TextViews are found by searching rootView's descendants, so their nesting within the
   * layout does not matter to bind.
   */
  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvTireBrand;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTotalEvent;

  @NonNull
  public final TextView tvLabelScheduleName;

  @NonNull
  public final TextView tvCurrentAddress;

  private TireAllocationDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSerialNo, @NonNull TextView tvTireBrand, @NonNull TextView tvCondition, @NonNull TextView tvMileage, @NonNull TextView tvTotalEvent, @NonNull TextView tvLabelScheduleName, @NonNull TextView tvCurrentAddress) {
    this.rootView = rootView;
    this.tvSerialNo = tvSerialNo;
    this.tvTireBrand = tvTireBrand;
    this.tvCondition = tvCondition;
    this.tvMileage = tvMileage;
    this.tvTotalEvent = tvTotalEvent;
    this.tvLabelScheduleName = tvLabelScheduleName;
    this.tvCurrentAddress = tvCurrentAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireAllocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TireAllocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tire_allocation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TireAllocationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order tvSerialNo, tvTireBrand, tvCondition, tvMileage, tvTotalEvent,
    // tvLabelScheduleName, tvCurrentAddress decides which id is reported. If both tvMileage and
    // tvCurrentAddress are absent, the break after the fourth lookup reports only tvMileage, and
    // the last three views are never searched.
    missingId: {
      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvTireBrand;
      TextView tvTireBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTireBrand == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvTotalEvent;
      TextView tvTotalEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEvent == null) {
        break missingId;
      }

      id = R.id.tvLabelScheduleName;
      TextView tvLabelScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScheduleName == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      TextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TireAllocationDetailBinding((LinearLayout) rootView, tvSerialNo, tvTireBrand, tvCondition, tvMileage, tvTotalEvent, tvLabelScheduleName, tvCurrentAddress);
    }
    // Resolves the id into a resource name so the exception reads as a view name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

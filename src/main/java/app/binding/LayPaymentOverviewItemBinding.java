/*
 * Binds the seven text views of lay_payment_overview_item to final fields, so callers can fill in
 * billing, currency, customer and recharge details without findViewById. inflate creates the
 * layout and hands its root to bind; bind checks the views one at a time in field order and
 * constructs the binding only when all seven are found, and otherwise throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_payment_overview_item that its callers use; every one of them is required.
 */
public final class LayPaymentOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBillingAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCustomerEmail;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvRechargeDate;

  @NonNull
  public final TextView tvTotalObjects;

  /**
   * Private so instances come only from bind, which passes only views it has already checked for
   * null; the parameter order matches bind's lookup order.
   */
  private LayPaymentOverviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBillingAmount, @NonNull TextView tvCurrency, @NonNull TextView tvCustomerEmail, @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone, @NonNull TextView tvRechargeDate, @NonNull TextView tvTotalObjects) {
    this.rootView = rootView;
    this.tvBillingAmount = tvBillingAmount;
    this.tvCurrency = tvCurrency;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvRechargeDate = tvRechargeDate;
    this.tvTotalObjects = tvTotalObjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPaymentOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPaymentOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_payment_overview_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPaymentOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was absent. For example, if tvCustomerName is missing, tvBillingAmount, tvCurrency and
    // tvCustomerEmail are found, the break comes with id equal to R.id.tvCustomerName, and
    // tvCustomerPhone, tvRechargeDate and tvTotalObjects are never searched.
    missingId: {
      id = R.id.tvBillingAmount;
      TextView tvBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCustomerEmail;
      TextView tvCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvRechargeDate;
      TextView tvRechargeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDate == null) {
        break missingId;
      }

      id = R.id.tvTotalObjects;
      TextView tvTotalObjects = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalObjects == null) {
        break missingId;
      }

      return new LayPaymentOverviewItemBinding((ConstraintLayout) rootView, tvBillingAmount, tvCurrency, tvCustomerEmail, tvCustomerName, tvCustomerPhone, tvRechargeDate, tvTotalObjects);
    }
    // The message carries the full resource name of the recorded id, for the case above one ending
    // in id/tvCustomerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six views of fragment_add_payment_postpaid under a NestedScrollView root: three
 * ReportDetailEditText inputs, two ReportDetailTextView fields and a submit button. The inflate
 * methods produce the tree and call bind. bind finds the children by id in declaration order and
 * constructs the binding only when all six exist; otherwise it throws with the name of the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of fragment_add_payment_postpaid that its callers use; every one of them is required.
 */
public final class FragmentAddPaymentPostpaidBinding implements ViewBinding {
  /**
   * Not found by id: it is the view passed to bind, cast to NestedScrollView, and is what getRoot
   * returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ReportDetailTextView billAmountField;

  @NonNull
  public final ReportDetailEditText emailField;

  @NonNull
  public final ReportDetailEditText mobileField;

  @NonNull
  public final ReportDetailEditText nameField;

  @NonNull
  public final ReportDetailTextView paymentGatewayField;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so an instance always holds six found views. The two ReportDetailTextView and three
   * ReportDetailEditText parameters must keep bind's order.
   */
  private FragmentAddPaymentPostpaidBinding(@NonNull NestedScrollView rootView, @NonNull ReportDetailTextView billAmountField, @NonNull ReportDetailEditText emailField, @NonNull ReportDetailEditText mobileField, @NonNull ReportDetailEditText nameField, @NonNull ReportDetailTextView paymentGatewayField, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.billAmountField = billAmountField;
    this.emailField = emailField;
    this.mobileField = mobileField;
    this.nameField = nameField;
    this.paymentGatewayField = paymentGatewayField;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentPostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. With attachToParent
    // true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_add_payment_postpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentPostpaidBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out with id still set. A layout missing mobileField reports
    // R.id.mobileField and never looks up nameField or the later ids.
    missingId: {
      id = R.id.billAmountField;
      ReportDetailTextView billAmountField = ViewBindings.findChildViewById(rootView, id);
      if (billAmountField == null) {
        break missingId;
      }

      id = R.id.emailField;
      ReportDetailEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.mobileField;
      ReportDetailEditText mobileField = ViewBindings.findChildViewById(rootView, id);
      if (mobileField == null) {
        break missingId;
      }

      id = R.id.nameField;
      ReportDetailEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.paymentGatewayField;
      ReportDetailTextView paymentGatewayField = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // NestedScrollView.
      return new FragmentAddPaymentPostpaidBinding((NestedScrollView) rootView, billAmountField, emailField, mobileField, nameField, paymentGatewayField, submitButton);
    }
    // The resource name makes the NullPointerException message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

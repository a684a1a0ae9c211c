/*
 * Binds activity_invoice, a LinearLayout root holding twelve ReportDetailTextView fields and six
 * ReportDetailEditText fields. inflate builds the tree from the layout resource and passes the
 * root to bind. bind finds the eighteen children by id in declaration order. It then either passes
 * all of them to the private constructor or throws a NullPointerException that names the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_invoice that its callers use; every one of them is required.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other eleven tv fields use the fully qualified ReportDetailTextView type,
   * so a view under this id must be that class or a subclass of it.
   */
  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvInvoiceNumber;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvVehicles;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvName;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvEmail;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvContactNo;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvAddress;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvRentTime;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvReturnTime;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvInitialRentDuration;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvDuration;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvTravelDuration;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailTextView tvTravelDistance;

  /**
   * This field and the other five et fields are typed ReportDetailEditText rather than
   * ReportDetailTextView, so the layout must use that class under these ids.
   */
  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailEditText etInitialPayment;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailEditText etCharges;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailEditText etTax;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailEditText etRefundableAmount;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailEditText etPayableAmount;

  @NonNull
  public final com.welratec.report.detail.componentes.ReportDetailEditText etTotalAmount;

  /**
   * Private, so bind is the only way to get an instance; it receives the eighteen views in the
   * same order bind looks them up.
   */
  private ActivityInvoiceBinding(@NonNull LinearLayout rootView, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvInvoiceNumber, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvVehicles, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvName, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvEmail, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvContactNo, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvAddress, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvRentTime, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvReturnTime, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvInitialRentDuration, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvDuration, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvTravelDuration, @NonNull com.welratec.report.detail.componentes.ReportDetailTextView tvTravelDistance, @NonNull com.welratec.report.detail.componentes.ReportDetailEditText etInitialPayment, @NonNull com.welratec.report.detail.componentes.ReportDetailEditText etCharges, @NonNull com.welratec.report.detail.componentes.ReportDetailEditText etTax, @NonNull com.welratec.report.detail.componentes.ReportDetailEditText etRefundableAmount, @NonNull com.welratec.report.detail.componentes.ReportDetailEditText etPayableAmount, @NonNull com.welratec.report.detail.componentes.ReportDetailEditText etTotalAmount) {
    this.rootView = rootView;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvVehicles = tvVehicles;
    this.tvName = tvName;
    this.tvEmail = tvEmail;
    this.tvContactNo = tvContactNo;
    this.tvAddress = tvAddress;
    this.tvRentTime = tvRentTime;
    this.tvReturnTime = tvReturnTime;
    this.tvInitialRentDuration = tvInitialRentDuration;
    this.tvDuration = tvDuration;
    this.tvTravelDuration = tvTravelDuration;
    this.tvTravelDistance = tvTravelDistance;
    this.etInitialPayment = etInitialPayment;
    this.etCharges = etCharges;
    this.etTax = etTax;
    this.etRefundableAmount = etRefundableAmount;
    this.etPayableAmount = etPayableAmount;
    this.etTotalAmount = etTotalAmount;
  }

  /**
   * Returns the root that bind was given, narrowed to LinearLayout; it is the view to pass to
   * setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when present, supplies only layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Records the id being searched for at each step; after an early exit from the block it still
    // names the missing view.
    int id;
    // Each null result breaks out of this labeled block and skips the return, so the method ends
    // either with a full binding or with the exception below.
    missingId: {
      id = R.id.tvInvoiceNumber;
      // findChildViewById searches the children of rootView and casts the match to the local's
      // type, so a view of another class under this id throws ClassCastException.
      com.welratec.report.detail.componentes.ReportDetailTextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvVehicles;
      com.welratec.report.detail.componentes.ReportDetailTextView tvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicles == null) {
        break missingId;
      }

      id = R.id.tvName;
      com.welratec.report.detail.componentes.ReportDetailTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      com.welratec.report.detail.componentes.ReportDetailTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      com.welratec.report.detail.componentes.ReportDetailTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      com.welratec.report.detail.componentes.ReportDetailTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvRentTime;
      com.welratec.report.detail.componentes.ReportDetailTextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      id = R.id.tvReturnTime;
      com.welratec.report.detail.componentes.ReportDetailTextView tvReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tvInitialRentDuration;
      com.welratec.report.detail.componentes.ReportDetailTextView tvInitialRentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialRentDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      com.welratec.report.detail.componentes.ReportDetailTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      com.welratec.report.detail.componentes.ReportDetailTextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      com.welratec.report.detail.componentes.ReportDetailTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      // The lookups switch to ReportDetailEditText from here on; the same unchecked cast applies,
      // now to the editable type.
      id = R.id.etInitialPayment;
      com.welratec.report.detail.componentes.ReportDetailEditText etInitialPayment = ViewBindings.findChildViewById(rootView, id);
      if (etInitialPayment == null) {
        break missingId;
      }

      id = R.id.etCharges;
      com.welratec.report.detail.componentes.ReportDetailEditText etCharges = ViewBindings.findChildViewById(rootView, id);
      if (etCharges == null) {
        break missingId;
      }

      id = R.id.etTax;
      com.welratec.report.detail.componentes.ReportDetailEditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.etRefundableAmount;
      com.welratec.report.detail.componentes.ReportDetailEditText etRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRefundableAmount == null) {
        break missingId;
      }

      id = R.id.etPayableAmount;
      com.welratec.report.detail.componentes.ReportDetailEditText etPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayableAmount == null) {
        break missingId;
      }

      // Example: if etTax and etTotalAmount are both absent, the break happens at etTax, so
      // etTotalAmount is never searched for and only etTax is reported.
      id = R.id.etTotalAmount;
      com.welratec.report.detail.componentes.ReportDetailEditText etTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmount == null) {
        break missingId;
      }

      // Views of the same type are interchangeable to the compiler, so these arguments must stay
      // in constructor order; a swap would compile and quietly put views in the wrong fields.
      return new ActivityInvoiceBinding((LinearLayout) rootView, tvInvoiceNumber, tvVehicles, tvName, tvEmail, tvContactNo, tvAddress, tvRentTime, tvReturnTime, tvInitialRentDuration, tvDuration, tvTravelDuration, tvTravelDistance, etInitialPayment, etCharges, etTax, etRefundableAmount, etPayableAmount, etTotalAmount);
    }
    // Turns the stored id into its full resource name, in the form package:id/etTax for the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name of the first missing view; no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

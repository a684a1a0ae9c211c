/*
 * Gives typed access to the views of fragment_add_payment_offline: a NestedScrollView root holding
 * a submit button, seven ReportDetailEditText inputs, eight ReportDetailTextView fields and an
 * included toolbar. Either inflate call builds the tree and passes its root to bind. bind finds
 * each child by id in a fixed order, wraps the toolbar include in a ToolbarBinding, and then calls
 * the private constructor with everything it found. The first id with no matching view ends bind
 * with an exception naming that id.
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
 * Holds the views of fragment_add_payment_offline that its callers use; every one of them is required.
 */
public final class FragmentAddPaymentOfflineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ReportDetailEditText etAdditionalInfo;

  @NonNull
  public final ReportDetailEditText etBankName;

  @NonNull
  public final ReportDetailEditText etChequeNo;

  @NonNull
  public final ReportDetailEditText etEmail;

  @NonNull
  public final ReportDetailEditText etMobileNo;

  @NonNull
  public final ReportDetailEditText etName;

  @NonNull
  public final ReportDetailEditText etReferenceNo;

  /**
   * A nested binding for the included toolbar; its views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ReportDetailTextView tvAdmin;

  @NonNull
  public final ReportDetailTextView tvBillAmount;

  @NonNull
  public final ReportDetailTextView tvChequeDate;

  @NonNull
  public final ReportDetailTextView tvCompany;

  @NonNull
  public final ReportDetailTextView tvDuration;

  @NonNull
  public final ReportDetailTextView tvPaymentMethod;

  @NonNull
  public final ReportDetailTextView tvReseller;

  @NonNull
  public final ReportDetailTextView tvVehicle;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters of the same type sit side
   * by side, such as the seven edit texts, so their order must match bind's final call exactly.
   */
  private FragmentAddPaymentOfflineBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnSubmit, @NonNull ReportDetailEditText etAdditionalInfo, @NonNull ReportDetailEditText etBankName, @NonNull ReportDetailEditText etChequeNo, @NonNull ReportDetailEditText etEmail, @NonNull ReportDetailEditText etMobileNo, @NonNull ReportDetailEditText etName, @NonNull ReportDetailEditText etReferenceNo, @NonNull ToolbarBinding toolbarLayout, @NonNull ReportDetailTextView tvAdmin, @NonNull ReportDetailTextView tvBillAmount, @NonNull ReportDetailTextView tvChequeDate, @NonNull ReportDetailTextView tvCompany, @NonNull ReportDetailTextView tvDuration, @NonNull ReportDetailTextView tvPaymentMethod, @NonNull ReportDetailTextView tvReseller, @NonNull ReportDetailTextView tvVehicle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAdditionalInfo = etAdditionalInfo;
    this.etBankName = etBankName;
    this.etChequeNo = etChequeNo;
    this.etEmail = etEmail;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.etReferenceNo = etReferenceNo;
    this.toolbarLayout = toolbarLayout;
    this.tvAdmin = tvAdmin;
    this.tvBillAmount = tvBillAmount;
    this.tvChequeDate = tvChequeDate;
    this.tvCompany = tvCompany;
    this.tvDuration = tvDuration;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReseller = tvReseller;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated NestedScrollView itself.
    // Attaching, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_payment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and leaves this block on null, so id names the first
    // missing view when the throw below is reached. For example, a layout without etEmail stops
    // with id equal to R.id.etEmail, and the later ids are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById looks only below rootView. The assignment casts its generic return, so a
      // view with this id but another class throws ClassCastException instead of breaking out.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAdditionalInfo;
      ReportDetailEditText etAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      ReportDetailEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      ReportDetailEditText etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      ReportDetailEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      ReportDetailEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etName;
      ReportDetailEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etReferenceNo;
      ReportDetailEditText etReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNo == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because the include is stored as a ToolbarBinding rather than as a
      // view.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarBinding.bind never receives null; it runs
      // before any of the tv lookups.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      id = R.id.tvAdmin;
      ReportDetailTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvBillAmount;
      ReportDetailTextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      ReportDetailTextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      ReportDetailTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ReportDetailTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      ReportDetailTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvReseller;
      ReportDetailTextView tvReseller = ViewBindings.findChildViewById(rootView, id);
      if (tvReseller == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      ReportDetailTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // NestedScrollView, even though every child was found.
      return new FragmentAddPaymentOfflineBinding((NestedScrollView) rootView, btnSubmit, etAdditionalInfo, etBankName, etChequeNo, etEmail, etMobileNo, etName, etReferenceNo, toolbarLayout, tvAdmin, tvBillAmount, tvChequeDate, tvCompany, tvDuration, tvPaymentMethod, tvReseller, tvVehicle);
    }
    // Converts the numeric id to its resource name for the message; callers see a
    // NullPointerException, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

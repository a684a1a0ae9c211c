/*
 * Binds the activity_expense_detail form layout to 18 typed report-detail views: edit texts, one
 * radio button and text views. inflate inflates the layout and passes its root to bind. bind finds
 * each view below the root in a fixed order, stops at the first one that is absent and throws
 * naming it. The private constructor runs only when all 18 lookups succeed.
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

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of activity_expense_detail that its callers use; every one of them is required.
 */
public final class ActivityExpenseDetailBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so the whole form scrolls as one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Seven ReportDetailEditText fields come first, then one ReportDetailRadioButton, then ten
   * ReportDetailTextView fields. Each group is in alphabetical order of ID, the same order bind
   * looks them up.
   */
  @NonNull
  public final ReportDetailEditText rdEtAmount;

  @NonNull
  public final ReportDetailEditText rdEtDescription;

  @NonNull
  public final ReportDetailEditText rdEtFilledLiter;

  @NonNull
  public final ReportDetailEditText rdEtLocationAddress;

  @NonNull
  public final ReportDetailEditText rdEtOdometer;

  @NonNull
  public final ReportDetailEditText rdEtReferenceNumber;

  @NonNull
  public final ReportDetailEditText rdEtWorkHour;

  /**
   * The only ReportDetailRadioButton in the form.
   */
  @NonNull
  public final ReportDetailRadioButton rdRbCategory;

  /**
   * The first of the ten ReportDetailTextView fields.
   */
  @NonNull
  public final ReportDetailTextView rdTvAttachment;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvExpenseDate;

  @NonNull
  public final ReportDetailTextView rdTvExpenseSubType;

  @NonNull
  public final ReportDetailTextView rdTvExpenseType;

  @NonNull
  public final ReportDetailTextView rdTvFuelSource;

  @NonNull
  public final ReportDetailTextView rdTvFuelType;

  @NonNull
  public final ReportDetailTextView rdTvObject;

  @NonNull
  public final ReportDetailTextView rdTvToDate;

  /**
   * Takes the root plus 18 views in the order bind finds them. Many parameters share a type, so
   * swapping two of the same type would still compile; keep this list and the call in bind in
   * matching order.
   */
  private ActivityExpenseDetailBinding(@NonNull NestedScrollView rootView, @NonNull ReportDetailEditText rdEtAmount, @NonNull ReportDetailEditText rdEtDescription, @NonNull ReportDetailEditText rdEtFilledLiter, @NonNull ReportDetailEditText rdEtLocationAddress, @NonNull ReportDetailEditText rdEtOdometer, @NonNull ReportDetailEditText rdEtReferenceNumber, @NonNull ReportDetailEditText rdEtWorkHour, @NonNull ReportDetailRadioButton rdRbCategory, @NonNull ReportDetailTextView rdTvAttachment, @NonNull ReportDetailTextView rdTvBranch, @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvExpenseDate, @NonNull ReportDetailTextView rdTvExpenseSubType, @NonNull ReportDetailTextView rdTvExpenseType, @NonNull ReportDetailTextView rdTvFuelSource, @NonNull ReportDetailTextView rdTvFuelType, @NonNull ReportDetailTextView rdTvObject, @NonNull ReportDetailTextView rdTvToDate) {
    this.rootView = rootView;
    this.rdEtAmount = rdEtAmount;
    this.rdEtDescription = rdEtDescription;
    this.rdEtFilledLiter = rdEtFilledLiter;
    this.rdEtLocationAddress = rdEtLocationAddress;
    this.rdEtOdometer = rdEtOdometer;
    this.rdEtReferenceNumber = rdEtReferenceNumber;
    this.rdEtWorkHour = rdEtWorkHour;
    this.rdRbCategory = rdRbCategory;
    this.rdTvAttachment = rdTvAttachment;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvExpenseDate = rdTvExpenseDate;
    this.rdTvExpenseSubType = rdTvExpenseSubType;
    this.rdTvExpenseType = rdTvExpenseType;
    this.rdTvFuelSource = rdTvFuelSource;
    this.rdTvFuelType = rdTvFuelType;
    this.rdTvObject = rdTvObject;
    this.rdTvToDate = rdTvToDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which bind casts. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_expense_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseDetailBinding bind(@NonNull View rootView) {
    // Each step stores the ID before searching, so after a break id holds the view that was
    // missing. Example: if rdEtOdometer is absent, the four edit texts before it were found, the
    // thirteen lookups after it are skipped, and the message ends in id/rdEtOdometer.
    int id;
    missingId: {
      id = R.id.rdEtAmount;
      ReportDetailEditText rdEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdEtAmount == null) {
        break missingId;
      }

      id = R.id.rdEtDescription;
      ReportDetailEditText rdEtDescription = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDescription == null) {
        break missingId;
      }

      id = R.id.rdEtFilledLiter;
      ReportDetailEditText rdEtFilledLiter = ViewBindings.findChildViewById(rootView, id);
      if (rdEtFilledLiter == null) {
        break missingId;
      }

      id = R.id.rdEtLocationAddress;
      ReportDetailEditText rdEtLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (rdEtLocationAddress == null) {
        break missingId;
      }

      id = R.id.rdEtOdometer;
      ReportDetailEditText rdEtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (rdEtOdometer == null) {
        break missingId;
      }

      id = R.id.rdEtReferenceNumber;
      ReportDetailEditText rdEtReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtReferenceNumber == null) {
        break missingId;
      }

      id = R.id.rdEtWorkHour;
      ReportDetailEditText rdEtWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (rdEtWorkHour == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result type comes from this local variable. A view
      // of a different class under this ID would throw ClassCastException at the assignment rather
      // than returning null.
      id = R.id.rdRbCategory;
      ReportDetailRadioButton rdRbCategory = ViewBindings.findChildViewById(rootView, id);
      if (rdRbCategory == null) {
        break missingId;
      }

      // The ten text-view lookups from here on follow the same pattern, and any one that is
      // missing skips the rest.
      id = R.id.rdTvAttachment;
      ReportDetailTextView rdTvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvExpenseDate;
      ReportDetailTextView rdTvExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvExpenseDate == null) {
        break missingId;
      }

      id = R.id.rdTvExpenseSubType;
      ReportDetailTextView rdTvExpenseSubType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvExpenseSubType == null) {
        break missingId;
      }

      id = R.id.rdTvExpenseType;
      ReportDetailTextView rdTvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvExpenseType == null) {
        break missingId;
      }

      id = R.id.rdTvFuelSource;
      ReportDetailTextView rdTvFuelSource = ViewBindings.findChildViewById(rootView, id);
      if (rdTvFuelSource == null) {
        break missingId;
      }

      id = R.id.rdTvFuelType;
      ReportDetailTextView rdTvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvFuelType == null) {
        break missingId;
      }

      id = R.id.rdTvObject;
      ReportDetailTextView rdTvObject = ViewBindings.findChildViewById(rootView, id);
      if (rdTvObject == null) {
        break missingId;
      }

      id = R.id.rdTvToDate;
      ReportDetailTextView rdTvToDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvToDate == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the arguments follow the constructor's order,
      // and the root must be a NestedScrollView for the cast.
      return new ActivityExpenseDetailBinding((NestedScrollView) rootView, rdEtAmount, rdEtDescription, rdEtFilledLiter, rdEtLocationAddress, rdEtOdometer, rdEtReferenceNumber, rdEtWorkHour, rdRbCategory, rdTvAttachment, rdTvBranch, rdTvCompany, rdTvExpenseDate, rdTvExpenseSubType, rdTvExpenseType, rdTvFuelSource, rdTvFuelType, rdTvObject, rdTvToDate);
    }
    // getResourceName gives the package:type/entry form of the stored ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds object_general_panel: a LinearLayout root holding 29 named child views, made up of sixteen
 * ReportDetailTextViews, nine ReportDetailEditTexts, two MaterialButtons and two LinearLayout
 * groups. inflate creates the tree detached and passes it to bind. bind resolves the 29 ids one by
 * one in field order and breaks out at the first absent one so the message can name it. Only a
 * full pass reaches the private constructor, so every field of a built instance is non-null and
 * refers to a view found under that one root.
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
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Every field is final and assigned once in the constructor, and no method here changes the tree;
 * callers act on the views through these references.
 */
public final class ObjectGeneralPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView rdTvAdmin;

  @NonNull
  public final ReportDetailTextView rdTvReseller;

  @NonNull
  public final ReportDetailTextView rdTvSubReseller;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvSubAccount;

  @NonNull
  public final ReportDetailEditText rdEtObjectName;

  @NonNull
  public final ReportDetailTextView rdTvDeviceModel;

  @NonNull
  public final ReportDetailTextView rdTvPort;

  /**
   * The IMEI has two separate views, a text view here and an edit view below, each with its own
   * id. bind requires both, so the layout must contain the two together.
   */
  @NonNull
  public final ReportDetailTextView rdTvImeiNumber;

  @NonNull
  public final ReportDetailEditText rdEtImeiNumber;

  /**
   * This field and groupSerialNumber expose whole LinearLayout groups rather than single inputs.
   */
  @NonNull
  public final LinearLayout imeiOptionsView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ReportDetailEditText rdEtDeviceId;

  @NonNull
  public final ReportDetailEditText rdEtRecorderId;

  @NonNull
  public final ReportDetailEditText rdEtSimNumber;

  @NonNull
  public final ReportDetailEditText rdEtSecondarySimNumber;

  @NonNull
  public final MaterialButton btnSendCommand;

  @NonNull
  public final ReportDetailEditText rdEtSerialNumber;

  @NonNull
  public final LinearLayout groupSerialNumber;

  @NonNull
  public final ReportDetailTextView rdTvNoOfChannels;

  @NonNull
  public final ReportDetailTextView rdTvAdas;

  @NonNull
  public final ReportDetailTextView rdTvDms;

  @NonNull
  public final ReportDetailTextView rdTvTimezone;

  @NonNull
  public final ReportDetailTextView rdTvDistanceCounter;

  @NonNull
  public final ReportDetailTextView rdTvUnitOfDistance;

  @NonNull
  public final ReportDetailTextView rdTvSpeedDetection;

  @NonNull
  public final ReportDetailEditText rdEtOdometer;

  @NonNull
  public final ReportDetailEditText rdEtLbsDetectionRadius;

  /**
   * Takes 30 positional arguments. Sixteen share ReportDetailTextView and nine share
   * ReportDetailEditText, so the compiler cannot catch a swap among them; the call at the end of
   * bind must list them in exactly this order.
   */
  private ObjectGeneralPanelBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailTextView rdTvAdmin, @NonNull ReportDetailTextView rdTvReseller, @NonNull ReportDetailTextView rdTvSubReseller, @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvBranch, @NonNull ReportDetailTextView rdTvSubAccount, @NonNull ReportDetailEditText rdEtObjectName, @NonNull ReportDetailTextView rdTvDeviceModel, @NonNull ReportDetailTextView rdTvPort, @NonNull ReportDetailTextView rdTvImeiNumber, @NonNull ReportDetailEditText rdEtImeiNumber, @NonNull LinearLayout imeiOptionsView, @NonNull MaterialButton saveButton, @NonNull ReportDetailEditText rdEtDeviceId, @NonNull ReportDetailEditText rdEtRecorderId, @NonNull ReportDetailEditText rdEtSimNumber, @NonNull ReportDetailEditText rdEtSecondarySimNumber, @NonNull MaterialButton btnSendCommand, @NonNull ReportDetailEditText rdEtSerialNumber, @NonNull LinearLayout groupSerialNumber, @NonNull ReportDetailTextView rdTvNoOfChannels, @NonNull ReportDetailTextView rdTvAdas, @NonNull ReportDetailTextView rdTvDms, @NonNull ReportDetailTextView rdTvTimezone, @NonNull ReportDetailTextView rdTvDistanceCounter, @NonNull ReportDetailTextView rdTvUnitOfDistance, @NonNull ReportDetailTextView rdTvSpeedDetection, @NonNull ReportDetailEditText rdEtOdometer, @NonNull ReportDetailEditText rdEtLbsDetectionRadius) {
    this.rootView = rootView;
    this.rdTvAdmin = rdTvAdmin;
    this.rdTvReseller = rdTvReseller;
    this.rdTvSubReseller = rdTvSubReseller;
    this.rdTvCompany = rdTvCompany;
    this.rdTvBranch = rdTvBranch;
    this.rdTvSubAccount = rdTvSubAccount;
    this.rdEtObjectName = rdEtObjectName;
    this.rdTvDeviceModel = rdTvDeviceModel;
    this.rdTvPort = rdTvPort;
    this.rdTvImeiNumber = rdTvImeiNumber;
    this.rdEtImeiNumber = rdEtImeiNumber;
    this.imeiOptionsView = imeiOptionsView;
    this.saveButton = saveButton;
    this.rdEtDeviceId = rdEtDeviceId;
    this.rdEtRecorderId = rdEtRecorderId;
    this.rdEtSimNumber = rdEtSimNumber;
    this.rdEtSecondarySimNumber = rdEtSecondarySimNumber;
    this.btnSendCommand = btnSendCommand;
    this.rdEtSerialNumber = rdEtSerialNumber;
    this.groupSerialNumber = groupSerialNumber;
    this.rdTvNoOfChannels = rdTvNoOfChannels;
    this.rdTvAdas = rdTvAdas;
    this.rdTvDms = rdTvDms;
    this.rdTvTimezone = rdTvTimezone;
    this.rdTvDistanceCounter = rdTvDistanceCounter;
    this.rdTvUnitOfDistance = rdTvUnitOfDistance;
    this.rdTvSpeedDetection = rdTvSpeedDetection;
    this.rdEtOdometer = rdEtOdometer;
    this.rdEtLbsDetectionRadius = rdEtLbsDetectionRadius;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the ViewBinding return so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectGeneralPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectGeneralPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the panel's own LinearLayout, which bind later
    // casts. parent contributes layout params only.
    View root = inflater.inflate(R.layout.object_general_panel, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectGeneralPanelBinding bind(@NonNull View rootView) {
    // The initial 0 is overwritten by the first statement of the block before any break, so it
    // never reaches getResourceName.
    int id = 0;
    // Lookups run in field order, each a separate search below the root. The first absent id
    // breaks out with id left at that id. For example, a layout lacking rdEtSimNumber passes the
    // first fifteen lookups, breaks at the sixteenth, and never searches the thirteen after it.
    missingId: {
      id = R.id.rdTvAdmin;
      // The lookup's result is cast to the declared type at this assignment; a view with this id
      // but another class throws ClassCastException, not the missing-id exception.
      ReportDetailTextView rdTvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAdmin == null) {
        break missingId;
      }

      id = R.id.rdTvReseller;
      ReportDetailTextView rdTvReseller = ViewBindings.findChildViewById(rootView, id);
      if (rdTvReseller == null) {
        break missingId;
      }

      id = R.id.rdTvSubReseller;
      ReportDetailTextView rdTvSubReseller = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSubReseller == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvSubAccount;
      ReportDetailTextView rdTvSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSubAccount == null) {
        break missingId;
      }

      id = R.id.rdEtObjectName;
      ReportDetailEditText rdEtObjectName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtObjectName == null) {
        break missingId;
      }

      id = R.id.rdTvDeviceModel;
      ReportDetailTextView rdTvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDeviceModel == null) {
        break missingId;
      }

      id = R.id.rdTvPort;
      ReportDetailTextView rdTvPort = ViewBindings.findChildViewById(rootView, id);
      if (rdTvPort == null) {
        break missingId;
      }

      id = R.id.rdTvImeiNumber;
      ReportDetailTextView rdTvImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdTvImeiNumber == null) {
        break missingId;
      }

      id = R.id.rdEtImeiNumber;
      // Uses a separate id from rdTvImeiNumber above; both must resolve, so the text and edit
      // variants have to exist in the layout together.
      ReportDetailEditText rdEtImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtImeiNumber == null) {
        break missingId;
      }

      id = R.id.imeiOptionsView;
      LinearLayout imeiOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (imeiOptionsView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.rdEtDeviceId;
      ReportDetailEditText rdEtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDeviceId == null) {
        break missingId;
      }

      id = R.id.rdEtRecorderId;
      ReportDetailEditText rdEtRecorderId = ViewBindings.findChildViewById(rootView, id);
      if (rdEtRecorderId == null) {
        break missingId;
      }

      id = R.id.rdEtSimNumber;
      ReportDetailEditText rdEtSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSimNumber == null) {
        break missingId;
      }

      id = R.id.rdEtSecondarySimNumber;
      ReportDetailEditText rdEtSecondarySimNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSecondarySimNumber == null) {
        break missingId;
      }

      id = R.id.btnSendCommand;
      MaterialButton btnSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCommand == null) {
        break missingId;
      }

      id = R.id.rdEtSerialNumber;
      ReportDetailEditText rdEtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSerialNumber == null) {
        break missingId;
      }

      id = R.id.groupSerialNumber;
      // Found from the root like every other view. Any views nested inside this group are still
      // looked up from the root, not through it.
      LinearLayout groupSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupSerialNumber == null) {
        break missingId;
      }

      id = R.id.rdTvNoOfChannels;
      ReportDetailTextView rdTvNoOfChannels = ViewBindings.findChildViewById(rootView, id);
      if (rdTvNoOfChannels == null) {
        break missingId;
      }

      id = R.id.rdTvAdas;
      ReportDetailTextView rdTvAdas = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAdas == null) {
        break missingId;
      }

      id = R.id.rdTvDms;
      ReportDetailTextView rdTvDms = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDms == null) {
        break missingId;
      }

      id = R.id.rdTvTimezone;
      ReportDetailTextView rdTvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rdTvTimezone == null) {
        break missingId;
      }

      id = R.id.rdTvDistanceCounter;
      ReportDetailTextView rdTvDistanceCounter = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDistanceCounter == null) {
        break missingId;
      }

      id = R.id.rdTvUnitOfDistance;
      ReportDetailTextView rdTvUnitOfDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvUnitOfDistance == null) {
        break missingId;
      }

      id = R.id.rdTvSpeedDetection;
      ReportDetailTextView rdTvSpeedDetection = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSpeedDetection == null) {
        break missingId;
      }

      id = R.id.rdEtOdometer;
      ReportDetailEditText rdEtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (rdEtOdometer == null) {
        break missingId;
      }

      id = R.id.rdEtLbsDetectionRadius;
      // The last of the 29 checks; passing it means every field can be set.
      ReportDetailEditText rdEtLbsDetectionRadius = ViewBindings.findChildViewById(rootView, id);
      if (rdEtLbsDetectionRadius == null) {
        break missingId;
      }
      // Casting to LinearLayout fails with ClassCastException if the panel's root is another type.
      // The argument order here must mirror the constructor's parameter list.
      return new ObjectGeneralPanelBinding((LinearLayout) rootView, rdTvAdmin, rdTvReseller, rdTvSubReseller, rdTvCompany, rdTvBranch, rdTvSubAccount, rdEtObjectName, rdTvDeviceModel, rdTvPort, rdTvImeiNumber, rdEtImeiNumber, imeiOptionsView, saveButton, rdEtDeviceId, rdEtRecorderId, rdEtSimNumber, rdEtSecondarySimNumber, btnSendCommand, rdEtSerialNumber, groupSerialNumber, rdTvNoOfChannels, rdTvAdas, rdTvDms, rdTvTimezone, rdTvDistanceCounter, rdTvUnitOfDistance, rdTvSpeedDetection, rdEtOdometer, rdEtLbsDetectionRadius);
    }
    // Reached only via a break. getResourceName renders the id as package:type/entry, so the
    // message ends in, for example, id/rdTvPort when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

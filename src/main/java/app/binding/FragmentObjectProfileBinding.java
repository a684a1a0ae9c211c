/*
 * Inflates or wraps the fragment_object_profile layout and hands back typed references to 31 of
 * its views plus the LinearLayout root. Both inflate overloads end in bind, which looks each view
 * up by ID beneath the root in field order. It fails on the first view that is absent instead of
 * returning a partial object. The instance holds nothing but these final references, so callers
 * read the fields directly and use getRoot as the view to display.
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
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Instances come only from bind, through the private constructor, and every field is final. One
 * binding therefore always points at a single inflated tree, and a fresh tree needs a new binding.
 */
public final class FragmentObjectProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText plateNumber;

  @NonNull
  public final ReportDetailTextView objectType;

  /**
   * Held as a plain LinearLayout. bind resolves it, objectBrand and objectModel each by their own
   * ID, so nothing in this class depends on which of them contains the others.
   */
  @NonNull
  public final LinearLayout brandModelGroup;

  @NonNull
  public final ReportDetailTextView objectBrand;

  @NonNull
  public final ReportDetailTextView objectModel;

  @NonNull
  public final ReportDetailTextView fuelType;

  @NonNull
  public final ReportDetailTextView manufactureDate;

  @NonNull
  public final ReportDetailTextView purchaseDate;

  @NonNull
  public final ReportDetailTextView installationDate;

  /**
   * Each ReportDetailCheckBox here (this one, durationBasedFuelConsumption, weightSensor and
   * gSensor) is followed in field and lookup order by a LinearLayout named group-something. That
   * pairing exists only in naming and order; this class attaches no listener between them.
   */
  @NonNull
  public final ReportDetailCheckBox distanceBasedFuelConsumption;

  @NonNull
  public final LinearLayout groupDistanceBasedFuelConsumption;

  @NonNull
  public final ReportDetailEditText mileageBasedOnDistance;

  @NonNull
  public final ReportDetailCheckBox durationBasedFuelConsumption;

  @NonNull
  public final LinearLayout groupDurationBasedFuelConsumption;

  @NonNull
  public final ReportDetailEditText mileageBasedOnDuration;

  @NonNull
  public final ReportDetailEditText registrationNumber;

  @NonNull
  public final ReportDetailEditText vinNo;

  @NonNull
  public final ReportDetailEditText engineNo;

  @NonNull
  public final ReportDetailCheckBox weightSensor;

  @NonNull
  public final LinearLayout groupLoadConfig;

  /**
   * vehicleEmptyWeight through loadingUnloadingTolerance are six ReportDetailEditText fields
   * resolved one after another in bind. The binding only exposes them and neither reads nor
   * validates their contents.
   */
  @NonNull
  public final ReportDetailEditText vehicleEmptyWeight;

  @NonNull
  public final ReportDetailEditText vehicleFullWeight;

  @NonNull
  public final ReportDetailEditText loadCapacity;

  @NonNull
  public final ReportDetailEditText underWeightTolerance;

  @NonNull
  public final ReportDetailEditText overWeightTolerance;

  @NonNull
  public final ReportDetailEditText loadingUnloadingTolerance;

  @NonNull
  public final ReportDetailCheckBox gSensor;

  @NonNull
  public final LinearLayout groupGSensor;

  @NonNull
  public final ReportDetailEditText axisX;

  @NonNull
  public final ReportDetailEditText axisY;

  @NonNull
  public final ReportDetailEditText axisZ;

  /**
   * Parameters line up one to one with the fields and with the argument list built in bind. Many
   * share a type, so swapping two of them still compiles but wires a field to the wrong view; edit
   * the parameters, the assignments and the call in bind together. No null checks happen here
   * because bind already guarantees each argument is non-null.
   */
  private FragmentObjectProfileBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText plateNumber, @NonNull ReportDetailTextView objectType, @NonNull LinearLayout brandModelGroup, @NonNull ReportDetailTextView objectBrand, @NonNull ReportDetailTextView objectModel, @NonNull ReportDetailTextView fuelType, @NonNull ReportDetailTextView manufactureDate, @NonNull ReportDetailTextView purchaseDate, @NonNull ReportDetailTextView installationDate, @NonNull ReportDetailCheckBox distanceBasedFuelConsumption, @NonNull LinearLayout groupDistanceBasedFuelConsumption, @NonNull ReportDetailEditText mileageBasedOnDistance, @NonNull ReportDetailCheckBox durationBasedFuelConsumption, @NonNull LinearLayout groupDurationBasedFuelConsumption, @NonNull ReportDetailEditText mileageBasedOnDuration, @NonNull ReportDetailEditText registrationNumber, @NonNull ReportDetailEditText vinNo, @NonNull ReportDetailEditText engineNo, @NonNull ReportDetailCheckBox weightSensor, @NonNull LinearLayout groupLoadConfig, @NonNull ReportDetailEditText vehicleEmptyWeight, @NonNull ReportDetailEditText vehicleFullWeight, @NonNull ReportDetailEditText loadCapacity, @NonNull ReportDetailEditText underWeightTolerance, @NonNull ReportDetailEditText overWeightTolerance, @NonNull ReportDetailEditText loadingUnloadingTolerance, @NonNull ReportDetailCheckBox gSensor, @NonNull LinearLayout groupGSensor, @NonNull ReportDetailEditText axisX, @NonNull ReportDetailEditText axisY, @NonNull ReportDetailEditText axisZ) {
    this.rootView = rootView;
    this.plateNumber = plateNumber;
    this.objectType = objectType;
    this.brandModelGroup = brandModelGroup;
    this.objectBrand = objectBrand;
    this.objectModel = objectModel;
    this.fuelType = fuelType;
    this.manufactureDate = manufactureDate;
    this.purchaseDate = purchaseDate;
    this.installationDate = installationDate;
    this.distanceBasedFuelConsumption = distanceBasedFuelConsumption;
    this.groupDistanceBasedFuelConsumption = groupDistanceBasedFuelConsumption;
    this.mileageBasedOnDistance = mileageBasedOnDistance;
    this.durationBasedFuelConsumption = durationBasedFuelConsumption;
    this.groupDurationBasedFuelConsumption = groupDurationBasedFuelConsumption;
    this.mileageBasedOnDuration = mileageBasedOnDuration;
    this.registrationNumber = registrationNumber;
    this.vinNo = vinNo;
    this.engineNo = engineNo;
    this.weightSensor = weightSensor;
    this.groupLoadConfig = groupLoadConfig;
    this.vehicleEmptyWeight = vehicleEmptyWeight;
    this.vehicleFullWeight = vehicleFullWeight;
    this.loadCapacity = loadCapacity;
    this.underWeightTolerance = underWeightTolerance;
    this.overWeightTolerance = overWeightTolerance;
    this.loadingUnloadingTolerance = loadingUnloadingTolerance;
    this.gSensor = gSensor;
    this.groupGSensor = groupGSensor;
    this.axisX = axisX;
    this.axisY = axisY;
    this.axisZ = axisZ;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are not turned into
   * LayoutParams for any container.
   */
  @NonNull
  public static FragmentObjectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentObjectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater.inflate
    // would return parent instead of the inflated root, and bind would then search and cast the
    // wrong object. parent is still passed so the root gets LayoutParams built for that parent.
    View root = inflater.inflate(R.layout.fragment_object_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves all views under rootView or throws. Only IDs are checked during the lookups; the type
   * of rootView itself is tested by the cast at the very end.
   */
  @NonNull
  public static FragmentObjectProfileBinding bind(@NonNull View rootView) {
    int id = 0;
    // Labeled block used as a forward jump: any break skips straight to the error path below,
    // while full success returns from inside it. The String declared after the block may reuse
    // this name because Java keeps label names separate from variable names.
    missingId: {
      // id is assigned before each search so that, on failure, the value left in it is exactly the
      // missing view's ID.
      id = R.id.plateNumber;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view of another class under this ID throws ClassCastException rather than the missing-view
      // error.
      ReportDetailEditText plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.objectType;
      ReportDetailTextView objectType = ViewBindings.findChildViewById(rootView, id);
      if (objectType == null) {
        break missingId;
      }

      id = R.id.brandModelGroup;
      LinearLayout brandModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandModelGroup == null) {
        break missingId;
      }

      id = R.id.objectBrand;
      ReportDetailTextView objectBrand = ViewBindings.findChildViewById(rootView, id);
      if (objectBrand == null) {
        break missingId;
      }

      id = R.id.objectModel;
      ReportDetailTextView objectModel = ViewBindings.findChildViewById(rootView, id);
      if (objectModel == null) {
        break missingId;
      }

      id = R.id.fuelType;
      ReportDetailTextView fuelType = ViewBindings.findChildViewById(rootView, id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.manufactureDate;
      ReportDetailTextView manufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (manufactureDate == null) {
        break missingId;
      }

      id = R.id.purchaseDate;
      ReportDetailTextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.installationDate;
      ReportDetailTextView installationDate = ViewBindings.findChildViewById(rootView, id);
      if (installationDate == null) {
        break missingId;
      }

      // Lookup order decides what a failure reports. If both distanceBasedFuelConsumption and
      // weightSensor were absent, bind breaks here and the message names only
      // distanceBasedFuelConsumption.
      id = R.id.distanceBasedFuelConsumption;
      ReportDetailCheckBox distanceBasedFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (distanceBasedFuelConsumption == null) {
        break missingId;
      }

      id = R.id.groupDistanceBasedFuelConsumption;
      LinearLayout groupDistanceBasedFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (groupDistanceBasedFuelConsumption == null) {
        break missingId;
      }

      id = R.id.mileageBasedOnDistance;
      ReportDetailEditText mileageBasedOnDistance = ViewBindings.findChildViewById(rootView, id);
      if (mileageBasedOnDistance == null) {
        break missingId;
      }

      id = R.id.durationBasedFuelConsumption;
      ReportDetailCheckBox durationBasedFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (durationBasedFuelConsumption == null) {
        break missingId;
      }

      id = R.id.groupDurationBasedFuelConsumption;
      LinearLayout groupDurationBasedFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (groupDurationBasedFuelConsumption == null) {
        break missingId;
      }

      id = R.id.mileageBasedOnDuration;
      ReportDetailEditText mileageBasedOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (mileageBasedOnDuration == null) {
        break missingId;
      }

      id = R.id.registrationNumber;
      ReportDetailEditText registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.vinNo;
      ReportDetailEditText vinNo = ViewBindings.findChildViewById(rootView, id);
      if (vinNo == null) {
        break missingId;
      }

      id = R.id.engineNo;
      ReportDetailEditText engineNo = ViewBindings.findChildViewById(rootView, id);
      if (engineNo == null) {
        break missingId;
      }

      id = R.id.weightSensor;
      ReportDetailCheckBox weightSensor = ViewBindings.findChildViewById(rootView, id);
      if (weightSensor == null) {
        break missingId;
      }

      id = R.id.groupLoadConfig;
      LinearLayout groupLoadConfig = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadConfig == null) {
        break missingId;
      }

      id = R.id.vehicleEmptyWeight;
      ReportDetailEditText vehicleEmptyWeight = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEmptyWeight == null) {
        break missingId;
      }

      id = R.id.vehicleFullWeight;
      ReportDetailEditText vehicleFullWeight = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFullWeight == null) {
        break missingId;
      }

      id = R.id.loadCapacity;
      ReportDetailEditText loadCapacity = ViewBindings.findChildViewById(rootView, id);
      if (loadCapacity == null) {
        break missingId;
      }

      id = R.id.underWeightTolerance;
      ReportDetailEditText underWeightTolerance = ViewBindings.findChildViewById(rootView, id);
      if (underWeightTolerance == null) {
        break missingId;
      }

      id = R.id.overWeightTolerance;
      ReportDetailEditText overWeightTolerance = ViewBindings.findChildViewById(rootView, id);
      if (overWeightTolerance == null) {
        break missingId;
      }

      id = R.id.loadingUnloadingTolerance;
      ReportDetailEditText loadingUnloadingTolerance = ViewBindings.findChildViewById(rootView, id);
      if (loadingUnloadingTolerance == null) {
        break missingId;
      }

      id = R.id.gSensor;
      ReportDetailCheckBox gSensor = ViewBindings.findChildViewById(rootView, id);
      if (gSensor == null) {
        break missingId;
      }

      id = R.id.groupGSensor;
      LinearLayout groupGSensor = ViewBindings.findChildViewById(rootView, id);
      if (groupGSensor == null) {
        break missingId;
      }

      id = R.id.axisX;
      ReportDetailEditText axisX = ViewBindings.findChildViewById(rootView, id);
      if (axisX == null) {
        break missingId;
      }

      id = R.id.axisY;
      ReportDetailEditText axisY = ViewBindings.findChildViewById(rootView, id);
      if (axisY == null) {
        break missingId;
      }

      id = R.id.axisZ;
      ReportDetailEditText axisZ = ViewBindings.findChildViewById(rootView, id);
      if (axisZ == null) {
        break missingId;
      }
      // Reached only after every lookup found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentObjectProfileBinding((LinearLayout) rootView, plateNumber, objectType, brandModelGroup, objectBrand, objectModel, fuelType, manufactureDate, purchaseDate, installationDate, distanceBasedFuelConsumption, groupDistanceBasedFuelConsumption, mileageBasedOnDistance, durationBasedFuelConsumption, groupDurationBasedFuelConsumption, mileageBasedOnDuration, registrationNumber, vinNo, engineNo, weightSensor, groupLoadConfig, vehicleEmptyWeight, vehicleFullWeight, loadCapacity, underWeightTolerance, overWeightTolerance, loadingUnloadingTolerance, gSensor, groupGSensor, axisX, axisY, axisZ);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // identifies the view in the layout source.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps fragment_sensor_calibration and exposes three ReportDetailEditText inputs, a
 * btnAddRow Button and the rvCalibration RecyclerView under a LinearLayout root. Each inflate
 * overload ends in bind, which resolves the five views in field order and throws on the first
 * absent ID. No listener or adapter is attached here, and this class makes no link between
 * btnAddRow and rvCalibration.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class FragmentSensorCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText firstInput;

  @NonNull
  public final ReportDetailEditText secondInput;

  @NonNull
  public final ReportDetailEditText thirdInput;

  @NonNull
  public final Button btnAddRow;

  @NonNull
  public final RecyclerView rvCalibration;

  /**
   * firstInput, secondInput and thirdInput share one type. Their order here and in the call from
   * bind is all that keeps each field on its own view.
   */
  private FragmentSensorCalibrationBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText firstInput, @NonNull ReportDetailEditText secondInput, @NonNull ReportDetailEditText thirdInput, @NonNull Button btnAddRow, @NonNull RecyclerView rvCalibration) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.btnAddRow = btnAddRow;
    this.rvCalibration = rvCalibration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching is done by
    // addView next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sensor_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorCalibrationBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.firstInput;
      ReportDetailEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      ReportDetailEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      ReportDetailEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // Button is the declared type, so any Button subclass under this ID is accepted; a view of
      // another class throws ClassCastException on this assignment.
      id = R.id.btnAddRow;
      Button btnAddRow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRow == null) {
        break missingId;
      }

      id = R.id.rvCalibration;
      RecyclerView rvCalibration = ViewBindings.findChildViewById(rootView, id);
      if (rvCalibration == null) {
        break missingId;
      }

      return new FragmentSensorCalibrationBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput, btnAddRow, rvCalibration);
    }
    // For example, with thirdInput missing, id holds R.id.thirdInput when the block is left, so
    // the message ends with the entry name thirdInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three named child views of the sensor layout, so callers reach
 * them without repeated lookups. inflate builds the tree from R.layout.fragment_euro_sense_sensor
 * and passes it to bind, which resolves each child by id in a fixed order and throws at the first
 * absent one; otherwise it returns an immutable holder whose getRoot returns the LinearLayout
 * root.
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
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class EuroSenseSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtSensorName;

  @NonNull
  public final ReportDetailTextView rdtEuroType;

  @NonNull
  public final View viewEuroType;

  private EuroSenseSensorBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtSensorName, @NonNull ReportDetailTextView rdtEuroType,
      @NonNull View viewEuroType) {
    this.rootView = rootView;
    this.rdEtSensorName = rdEtSensorName;
    this.rdtEuroType = rdtEuroType;
    this.viewEuroType = viewEuroType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EuroSenseSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is left
    // to the next lines, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_euro_sense_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuroSenseSensorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried; for
    // example, if rdtEuroType is absent, id equals R.id.rdtEuroType, the message names that view,
    // and viewEuroType is never searched.
    missingId: {
      id = R.id.rdEtSensorName;
      ReportDetailEditText rdEtSensorName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSensorName == null) {
        break missingId;
      }

      id = R.id.rdtEuroType;
      ReportDetailTextView rdtEuroType = ViewBindings.findChildViewById(rootView, id);
      if (rdtEuroType == null) {
        break missingId;
      }

      id = R.id.viewEuroType;
      View viewEuroType = ViewBindings.findChildViewById(rootView, id);
      if (viewEuroType == null) {
        break missingId;
      }

      return new EuroSenseSensorBinding((LinearLayout) rootView, rdEtSensorName, rdtEuroType,
          viewEuroType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

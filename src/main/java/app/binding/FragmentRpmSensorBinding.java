/*
 * Inflates or wraps fragment_rpm_sensor and exposes three ReportDetailEditText inputs,
 * rpmFactorInput, rpmFromInput and rpmToInput, beneath a LinearLayout root. Both inflate overloads
 * end in bind, which finds the inputs in that order and throws for the first one missing. The
 * binding only holds references and never reads or checks what is typed into the fields.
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

public final class FragmentRpmSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rpmFactorInput;

  @NonNull
  public final ReportDetailEditText rpmFromInput;

  @NonNull
  public final ReportDetailEditText rpmToInput;

  /**
   * The three parameters share one type, so swapping two in the call from bind compiles but binds
   * a field to the wrong input. Keep this order matched with that call.
   */
  private FragmentRpmSensorBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText rpmFactorInput, @NonNull ReportDetailEditText rpmFromInput, @NonNull ReportDetailEditText rpmToInput) {
    this.rootView = rootView;
    this.rpmFactorInput = rpmFactorInput;
    this.rpmFromInput = rpmFromInput;
    this.rpmToInput = rpmToInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRpmSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRpmSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rpm_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRpmSensorBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.rpmFactorInput;
      ReportDetailEditText rpmFactorInput = ViewBindings.findChildViewById(rootView, id);
      if (rpmFactorInput == null) {
        break missingId;
      }

      id = R.id.rpmFromInput;
      ReportDetailEditText rpmFromInput = ViewBindings.findChildViewById(rootView, id);
      if (rpmFromInput == null) {
        break missingId;
      }

      id = R.id.rpmToInput;
      ReportDetailEditText rpmToInput = ViewBindings.findChildViewById(rootView, id);
      if (rpmToInput == null) {
        break missingId;
      }
      return new FragmentRpmSensorBinding((LinearLayout) rootView, rpmFactorInput, rpmFromInput, rpmToInput);
    }
    // For example, if rpmFromInput and rpmToInput are both absent, id still holds rpmFromInput's
    // ID at this point, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the icon, port number and current value views of report_analog_port
 * under a ConstraintLayout root. Both inflate overloads build the tree and pass it to bind, the
 * single place where the views are looked up by id and the binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of report_analog_port: the port card above an analog data detail, with the port's
 * icon, number and current value. Each field is required, and bind() throws if any of them is missing.
 */
public final class ReportAnalogPortBinding implements ViewBinding {
  /**
   * Private and final; getRoot hands it out as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView portNo;

  @NonNull
  public final TextView currentValue;

  private ReportAnalogPortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView portNo, @NonNull TextView currentValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.portNo = portNo;
    this.currentValue = currentValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAnalogPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is standalone, and its XML layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAnalogPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_analog_port, parent, false);
    // The inflater never attaches; this addView does, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAnalogPortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are tried as icon, portNo, currentValue. Because id is set before each try, a break
      // leaves it pointing at the first view not found.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.portNo;
      TextView portNo = ViewBindings.findChildViewById(rootView, id);
      if (portNo == null) {
        break missingId;
      }

      id = R.id.currentValue;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      // Returns only when all three views were found; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ReportAnalogPortBinding((ConstraintLayout) rootView, icon, portNo, currentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

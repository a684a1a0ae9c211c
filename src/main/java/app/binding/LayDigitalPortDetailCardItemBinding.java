/*
 * Wraps an inflated digital port on/off event card so callers reach its eight text views through
 * final fields instead of repeated id lookups. A binding comes from inflate, which builds the
 * layout and passes the new root to bind, or from bind directly on a view inflated elsewhere. In
 * both cases bind checks that each required view exists before the private constructor runs. An
 * instance holds no state besides these references, and all of them point into the one view tree
 * rooted at rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_digital_port_detail_card_item, one on/off event of a digital port.
 */
public final class LayDigitalPortDetailCardItemBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout, so bind only succeeds on a layout
   * whose root is that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPortStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGpsOnTime;

  @NonNull
  public final TextView tvOnLocation;

  @NonNull
  public final TextView tvGpsOffTime;

  @NonNull
  public final TextView tvOffLocation;

  @NonNull
  public final TextView tvInstallStatus;

  @NonNull
  public final TextView tvDrivername;

  /**
   * Private, so instances only come out of bind, and only after all eight lookups returned
   * non-null views.
   */
  private LayDigitalPortDetailCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPortStatus, @NonNull TextView tvDuration, @NonNull TextView tvGpsOnTime, @NonNull TextView tvOnLocation, @NonNull TextView tvGpsOffTime, @NonNull TextView tvOffLocation, @NonNull TextView tvInstallStatus, @NonNull TextView tvDrivername) {
    this.rootView = rootView;
    this.tvPortStatus = tvPortStatus;
    this.tvDuration = tvDuration;
    this.tvGpsOnTime = tvGpsOnTime;
    this.tvOnLocation = tvOnLocation;
    this.tvGpsOffTime = tvGpsOffTime;
    this.tvOffLocation = tvOffLocation;
    this.tvInstallStatus = tvInstallStatus;
    this.tvDrivername = tvDrivername;
  }

  /**
   * Returns the bound root, which is what a caller attaches or hands to an adapter; the fields
   * below are all descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDigitalPortDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDigitalPortDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching; attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.lay_digital_port_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDigitalPortDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labelled block leaves id
    // naming the first view that was not found. When all eight are found, the return inside the
    // block means the throw below never runs.
    missingId: {
      id = R.id.tvPortStatus;
      TextView tvPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortStatus == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGpsOnTime;
      TextView tvGpsOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsOnTime == null) {
        break missingId;
      }

      id = R.id.tvOnLocation;
      TextView tvOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLocation == null) {
        break missingId;
      }

      id = R.id.tvGpsOffTime;
      TextView tvGpsOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsOffTime == null) {
        break missingId;
      }

      id = R.id.tvOffLocation;
      TextView tvOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLocation == null) {
        break missingId;
      }

      id = R.id.tvInstallStatus;
      TextView tvInstallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallStatus == null) {
        break missingId;
      }

      id = R.id.tvDrivername;
      TextView tvDrivername = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivername == null) {
        break missingId;
      }

      return new LayDigitalPortDetailCardItemBinding((ConstraintLayout) rootView, tvPortStatus, tvDuration, tvGpsOnTime, tvOnLocation, tvGpsOffTime, tvOffLocation, tvInstallStatus, tvDrivername);
    }
    // Example: if tvGpsOnTime is absent, id still holds R.id.tvGpsOnTime and the message ends with
    // that id's full resource name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

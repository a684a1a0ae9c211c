/*
 * Binds a tracking-status filter row inside a RelativeLayout: a radio button, count and status
 * labels, and two plain views, viewAll and viewStatusColor. inflate delegates to bind, which
 * resolves the five children in declaration order. bind either returns a fully populated binding
 * or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_filter_radio_tracking_status.
 */
public final class LayFilterRadioTrackingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewStatusColor;

  private LayFilterRadioTrackingStatusBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbStatus, @NonNull TextView tvCount, @NonNull TextView tvStatus, @NonNull View viewAll, @NonNull View viewStatusColor) {
    this.rootView = rootView;
    this.rbStatus = rbStatus;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.viewAll = viewAll;
    this.viewStatusColor = viewStatusColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterRadioTrackingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added afterwards, so a non-null parent still
    // contributes layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lay_filter_radio_tracking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterRadioTrackingStatusBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup, and the code after the labeled block reads it to name
    // the missing view. For example, if only viewStatusColor is absent, four lookups succeed and
    // the fifth id is reported.
    int id;
    missingId: {
      id = R.id.rbStatus;
      RadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewAll;
      // viewAll and viewStatusColor are looked up as plain View, so only their presence is
      // checked, not any widget type.
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewStatusColor;
      View viewStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusColor == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check. A root of another type throws
      // ClassCastException even after all five children were found.
      return new LayFilterRadioTrackingStatusBinding((RelativeLayout) rootView, rbStatus, tvCount, tvStatus, viewAll, viewStatusColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

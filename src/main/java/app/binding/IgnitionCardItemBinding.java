/*
 * Builds the view handles for ignition_card_item, a LinearLayout with eight text views: vehicle
 * number, on and off durations, on and off counts, running, idle and driver. inflate requires a
 * parent and an attach flag and passes the new root to bind. bind finds the eight views in that
 * order and throws with the name of the first one missing. The class offers no single-argument
 * inflate, so callers always state the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for ignition_card_item, one vehicle's card in the ignition summary.
 */
public final class IgnitionCardItemBinding implements ViewBinding {
  /**
   * Top view of the card, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatTextView tvOnDuration;

  @NonNull
  public final AppCompatTextView tvOffDuration;

  @NonNull
  public final AppCompatTextView tvOnTimes;

  @NonNull
  public final AppCompatTextView tvOffTimes;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvDriver;

  /**
   * Called only from bind after all eight views have been found, so every field is non-null.
   */
  private IgnitionCardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvVehicleNo, @NonNull AppCompatTextView tvOnDuration, @NonNull AppCompatTextView tvOffDuration, @NonNull AppCompatTextView tvOnTimes, @NonNull AppCompatTextView tvOffTimes, @NonNull AppCompatTextView tvRunning, @NonNull AppCompatTextView tvIdle, @NonNull AppCompatTextView tvDriver) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvOnDuration = tvOnDuration;
    this.tvOffDuration = tvOffDuration;
    this.tvOnTimes = tvOnTimes;
    this.tvOffTimes = tvOffTimes;
    this.tvRunning = tvRunning;
    this.tvIdle = tvIdle;
    this.tvDriver = tvDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnitionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params and the card's own root is
    // returned; a true attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.ignition_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnitionCardItemBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eight lookups; after a failed lookup it identifies the missing
    // view for the message.
    int id;
    // Any null lookup breaks out of this labeled block, so the constructor is skipped and control
    // reaches the throw.
    missingId: {
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvOnDuration;
      AppCompatTextView tvOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDuration == null) {
        break missingId;
      }

      id = R.id.tvOffDuration;
      AppCompatTextView tvOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDuration == null) {
        break missingId;
      }

      id = R.id.tvOnTimes;
      AppCompatTextView tvOnTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimes == null) {
        break missingId;
      }

      id = R.id.tvOffTimes;
      AppCompatTextView tvOffTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTimes == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded.
      return new IgnitionCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvOnDuration, tvOffDuration, tvOnTimes, tvOffTimes, tvRunning, tvIdle, tvDriver);
    }
    // For example, with tvRunning missing, the first five lookups pass, id holds R.id.tvRunning on
    // exit, and that resource name is reported; tvIdle and tvDriver are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

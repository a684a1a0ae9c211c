/*
 * Gives typed access to the elock_battery layout: four range bars, a charging bar, three text
 * views, and an included panel wrapped in a StateLayoutBinding. Both inflate overloads end in
 * bind, which checks each id in field order. It either returns a fully populated holder or throws
 * a NullPointerException naming the first absent view. The nested binding is built inside bind, so
 * the panel's children are reachable through retryPanel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import welratec.trakzee.widget.LabelProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class ElockBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelProgressBar bar0To25;

  @NonNull
  public final LabelProgressBar bar25To50;

  @NonNull
  public final LabelProgressBar bar50To75;

  @NonNull
  public final LabelProgressBar bar75To100;

  @NonNull
  public final AppCompatTextView batteryPercentLabel;

  @NonNull
  public final LabelProgressBar chargingBar;

  @NonNull
  public final AppCompatTextView chargingLabel;

  @NonNull
  public final AppCompatTextView header;

  /**
   * Holds the binding built from the view with id retryPanel, not that raw view.
   */
  @NonNull
  public final StateLayoutBinding retryPanel;

  private ElockBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull LabelProgressBar bar0To25, @NonNull LabelProgressBar bar25To50, @NonNull LabelProgressBar bar50To75, @NonNull LabelProgressBar bar75To100, @NonNull AppCompatTextView batteryPercentLabel, @NonNull LabelProgressBar chargingBar, @NonNull AppCompatTextView chargingLabel, @NonNull AppCompatTextView header, @NonNull StateLayoutBinding retryPanel) {
    this.rootView = rootView;
    this.bar0To25 = bar0To25;
    this.bar25To50 = bar25To50;
    this.bar50To75 = bar50To75;
    this.bar75To100 = bar75To100;
    this.batteryPercentLabel = batteryPercentLabel;
    this.chargingBar = chargingBar;
    this.chargingLabel = chargingLabel;
    this.header = header;
    this.retryPanel = retryPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElockBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must pass a parent, because the root is added through
   * parent.addView after inflating with attach disabled. When the flag is false, parent still
   * supplies the root's layout params.
   */
  @NonNull
  public static ElockBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elock_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElockBatteryBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. After a break it still holds the failing id, which the code
    // after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.bar0To25;
      LabelProgressBar bar0To25 = ViewBindings.findChildViewById(rootView, id);
      if (bar0To25 == null) {
        break missingId;
      }

      id = R.id.bar25To50;
      LabelProgressBar bar25To50 = ViewBindings.findChildViewById(rootView, id);
      if (bar25To50 == null) {
        break missingId;
      }

      id = R.id.bar50To75;
      LabelProgressBar bar50To75 = ViewBindings.findChildViewById(rootView, id);
      if (bar50To75 == null) {
        break missingId;
      }

      id = R.id.bar75To100;
      LabelProgressBar bar75To100 = ViewBindings.findChildViewById(rootView, id);
      if (bar75To100 == null) {
        break missingId;
      }

      id = R.id.batteryPercentLabel;
      AppCompatTextView batteryPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentLabel == null) {
        break missingId;
      }

      id = R.id.chargingBar;
      LabelProgressBar chargingBar = ViewBindings.findChildViewById(rootView, id);
      if (chargingBar == null) {
        break missingId;
      }

      id = R.id.chargingLabel;
      AppCompatTextView chargingLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargingLabel == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The included panel's root is found as a plain View and passed to StateLayoutBinding.bind.
      // It is checked last, so a missing bar or label is reported before any problem inside the
      // panel.
      id = R.id.retryPanel;
      View retryPanel = ViewBindings.findChildViewById(rootView, id);
      if (retryPanel == null) {
        break missingId;
      }
      StateLayoutBinding binding_retryPanel = StateLayoutBinding.bind(retryPanel);

      // The cast requires elock_battery's root to be a ConstraintLayout; otherwise this line
      // throws ClassCastException even though every lookup passed.
      return new ElockBatteryBinding((ConstraintLayout) rootView, bar0To25, bar25To50, bar50To75, bar75To100, batteryPercentLabel, chargingBar, chargingLabel, header, binding_retryPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

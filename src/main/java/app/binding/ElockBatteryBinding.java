package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
  public final ProgressBar bar0To25;

  @NonNull
  public final ProgressBar bar25To50;

  @NonNull
  public final ProgressBar bar50To75;

  @NonNull
  public final ProgressBar bar75To100;

  @NonNull
  public final AppCompatTextView batteryPercentLabel;

  @NonNull
  public final ProgressBar chargingBar;

  @NonNull
  public final AppCompatTextView chargingLabel;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final StateLayoutBinding retryPanel;

  private ElockBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar bar0To25, @NonNull ProgressBar bar25To50, @NonNull ProgressBar bar50To75, @NonNull ProgressBar bar75To100, @NonNull AppCompatTextView batteryPercentLabel, @NonNull ProgressBar chargingBar, @NonNull AppCompatTextView chargingLabel, @NonNull AppCompatTextView header, @NonNull StateLayoutBinding retryPanel) {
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
    int id;
    missingId: {
      id = R.id.bar0To25;
      ProgressBar bar0To25 = ViewBindings.findChildViewById(rootView, id);
      if (bar0To25 == null) {
        break missingId;
      }

      id = R.id.bar25To50;
      ProgressBar bar25To50 = ViewBindings.findChildViewById(rootView, id);
      if (bar25To50 == null) {
        break missingId;
      }

      id = R.id.bar50To75;
      ProgressBar bar50To75 = ViewBindings.findChildViewById(rootView, id);
      if (bar50To75 == null) {
        break missingId;
      }

      id = R.id.bar75To100;
      ProgressBar bar75To100 = ViewBindings.findChildViewById(rootView, id);
      if (bar75To100 == null) {
        break missingId;
      }

      id = R.id.batteryPercentLabel;
      AppCompatTextView batteryPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentLabel == null) {
        break missingId;
      }

      id = R.id.chargingBar;
      ProgressBar chargingBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.retryPanel;
      View retryPanel = ViewBindings.findChildViewById(rootView, id);
      if (retryPanel == null) {
        break missingId;
      }
      StateLayoutBinding binding_retryPanel = StateLayoutBinding.bind(retryPanel);

      return new ElockBatteryBinding((ConstraintLayout) rootView, bar0To25, bar25To50, bar50To75, bar75To100, batteryPercentLabel, chargingBar, chargingLabel, header, binding_retryPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

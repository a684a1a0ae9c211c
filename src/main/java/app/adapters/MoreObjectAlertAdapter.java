/*
 * Shows one row per vehicle with its alert value both as a number and as a horizontal bar. The
 * bar's fill is the value's share of maxValue, and its style comes from drawableKey. The caller
 * sets both through the setters, and they are read on each bind, so they should be set before the
 * list is shown or the rows rebound afterwards. Rows inflate through ItemInflater.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.binding.MoreObjectAlertItemBinding;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import welratec.trakzee.models.MoreObjectAlertItem;

public final class MoreObjectAlertAdapter extends BaseRecyclerAdapter<MoreObjectAlertItem, MoreObjectAlertItemBinding> {
  /**
   * Zero until setMaxValue is called; bindItem treats zero as having no scale and draws an empty
   * bar instead of dividing.
   */
  private double maxValue;
  /**
   * Starts at 18, which selects the more-object-with-alert drawable until setDrawableKey picks
   * another.
   */
  private int drawableKey = 18;

  public MoreObjectAlertAdapter() {
    super(ItemInflater.INSTANCE);
  }

  // Picks the progress bar style that belongs to the given chart key.
  private final Drawable progressDrawableFor(int key) {
    int resId;
    // Only keys 17, 18, 27, 29, 30, 39, 42, 87, 121, 122, 158, 160, 165 and 166 get their own
    // drawable; every other key, listed or not, falls through to the default chart drawable.
    switch (key) {
      case 17:
        resId = R.drawable.progress_device_object_with_alert;
        break;
      case 18:
        resId = R.drawable.progress_more_object_with_alert;
        break;
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 28:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 40:
      case 41:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
      case 69:
      case 70:
      case 71:
      case 72:
      case 73:
      case 74:
      case 75:
      case 76:
      case 77:
      case 78:
      case 79:
      case 80:
      case 81:
      case 82:
      case 83:
      case 84:
      case 85:
      case 86:
      case 88:
      case 89:
      case 90:
      case 91:
      case 92:
      case 93:
      case 94:
      case 95:
      case 96:
      case 97:
      case 98:
      case 99:
      case 100:
      case 101:
      case 102:
      case 103:
      case 104:
      case 105:
      case 106:
      default:
        resId = R.drawable.progress_horizontal_default_chart;
        break;
      case 27:
        resId = R.drawable.progress_model_wise_device;
        break;
      case 29:
        resId = R.drawable.progress_object_type;
        break;
      case 30:
        resId = R.drawable.progress_inactive_device;
        break;
      case 39:
        resId = R.drawable.progress_device_vs_project;
        break;
      case 42:
        resId = R.drawable.progress_cost_distribution;
        break;
      case 87:
        resId = R.drawable.progress_soc;
        break;
      case 158:
        resId = R.drawable.progress_running;
        break;
      case 160:
        resId = R.drawable.progress_stop;
        break;
      case 121:
        resId = R.drawable.progress_adas_event;
        break;
      case 122:
        resId = R.drawable.progress_dms_event;
        break;
      case 165:
      case 166:
        resId = R.drawable.progress_horizontal_load_chart;
        break;
    }
    return ContextCompat.getDrawable(getContext(), resId);
  }

  public final void setMaxValue(double maxValue) {
    this.maxValue = maxValue;
  }

  /**
   * Stores the key without refreshing the list, so only rows bound after this call use the new
   * style.
   */
  public final void setDrawableKey(int drawableKey) {
    this.drawableKey = drawableKey;
  }

  @Override
  public void bindItem(MoreObjectAlertItemBinding binding, MoreObjectAlertItem item, int position) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(item, "item");
    binding.vehicleNameText.setText(item.getVehicleName());
    // The label truncates the value rather than rounding it: 12.9 shows as 12.
    binding.valueText.setText(String.valueOf((int) item.getValue()));
    binding.progressBar.setProgressDrawable(progressDrawableFor(drawableKey));
    boolean z = false;
    if (this.maxValue == 0.0d) {
      z = true;
    }
    ProgressBar progressBar = binding.progressBar;
    if (z) {
      progressBar.setProgress(0);
    } else {
      // Rounded percentage of the maximum: a value of 45 with a maximum of 180 gives 25. A value
      // above the maximum gives more than 100, which the bar clamps to its own max.
      progressBar.setProgress(MathKt.roundToInt((item.getValue() / this.maxValue) * 100));
    }
  }
}

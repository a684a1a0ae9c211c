/*
 * Binds a RecyclerView and a no-data text view under the ConstraintLayout root of the temperature
 * info tooltip layout. bind resolves both ids in order and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class LayTooltipTemperatureInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter on it, so rows appear only after a caller attaches one.
   */
  @NonNull
  public final RecyclerView rvTemperature;

  /**
   * Choosing which of this view and the list is visible is left to callers; bind only checks that
   * the view exists.
   */
  @NonNull
  public final AppCompatTextView tvNoData;

  private LayTooltipTemperatureInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTemperature, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvTemperature = rvTemperature;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. The view is added to that parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_tooltip_temperature_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTemperatureInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is looked up first, so a layout missing both views reports rvTemperature.
      id = R.id.rvTemperature;
      RecyclerView rvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperature == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayTooltipTemperatureInfoBinding((ConstraintLayout) rootView, rvTemperature, tvNoData);
    }
    // The exception is a NullPointerException carrying the entry name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

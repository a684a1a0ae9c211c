/*
 * Gives typed access to the two required views of lay_tooltip_humidity_level, a RecyclerView and a
 * no-data text, under a ConstraintLayout root. bind finds both by id before constructing, and
 * inflate always ends in bind.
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

public final class LayTooltipHumidityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHumidity;

  /**
   * Shares its id name with the no-data text in the fuel price binding. Each bind searches only
   * below its own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatTextView tvNoData;

  private LayTooltipHumidityLevelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHumidity, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvHumidity = rvHumidity;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipHumidityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipHumidityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_humidity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipHumidityLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHumidity;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      RecyclerView rvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rvHumidity == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayTooltipHumidityLevelBinding((ConstraintLayout) rootView, rvHumidity, tvNoData);
    }
    // Reached only through a break; id then holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

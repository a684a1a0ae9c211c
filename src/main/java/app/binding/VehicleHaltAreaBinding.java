/*
 * Gives typed access to the views of the vehicle_halt_area layout: a pie chart, a header, six
 * count-and-label text pairs and a nested loading layout. Both inflate overloads end in bind,
 * which looks up each child view by id in field order, stops at the first one it cannot find and
 * throws. A binding therefore exists only when all fifteen looked-up views are present. Its fields
 * are final and set once by the private constructor, so callers read views through them, or the
 * root through getRoot, instead of searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.PieChart;

public final class VehicleHaltAreaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so a layout whose root has another class fails there with ClassCastException, after every
   * lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain View: bind wraps the view found under the layoutRetry id,
   * so its inner views are reached as layoutRetry followed by their own field names.
   */
  @NonNull
  public final LayoutLoadingBinding layoutRetry;

  @NonNull
  public final PieChart pieChart;

  /**
   * Each count view and its label view are looked up separately, so a layout that drops only a
   * label fails binding just as one that drops the count would.
   */
  @NonNull
  public final AppCompatTextView tvDumpYardCount;

  @NonNull
  public final AppCompatTextView tvDumpYardLabel;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvInTransitCount;

  @NonNull
  public final AppCompatTextView tvInTransitLabel;

  @NonNull
  public final AppCompatTextView tvNoDataCount;

  @NonNull
  public final AppCompatTextView tvNoDataLabel;

  @NonNull
  public final AppCompatTextView tvParkingStationCount;

  @NonNull
  public final AppCompatTextView tvParkingStationLabel;

  @NonNull
  public final AppCompatTextView tvTransferStationCount;

  @NonNull
  public final AppCompatTextView tvTransferStationLabel;

  @NonNull
  public final AppCompatTextView tvUndeployedCount;

  @NonNull
  public final AppCompatTextView tvUndeployedLabel;

  /**
   * Private, so instances come only from bind, directly or through inflate, which passes views it
   * has already checked against null.
   */
  private VehicleHaltAreaBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutLoadingBinding layoutRetry, @NonNull PieChart pieChart, @NonNull AppCompatTextView tvDumpYardCount, @NonNull AppCompatTextView tvDumpYardLabel, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvInTransitCount, @NonNull AppCompatTextView tvInTransitLabel, @NonNull AppCompatTextView tvNoDataCount, @NonNull AppCompatTextView tvNoDataLabel, @NonNull AppCompatTextView tvParkingStationCount, @NonNull AppCompatTextView tvParkingStationLabel, @NonNull AppCompatTextView tvTransferStationCount, @NonNull AppCompatTextView tvTransferStationLabel, @NonNull AppCompatTextView tvUndeployedCount, @NonNull AppCompatTextView tvUndeployedLabel) {
    this.rootView = rootView;
    this.layoutRetry = layoutRetry;
    this.pieChart = pieChart;
    this.tvDumpYardCount = tvDumpYardCount;
    this.tvDumpYardLabel = tvDumpYardLabel;
    this.tvHeader = tvHeader;
    this.tvInTransitCount = tvInTransitCount;
    this.tvInTransitLabel = tvInTransitLabel;
    this.tvNoDataCount = tvNoDataCount;
    this.tvNoDataLabel = tvNoDataLabel;
    this.tvParkingStationCount = tvParkingStationCount;
    this.tvParkingStationLabel = tvParkingStationLabel;
    this.tvTransferStationCount = tvTransferStationCount;
    this.tvTransferStationLabel = tvTransferStationLabel;
    this.tvUndeployedCount = tvUndeployedCount;
    this.tvUndeployedLabel = tvUndeployedLabel;
  }

  /**
   * Returns the same view that was handed to bind; this is the view a caller attaches to the
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHaltAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's LayoutParams from, so the root's
    // layout_width and layout_height are not applied until a caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHaltAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent instead of the new
    // root, and bind would then search and cast the wrong view. The parent is still passed so the
    // root gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.vehicle_halt_area, parent, false);
    // Attaching is done by hand after inflation; parent may be null only when attachToParent is
    // false, since a true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHaltAreaBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when the block is left by break it still holds the id that
    // was not found; for example, if pieChart is absent, id is pieChart's id when the message is
    // built.
    int id;
    // Labeled block: break skips the remaining lookups and the return, so the code after the block
    // runs only when some view was missing.
    missingId: {
      id = R.id.layoutRetry;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before pieChart is looked up, so a
      // failure inside the nested bind surfaces ahead of any later missing id.
      LayoutLoadingBinding binding_layoutRetry = LayoutLoadingBinding.bind(layoutRetry);

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvDumpYardCount;
      AppCompatTextView tvDumpYardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDumpYardCount == null) {
        break missingId;
      }

      id = R.id.tvDumpYardLabel;
      AppCompatTextView tvDumpYardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDumpYardLabel == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInTransitCount;
      AppCompatTextView tvInTransitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInTransitCount == null) {
        break missingId;
      }

      id = R.id.tvInTransitLabel;
      AppCompatTextView tvInTransitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInTransitLabel == null) {
        break missingId;
      }

      id = R.id.tvNoDataCount;
      AppCompatTextView tvNoDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataCount == null) {
        break missingId;
      }

      id = R.id.tvNoDataLabel;
      AppCompatTextView tvNoDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataLabel == null) {
        break missingId;
      }

      id = R.id.tvParkingStationCount;
      AppCompatTextView tvParkingStationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingStationCount == null) {
        break missingId;
      }

      id = R.id.tvParkingStationLabel;
      AppCompatTextView tvParkingStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingStationLabel == null) {
        break missingId;
      }

      id = R.id.tvTransferStationCount;
      AppCompatTextView tvTransferStationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStationCount == null) {
        break missingId;
      }

      id = R.id.tvTransferStationLabel;
      AppCompatTextView tvTransferStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStationLabel == null) {
        break missingId;
      }

      id = R.id.tvUndeployedCount;
      AppCompatTextView tvUndeployedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUndeployedCount == null) {
        break missingId;
      }

      id = R.id.tvUndeployedLabel;
      AppCompatTextView tvUndeployedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUndeployedLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since twelve of them share one type, a
      // swap here would compile and bind the wrong text views.
      return new VehicleHaltAreaBinding((ConstraintLayout) rootView, binding_layoutRetry, pieChart, tvDumpYardCount, tvDumpYardLabel, tvHeader, tvInTransitCount, tvInTransitLabel, tvNoDataCount, tvNoDataLabel, tvParkingStationCount, tvParkingStationLabel, tvTransferStationCount, tvTransferStationLabel, tvUndeployedCount, tvUndeployedLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as written in the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

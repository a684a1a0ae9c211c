/*
 * Holds typed references to the twenty-seven child views of the today activity tooltip layout, all
 * under a ConstraintLayout root. These are a distance value and unit, seven odometer text views,
 * the FirstIgn, LastIgnOff and Workhour sections, four ConstraintLayout Groups, and a BarChart
 * from the MPAndroidChart library. The class only finds and stores these views; callers set text,
 * visibility and chart data through the public final fields. Creation goes through inflate or
 * bind, and bind either returns an instance with every field non-null or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.BarChart;

public final class LayTooltipTodayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  /**
   * groupOdometer is a Group, so changing its visibility applies to the views it references in the
   * layout rather than to any single view.
   */
  @NonNull
  public final Group groupOdometer;

  /**
   * There is one text view per odometer place, from TenLakhs down to Ones. This class does not
   * split a reading across them, so callers set each one.
   */
  @NonNull
  public final AppCompatTextView tvOdometerTenLakhs;

  @NonNull
  public final AppCompatTextView tvOdometerLakhs;

  @NonNull
  public final AppCompatTextView tvOdometerTenThousands;

  @NonNull
  public final AppCompatTextView tvOdometerThousands;

  @NonNull
  public final AppCompatTextView tvOdometerHundreds;

  @NonNull
  public final AppCompatTextView tvOdometerTens;

  @NonNull
  public final AppCompatTextView tvOdometerOnes;

  /**
   * Like groupOdometer, this Group changes visibility for whatever views the layout lists in it.
   * Which of the neighbouring label, value and description views those are is decided in the
   * layout, not here.
   */
  @NonNull
  public final Group groupFirstIgn;

  @NonNull
  public final AppCompatTextView tvFirstIgnLabel;

  @NonNull
  public final AppCompatTextView tvFirstIgnValue;

  @NonNull
  public final AppCompatTextView tvFirstIgnDescription;

  @NonNull
  public final Group groupLastIgnOff;

  @NonNull
  public final AppCompatTextView tvLastIgnOffLabel;

  @NonNull
  public final AppCompatTextView tvLastIgnOffValue;

  @NonNull
  public final AppCompatTextView tvLastIgnOffDescription;

  /**
   * This class sets no data, axes or styling on the chart; callers configure it through this
   * reference.
   */
  @NonNull
  public final BarChart barChartTodayActivity;

  /**
   * groupWorkhour sits beside a title and two label, value and unit rows, one for today and one
   * for the total.
   */
  @NonNull
  public final Group groupWorkhour;

  @NonNull
  public final AppCompatTextView tvWorkhourTitle;

  @NonNull
  public final AppCompatTextView tvTodayWorkhourLabel;

  @NonNull
  public final AppCompatTextView tvTodayWorkhourValue;

  @NonNull
  public final AppCompatTextView tvTodayWorkhourUnit;

  @NonNull
  public final AppCompatTextView tvTotalWorkhourLabel;

  @NonNull
  public final AppCompatTextView tvTotalWorkhourValue;

  @NonNull
  public final AppCompatTextView tvTotalWorkhourUnit;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this parameter list and the argument list in bind together.
   */
  private LayTooltipTodayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceUnit, @NonNull Group groupOdometer, @NonNull AppCompatTextView tvOdometerTenLakhs, @NonNull AppCompatTextView tvOdometerLakhs, @NonNull AppCompatTextView tvOdometerTenThousands, @NonNull AppCompatTextView tvOdometerThousands, @NonNull AppCompatTextView tvOdometerHundreds, @NonNull AppCompatTextView tvOdometerTens, @NonNull AppCompatTextView tvOdometerOnes, @NonNull Group groupFirstIgn, @NonNull AppCompatTextView tvFirstIgnLabel, @NonNull AppCompatTextView tvFirstIgnValue, @NonNull AppCompatTextView tvFirstIgnDescription, @NonNull Group groupLastIgnOff, @NonNull AppCompatTextView tvLastIgnOffLabel, @NonNull AppCompatTextView tvLastIgnOffValue, @NonNull AppCompatTextView tvLastIgnOffDescription, @NonNull BarChart barChartTodayActivity, @NonNull Group groupWorkhour, @NonNull AppCompatTextView tvWorkhourTitle, @NonNull AppCompatTextView tvTodayWorkhourLabel, @NonNull AppCompatTextView tvTodayWorkhourValue, @NonNull AppCompatTextView tvTodayWorkhourUnit, @NonNull AppCompatTextView tvTotalWorkhourLabel, @NonNull AppCompatTextView tvTotalWorkhourValue, @NonNull AppCompatTextView tvTotalWorkhourUnit) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.groupOdometer = groupOdometer;
    this.tvOdometerTenLakhs = tvOdometerTenLakhs;
    this.tvOdometerLakhs = tvOdometerLakhs;
    this.tvOdometerTenThousands = tvOdometerTenThousands;
    this.tvOdometerThousands = tvOdometerThousands;
    this.tvOdometerHundreds = tvOdometerHundreds;
    this.tvOdometerTens = tvOdometerTens;
    this.tvOdometerOnes = tvOdometerOnes;
    this.groupFirstIgn = groupFirstIgn;
    this.tvFirstIgnLabel = tvFirstIgnLabel;
    this.tvFirstIgnValue = tvFirstIgnValue;
    this.tvFirstIgnDescription = tvFirstIgnDescription;
    this.groupLastIgnOff = groupLastIgnOff;
    this.tvLastIgnOffLabel = tvLastIgnOffLabel;
    this.tvLastIgnOffValue = tvLastIgnOffValue;
    this.tvLastIgnOffDescription = tvLastIgnOffDescription;
    this.barChartTodayActivity = barChartTodayActivity;
    this.groupWorkhour = groupWorkhour;
    this.tvWorkhourTitle = tvWorkhourTitle;
    this.tvTodayWorkhourLabel = tvTodayWorkhourLabel;
    this.tvTodayWorkhourValue = tvTodayWorkhourValue;
    this.tvTodayWorkhourUnit = tvTodayWorkhourUnit;
    this.tvTotalWorkhourLabel = tvTotalWorkhourLabel;
    this.tvTotalWorkhourValue = tvTotalWorkhourValue;
    this.tvTotalWorkhourUnit = tvTotalWorkhourUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipTodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container, so its XML layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so the returned view is this
    // layout's root rather than the parent, while a non-null parent still provides the layout
    // params.
    View root = inflater.inflate(R.layout.lay_tooltip_today_activity, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipTodayActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the view that failed.
    int id;
    // Any failed lookup breaks to the error path after the block. The 27 lookups run in field
    // order and stop at the first miss. Each result is cast to its declared type at the
    // assignment, so a view of another class at one of these ids throws ClassCastException
    // instead.
    missingId: {
      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // A Group is found by id like any drawn view, so the layout must declare it even though it
      // draws nothing.
      id = R.id.groupOdometer;
      Group groupOdometer = ViewBindings.findChildViewById(rootView, id);
      if (groupOdometer == null) {
        break missingId;
      }

      // Odometer views are checked from TenLakhs down to Ones, so a layout lacking both
      // tvOdometerTens and tvOdometerOnes reports tvOdometerTens.
      id = R.id.tvOdometerTenLakhs;
      AppCompatTextView tvOdometerTenLakhs = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerTenLakhs == null) {
        break missingId;
      }

      id = R.id.tvOdometerLakhs;
      AppCompatTextView tvOdometerLakhs = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerLakhs == null) {
        break missingId;
      }

      id = R.id.tvOdometerTenThousands;
      AppCompatTextView tvOdometerTenThousands = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerTenThousands == null) {
        break missingId;
      }

      id = R.id.tvOdometerThousands;
      AppCompatTextView tvOdometerThousands = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerThousands == null) {
        break missingId;
      }

      id = R.id.tvOdometerHundreds;
      AppCompatTextView tvOdometerHundreds = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerHundreds == null) {
        break missingId;
      }

      id = R.id.tvOdometerTens;
      AppCompatTextView tvOdometerTens = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerTens == null) {
        break missingId;
      }

      id = R.id.tvOdometerOnes;
      AppCompatTextView tvOdometerOnes = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerOnes == null) {
        break missingId;
      }

      id = R.id.groupFirstIgn;
      Group groupFirstIgn = ViewBindings.findChildViewById(rootView, id);
      if (groupFirstIgn == null) {
        break missingId;
      }

      id = R.id.tvFirstIgnLabel;
      AppCompatTextView tvFirstIgnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIgnLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstIgnValue;
      AppCompatTextView tvFirstIgnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIgnValue == null) {
        break missingId;
      }

      id = R.id.tvFirstIgnDescription;
      AppCompatTextView tvFirstIgnDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIgnDescription == null) {
        break missingId;
      }

      id = R.id.groupLastIgnOff;
      Group groupLastIgnOff = ViewBindings.findChildViewById(rootView, id);
      if (groupLastIgnOff == null) {
        break missingId;
      }

      id = R.id.tvLastIgnOffLabel;
      AppCompatTextView tvLastIgnOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastIgnOffLabel == null) {
        break missingId;
      }

      id = R.id.tvLastIgnOffValue;
      AppCompatTextView tvLastIgnOffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastIgnOffValue == null) {
        break missingId;
      }

      id = R.id.tvLastIgnOffDescription;
      AppCompatTextView tvLastIgnOffDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLastIgnOffDescription == null) {
        break missingId;
      }

      // The chart is the only child that is neither an AppCompat view nor a Group. It is looked up
      // the same way as the others, so its declared class in the layout must be BarChart or a
      // subclass of it.
      id = R.id.barChartTodayActivity;
      BarChart barChartTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (barChartTodayActivity == null) {
        break missingId;
      }

      id = R.id.groupWorkhour;
      Group groupWorkhour = ViewBindings.findChildViewById(rootView, id);
      if (groupWorkhour == null) {
        break missingId;
      }

      id = R.id.tvWorkhourTitle;
      AppCompatTextView tvWorkhourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkhourTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayWorkhourLabel;
      AppCompatTextView tvTodayWorkhourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWorkhourLabel == null) {
        break missingId;
      }

      id = R.id.tvTodayWorkhourValue;
      AppCompatTextView tvTodayWorkhourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWorkhourValue == null) {
        break missingId;
      }

      id = R.id.tvTodayWorkhourUnit;
      AppCompatTextView tvTodayWorkhourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWorkhourUnit == null) {
        break missingId;
      }

      // The total row is the last section checked, so its views are searched only when all 24
      // earlier lookups succeeded.
      id = R.id.tvTotalWorkhourLabel;
      AppCompatTextView tvTotalWorkhourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorkhourLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalWorkhourValue;
      AppCompatTextView tvTotalWorkhourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorkhourValue == null) {
        break missingId;
      }

      id = R.id.tvTotalWorkhourUnit;
      AppCompatTextView tvTotalWorkhourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorkhourUnit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout, even after all 27 children were found.
      return new LayTooltipTodayActivityBinding((ConstraintLayout) rootView, tvDistance, tvDistanceUnit, groupOdometer, tvOdometerTenLakhs, tvOdometerLakhs, tvOdometerTenThousands, tvOdometerThousands, tvOdometerHundreds, tvOdometerTens, tvOdometerOnes, groupFirstIgn, tvFirstIgnLabel, tvFirstIgnValue, tvFirstIgnDescription, groupLastIgnOff, tvLastIgnOffLabel, tvLastIgnOffValue, tvLastIgnOffDescription, barChartTodayActivity, groupWorkhour, tvWorkhourTitle, tvTodayWorkhourLabel, tvTodayWorkhourValue, tvTodayWorkhourUnit, tvTotalWorkhourLabel, tvTotalWorkhourValue, tvTotalWorkhourUnit);
    }
    // Example: with tvWorkhourTitle absent, id holds R.id.tvWorkhourTitle at the break and the
    // message ends in id/tvWorkhourTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

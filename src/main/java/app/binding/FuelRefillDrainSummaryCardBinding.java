/*
 * Binds the lay_fuel_refill_drain_summary_card layout. inflate builds the view tree and passes its
 * root to bind. bind looks up each required descendant by id in a fixed sequence and hands the
 * results to the private constructor, which stores them in public final fields. Callers reach the
 * card's text views, progress bars, guidelines, chart and containers through these fields, and
 * reach the ConstraintLayout root through getRoot. If any lookup finds nothing, no binding is made
 * and a NullPointerException names the first absent id. Many fields are named differently from
 * their ids, so the id, not the field name, ties each field to the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

public final class FuelRefillDrainSummaryCardBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout. It stays private and
   * is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final AppCompatImageView circleOne;

  @NonNull
  public final AppCompatImageView circleTwo;

  @NonNull
  public final CardView cvFuel;

  /**
   * Typed as plain View, like dividerMileage, dividerStatus, view and viewBottomDivider, so the
   * layout may use any View subclass for these ids without breaking the binding.
   */
  @NonNull
  public final View dividerConsumed;

  @NonNull
  public final View dividerMileage;

  @NonNull
  public final View dividerStatus;

  /**
   * Guidelines are looked up like any other child. Removing one from the layout therefore makes
   * bind throw, even though a guideline draws nothing on screen.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final BaseBarHorizontalChart inactiveChart;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * This nested ConstraintLayout and lyDistance are found anywhere in the root's subtree, so they
   * need not be direct children of the card's root.
   */
  @NonNull
  public final ConstraintLayout layVehicleName;

  @NonNull
  public final ConstraintLayout lyDistance;

  @NonNull
  public final ProgressBar progressbarIdle;

  @NonNull
  public final ProgressBar progressbarInactive;

  @NonNull
  public final ProgressBar progressbarRunning;

  @NonNull
  public final ProgressBar progressbarStop;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView drainText;

  @NonNull
  public final AppCompatTextView endFuelText;

  @NonNull
  public final AppCompatTextView fillText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView idleText;

  @NonNull
  public final AppCompatTextView idleConsumeText;

  @NonNull
  public final AppCompatTextView idleConsumeLabelText;

  @NonNull
  public final AppCompatTextView idleTotalDurationText;

  @NonNull
  public final AppCompatTextView inactiveText;

  @NonNull
  public final AppCompatTextView inactiveTotalDurationText;

  @NonNull
  public final AppCompatTextView ltrText;

  @NonNull
  public final AppCompatTextView ltrDrainText;

  @NonNull
  public final AppCompatTextView maxStoppageText;

  @NonNull
  public final AppCompatTextView maxStoppageLabelText;

  @NonNull
  public final AppCompatTextView mileageText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final AppCompatTextView runningText;

  @NonNull
  public final AppCompatTextView runningTotalDurationText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView startFuelText;

  @NonNull
  public final AppCompatTextView stopText;

  @NonNull
  public final AppCompatTextView stopTotalDurationText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView totalConsumeText;

  @NonNull
  public final AppCompatTextView totalConsumeLabelText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Takes every view by position. Many parameters share the type AppCompatTextView, so swapping
   * two arguments in the call from bind still compiles but points each field at the other's view.
   * bind calls this only after every lookup has succeeded, so no argument is null.
   */
  private FuelRefillDrainSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartContainer, @NonNull AppCompatImageView circleOne,
      @NonNull AppCompatImageView circleTwo, @NonNull CardView cvFuel,
      @NonNull View dividerConsumed, @NonNull View dividerMileage, @NonNull View dividerStatus,
      @NonNull Guideline guideline10, @NonNull Guideline guidelineBottom,
      @NonNull BaseBarHorizontalChart inactiveChart, @NonNull AppCompatImageView ivArrow,
      @NonNull ConstraintLayout layVehicleName, @NonNull ConstraintLayout lyDistance,
      @NonNull ProgressBar progressbarIdle, @NonNull ProgressBar progressbarInactive,
      @NonNull ProgressBar progressbarRunning, @NonNull ProgressBar progressbarStop,
      @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView drainText,
      @NonNull AppCompatTextView endFuelText, @NonNull AppCompatTextView fillText,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView idleText, @NonNull AppCompatTextView idleConsumeText,
      @NonNull AppCompatTextView idleConsumeLabelText,
      @NonNull AppCompatTextView idleTotalDurationText, @NonNull AppCompatTextView inactiveText,
      @NonNull AppCompatTextView inactiveTotalDurationText, @NonNull AppCompatTextView ltrText,
      @NonNull AppCompatTextView ltrDrainText, @NonNull AppCompatTextView maxStoppageText,
      @NonNull AppCompatTextView maxStoppageLabelText, @NonNull AppCompatTextView mileageText,
      @NonNull TextView noDataText, @NonNull AppCompatTextView runningText,
      @NonNull AppCompatTextView runningTotalDurationText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView startFuelText, @NonNull AppCompatTextView stopText,
      @NonNull AppCompatTextView stopTotalDurationText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView totalConsumeText,
      @NonNull AppCompatTextView totalConsumeLabelText,
      @NonNull AppCompatTextView vehicleNumberText, @NonNull View view,
      @NonNull View viewBottomDivider) {
    // Every field is final and set exactly once here, so a binding never switches to a different
    // view after it is built.
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.circleOne = circleOne;
    this.circleTwo = circleTwo;
    this.cvFuel = cvFuel;
    this.dividerConsumed = dividerConsumed;
    this.dividerMileage = dividerMileage;
    this.dividerStatus = dividerStatus;
    this.guideline10 = guideline10;
    this.guidelineBottom = guidelineBottom;
    this.inactiveChart = inactiveChart;
    this.ivArrow = ivArrow;
    this.layVehicleName = layVehicleName;
    this.lyDistance = lyDistance;
    this.progressbarIdle = progressbarIdle;
    this.progressbarInactive = progressbarInactive;
    this.progressbarRunning = progressbarRunning;
    this.progressbarStop = progressbarStop;
    this.distanceText = distanceText;
    this.drainText = drainText;
    this.endFuelText = endFuelText;
    this.fillText = fillText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.idleText = idleText;
    this.idleConsumeText = idleConsumeText;
    this.idleConsumeLabelText = idleConsumeLabelText;
    this.idleTotalDurationText = idleTotalDurationText;
    this.inactiveText = inactiveText;
    this.inactiveTotalDurationText = inactiveTotalDurationText;
    this.ltrText = ltrText;
    this.ltrDrainText = ltrDrainText;
    this.maxStoppageText = maxStoppageText;
    this.maxStoppageLabelText = maxStoppageLabelText;
    this.mileageText = mileageText;
    this.noDataText = noDataText;
    this.runningText = runningText;
    this.runningTotalDurationText = runningTotalDurationText;
    this.secondText = secondText;
    this.startFuelText = startFuelText;
    this.stopText = stopText;
    this.stopTotalDurationText = stopTotalDurationText;
    this.thirdText = thirdText;
    this.totalConsumeText = totalConsumeText;
    this.totalConsumeLabelText = totalConsumeLabelText;
    this.vehicleNumberText = vehicleNumberText;
    this.view = view;
    this.viewBottomDivider = viewBottomDivider;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A caller with no parent passes null together with false. Passing true with a null parent fails
   * at the addView call below.
   */
  @NonNull
  public static FuelRefillDrainSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attach were true here, LayoutInflater would return the parent instead of the card.
    // Passing false keeps root as the card's own top view, and the conditional addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.lay_fuel_refill_drain_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. Lookups search only the root's descendants,
   * so the root's own id is never checked. A root that is not a ConstraintLayout fails at the
   * constructor call with a ClassCastException.
   */
  @NonNull
  public static FuelRefillDrainSummaryCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path after it. The
    // return inside the block is the only way to leave with a binding. Because checks run in
    // sequence, the order decides which id is reported: with both cvFuel and tvNoData absent, the
    // sequence stops at cvFuel, the earlier check, and names only that id.
    missingId: {
      id = R.id.chartContainer;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, R.id.chartContainer);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.circleOne;
      AppCompatImageView circleOne = ViewBindings.findChildViewById(rootView, R.id.circleOne);
      if (circleOne == null) {
        break missingId;
      }

      id = R.id.circleTwo;
      AppCompatImageView circleTwo = ViewBindings.findChildViewById(rootView, R.id.circleTwo);
      if (circleTwo == null) {
        break missingId;
      }

      id = R.id.cvFuel;
      CardView cvFuel = ViewBindings.findChildViewById(rootView, R.id.cvFuel);
      if (cvFuel == null) {
        break missingId;
      }

      id = R.id.dividerConsumed;
      View dividerConsumed = ViewBindings.findChildViewById(rootView, R.id.dividerConsumed);
      if (dividerConsumed == null) {
        break missingId;
      }

      id = R.id.dividerMileage;
      View dividerMileage = ViewBindings.findChildViewById(rootView, R.id.dividerMileage);
      if (dividerMileage == null) {
        break missingId;
      }

      id = R.id.dividerStatus;
      View dividerStatus = ViewBindings.findChildViewById(rootView, R.id.dividerStatus);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, R.id.guidelineBottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.inactiveChart;
      // The result is assigned to BaseBarHorizontalChart, so the view with this id must be that
      // class or a subclass. Anything else throws ClassCastException at the assignment, not a
      // NullPointerException.
      BaseBarHorizontalChart inactiveChart = ViewBindings.findChildViewById(rootView, R.id.inactiveChart);
      if (inactiveChart == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, R.id.layVehicleName);
      if (layVehicleName == null) {
        break missingId;
      }

      id = R.id.lyDistance;
      ConstraintLayout lyDistance = ViewBindings.findChildViewById(rootView, R.id.lyDistance);
      if (lyDistance == null) {
        break missingId;
      }

      id = R.id.progressbarIdle;
      ProgressBar progressbarIdle = ViewBindings.findChildViewById(rootView, R.id.progressbarIdle);
      if (progressbarIdle == null) {
        break missingId;
      }

      id = R.id.progressbarInactive;
      ProgressBar progressbarInactive = ViewBindings.findChildViewById(rootView, R.id.progressbarInactive);
      if (progressbarInactive == null) {
        break missingId;
      }

      id = R.id.progressbarRunning;
      ProgressBar progressbarRunning = ViewBindings.findChildViewById(rootView, R.id.progressbarRunning);
      if (progressbarRunning == null) {
        break missingId;
      }

      id = R.id.progressbarStop;
      ProgressBar progressbarStop = ViewBindings.findChildViewById(rootView, R.id.progressbarStop);
      if (progressbarStop == null) {
        break missingId;
      }

      // From here on, each id carries a tv prefix that the local and field names drop: for
      // example, R.id.tvDistance becomes distanceText. Searching the layout by field name will not
      // find these views.
      id = R.id.tvDistance;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, R.id.tvDistance);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvDrain;
      AppCompatTextView drainText = ViewBindings.findChildViewById(rootView, R.id.tvDrain);
      if (drainText == null) {
        break missingId;
      }

      id = R.id.tvEndFuel;
      AppCompatTextView endFuelText = ViewBindings.findChildViewById(rootView, R.id.tvEndFuel);
      if (endFuelText == null) {
        break missingId;
      }

      id = R.id.tvFill;
      AppCompatTextView fillText = ViewBindings.findChildViewById(rootView, R.id.tvFill);
      if (fillText == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, R.id.tvFirst);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, R.id.tvFourth);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView idleText = ViewBindings.findChildViewById(rootView, R.id.tvIdle);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.tvIdleConsume;
      AppCompatTextView idleConsumeText = ViewBindings.findChildViewById(rootView, R.id.tvIdleConsume);
      if (idleConsumeText == null) {
        break missingId;
      }

      id = R.id.tvIdleConsumeLabel;
      AppCompatTextView idleConsumeLabelText = ViewBindings.findChildViewById(rootView, R.id.tvIdleConsumeLabel);
      if (idleConsumeLabelText == null) {
        break missingId;
      }

      id = R.id.tvIdleTotalDuration;
      AppCompatTextView idleTotalDurationText = ViewBindings.findChildViewById(rootView, R.id.tvIdleTotalDuration);
      if (idleTotalDurationText == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      AppCompatTextView inactiveText = ViewBindings.findChildViewById(rootView, R.id.tvInactive);
      if (inactiveText == null) {
        break missingId;
      }

      id = R.id.tvInactiveTotalDuration;
      AppCompatTextView inactiveTotalDurationText = ViewBindings.findChildViewById(rootView, R.id.tvInactiveTotalDuration);
      if (inactiveTotalDurationText == null) {
        break missingId;
      }

      id = R.id.tvLtr;
      AppCompatTextView ltrText = ViewBindings.findChildViewById(rootView, R.id.tvLtr);
      if (ltrText == null) {
        break missingId;
      }

      id = R.id.tvLtrDrain;
      AppCompatTextView ltrDrainText = ViewBindings.findChildViewById(rootView, R.id.tvLtrDrain);
      if (ltrDrainText == null) {
        break missingId;
      }

      id = R.id.tvMaxStoppage;
      AppCompatTextView maxStoppageText = ViewBindings.findChildViewById(rootView, R.id.tvMaxStoppage);
      if (maxStoppageText == null) {
        break missingId;
      }

      // The id ends in Lbl while the local and field end in Label. Only the id takes part in the
      // lookup, so renaming the field leaves binding intact, but renaming the id in the layout
      // alone makes this check fail.
      id = R.id.tvMaxStoppageLbl;
      AppCompatTextView maxStoppageLabelText = ViewBindings.findChildViewById(rootView, R.id.tvMaxStoppageLbl);
      if (maxStoppageLabelText == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      AppCompatTextView mileageText = ViewBindings.findChildViewById(rootView, R.id.tvMileage);
      if (mileageText == null) {
        break missingId;
      }

      // Assigned to TextView, unlike the AppCompatTextView lookups around it. Any TextView
      // subclass in the layout fits here, while the other text ids require AppCompatTextView or a
      // subclass.
      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView runningText = ViewBindings.findChildViewById(rootView, R.id.tvRunning);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.tvRunningTotalDuration;
      AppCompatTextView runningTotalDurationText = ViewBindings.findChildViewById(rootView, R.id.tvRunningTotalDuration);
      if (runningTotalDurationText == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, R.id.tvSecond);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvStartFuel;
      AppCompatTextView startFuelText = ViewBindings.findChildViewById(rootView, R.id.tvStartFuel);
      if (startFuelText == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView stopText = ViewBindings.findChildViewById(rootView, R.id.tvStop);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.tvStopTotalDuration;
      AppCompatTextView stopTotalDurationText = ViewBindings.findChildViewById(rootView, R.id.tvStopTotalDuration);
      if (stopTotalDurationText == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, R.id.tvThird);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tvTotalConsume;
      AppCompatTextView totalConsumeText = ViewBindings.findChildViewById(rootView, R.id.tvTotalConsume);
      if (totalConsumeText == null) {
        break missingId;
      }

      id = R.id.tvTotalConsumeLabel;
      AppCompatTextView totalConsumeLabelText = ViewBindings.findChildViewById(rootView, R.id.tvTotalConsumeLabel);
      if (totalConsumeLabelText == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, R.id.tvVehicleNumber);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The id is literally named view. It is a separate lookup from the dividers and, like them,
      // accepts any View type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // This is the last of the 47 required lookups. Passing it means every child the constructor
      // needs was found and correctly typed.
      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, R.id.viewBottomDivider);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Adding a view therefore needs a field, a parameter, an assignment, a lookup and an
      // argument, all kept in matching positions.
      return new FuelRefillDrainSummaryCardBinding((ConstraintLayout) rootView, chartContainer,
          circleOne, circleTwo, cvFuel, dividerConsumed, dividerMileage, dividerStatus, guideline10,
          guidelineBottom, inactiveChart, ivArrow, layVehicleName, lyDistance, progressbarIdle,
          progressbarInactive, progressbarRunning, progressbarStop, distanceText, drainText,
          endFuelText, fillText, firstText, fourthText, idleText, idleConsumeText,
          idleConsumeLabelText, idleTotalDurationText, inactiveText, inactiveTotalDurationText,
          ltrText, ltrDrainText, maxStoppageText, maxStoppageLabelText, mileageText, noDataText,
          runningText, runningTotalDurationText, secondText, startFuelText, stopText,
          stopTotalDurationText, thirdText, totalConsumeText, totalConsumeLabelText,
          vehicleNumberText, view, viewBottomDivider);
    }
    // This line is reached only through a break, so id holds the failed lookup: a missing tvStop,
    // for example, leaves id at R.id.tvStop. getResourceName turns that integer back into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

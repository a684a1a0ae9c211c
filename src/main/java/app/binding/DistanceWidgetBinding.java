/*
 * Gives typed access to the views of the distance_widget layout. Callers either inflate the layout
 * through an inflate overload or pass an existing tree to bind, and both paths end in bind. bind
 * looks up every required child by id, wraps the included loading layout in its own binding, and
 * only then builds the holder. If any id is absent, bind throws before an instance exists, so a
 * caller never gets a partly filled binding. The root stays private and is reached through
 * getRoot.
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
import com.google.android.material.button.MaterialButton;

public final class DistanceWidgetBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts whatever view it receives to ConstraintLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutFourth;

  /**
   * Holds the binding built from the included loading layout rather than the raw view, so its
   * children are reached through this object. bind creates it before the remaining lookups run.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final AppCompatTextView tvFirstLabel;

  @NonNull
  public final AppCompatTextView tvFirstValue;

  @NonNull
  public final AppCompatTextView tvFourthLabel;

  @NonNull
  public final AppCompatTextView tvFourthValue;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSecondLabel;

  @NonNull
  public final AppCompatTextView tvSecondValue;

  @NonNull
  public final AppCompatTextView tvThirdLabel;

  @NonNull
  public final AppCompatTextView tvThirdValue;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDistanceUnit;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  @NonNull
  public final View viewFirstBar;

  @NonNull
  public final View viewFourthBar;

  @NonNull
  public final View viewSecondBar;

  @NonNull
  public final View viewThirdBar;

  private DistanceWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilter, @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutFourth, @NonNull LayoutLoadingBinding layoutLoading, @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird, @NonNull AppCompatTextView tvFirstLabel, @NonNull AppCompatTextView tvFirstValue, @NonNull AppCompatTextView tvFourthLabel, @NonNull AppCompatTextView tvFourthValue, @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvSecondLabel, @NonNull AppCompatTextView tvSecondValue, @NonNull AppCompatTextView tvThirdLabel, @NonNull AppCompatTextView tvThirdValue, @NonNull AppCompatTextView tvTotalDistance, @NonNull AppCompatTextView tvTotalDistanceUnit, @NonNull AppCompatTextView tvWidgetHeader, @NonNull View viewFirstBar, @NonNull View viewFourthBar, @NonNull View viewSecondBar, @NonNull View viewThirdBar) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.layoutFirst = layoutFirst;
    this.layoutFourth = layoutFourth;
    this.layoutLoading = layoutLoading;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstValue = tvFirstValue;
    this.tvFourthLabel = tvFourthLabel;
    this.tvFourthValue = tvFourthValue;
    this.tvNoData = tvNoData;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondValue = tvSecondValue;
    this.tvThirdLabel = tvThirdLabel;
    this.tvThirdValue = tvThirdValue;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceUnit = tvTotalDistanceUnit;
    this.tvWidgetHeader = tvWidgetHeader;
    this.viewFirstBar = viewFirstBar;
    this.viewFourthBar = viewFourthBar;
    this.viewSecondBar = viewSecondBar;
    this.viewThirdBar = viewThirdBar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is also the view the
   * three-argument inflate adds to a parent when asked.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller must add getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static DistanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so parent only supplies layout
   * params for the root. The root is then added by hand when attachToParent is true. A true flag
   * therefore needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static DistanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.distance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches below rootView without matching rootView
   * itself. Each step stores the id before its lookup, so a null result can leave the labelled
   * block with id naming exactly the failed view. Lookups run in field order and stop at the first
   * miss.
   */
  @NonNull
  public static DistanceWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break is the only way to reach the error path; the success path
    // returns from inside it.
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutFourth;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout, then handed to
      // LayoutLoadingBinding.bind. Any failure in that call surfaces here, before tvFirstLabel and
      // the later views are checked.
      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layoutSecond;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.tvFirstLabel;
      AppCompatTextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      AppCompatTextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tvFourthLabel;
      AppCompatTextView tvFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthLabel == null) {
        break missingId;
      }

      id = R.id.tvFourthValue;
      AppCompatTextView tvFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthValue == null) {
        break missingId;
      }

      // Example: if the layout lacks tvNoData, every lookup up to tvFourthValue succeeds and id is
      // set to R.id.tvNoData. The null check then breaks out, and the message names tvNoData;
      // tvSecondLabel and the later views are never searched.
      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      AppCompatTextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondValue;
      AppCompatTextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tvThirdLabel;
      AppCompatTextView tvThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLabel == null) {
        break missingId;
      }

      id = R.id.tvThirdValue;
      AppCompatTextView tvThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdValue == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceUnit;
      AppCompatTextView tvTotalDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      id = R.id.viewFirstBar;
      View viewFirstBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstBar == null) {
        break missingId;
      }

      id = R.id.viewFourthBar;
      View viewFourthBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFourthBar == null) {
        break missingId;
      }

      id = R.id.viewSecondBar;
      View viewSecondBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondBar == null) {
        break missingId;
      }

      id = R.id.viewThirdBar;
      View viewThirdBar = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DistanceWidgetBinding((ConstraintLayout) rootView, btnFilter, layoutFirst, layoutFourth, binding_layoutLoading, layoutSecond, layoutThird, tvFirstLabel, tvFirstValue, tvFourthLabel, tvFourthValue, tvNoData, tvSecondLabel, tvSecondValue, tvThirdLabel, tvThirdValue, tvTotalDistance, tvTotalDistanceUnit, tvWidgetHeader, viewFirstBar, viewFourthBar, viewSecondBar, viewThirdBar);
    }
    // getResourceName expands the failing id into its full package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

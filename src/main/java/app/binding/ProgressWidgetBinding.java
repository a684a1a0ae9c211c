/*
 * Binds progress_widget, a ConstraintLayout holding a header, a filter button, a first label and
 * value, three more rows, and an included error layout. Each of those three rows has a label, a
 * value, a ProgressBar and a row view. inflate and bind share one path: inflate produces the tree
 * and hands it to bind, which resolves every required view by id and builds the binding in one
 * constructor call. The included error layout is wrapped in its own StateLayoutBinding, so callers
 * reach its views through errorLayout rather than as a plain View field.
 */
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
import com.google.android.material.button.MaterialButton;

/**
 * firstLabel and firstValue have no matching ProgressBar or row view fields. The second to fourth
 * groups each expose four views, and all seventeen child fields are non-null once built.
 */
public final class ProgressWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included layout, not the View found at R.id.errorLayout.
   */
  @NonNull
  public final StateLayoutBinding errorLayout;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final ProgressBar fourthProgress;

  /**
   * Typed as plain View, so callers get only View methods on it; the same holds for secondRow and
   * thirdRow.
   */
  @NonNull
  public final View fourthRow;

  @NonNull
  public final AppCompatTextView fourthValue;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final View secondRow;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final ProgressBar thirdProgress;

  @NonNull
  public final View thirdRow;

  @NonNull
  public final AppCompatTextView thirdValue;

  /**
   * Parameters follow the alphabetical order of the view ids, the same order bind resolves them.
   * With many AppCompatTextView parameters side by side, a swapped argument would still compile
   * and bind the wrong view to a field.
   */
  private ProgressWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull StateLayoutBinding errorLayout, @NonNull MaterialButton filterButton, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView fourthLabel, @NonNull ProgressBar fourthProgress, @NonNull View fourthRow, @NonNull AppCompatTextView fourthValue, @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView secondLabel, @NonNull ProgressBar secondProgress, @NonNull View secondRow, @NonNull AppCompatTextView secondValue, @NonNull AppCompatTextView thirdLabel, @NonNull ProgressBar thirdProgress, @NonNull View thirdRow, @NonNull AppCompatTextView thirdValue) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.filterButton = filterButton;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.fourthLabel = fourthLabel;
    this.fourthProgress = fourthProgress;
    this.fourthRow = fourthRow;
    this.fourthValue = fourthValue;
    this.headerText = headerText;
    this.secondLabel = secondLabel;
    this.secondProgress = secondProgress;
    this.secondRow = secondRow;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdProgress = thirdProgress;
    this.thirdRow = thirdRow;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent on the next
    // lines, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.progress_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by id, from errorLayout to thirdValue. id is updated before
      // each search, so the message names the first missing view in that order even if several are
      // absent.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped right after it is found, before the remaining
      // sixteen lookups run; the nested binding is what the constructor receives.
      StateLayoutBinding binding_errorLayout = StateLayoutBinding.bind(errorLayout);

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourthProgress;
      ProgressBar fourthProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourthProgress == null) {
        break missingId;
      }

      // fourthRow is searched as a plain View, so any view type with that id satisfies the check.
      id = R.id.fourthRow;
      View fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.fourthValue;
      AppCompatTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondProgress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.secondValue;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdProgress;
      ProgressBar thirdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgress == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires progress_widget's root
      // to be a ConstraintLayout.
      return new ProgressWidgetBinding((ConstraintLayout) rootView, binding_errorLayout, filterButton, firstLabel, firstValue, fourthLabel, fourthProgress, fourthRow, fourthValue, headerText, secondLabel, secondProgress, secondRow, secondValue, thirdLabel, thirdProgress, thirdRow, thirdValue);
    }
    // Only a break reaches this point; getResourceName expands the int id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

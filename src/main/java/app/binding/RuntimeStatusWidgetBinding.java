/*
 * Binds a status widget with a header, a filter button, an error-state panel and three rows of
 * label and value, two of which (on-job and off-job) also carry a progress bar. bind looks up the
 * eleven child views in the order the fields are declared and wraps the error panel in its own
 * binding. It returns a binding only when every lookup succeeds; otherwise a NullPointerException
 * names the first ID not found. The two inflate methods differ only in whether a parent supplies
 * layout params and receives the root.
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
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class RuntimeStatusWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the included panel view, not the view itself.
   */
  @NonNull
  public final StateLayoutBinding errorLayout;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView offJobLabel;

  @NonNull
  public final ProgressBar offJobProgress;

  @NonNull
  public final AppCompatTextView offJobValue;

  @NonNull
  public final AppCompatTextView onJobLabel;

  @NonNull
  public final ProgressBar onJobProgress;

  @NonNull
  public final AppCompatTextView onJobValue;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView totalValue;

  private RuntimeStatusWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull StateLayoutBinding errorLayout, @NonNull MaterialButton filterButton, @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView offJobLabel, @NonNull ProgressBar offJobProgress, @NonNull AppCompatTextView offJobValue, @NonNull AppCompatTextView onJobLabel, @NonNull ProgressBar onJobProgress, @NonNull AppCompatTextView onJobValue, @NonNull AppCompatTextView totalLabel, @NonNull AppCompatTextView totalValue) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.filterButton = filterButton;
    this.headerText = headerText;
    this.offJobLabel = offJobLabel;
    this.offJobProgress = offJobProgress;
    this.offJobValue = offJobValue;
    this.onJobLabel = onJobLabel;
    this.onJobProgress = onJobProgress;
    this.onJobValue = onJobValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuntimeStatusWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuntimeStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate so that the root is returned rather than the parent. When
    // attachToParent is true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.runtime_status_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuntimeStatusWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID an error names. For example, with both
      // headerText and totalValue missing, the break happens at headerText and totalValue is never
      // looked up.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is thrown away if any later view is missing.
      StateLayoutBinding binding_errorLayout = StateLayoutBinding.bind(errorLayout);

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.offJobLabel;
      AppCompatTextView offJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (offJobLabel == null) {
        break missingId;
      }

      id = R.id.offJobProgress;
      ProgressBar offJobProgress = ViewBindings.findChildViewById(rootView, id);
      if (offJobProgress == null) {
        break missingId;
      }

      id = R.id.offJobValue;
      AppCompatTextView offJobValue = ViewBindings.findChildViewById(rootView, id);
      if (offJobValue == null) {
        break missingId;
      }

      id = R.id.onJobLabel;
      AppCompatTextView onJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (onJobLabel == null) {
        break missingId;
      }

      id = R.id.onJobProgress;
      ProgressBar onJobProgress = ViewBindings.findChildViewById(rootView, id);
      if (onJobProgress == null) {
        break missingId;
      }

      id = R.id.onJobValue;
      AppCompatTextView onJobValue = ViewBindings.findChildViewById(rootView, id);
      if (onJobValue == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValue;
      AppCompatTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two AppCompatTextView or two
      // ProgressBar arguments would still compile but would put views in the wrong fields.
      return new RuntimeStatusWidgetBinding((ConstraintLayout) rootView, binding_errorLayout, filterButton, headerText, offJobLabel, offJobProgress, offJobValue, onJobLabel, onJobProgress, onJobValue, totalLabel, totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the root's Resources, so the message shows the ID's resource name rather
    // than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

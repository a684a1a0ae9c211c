/*
 * Gives typed access to the widget layout: a filter button, an icon, a nested loading layout, a
 * header, a main value with an extra value, and three label-and-value pairs. Each inflate overload
 * ends in bind, which resolves the twelve child ids in field order, wraps the loading view in its
 * own binding as soon as it is found, and throws NullPointerException naming the first missing id.
 * The private constructor stores the results in final fields, so a binding never holds a null
 * looked-up view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A nested binding over the included loading layout, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final AppCompatTextView tvExtraValue;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * Fields are in alphabetical order, which is why One, Three and Two appear in that sequence; the
   * constructor and the call in bind follow the same order.
   */
  @NonNull
  public final AppCompatTextView tvLabelOne;

  @NonNull
  public final AppCompatTextView tvLabelThree;

  @NonNull
  public final AppCompatTextView tvLabelTwo;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueOne;

  @NonNull
  public final AppCompatTextView tvValueThree;

  @NonNull
  public final AppCompatTextView tvValueTwo;

  /**
   * Eleven arguments are AppCompatTextView, so swapping two of them in bind would compile and
   * silently attach the wrong view to a field; keep the call's order matched to this parameter
   * list.
   */
  private WidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilter, @NonNull AppCompatImageView ivIcon, @NonNull LayoutLoadingBinding layLoading, @NonNull AppCompatTextView tvExtraValue, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvLabelOne, @NonNull AppCompatTextView tvLabelThree, @NonNull AppCompatTextView tvLabelTwo, @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvValueOne, @NonNull AppCompatTextView tvValueThree, @NonNull AppCompatTextView tvValueTwo) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivIcon = ivIcon;
    this.layLoading = layLoading;
    this.tvExtraValue = tvExtraValue;
    this.tvHeader = tvHeader;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
    this.tvValue = tvValue;
    this.tvValueOne = tvValueOne;
    this.tvValueThree = tvValueThree;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unapplied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the widget root, which bind must receive; with true
    // it would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it names the view that failed; if tvLabelTwo
    // is absent the message names tvLabelTwo and the four later lookups never run.
    int id;
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layLoading;
      // Only the included view's presence is checked here; its contents are resolved by the nested
      // bind below.
      View layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }
      // Runs before tvExtraValue is looked up, so the nested binding is built even if a later id
      // turns out to be missing.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.tvExtraValue;
      AppCompatTextView tvExtraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraValue == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      AppCompatTextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelThree;
      AppCompatTextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThree == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      AppCompatTextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueOne;
      AppCompatTextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tvValueThree;
      AppCompatTextView tvValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueThree == null) {
        break missingId;
      }

      id = R.id.tvValueTwo;
      AppCompatTextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the remaining risk is the root cast, which throws
      // ClassCastException for a non-ConstraintLayout root.
      return new WidgetBinding((ConstraintLayout) rootView, btnFilter, ivIcon, binding_layLoading, tvExtraValue, tvHeader, tvLabelOne, tvLabelThree, tvLabelTwo, tvValue, tvValueOne, tvValueThree, tvValueTwo);
    }
    // Converts the integer id to its resource name so the exception message names the missing view
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single_value_widget layout: a ConstraintLayout root holding an included retry layout
 * and five AppCompatTextViews. The inflate overloads create the view tree and hand it to bind.
 * bind finds each child by id in declaration order, wraps the included retry view in
 * LayRetryBinding, and constructs the binding only after all six lookups succeed; any missing view
 * aborts with a NullPointerException naming it.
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

public final class SingleValueWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the included layout through its own binding rather than as a bare View, so callers
   * reach its children through layRetry's fields.
   */
  @NonNull
  public final LayRetryBinding layRetry;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView txtNumber;

  @NonNull
  public final AppCompatTextView txtNumberLabel;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtUnit;

  private SingleValueWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull LayRetryBinding layRetry, @NonNull AppCompatTextView tvFilter, @NonNull AppCompatTextView txtNumber, @NonNull AppCompatTextView txtNumberLabel, @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtUnit) {
    this.rootView = rootView;
    this.layRetry = layRetry;
    this.tvFilter = tvFilter;
    this.txtNumber = txtNumber;
    this.txtNumberLabel = txtNumberLabel;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleValueWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleValueWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is done below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.single_value_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleValueWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layRetry;
      View layRetry = ViewBindings.findChildViewById(rootView, id);
      if (layRetry == null) {
        break missingId;
      }
      // Wraps the found include root in LayRetryBinding before tvFilter is looked up, so the retry
      // part is processed first.
      LayRetryBinding binding_layRetry = LayRetryBinding.bind(layRetry);

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      AppCompatTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtNumberLabel;
      AppCompatTextView txtNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberLabel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AppCompatTextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      return new SingleValueWidgetBinding((ConstraintLayout) rootView, binding_layRetry, tvFilter, txtNumber, txtNumberLabel, txtTitle, txtUnit);
    }
    // Reached only by a break. getResourceName turns the stored int id into the readable
    // package:id/name form; for example, an absent txtUnit yields a message ending in id/txtUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

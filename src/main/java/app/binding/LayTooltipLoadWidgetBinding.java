/*
 * Holds typed references to the fourteen child views of the load widget tooltip layout and to its
 * ConstraintLayout root, so callers can set text, icons and visibility without repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind, and code that already has the
 * inflated tree calls bind directly. bind resolves every id once and either returns a full
 * instance or throws. Because the constructor is private and only bind calls it, every public
 * field of an instance is non-null and never reassigned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class LayTooltipLoadWidgetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvLoadStatus;

  @NonNull
  public final AppCompatImageView ivLoadStatus;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility is applied to every view
   * it references, so a visibility set directly on one of those views can be replaced the next
   * time the group updates.
   */
  @NonNull
  public final Group groupPortDetail;

  @NonNull
  public final AppCompatTextView tvLoadNoPortAttached;

  @NonNull
  public final AppCompatTextView tvCapacityLabel;

  @NonNull
  public final AppCompatTextView tvCapacityValue;

  @NonNull
  public final AppCompatTextView tvCapacityUnit;

  @NonNull
  public final AppCompatTextView tvCurrentLoadLabel;

  @NonNull
  public final AppCompatTextView tvCurrentLoadValue;

  @NonNull
  public final AppCompatTextView tvCurrentLoadUnit;

  @NonNull
  public final AppCompatTextView tvDifferenceLabel;

  @NonNull
  public final AppCompatTextView tvDifferenceValue;

  @NonNull
  public final AppCompatTextView tvDifferenceUnit;

  /**
   * Private so that bind is the only caller, which guarantees each argument was found before it is
   * stored.
   */
  private LayTooltipLoadWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvLoadStatus, @NonNull AppCompatImageView ivLoadStatus, @NonNull Group groupPortDetail, @NonNull AppCompatTextView tvLoadNoPortAttached, @NonNull AppCompatTextView tvCapacityLabel, @NonNull AppCompatTextView tvCapacityValue, @NonNull AppCompatTextView tvCapacityUnit, @NonNull AppCompatTextView tvCurrentLoadLabel, @NonNull AppCompatTextView tvCurrentLoadValue, @NonNull AppCompatTextView tvCurrentLoadUnit, @NonNull AppCompatTextView tvDifferenceLabel, @NonNull AppCompatTextView tvDifferenceValue, @NonNull AppCompatTextView tvDifferenceUnit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvLoadStatus = tvLoadStatus;
    this.ivLoadStatus = ivLoadStatus;
    this.groupPortDetail = groupPortDetail;
    this.tvLoadNoPortAttached = tvLoadNoPortAttached;
    this.tvCapacityLabel = tvCapacityLabel;
    this.tvCapacityValue = tvCapacityValue;
    this.tvCapacityUnit = tvCapacityUnit;
    this.tvCurrentLoadLabel = tvCurrentLoadLabel;
    this.tvCurrentLoadValue = tvCurrentLoadValue;
    this.tvCurrentLoadUnit = tvCurrentLoadUnit;
    this.tvDifferenceLabel = tvDifferenceLabel;
    this.tvDifferenceValue = tvDifferenceValue;
    this.tvDifferenceUnit = tvDifferenceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipLoadWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipLoadWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than the parent,
    // while a non-null parent still supplies its layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_tooltip_load_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipLoadWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found, and the error path reports that id.
    int id;
    // Any failed lookup breaks out past the return, and the lookups stop at the first miss.
    // findChildViewById is generic, so a view of the wrong class at one of these ids throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadStatus;
      AppCompatTextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      id = R.id.ivLoadStatus;
      AppCompatImageView ivLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadStatus == null) {
        break missingId;
      }

      id = R.id.groupPortDetail;
      Group groupPortDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupPortDetail == null) {
        break missingId;
      }

      id = R.id.tvLoadNoPortAttached;
      AppCompatTextView tvLoadNoPortAttached = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadNoPortAttached == null) {
        break missingId;
      }

      id = R.id.tvCapacityLabel;
      AppCompatTextView tvCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityLabel == null) {
        break missingId;
      }

      id = R.id.tvCapacityValue;
      AppCompatTextView tvCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityValue == null) {
        break missingId;
      }

      id = R.id.tvCapacityUnit;
      AppCompatTextView tvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tvCurrentLoadLabel;
      AppCompatTextView tvCurrentLoadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoadLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentLoadValue;
      AppCompatTextView tvCurrentLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoadValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentLoadUnit;
      AppCompatTextView tvCurrentLoadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoadUnit == null) {
        break missingId;
      }

      id = R.id.tvDifferenceLabel;
      AppCompatTextView tvDifferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceLabel == null) {
        break missingId;
      }

      id = R.id.tvDifferenceValue;
      AppCompatTextView tvDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceValue == null) {
        break missingId;
      }

      id = R.id.tvDifferenceUnit;
      AppCompatTextView tvDifferenceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout,
      // even if all fourteen children were found.
      return new LayTooltipLoadWidgetBinding((ConstraintLayout) rootView, tvTitle, tvLoadStatus, ivLoadStatus, groupPortDetail, tvLoadNoPortAttached, tvCapacityLabel, tvCapacityValue, tvCapacityUnit, tvCurrentLoadLabel, tvCurrentLoadValue, tvCurrentLoadUnit, tvDifferenceLabel, tvDifferenceValue, tvDifferenceUnit);
    }
    // getResourceName turns the int id into a package:type/entry string. For example, a layout
    // lacking tvCapacityUnit yields a message ending in id/tvCapacityUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

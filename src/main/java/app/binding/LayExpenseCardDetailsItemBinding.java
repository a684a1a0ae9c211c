/*
 * Gives one expense entry card typed access to fifteen child views: three plain views, eleven text
 * views for mileage, work hours, diesel, amount, category, driver, reference and date, and a file
 * image. inflate creates the card and sends its root to bind; bind looks up all fifteen in the
 * order of the fields, and the first one it cannot find stops it with a NullPointerException. The
 * constructor is private and fed only by bind, so each binding is complete. The object holds only
 * references into one inflated card and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_expense_card_details_item (one expense entry card) that its callers use; every one of them is required.
 */
public final class LayExpenseCardDetailsItemBinding implements ViewBinding {
  /**
   * The card's root, cast from the bound view; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three trvie fields are typed as plain View, so callers get only View methods on them, such
   * as visibility, without a cast.
   */
  @NonNull
  public final View trvieMileage;

  @NonNull
  public final View trvieDieselUsed;

  @NonNull
  public final View trvieDriver;

  @NonNull
  public final TextView tvMileageUsed;

  @NonNull
  public final TextView tvStartMileage;

  @NonNull
  public final TextView tvEndMileage;

  @NonNull
  public final TextView tvWorkHour;

  @NonNull
  public final TextView tvMilege;

  @NonNull
  public final TextView tvDieselUsed;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivFile;

  /**
   * Sixteen parameters in the same order as the lookups in bind, which is its only caller.
   */
  private LayExpenseCardDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View trvieMileage, @NonNull View trvieDieselUsed, @NonNull View trvieDriver, @NonNull TextView tvMileageUsed, @NonNull TextView tvStartMileage, @NonNull TextView tvEndMileage, @NonNull TextView tvWorkHour, @NonNull TextView tvMilege, @NonNull TextView tvDieselUsed, @NonNull TextView tvAmount, @NonNull TextView tvCategory, @NonNull TextView tvDriver, @NonNull TextView tvReference, @NonNull TextView tvDate, @NonNull ImageView ivFile) {
    this.rootView = rootView;
    this.trvieMileage = trvieMileage;
    this.trvieDieselUsed = trvieDieselUsed;
    this.trvieDriver = trvieDriver;
    this.tvMileageUsed = tvMileageUsed;
    this.tvStartMileage = tvStartMileage;
    this.tvEndMileage = tvEndMileage;
    this.tvWorkHour = tvWorkHour;
    this.tvMilege = tvMilege;
    this.tvDieselUsed = tvDieselUsed;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDriver = tvDriver;
    this.tvReference = tvReference;
    this.tvDate = tvDate;
    this.ivFile = ivFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExpenseCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayExpenseCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, while attaching happens only through addView below;
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.lay_expense_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseCardDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the fifteen checks in sequence; a break jumps past the return to the
    // error code with id still set to the view that failed.
    missingId: {
      // The three plain views are checked first, so a layout missing one of them fails before any
      // text view is searched.
      id = R.id.trvieMileage;
      View trvieMileage = ViewBindings.findChildViewById(rootView, id);
      if (trvieMileage == null) {
        break missingId;
      }

      id = R.id.trvieDieselUsed;
      View trvieDieselUsed = ViewBindings.findChildViewById(rootView, id);
      if (trvieDieselUsed == null) {
        break missingId;
      }

      id = R.id.trvieDriver;
      View trvieDriver = ViewBindings.findChildViewById(rootView, id);
      if (trvieDriver == null) {
        break missingId;
      }

      id = R.id.tvMileageUsed;
      TextView tvMileageUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageUsed == null) {
        break missingId;
      }

      id = R.id.tvStartMileage;
      TextView tvStartMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMileage == null) {
        break missingId;
      }

      id = R.id.tvEndMileage;
      TextView tvEndMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMileage == null) {
        break missingId;
      }

      id = R.id.tvWorkHour;
      TextView tvWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHour == null) {
        break missingId;
      }

      // tvMilege and tvMileageUsed are separate ids, and each needs its own view in the layout.
      id = R.id.tvMilege;
      TextView tvMilege = ViewBindings.findChildViewById(rootView, id);
      if (tvMilege == null) {
        break missingId;
      }

      id = R.id.tvDieselUsed;
      TextView tvDieselUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselUsed == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The last check; reaching the return means all fifteen lookups produced views.
      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new LayExpenseCardDetailsItemBinding((ConstraintLayout) rootView, trvieMileage, trvieDieselUsed, trvieDriver, tvMileageUsed, tvStartMileage, tvEndMileage, tvWorkHour, tvMilege, tvDieselUsed, tvAmount, tvCategory, tvDriver, tvReference, tvDate, ivFile);
    }
    // Example: if only ivFile is missing, fourteen checks pass, id is R.id.ivFile, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

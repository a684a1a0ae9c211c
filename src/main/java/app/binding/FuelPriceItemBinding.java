/*
 * Binds one fuel_price_item row: a label, plus a value and a difference text for diesel and for
 * petrol. Both inflate overloads end in bind, which resolves the five ids in field order. bind
 * returns the holder only when all five are present; otherwise it throws with the name of the
 * first missing id.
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

public final class FuelPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDieselDifference;

  @NonNull
  public final AppCompatTextView tvDieselValue;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvPetrolDifference;

  @NonNull
  public final AppCompatTextView tvPetrolValue;

  /**
   * The constructor is private and all five text arguments share one type, so the compiler will
   * not flag two swapped arguments. Keep this order in step with the call in bind.
   */
  private FuelPriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDieselDifference, @NonNull AppCompatTextView tvDieselValue, @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvPetrolDifference, @NonNull AppCompatTextView tvPetrolValue) {
    this.rootView = rootView;
    this.tvDieselDifference = tvDieselDifference;
    this.tvDieselValue = tvDieselValue;
    this.tvLabel = tvLabel;
    this.tvPetrolDifference = tvPetrolDifference;
    this.tvPetrolValue = tvPetrolValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView runs, since the inflater itself is told not to
    // attach. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fuel_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // With tvLabel and tvPetrolValue both absent, id is left at tvLabel. The lookup breaks on the
    // first miss, and later ids are never assigned.
    missingId: {
      id = R.id.tvDieselDifference;
      AppCompatTextView tvDieselDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselDifference == null) {
        break missingId;
      }

      id = R.id.tvDieselValue;
      AppCompatTextView tvDieselValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselValue == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPetrolDifference;
      AppCompatTextView tvPetrolDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvPetrolDifference == null) {
        break missingId;
      }

      id = R.id.tvPetrolValue;
      AppCompatTextView tvPetrolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPetrolValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FuelPriceItemBinding((ConstraintLayout) rootView, tvDieselDifference, tvDieselValue, tvLabel, tvPetrolDifference, tvPetrolValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

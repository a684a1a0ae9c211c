/*
 * Exposes the fuel_price layout as a holder of two sets of fuel figures, first and second. Each
 * set has a diesel panel, a petrol panel, a state text, and label, price and price difference
 * texts for diesel and for petrol; one extra view is also held. Instances come only from bind,
 * which both inflate overloads call after inflating. bind resolves all nineteen child ids in a
 * fixed order and throws on the first that is missing, so a returned holder never has a null
 * field.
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

public final class FuelPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four panels are ConstraintLayouts separate from the root. bind looks them up first, in the
   * order diesel first, diesel second, petrol first, petrol second.
   */
  @NonNull
  public final ConstraintLayout panelDieselFirst;

  @NonNull
  public final ConstraintLayout panelDieselSecond;

  @NonNull
  public final ConstraintLayout panelPetrolFirst;

  @NonNull
  public final ConstraintLayout panelPetrolSecond;

  /**
   * Each First text has a Second counterpart with the same suffix; bind checks all seven First
   * texts before any Second text.
   */
  @NonNull
  public final AppCompatTextView tvFirstDieselLabel;

  @NonNull
  public final AppCompatTextView tvFirstDieselPrice;

  @NonNull
  public final AppCompatTextView tvFirstDieselPriceDifference;

  @NonNull
  public final AppCompatTextView tvFirstPetrolLabel;

  @NonNull
  public final AppCompatTextView tvFirstPetrolPrice;

  @NonNull
  public final AppCompatTextView tvFirstPetrolPriceDifference;

  @NonNull
  public final AppCompatTextView tvFirstState;

  @NonNull
  public final AppCompatTextView tvSecondDieselLabel;

  @NonNull
  public final AppCompatTextView tvSecondDieselPrice;

  @NonNull
  public final AppCompatTextView tvSecondDieselPriceDifference;

  @NonNull
  public final AppCompatTextView tvSecondPetrolLabel;

  @NonNull
  public final AppCompatTextView tvSecondPetrolPrice;

  @NonNull
  public final AppCompatTextView tvSecondPetrolPriceDifference;

  @NonNull
  public final AppCompatTextView tvSecondState;

  /**
   * view is typed as a plain View, so any widget with that id satisfies bind; it is the last id
   * checked.
   */
  @NonNull
  public final View view;

  /**
   * Private. Most arguments share the AppCompatTextView type, so the compiler does not catch two
   * swapped neighbours; keep this order aligned with the call in bind.
   */
  private FuelPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panelDieselFirst, @NonNull ConstraintLayout panelDieselSecond, @NonNull ConstraintLayout panelPetrolFirst, @NonNull ConstraintLayout panelPetrolSecond, @NonNull AppCompatTextView tvFirstDieselLabel, @NonNull AppCompatTextView tvFirstDieselPrice, @NonNull AppCompatTextView tvFirstDieselPriceDifference, @NonNull AppCompatTextView tvFirstPetrolLabel, @NonNull AppCompatTextView tvFirstPetrolPrice, @NonNull AppCompatTextView tvFirstPetrolPriceDifference, @NonNull AppCompatTextView tvFirstState, @NonNull AppCompatTextView tvSecondDieselLabel, @NonNull AppCompatTextView tvSecondDieselPrice, @NonNull AppCompatTextView tvSecondDieselPriceDifference, @NonNull AppCompatTextView tvSecondPetrolLabel, @NonNull AppCompatTextView tvSecondPetrolPrice, @NonNull AppCompatTextView tvSecondPetrolPriceDifference, @NonNull AppCompatTextView tvSecondState, @NonNull View view) {
    this.rootView = rootView;
    this.panelDieselFirst = panelDieselFirst;
    this.panelDieselSecond = panelDieselSecond;
    this.panelPetrolFirst = panelPetrolFirst;
    this.panelPetrolSecond = panelPetrolSecond;
    this.tvFirstDieselLabel = tvFirstDieselLabel;
    this.tvFirstDieselPrice = tvFirstDieselPrice;
    this.tvFirstDieselPriceDifference = tvFirstDieselPriceDifference;
    this.tvFirstPetrolLabel = tvFirstPetrolLabel;
    this.tvFirstPetrolPrice = tvFirstPetrolPrice;
    this.tvFirstPetrolPriceDifference = tvFirstPetrolPriceDifference;
    this.tvFirstState = tvFirstState;
    this.tvSecondDieselLabel = tvSecondDieselLabel;
    this.tvSecondDieselPrice = tvSecondDieselPrice;
    this.tvSecondDieselPriceDifference = tvSecondDieselPriceDifference;
    this.tvSecondPetrolLabel = tvSecondPetrolLabel;
    this.tvSecondPetrolPrice = tvSecondPetrolPrice;
    this.tvSecondPetrolPriceDifference = tvSecondPetrolPriceDifference;
    this.tvSecondState = tvSecondState;
    this.view = view;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static FuelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. attachToParent true then
    // adds the root to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fuel_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPriceBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so on a break id still names the failing view. With
    // tvFirstState and view both missing, the message names tvFirstState, the earlier of the two.
    missingId: {
      id = R.id.panelDieselFirst;
      ConstraintLayout panelDieselFirst = ViewBindings.findChildViewById(rootView, id);
      if (panelDieselFirst == null) {
        break missingId;
      }

      id = R.id.panelDieselSecond;
      ConstraintLayout panelDieselSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelDieselSecond == null) {
        break missingId;
      }

      id = R.id.panelPetrolFirst;
      ConstraintLayout panelPetrolFirst = ViewBindings.findChildViewById(rootView, id);
      if (panelPetrolFirst == null) {
        break missingId;
      }

      id = R.id.panelPetrolSecond;
      ConstraintLayout panelPetrolSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelPetrolSecond == null) {
        break missingId;
      }

      // findChildViewById returns its generic type unchecked, so a plain TextView under one of
      // these ids fails with ClassCastException on assignment rather than yielding null.
      id = R.id.tvFirstDieselLabel;
      AppCompatTextView tvFirstDieselLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDieselLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstDieselPrice;
      AppCompatTextView tvFirstDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDieselPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstDieselPriceDifference;
      AppCompatTextView tvFirstDieselPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDieselPriceDifference == null) {
        break missingId;
      }

      id = R.id.tvFirstPetrolLabel;
      AppCompatTextView tvFirstPetrolLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPetrolLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstPetrolPrice;
      AppCompatTextView tvFirstPetrolPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPetrolPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstPetrolPriceDifference;
      AppCompatTextView tvFirstPetrolPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPetrolPriceDifference == null) {
        break missingId;
      }

      // tvFirstState comes after the petrol texts in the lookup order. A missing state text is
      // reported only once every diesel and petrol First text was found.
      id = R.id.tvFirstState;
      AppCompatTextView tvFirstState = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstState == null) {
        break missingId;
      }

      id = R.id.tvSecondDieselLabel;
      AppCompatTextView tvSecondDieselLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDieselLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondDieselPrice;
      AppCompatTextView tvSecondDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDieselPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondDieselPriceDifference;
      AppCompatTextView tvSecondDieselPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDieselPriceDifference == null) {
        break missingId;
      }

      id = R.id.tvSecondPetrolLabel;
      AppCompatTextView tvSecondPetrolLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPetrolLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondPetrolPrice;
      AppCompatTextView tvSecondPetrolPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPetrolPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondPetrolPriceDifference;
      AppCompatTextView tvSecondPetrolPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPetrolPriceDifference == null) {
        break missingId;
      }

      // tvSecondState follows the same pattern for the second set.
      id = R.id.tvSecondState;
      AppCompatTextView tvSecondState = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondState == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nineteen ids were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so any other root type throws
      // ClassCastException.
      return new FuelPriceBinding((ConstraintLayout) rootView, panelDieselFirst, panelDieselSecond, panelPetrolFirst, panelPetrolSecond, tvFirstDieselLabel, tvFirstDieselPrice, tvFirstDieselPriceDifference, tvFirstPetrolLabel, tvFirstPetrolPrice, tvFirstPetrolPriceDifference, tvFirstState, tvSecondDieselLabel, tvSecondDieselPrice, tvSecondDieselPriceDifference, tvSecondPetrolLabel, tvSecondPetrolPrice, tvSecondPetrolPriceDifference, tvSecondState, view);
    }
    // getResourceName converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

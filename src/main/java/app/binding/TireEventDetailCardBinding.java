/*
 * Binds the views of a tire event detail card layout, so callers can set the date, event, mileage,
 * object number, description and their labels without looking them up. inflate builds the layout
 * and passes its root to bind. bind fetches thirteen required child views by ID in a fixed order
 * and wraps them with the root in one object whose fields cannot be reassigned. The first child
 * that cannot be found stops the binding with a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class TireEventDetailCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind takes it from the view passed in rather than
   * from a lookup.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layEvent;

  @NonNull
  public final CardView tireCard;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateValue;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEvent;

  @NonNull
  public final AppCompatTextView tvEventBy;

  @NonNull
  public final AppCompatTextView tvEventValue;

  @NonNull
  public final AppCompatTextView tvMileage;

  @NonNull
  public final AppCompatTextView tvMileageValue;

  @NonNull
  public final AppCompatTextView tvObjectNo;

  @NonNull
  public final AppCompatTextView tvObjectNoValue;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private TireEventDetailCardBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layEvent, @NonNull CardView tireCard,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateValue,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvEvent,
      @NonNull AppCompatTextView tvEventBy, @NonNull AppCompatTextView tvEventValue,
      @NonNull AppCompatTextView tvMileage, @NonNull AppCompatTextView tvMileageValue,
      @NonNull AppCompatTextView tvObjectNo, @NonNull AppCompatTextView tvObjectNoValue,
      @NonNull View viewBottomDivider) {
    this.root = root;
    this.layEvent = layEvent;
    this.tireCard = tireCard;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvDescription = tvDescription;
    this.tvEvent = tvEvent;
    this.tvEventBy = tvEventBy;
    this.tvEventValue = tvEventValue;
    this.tvMileage = tvMileage;
    this.tvMileageValue = tvMileageValue;
    this.tvObjectNo = tvObjectNo;
    this.tvObjectNoValue = tvObjectNoValue;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TireEventDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it to the parent. The next step adds it only when asked.
    View root = inflater.inflate(R.layout.lay_tire_event_detail_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static TireEventDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // names the first missing view. Reordering the lookups changes which ID is reported when
    // several views are absent.
    missingId: {
      id = R.id.layEvent;
      // findChildViewById searches all of the root's descendants, so views nested inside layEvent
      // or tireCard are found here as well.
      ConstraintLayout layEvent = ViewBindings.findChildViewById(rootView, id);
      if (layEvent == null) {
        break missingId;
      }

      id = R.id.tireCard;
      CardView tireCard = ViewBindings.findChildViewById(rootView, id);
      if (tireCard == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      AppCompatTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      AppCompatTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvEventBy;
      AppCompatTextView tvEventBy = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBy == null) {
        break missingId;
      }

      id = R.id.tvEventValue;
      AppCompatTextView tvEventValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventValue == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      AppCompatTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMileageValue;
      AppCompatTextView tvMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageValue == null) {
        break missingId;
      }

      id = R.id.tvObjectNo;
      AppCompatTextView tvObjectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNo == null) {
        break missingId;
      }

      id = R.id.tvObjectNoValue;
      AppCompatTextView tvObjectNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNoValue == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, as this cast requires.
      return new TireEventDetailCardBinding((ConstraintLayout) rootView, layEvent, tireCard, tvDate,
          tvDateValue, tvDescription, tvEvent, tvEventBy, tvEventValue, tvMileage, tvMileageValue,
          tvObjectNo, tvObjectNoValue, viewBottomDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

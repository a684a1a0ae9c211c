/*
 * Binds a ConstraintLayout root with five required TextViews. The inflate overloads build the view
 * from the layout resource and pass it to bind. bind looks each TextView up by id and stops at the
 * first missing one; otherwise it returns a binding whose fields all point into that one view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_analog_data_detail_card, one reading of the analog data detail.
 */
public final class LayAnalogDataDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataTimeText;

  @NonNull
  public final TextView currentValText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView ignText;

  private LayAnalogDataDetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dataTimeText, @NonNull TextView currentValText, @NonNull TextView speedText, @NonNull TextView distanceText, @NonNull TextView ignText) {
    this.rootView = rootView;
    this.dataTimeText = dataTimeText;
    this.currentValText = currentValText;
    this.speedText = speedText;
    this.distanceText = distanceText;
    this.ignText = ignText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.lay_analog_data_detail_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run dataTimeText, currentValText, speedText, distanceText, ignText. If speedText
    // is the first one absent, id is R.id.speedText at the break.
    missingId: {
      id = R.id.dataTimeText;
      TextView dataTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dataTimeText == null) {
        break missingId;
      }

      id = R.id.currentValText;
      TextView currentValText = ViewBindings.findChildViewById(rootView, id);
      if (currentValText == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.ignText;
      TextView ignText = ViewBindings.findChildViewById(rootView, id);
      if (ignText == null) {
        break missingId;
      }

      // The root is cast without a check; a different root type throws ClassCastException.
      return new LayAnalogDataDetailCardBinding((ConstraintLayout) rootView, dataTimeText, currentValText, speedText, distanceText, ignText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null field, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

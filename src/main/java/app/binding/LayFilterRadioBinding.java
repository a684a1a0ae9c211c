/*
 * Binds a radio-style filter row under a LinearLayout root: an indicator view, a name label and a
 * radio button. bind finds the three children in order. The constructor stores the button and the
 * label twice each, so there are three lookups but five public view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_filter_radio.
 * Several fields name the same view under the different names its callers use: rbFilter is radioButton, tvFilterName is name.
 */
public final class LayFilterRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View allIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton rbFilter;

  @NonNull
  public final TextView tvFilterName;

  private LayFilterRadioBinding(@NonNull LinearLayout rootView, @NonNull View allIndicator, @NonNull TextView name, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.allIndicator = allIndicator;
    this.name = name;
    this.radioButton = radioButton;
    // rbFilter and radioButton hold the same RadioButton, so a listener or checked state set
    // through one is seen through the other.
    this.rbFilter = radioButton;
    // The label is shared the same way: text set through tvFilterName appears in name.
    this.tvFilterName = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the root come back for bind. A true attachToParent needs
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.lay_filter_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // allIndicator is typed as a plain View, so any widget under that id is accepted. A missing
      // one still aborts before name and radioButton are searched.
      id = R.id.allIndicator;
      View allIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new LayFilterRadioBinding((LinearLayout) rootView, allIndicator, name, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated filter_radio row, one radio button beside one text view, and exposes those two
 * views under several field names. The only inflate overload takes a parent and delegates to bind.
 * bind requires just the two IDs checkBox and name, then the constructor copies each found view
 * into every field that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of filter_radio.
 * Several fields name the same view under the different names its callers use: iuName is name, label is name, radioButton is checkBox, title is name, tvFilterTitle is name, tvTitle is name.
 */
public final class FilterRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final TextView iuName;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only two views come in, yet eight fields go out. Setting text through title, label or tvTitle
   * therefore changes the same TextView, and checking radioButton also checks checkBox.
   */
  private FilterRadioBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iuName = name;
    this.label = name;
    this.name = name;
    this.radioButton = checkBox;
    this.title = name;
    this.tvFilterTitle = name;
    this.tvTitle = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists here, so callers pass a parent (possibly null) and the attach
   * flag explicitly. A true flag needs a non-null parent.
   */
  @NonNull
  public static FilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRadioBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as a view is missing; checkBox is looked up before name,
    // so if both are absent the error names checkBox.
    missingId: {
      id = R.id.checkBox;
      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FilterRadioBinding((RelativeLayout) rootView, checkBox, name);
    }
    // Reports the failed ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

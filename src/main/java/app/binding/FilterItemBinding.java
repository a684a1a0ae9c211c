/*
 * Binds a filter row: inflate builds the row from its layout and optionally adds it to parent,
 * then bind looks up the check box and name text view, throwing a NullPointerException that names
 * the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.CustomCheckBox;
import androidx.viewbinding.ViewBindings;

public final class FilterItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCheckBox checkBox;

  @NonNull
  public final AppCompatTextView name;

  /** The same views under the names some adapters use. */
  @NonNull
  public final CustomCheckBox cbFilter;

  /**
   * Another alias of name, like iuName, so all three fields refer to one text view and text set
   * through any of them changes the same row.
   */
  @NonNull
  public final AppCompatTextView tvFilterName;

  @NonNull
  public final AppCompatTextView iuName;

  private FilterItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomCheckBox checkBox,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.cbFilter = checkBox;
    this.tvFilterName = name;
    this.iuName = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself, which bind needs; parent
    // only supplies layout params, and attaching is done separately with addView.
    View root = inflater.inflate(R.layout.lay_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_main;
      CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; otherwise this cast throws ClassCastException
      // after both lookups have succeeded.
      return new FilterItemBinding((RelativeLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

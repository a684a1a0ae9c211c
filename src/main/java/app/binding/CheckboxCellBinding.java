/*
 * Binds the checkbox_cell layout to its single checkbox. inflate creates the cell from the layout
 * resource and optionally adds it to the parent. bind then looks the checkbox up by ID and returns
 * a binding only when it is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for checkbox_cell, one cell of the table's checkbox column.
 */
public final class CheckboxCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private CheckboxCellBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here. Passing parent lets the inflater build
   * LayoutParams for the LinearLayout root.
   */
  @NonNull
  public static CheckboxCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCellBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has one exit. A missing checkbox breaks out with id still
    // R.id.checkbox, which the error below turns into its resource name.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new CheckboxCellBinding((LinearLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

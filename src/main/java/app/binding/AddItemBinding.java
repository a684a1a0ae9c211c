/*
 * Inflates or wraps the add_item layout and keeps typed references to its two buttons, its name
 * field and the layout around that field. Both inflate overloads end in bind, which looks up every
 * required child by id and either builds the binding or throws, so an instance exists only when
 * all four views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of add_item.
 */
public final class AddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputLayout inputName;

  private AddItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnCancel, @NonNull TextInputEditText editName, @NonNull TextInputLayout inputName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.editName = editName;
    this.inputName = inputName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent instead of
    // the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break out of this block reports the first absent view in
    // the order btnAdd, btnCancel, editName, inputName.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editName;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      return new AddItemBinding((LinearLayout) rootView, btnAdd, btnCancel, editName, inputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only editName absent, the message ends in the full resource name, such as
    // <package>:id/editName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

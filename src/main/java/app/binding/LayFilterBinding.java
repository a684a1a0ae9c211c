/*
 * Binds a filter row made of a check box and a name label inside a RelativeLayout root. inflate
 * creates the view and hands it to bind, which resolves both children or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_filter: the check box (ch_main) and the name (tv_name).
 */
public final class LayFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  private LayFilterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand still lets parent supply layout params.
    // parent must not be null if attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.lay_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterBinding bind(@NonNull View rootView) {
    int id;
    // The check box is resolved before the name. If both are absent, the message reports ch_main,
    // because the break happens on the first failure.
    missingId: {
      id = R.id.ch_main;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the root of lay_filter is one; otherwise this throws
      // ClassCastException.
      return new LayFilterBinding((RelativeLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell layout, a LinearLayout holding a text view and an image view that use the
 * framework ids android.R.id.text1 and android.R.id.icon instead of app ids. The single inflate
 * overload inflates detached, optionally attaches to the parent, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for cell, one table cell: the text and the icon keep the framework ids text1 and icon, which the table adapters also look up by id.
 */
public final class CellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatImageView icon;

  private CellBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView text1, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.text1 = text1;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is always inflated detached; the attach decision is made by the next check.
    View root = inflater.inflate(R.layout.cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because these ids live in android.R, a missing view is reported with the framework
      // package, e.g. android:id/text1.
      id = android.R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the cell root to be a LinearLayout.
      return new CellBinding((LinearLayout) rootView, text1, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

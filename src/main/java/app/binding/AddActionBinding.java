/*
 * Binds the lay_add_action row, a LinearLayout holding a remove ImageView and a TextView, so
 * callers can reach both without findViewById. Both inflate overloads finish in bind. bind
 * requires btnRemove and then tvItem, and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_add_action (one row of a removable text list) that its callers use; every
 * one of them is required.
 */
public final class AddActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView tvItem;

  private AddActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRemove, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, the row is added
    // with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.lay_add_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row missing both ids reports btnRemove. A row with btnRemove but no
      // tvItem reaches the break with id set to R.id.tvItem, and the message ends in :id/tvItem.
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new AddActionBinding((LinearLayout) rootView, btnRemove, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

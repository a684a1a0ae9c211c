/*
 * Wraps the item_row layout, a LinearLayout root holding a RadioButton and two text views.
 * Instances come either from the three-argument inflate or from bind on an existing tree; both
 * paths end in bind, which returns a holder with all three views set or throws naming the first id
 * it could not find.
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
 * Holds the views of item_row.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbSelected, @NonNull TextView tvName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rbSelected = rbSelected;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout parameters, so passing a parent
    // with attachToParent false gives correctly sized rows that the caller adds later, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go rbSelected, tvName, tvTypeName; a missing tvName stops the search there with id
      // on tvName for the message.
      id = R.id.rbSelected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when all three ids were found.
      return new ItemRowBinding((LinearLayout) rootView, rbSelected, tvName, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

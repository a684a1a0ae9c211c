/*
 * Gives typed access to one plain row: a name, a value, a percentage, a range container and a
 * progress view. inflate creates plain_row and passes it to bind. bind resolves all five children
 * under the root in a fixed order and throws NullPointerException naming the first that is
 * missing, so a returned instance always holds five non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of plain_row that its callers use; every one of them is required.
 */
public final class PlainRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewProgress;

  private PlainRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRange, @NonNull TextView tvName, @NonNull TextView tvPercentage, @NonNull TextView tvValue, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.llRange = llRange;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.tvValue = tvValue;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. When attachToParent is true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.plain_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is llRange, tvName, tvPercentage, tvValue, viewProgress. For example, a
    // layout lacking both tvName and viewProgress fails with tvName's resource name.
    missingId: {
      id = R.id.llRange;
      LinearLayout llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new PlainRowBinding((LinearLayout) rootView, llRange, tvName, tvPercentage, tvValue, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

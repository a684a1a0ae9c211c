/*
 * Binds the speed_item layout, a LinearLayout root that contains a nested LinearLayout, a TextView
 * and an AppCompatImageView. inflate creates the tree and delegates to bind. bind resolves the
 * three ids in order and builds the instance, or throws a NullPointerException carrying the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of speed_item that its callers use; every one of them is required.
 */
public final class SpeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout, separate from rootView, that is found by id among the root's
   * descendants.
   */
  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final AppCompatImageView ivSelectedSpeed;

  private SpeedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSpeed, @NonNull TextView tvSpeed, @NonNull AppCompatImageView ivSelectedSpeed) {
    this.rootView = rootView;
    this.layoutSpeed = layoutSpeed;
    this.tvSpeed = tvSpeed;
    this.ivSelectedSpeed = ivSelectedSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. A true attachToParent adds the view
    // afterwards and then needs parent non-null.
    View root = inflater.inflate(R.layout.speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.ivSelectedSpeed;
      AppCompatImageView ivSelectedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSpeed == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root is cast to LinearLayout
      // without a check.
      return new SpeedItemBinding((LinearLayout) rootView, layoutSpeed, tvSpeed, ivSelectedSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

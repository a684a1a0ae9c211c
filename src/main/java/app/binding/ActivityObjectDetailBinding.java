/*
 * Inflates or wraps activity_object_detail, whose only required child is a RecyclerView under a
 * LinearLayout root. bind looks up that one view, then either returns the holder or throws naming
 * the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_object_detail that its callers use; every one of them is required.
 */
public final class ActivityObjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvObjectDetail;

  private ActivityObjectDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvObjectDetail) {
    this.rootView = rootView;
    this.rvObjectDetail = rvObjectDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true needs a non-null
    // parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_object_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvObjectDetail;
      // Only views below rootView are searched; null means this layout does not contain the ID.
      RecyclerView rvObjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvObjectDetail == null) {
        break missingId;
      }

      return new ActivityObjectDetailBinding((LinearLayout) rootView, rvObjectDetail);
    }
    // Reached only when rvObjectDetail was not found, so id here is always R.id.rvObjectDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lay_no_data layout, rooted in a ConstraintLayout, to an inner ConstraintLayout and a
 * TextView. Inflation ends in bind, which requires both views and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_no_data that its callers use; every one of them is required.
 */
public final class LayNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from rootView, found by its own id among the root's descendants even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final TextView tvNoData;

  private LayNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_no_data, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating detached; parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clNoData is searched first, so when both views are missing the message names clNoData
      // rather than tvNoData.
      id = R.id.clNoData;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayNoDataBinding((ConstraintLayout) rootView, clNoData, tvNoData);
    }
    // id still holds the value set just before the failed lookup, since each step assigns it
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_job_checkpoints, whose only required child is a BaseRecyclerView under
 * R.id.rvCheckPoints. inflate creates the tree, and bind checks for that one view. If it is
 * absent, bind throws a NullPointerException with the view's resource name; otherwise it stores
 * the view next to the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class JobCheckpointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvCheckPoints;

  private JobCheckpointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView rvCheckPoints) {
    this.rootView = rootView;
    this.rvCheckPoints = rvCheckPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCheckpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument overload, so callers always choose parent and attachToParent.
    // Inflating with attachToRoot false lets parent supply layout params. The view is added below
    // only on request, and that fails for a null parent.
    View root = inflater.inflate(R.layout.fragment_job_checkpoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCheckpointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCheckPoints;
      BaseRecyclerView rvCheckPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckPoints == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has succeeded.
      return new JobCheckpointsBinding((ConstraintLayout) rootView, rvCheckPoints);
    }
    // Only R.id.rvCheckPoints can be in id here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

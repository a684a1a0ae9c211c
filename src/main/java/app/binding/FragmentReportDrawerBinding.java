/*
 * Wraps fragment_report_drawer, giving typed access to a MaterialButtonToggleGroup and a
 * RecyclerView under a LinearLayout root. Only the three-argument inflate exists, so callers
 * always supply a parent choice and an attach flag. It calls bind, which resolves the toggle group
 * first and then the list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binding for fragment_report_drawer: the report/chart toggle above the drawer list.
 */
public final class FragmentReportDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup rbGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReportDrawerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButtonToggleGroup rbGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rbGroup = rbGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_report_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbGroup;
      MaterialButtonToggleGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      // Reached only once rbGroup was found. If both views are missing, the error names rbGroup
      // because its lookup runs first.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentReportDrawerBinding((LinearLayout) rootView, rbGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_eye_beacon_list layout: a toolbar, a RecyclerView and an included no-data
 * panel that gets its own nested binding. inflate inflates the layout and hands the root to bind.
 * bind finds the toolbar, the list and the panel in that order, builds the panel's binding from
 * the found view, and only then creates this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomToolbar;

public final class ActivityEyeBeaconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a nested binding rather than a view, so callers reach the panel's contents through
   * that binding's own fields.
   */
  @NonNull
  public final NoDataPanelBinding panelNoData;

  /**
   * Private; bind passes in the already-built nested binding, not the raw panel view.
   */
  private ActivityEyeBeaconListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull NoDataPanelBinding panelNoData) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.panelNoData = panelNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEyeBeaconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEyeBeaconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_eye_beacon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyeBeaconListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      // Found as a plain View, since here it is only the root of the included layout; its typed
      // form comes from the nested binding built next.
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // Builds the nested binding before this one exists, so if NoDataPanelBinding.bind throws,
      // this bind fails too.
      NoDataPanelBinding binding_panelNoData = NoDataPanelBinding.bind(panelNoData);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityEyeBeaconListBinding((ConstraintLayout) rootView, toolbar, recyclerView, binding_panelNoData);
    }
    // Reports the first missing ID of the three lookups, in resource-name form such as
    // ...:id/panelNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a panel whose root LinearLayout is also exposed as layoutPanel, together with a peek
 * header and start and end info texts. Unlike the other views, the panel is taken by casting the
 * root, because the child search used for the rest looks only below the root and never at the root
 * itself.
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
 * Holds the views of lay_fuel_usage_map_panel, the bottom sheet under a report's path map: the panel,
 * its peek header and the start and end texts. bind() throws if a view is missing.
 */
public final class LayFuelUsageMapPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The root itself, under its own id. */
  @NonNull
  public final LinearLayout layoutPanel;

  /**
   * layoutPeek, tvStartInfo and tvEndInfo must all be descendants of the root; views with these
   * ids elsewhere in the hierarchy are not found.
   */
  @NonNull
  public final LinearLayout layoutPeek;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvEndInfo;

  private LayFuelUsageMapPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPanel,
      @NonNull LinearLayout layoutPeek, @NonNull TextView tvStartInfo, @NonNull TextView tvEndInfo) {
    this.rootView = rootView;
    this.layoutPanel = layoutPanel;
    this.layoutPeek = layoutPeek;
    this.tvStartInfo = tvStartInfo;
    this.tvEndInfo = tvEndInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelUsageMapPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the panel root for bind. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_fuel_usage_map_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelUsageMapPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup and no null check here. This cast fails only with ClassCastException
      // when the root is not a LinearLayout, before any id is assigned.
      LinearLayout layoutPanel = (LinearLayout) rootView;

      id = R.id.layoutPeek;
      LinearLayout layoutPeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeek == null) {
        break missingId;
      }

      id = R.id.tvStartInfo;
      TextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.tvEndInfo;
      TextView tvEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndInfo == null) {
        break missingId;
      }

      // rootView and layoutPanel are the same object, so getRoot() and layoutPanel are
      // interchangeable.
      return new LayFuelUsageMapPanelBinding((LinearLayout) rootView, layoutPanel, layoutPeek,
          tvStartInfo, tvEndInfo);
    }
    // id is set before the first lookup that can break, so it is always assigned when control
    // reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds lay_report_card, a FrameLayout root, and wraps its noDataLayout child in a nested
 * NoDataPanelBinding so callers reach that panel's views through this one object; inflate creates
 * the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_report_card that its callers use; every one of them is required.
 */
public final class LayReportCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding rather than a View: bind builds it from the child found under the noDataLayout id.
   */
  @NonNull
  public final NoDataPanelBinding noDataLayout;

  private LayReportCardBinding(@NonNull FrameLayout rootView, @NonNull NoDataPanelBinding noDataLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReportCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noDataLayout;
      // Searched as a plain View because the nested binding, not this class, types and resolves
      // the panel's contents.
      View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutView == null) {
        break missingId;
      }
      // Runs only after the child is found; anything NoDataPanelBinding.bind throws propagates out
      // of this bind unchanged.
      NoDataPanelBinding noDataLayout = NoDataPanelBinding.bind(noDataLayoutView);

      return new LayReportCardBinding((FrameLayout) rootView, noDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

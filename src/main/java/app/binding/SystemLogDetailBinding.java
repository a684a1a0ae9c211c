/*
 * Wraps an inflated system_log_detail tree with a LinearLayout root and exposes four required
 * descendants: an inner LinearLayout, two TextViews and a RecyclerView. Callers either use an
 * inflate overload, which inflates the layout and hands its root to bind, or call bind directly on
 * a view that is already inflated. bind resolves the children in a fixed order and throws on the
 * first one that is absent, so an instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of system_log_detail that its callers use; every one of them is required.
 */
public final class SystemLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * errorIdText is searched from rootView rather than from this layout, so bind does not check
   * that it sits inside errorIdLayout.
   */
  @NonNull
  public final LinearLayout errorIdLayout;

  @NonNull
  public final TextView errorIdText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final RecyclerView recyclerView;

  private SystemLogDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorIdLayout, @NonNull TextView errorIdText, @NonNull TextView dataText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorIdLayout = errorIdLayout;
    this.errorIdText = errorIdText;
    this.dataText = dataText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, and parent only supplies
    // layout parameters; the addView below does the attaching.
    View root = inflater.inflate(R.layout.system_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLogDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run errorIdLayout, errorIdText, dataText, recyclerView, and id always holds the one
    // being tried. If dataText is absent, the search stops there, recyclerView is never looked up,
    // and the exception names dataText.
    missingId: {
      id = R.id.errorIdLayout;
      LinearLayout errorIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorIdLayout == null) {
        break missingId;
      }

      id = R.id.errorIdText;
      TextView errorIdText = ViewBindings.findChildViewById(rootView, id);
      if (errorIdText == null) {
        break missingId;
      }

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws.
      return new SystemLogDetailBinding((LinearLayout) rootView, errorIdLayout, errorIdText, dataText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a lay_loading_unloading_summary_card tree, with a LinearLayout root and four required
 * TextViews, into final fields. inflate builds the tree and passes it to bind, which looks the
 * four views up in field order. The binding is constructed only if all four are found; otherwise a
 * NullPointerException names the first missing ID.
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
 * Holds the views of lay_loading_unloading_summary_card.
 */
public final class LayLoadingUnloadingSummaryCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as the narrowed LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvLoadingCount;

  @NonNull
  public final TextView tvUnloadingCount;

  @NonNull
  public final TextView tvTotalLoad;

  /**
   * Reached only from bind, so every field is non-null once the object exists.
   */
  private LayLoadingUnloadingSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicle, @NonNull TextView tvLoadingCount, @NonNull TextView tvUnloadingCount, @NonNull TextView tvTotalLoad) {
    this.rootView = rootView;
    this.tvVehicle = tvVehicle;
    this.tvLoadingCount = tvLoadingCount;
    this.tvUnloadingCount = tvUnloadingCount;
    this.tvTotalLoad = tvTotalLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadingUnloadingSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoadingUnloadingSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the card's own root rather than the parent.
    View root = inflater.inflate(R.layout.lay_loading_unloading_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadingUnloadingSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of four ordered lookups; a break at any of them skips the remaining ones and
      // goes straight to the error path.
      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvLoadingCount;
      TextView tvLoadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCount == null) {
        break missingId;
      }

      id = R.id.tvUnloadingCount;
      TextView tvUnloadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingCount == null) {
        break missingId;
      }

      id = R.id.tvTotalLoad;
      TextView tvTotalLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoad == null) {
        break missingId;
      }

      // Cast to LinearLayout after all lookups pass; another root type throws ClassCastException
      // here.
      return new LayLoadingUnloadingSummaryCardBinding((LinearLayout) rootView, tvVehicle, tvLoadingCount, tvUnloadingCount, tvTotalLoad);
    }
    // Names the failed lookup by its full resource name, such as package:id/tvTotalLoad when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

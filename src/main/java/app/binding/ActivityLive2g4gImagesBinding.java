/*
 * Binds activity_live2g4g_images, a ConstraintLayout root with an included no-data panel and a
 * RecyclerView. inflate creates the tree and calls bind. bind binds the panel through
 * NoDataPanelBinding, then finds the list. If either id is missing, it throws, naming that id.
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

/**
 * Holds the views of activity_live2g4g_images that Live2g4gImagesActivity uses; every one of them is required.
 */
public final class ActivityLive2g4gImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included no-data layout rather than the view, so callers reach the
   * panel's views through it.
   */
  @NonNull
  public final NoDataPanelBinding layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLive2g4gImagesBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataPanelBinding layoutNoData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLive2g4gImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLive2g4gImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, supplies only layout params; attaching happens through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live2g4g_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLive2g4gImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoData;
      // The included root is found as a plain View so that NoDataPanelBinding.bind can resolve its
      // own children.
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      // Any checks on the panel's own children run here, before recyclerView is searched for.
      NoDataPanelBinding layoutNoData = NoDataPanelBinding.bind(layoutNoDataView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLive2g4gImagesBinding((ConstraintLayout) rootView, layoutNoData, recyclerView);
    }
    // id is either R.id.layoutNoData or R.id.recyclerView, whichever was being searched for when
    // the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

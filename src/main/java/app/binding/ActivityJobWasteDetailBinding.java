/*
 * Binds activity_job_waste_detail, a CoordinatorLayout root with two ImageViews, three included
 * panels and a ViewPager2. inflate creates the tree and passes it to bind. bind checks each id in
 * a fixed order; for each panel it finds the included root view and hands it to that panel's own
 * binding class. It builds the holder only if every lookup succeeds, and otherwise throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_job_waste_detail that its callers use; every one of them is required.
 */
public final class ActivityJobWasteDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBackDetail;

  @NonNull
  public final ImageView btnPlayback;

  /**
   * This field and the next two are bindings of included layouts rather than views, so their inner
   * views are reached through them.
   */
  @NonNull
  public final LayJobDetailsBinding panelJobDetails;

  @NonNull
  public final LayJobOptionsBinding panelOptions;

  @NonNull
  public final LayJobVehicleToolbarBinding panelVehicleToolbar;

  @NonNull
  public final ViewPager2 viewpagerCheckpoints;

  /**
   * Receives the views in the order bind finds them; the three panel bindings have different
   * types, so they cannot be swapped without a compile error.
   */
  private ActivityJobWasteDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBackDetail, @NonNull ImageView btnPlayback, @NonNull LayJobDetailsBinding panelJobDetails, @NonNull LayJobOptionsBinding panelOptions, @NonNull LayJobVehicleToolbarBinding panelVehicleToolbar, @NonNull ViewPager2 viewpagerCheckpoints) {
    this.rootView = rootView;
    this.btnBackDetail = btnBackDetail;
    this.btnPlayback = btnPlayback;
    this.panelJobDetails = panelJobDetails;
    this.panelOptions = panelOptions;
    this.panelVehicleToolbar = panelVehicleToolbar;
    this.viewpagerCheckpoints = viewpagerCheckpoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobWasteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobWasteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_waste_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobWasteDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.btnBackDetail;
      ImageView btnBackDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDetail == null) {
        break missingId;
      }

      id = R.id.btnPlayback;
      ImageView btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.panelJobDetails;
      // Found as a plain View; its children are bound on the next step by the panel's own binding
      // class.
      View panelJobDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (panelJobDetailsView == null) {
        break missingId;
      }
      // Any checks inside the panel run here, so a problem there surfaces before panelOptions is
      // searched for.
      LayJobDetailsBinding panelJobDetails = LayJobDetailsBinding.bind(panelJobDetailsView);

      id = R.id.panelOptions;
      View panelOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (panelOptionsView == null) {
        break missingId;
      }
      LayJobOptionsBinding panelOptions = LayJobOptionsBinding.bind(panelOptionsView);

      id = R.id.panelVehicleToolbar;
      View panelVehicleToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleToolbarView == null) {
        break missingId;
      }
      // By this point all three panel bindings are built, and only the pager remains to be found.
      LayJobVehicleToolbarBinding panelVehicleToolbar = LayJobVehicleToolbarBinding.bind(panelVehicleToolbarView);

      id = R.id.viewpagerCheckpoints;
      ViewPager2 viewpagerCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCheckpoints == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root throws ClassCastException.
      return new ActivityJobWasteDetailBinding((CoordinatorLayout) rootView, btnBackDetail, btnPlayback, panelJobDetails, panelOptions, panelVehicleToolbar, viewpagerCheckpoints);
    }
    // Example: if viewpagerCheckpoints is absent, all three panels have already been bound, and
    // the message names viewpagerCheckpoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_master_report_obd_detail and keeps the root as a plain View, also exposed as
 * rootPanel. bind requires four children: an app bar, an included table panel wrapped in
 * TableViewPanelBinding, a text view and a CustomViewPager. Each required ID is checked in order,
 * and the first one missing is reported in a NullPointerException with its resource name. Two
 * further views are looked up without any check and are stored as null when absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.CustomViewPager;

/**
 * Holds the views of activity_master_report_obd_detail. guideline and nsvTallaDex may be
 * null because bind() does not require them; every other field is checked.
 */
public final class MasterReportObdDetailBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind never casts the root and accepts any root
   * view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @Nullable
  public final Guideline guideline;

  /**
   * This field is filled from R.id.nsvEngineTemprature.
   */
  @Nullable
  public final NestedScrollView nsvTallaDex;

  /**
   * This is the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final View rootPanel;

  @NonNull
  public final TableViewPanelBinding tableViewPanel;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * This field is filled from R.id.viewPagerGraph.
   */
  @NonNull
  public final CustomViewPager graphPager;

  private MasterReportObdDetailBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @Nullable Guideline guideline, @Nullable NestedScrollView nsvTallaDex,
      @NonNull View rootPanel, @NonNull TableViewPanelBinding tableViewPanel,
      @NonNull CustomTextView tvNoData, @NonNull CustomViewPager graphPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.guideline = guideline;
    this.nsvTallaDex = nsvTallaDex;
    this.rootPanel = rootPanel;
    this.tableViewPanel = tableViewPanel;
    this.tvNoData = tvNoData;
    this.graphPager = graphPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below when asked, and a null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_master_report_obd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportObdDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Optional views: these are absent in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      // Like the guideline lookup above, this one neither sets id nor checks for null. Its absence
      // therefore cannot end the block or change which ID an error would name.
      NestedScrollView nsvTallaDex =
          ViewBindings.findChildViewById(rootView, R.id.nsvEngineTemprature);

      id = R.id.panelTableView;
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      // This is reached only with a non-null view. Any exception from TableViewPanelBinding.bind
      // passes out of this method.
      TableViewPanelBinding binding_panelTableView = TableViewPanelBinding.bind(panelTableView);

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewPagerGraph;
      CustomViewPager graphPager = ViewBindings.findChildViewById(rootView, id);
      if (graphPager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rootPanel. The two optional fields receive
      // whatever the unchecked lookups returned, possibly null.
      return new MasterReportObdDetailBinding(rootView, appBarLayout, guideline,
          nsvTallaDex, rootView, binding_panelTableView, tvNoData, graphPager);
    }
    // The resource name in the message comes from the last required ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

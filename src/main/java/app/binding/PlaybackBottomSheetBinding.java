/*
 * Gives typed access to the playback bottom sheet's header, date-time panels, toggle, summary
 * texts, progress bars, tabs and trips list. bind resolves nineteen children of the root in a
 * fixed order and throws on the first one missing. The constructor then fills five more fields
 * with references it already has, so several names point at the same view object. inflate creates
 * lay_playback_bottom_sheet and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of lay_playback_bottom_sheet that its callers use; every one of them is required.
 */
public final class PlaybackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layoutStartDateTime;

  @NonNull
  public final ImageView ivStartDateTimeArrow;

  @NonNull
  public final LinearLayout layoutEndDateTime;

  @NonNull
  public final ImageView ivEndDateTimeArrow;

  @NonNull
  public final ImageView btnSheetToggle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvRunningDuration;

  @NonNull
  public final TextView tvStopDuration;

  @NonNull
  public final TextView tvIdleDuration;

  @NonNull
  public final ProgressBar pbRunning;

  @NonNull
  public final ProgressBar pbStop;

  @NonNull
  public final ProgressBar pbIdle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView rvTrips;

  /** The same view as {@link #rootView}; the code reads it under both names. */
  @NonNull
  public final LinearLayout clBottomSheet;

  /** The same view as {@link #rootView}; the code reads it under both names. */
  @NonNull
  public final LinearLayout layoutBottomSheet;

  /** The same view as {@link #layHeader}; the code reads it under both names. */
  @NonNull
  public final LinearLayout bottomSheetHeader;

  /** The same view as {@link #layHeader}; the code reads it under both names. */
  @NonNull
  public final LinearLayout layoutSheetPeek;

  /** The same view as {@link #rvTrips}; the code reads it under both names. */
  @NonNull
  public final RecyclerView rvTripWisePlayback;

  /**
   * The constructor receives only the twenty views that bind resolved. The alias fields below are
   * filled from those same parameters, not from separate lookups.
   */
  private PlaybackBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelContent, @NonNull LinearLayout layHeader, @NonNull LinearLayout layoutStartDateTime, @NonNull ImageView ivStartDateTimeArrow, @NonNull LinearLayout layoutEndDateTime, @NonNull ImageView ivEndDateTimeArrow, @NonNull ImageView btnSheetToggle, @NonNull AppBarLayout appBarLayout, @NonNull TextView tvDistance, @NonNull TextView tvAlerts, @NonNull TextView tvRunningDuration, @NonNull TextView tvStopDuration, @NonNull TextView tvIdleDuration, @NonNull ProgressBar pbRunning, @NonNull ProgressBar pbStop, @NonNull ProgressBar pbIdle, @NonNull TabLayout tabLayout, @NonNull TextView tvNoData, @NonNull RecyclerView rvTrips) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.layHeader = layHeader;
    this.layoutStartDateTime = layoutStartDateTime;
    this.ivStartDateTimeArrow = ivStartDateTimeArrow;
    this.layoutEndDateTime = layoutEndDateTime;
    this.ivEndDateTimeArrow = ivEndDateTimeArrow;
    this.btnSheetToggle = btnSheetToggle;
    this.appBarLayout = appBarLayout;
    this.tvDistance = tvDistance;
    this.tvAlerts = tvAlerts;
    this.tvRunningDuration = tvRunningDuration;
    this.tvStopDuration = tvStopDuration;
    this.tvIdleDuration = tvIdleDuration;
    this.pbRunning = pbRunning;
    this.pbStop = pbStop;
    this.pbIdle = pbIdle;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.rvTrips = rvTrips;
    // Both aliases are the root itself, so visibility or listeners set through clBottomSheet,
    // layoutBottomSheet or getRoot all act on one view.
    this.clBottomSheet = rootView;
    this.layoutBottomSheet = rootView;
    // The header aliases share the layHeader object, so a change made through any of the three
    // names shows through the others.
    this.bottomSheetHeader = layHeader;
    this.layoutSheetPeek = layHeader;
    // rvTripWisePlayback and rvTrips are one RecyclerView, so setting an adapter through either
    // name replaces the adapter seen through both.
    this.rvTripWisePlayback = rvTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet root's XML layout parameters are ignored and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding always wraps the sheet root. parent is passed
    // only for layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lay_playback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups follow, and each writes id first, so a break leaves id on the view that
    // failed and skips the later lookups. For example, a layout lacking both tvAlerts and rvTrips
    // reports tvAlerts.
    missingId: {
      id = R.id.panelContent;
      // findChildViewById is generic, so the cast to each local's type happens at the assignment.
      // A view with the right id but another class throws ClassCastException there instead of
      // producing the missing-view message.
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      // The id and the field name differ here: the view is found as panelStartDate but stored as
      // layoutStartDateTime, so a missing-view error reports panelStartDate.
      id = R.id.panelStartDate;
      LinearLayout layoutStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDateTime == null) {
        break missingId;
      }

      id = R.id.ivStartDateTimeArrow;
      ImageView ivStartDateTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDateTimeArrow == null) {
        break missingId;
      }

      // Likewise, panelEndDate is stored as layoutEndDateTime, and an error names panelEndDate.
      id = R.id.panelEndDate;
      LinearLayout layoutEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDateTime == null) {
        break missingId;
      }

      id = R.id.ivEndDateTimeArrow;
      ImageView ivEndDateTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDateTimeArrow == null) {
        break missingId;
      }

      id = R.id.btnSheetToggle;
      ImageView btnSheetToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetToggle == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvRunningDuration;
      TextView tvRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      TextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      TextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      // The progress bars are resolved after all five summary texts, so a layout missing both
      // tvIdleDuration and pbRunning reports tvIdleDuration.
      id = R.id.pbRunning;
      ProgressBar pbRunning = ViewBindings.findChildViewById(rootView, id);
      if (pbRunning == null) {
        break missingId;
      }

      id = R.id.pbStop;
      ProgressBar pbStop = ViewBindings.findChildViewById(rootView, id);
      if (pbStop == null) {
        break missingId;
      }

      id = R.id.pbIdle;
      ProgressBar pbIdle = ViewBindings.findChildViewById(rootView, id);
      if (pbIdle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rvTrips is the last lookup, so its absence is reported only when every earlier view
      // exists.
      id = R.id.rvTrips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The resolved views are passed in the order
      // the constructor declares them.
      return new PlaybackBottomSheetBinding((LinearLayout) rootView, panelContent, layHeader, layoutStartDateTime, ivStartDateTimeArrow, layoutEndDateTime, ivEndDateTimeArrow, btnSheetToggle, appBarLayout, tvDistance, tvAlerts, tvRunningDuration, tvStopDuration, tvIdleDuration, pbRunning, pbStop, pbIdle, tabLayout, tvNoData, rvTrips);
    }
    // getResourceName expands id into its package:type/entry name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_playback that its callers use; every one of them is required.
 */
public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView btnAreaMeasurement;

  @NonNull
  public final PlaybackHeaderBinding layoutMapHeader;

  @NonNull
  public final PlaybackDateSelectionBinding layDateSelection;

  @NonNull
  public final PlaybackControlsBinding layPlaybackControl;

  @NonNull
  public final PlaybackMarkerDetailBinding layMarkerDetail;

  @NonNull
  public final PlaybackTripDetailBinding layTripDetail;

  @NonNull
  public final PlaybackStoppageBinding layPlaybackStoppage;

  @NonNull
  public final PlaybackBottomSheetBinding layBottomSheet;

  /** The same view as {@link #layoutMapHeader}; the code reads it under both names. */
  @NonNull
  public final PlaybackHeaderBinding panelPlaybackHeader;

  /** The same view as {@link #layoutMapHeader}; the code reads it under both names. */
  @NonNull
  public final PlaybackHeaderBinding panelPlaybackLandscape;

  /** The same view as {@link #layPlaybackControl}; the code reads it under both names. */
  @NonNull
  public final PlaybackControlsBinding layoutPlaybackControls;

  /** The same view as {@link #layPlaybackControl}; the code reads it under both names. */
  @NonNull
  public final PlaybackControlsBinding playbackControls;

  /** The same view as {@link #layPlaybackControl}; the code reads it under both names. */
  @NonNull
  public final PlaybackControlsBinding panelPlaybackControl;

  /** The same view as {@link #layPlaybackControl}; the code reads it under both names. */
  @NonNull
  public final PlaybackControlsBinding layoutTripPlayback;

  /** The same view as {@link #layMarkerDetail}; the code reads it under both names. */
  @NonNull
  public final PlaybackMarkerDetailBinding layoutDataPoint;

  /** The same view as {@link #layBottomSheet}; the code reads it under both names. */
  @NonNull
  public final PlaybackBottomSheetBinding layoutBottomSheet;

  /** The same view as {@link #layBottomSheet}; the code reads it under both names. */
  @NonNull
  public final PlaybackBottomSheetBinding panelPlaybackBottomSheet;

  /** The same view as {@link #layBottomSheet}; the code reads it under both names. */
  @NonNull
  public final PlaybackBottomSheetBinding bottomSheet;

  private ActivityPlaybackBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout mapContainer, @NonNull TextView btnAreaMeasurement, @NonNull PlaybackHeaderBinding layoutMapHeader, @NonNull PlaybackDateSelectionBinding layDateSelection, @NonNull PlaybackControlsBinding layPlaybackControl, @NonNull PlaybackMarkerDetailBinding layMarkerDetail, @NonNull PlaybackTripDetailBinding layTripDetail, @NonNull PlaybackStoppageBinding layPlaybackStoppage, @NonNull PlaybackBottomSheetBinding layBottomSheet) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.btnAreaMeasurement = btnAreaMeasurement;
    this.layoutMapHeader = layoutMapHeader;
    this.layDateSelection = layDateSelection;
    this.layPlaybackControl = layPlaybackControl;
    this.layMarkerDetail = layMarkerDetail;
    this.layTripDetail = layTripDetail;
    this.layPlaybackStoppage = layPlaybackStoppage;
    this.layBottomSheet = layBottomSheet;
    this.panelPlaybackHeader = layoutMapHeader;
    this.panelPlaybackLandscape = layoutMapHeader;
    this.layoutPlaybackControls = layPlaybackControl;
    this.playbackControls = layPlaybackControl;
    this.panelPlaybackControl = layPlaybackControl;
    this.layoutTripPlayback = layPlaybackControl;
    this.layoutDataPoint = layMarkerDetail;
    this.layoutBottomSheet = layBottomSheet;
    this.panelPlaybackBottomSheet = layBottomSheet;
    this.bottomSheet = layBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.btnAreaMeasurement;
      TextView btnAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasurement == null) {
        break missingId;
      }

      id = R.id.layoutMapHeader;
      View layoutMapHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapHeaderView == null) {
        break missingId;
      }
      PlaybackHeaderBinding layoutMapHeader = PlaybackHeaderBinding.bind(layoutMapHeaderView);

      id = R.id.layDateSelection;
      View layDateSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (layDateSelectionView == null) {
        break missingId;
      }
      PlaybackDateSelectionBinding layDateSelection = PlaybackDateSelectionBinding.bind(layDateSelectionView);

      id = R.id.layPlaybackControl;
      View layPlaybackControlView = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackControlView == null) {
        break missingId;
      }
      PlaybackControlsBinding layPlaybackControl = PlaybackControlsBinding.bind(layPlaybackControlView);

      id = R.id.layMarkerDetail;
      View layMarkerDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layMarkerDetailView == null) {
        break missingId;
      }
      PlaybackMarkerDetailBinding layMarkerDetail = PlaybackMarkerDetailBinding.bind(layMarkerDetailView);

      id = R.id.layTripDetail;
      View layTripDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layTripDetailView == null) {
        break missingId;
      }
      PlaybackTripDetailBinding layTripDetail = PlaybackTripDetailBinding.bind(layTripDetailView);

      id = R.id.layPlaybackStoppage;
      View layPlaybackStoppageView = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackStoppageView == null) {
        break missingId;
      }
      PlaybackStoppageBinding layPlaybackStoppage = PlaybackStoppageBinding.bind(layPlaybackStoppageView);

      id = R.id.layBottomSheet;
      View layBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (layBottomSheetView == null) {
        break missingId;
      }
      PlaybackBottomSheetBinding layBottomSheet = PlaybackBottomSheetBinding.bind(layBottomSheetView);

      return new ActivityPlaybackBinding((CoordinatorLayout) rootView, mapContainer, btnAreaMeasurement, layoutMapHeader, layDateSelection, layPlaybackControl, layMarkerDetail, layTripDetail, layPlaybackStoppage, layBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

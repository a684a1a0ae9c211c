/*
 * Inflates or wraps the activity_live_streaming_portrait layout and exposes its LinearLayout root,
 * a nested no-data panel binding and a RecyclerView. Both inflate overloads end in bind. bind
 * looks up each required child by ID in a fixed order, then either builds the immutable holder or
 * throws naming the first ID it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_live_streaming_portrait that its callers use; every one of them is required.
 */
public final class ActivityLiveStreamingPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataPanelBinding layoutNoData;

  @NonNull
  public final RecyclerView rvLiveVideo;

  private ActivityLiveStreamingPortraitBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding layoutNoData, @NonNull RecyclerView rvLiveVideo) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvLiveVideo = rvLiveVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by the addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_streaming_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found, for the message below.
      id = R.id.layoutNoData;
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      NoDataPanelBinding layoutNoData = NoDataPanelBinding.bind(layoutNoDataView);

      id = R.id.rvLiveVideo;
      RecyclerView rvLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveVideo == null) {
        break missingId;
      }

      return new ActivityLiveStreamingPortraitBinding((LinearLayout) rootView, layoutNoData, rvLiveVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

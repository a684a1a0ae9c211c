/*
 * Turns the fragment_find_near_by layout into an object holding its root LinearLayout, a map
 * container frame, a no-data text and a ListView of nearby entries. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an existing root to bind. Both paths end with
 * the three views found by ID or with a NullPointerException naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of fragment_find_near_by that its callers use; every one of them is required.
 */
public final class FragmentFindNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only holds the frame and does not place anything in it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ListView lvNearBy;

  private FragmentFindNearByBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull TextView tvNoData, @NonNull ListView lvNearBy) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.tvNoData = tvNoData;
    this.lvNearBy = lvNearBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching is done below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_find_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindNearByBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that view, so a root lacking lvNearBy alone
    // reports lvNearBy after the first two succeed.
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.lvNearBy;
      ListView lvNearBy = ViewBindings.findChildViewById(rootView, id);
      if (lvNearBy == null) {
        break missingId;
      }

      return new FragmentFindNearByBinding((LinearLayout) rootView, mapContainer, tvNoData, lvNearBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

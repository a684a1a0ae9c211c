/*
 * Binds activity_adasdetail_map: a LinearLayout root holding an included top section, exposed as
 * its own LayAdasMapTopBinding, and a FrameLayout map container. bind finds the include by id,
 * wraps it with the nested binding, then looks up the container, throwing on the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_adasdetail_map that its callers use; every one of them is required.
 */
public final class ActivityAdasdetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayAdasMapTopBinding topLayout;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityAdasdetailMapBinding(@NonNull LinearLayout rootView, @NonNull LayAdasMapTopBinding topLayout, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adasdetail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdasdetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topLayout;
      // Fetched as a plain View and handed to LayAdasMapTopBinding.bind as that binding's root; if
      // that call throws, mapContainer is never looked up.
      View topLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutView == null) {
        break missingId;
      }
      LayAdasMapTopBinding topLayout = LayAdasMapTopBinding.bind(topLayoutView);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new ActivityAdasdetailMapBinding((LinearLayout) rootView, topLayout, mapContainer);
    }
    // id still holds topLayout or mapContainer, whichever lookup came back null; an exception
    // thrown inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

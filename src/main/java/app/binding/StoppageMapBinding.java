/*
 * Binds activity_stoppage_map to typed fields. bind requires three children under the
 * ConstraintLayout root: a plain View under R.id.bottomShadow, an included layout under
 * R.id.layTop wrapped in TopLayoutBinding, and a FrameLayout under R.id.mapContainer. If one is
 * missing, bind throws a NullPointerException naming the first missing ID. inflate builds the view
 * tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class StoppageMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  /**
   * This holds the nested binding built from the view found under R.id.layTop.
   */
  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final FrameLayout mapContainer;

  private StoppageMapBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomShadow,
      @NonNull TopLayoutBinding topLayout, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.topLayout = topLayout;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides layout params. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageMapBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A break from this block leaves it naming the first child
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.layTop;
      View layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }
      // TopLayoutBinding.bind only receives a view that passed the null check. Its own failures
      // propagate out of this method.
      TopLayoutBinding binding_layTop = TopLayoutBinding.bind(layTop);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all three
      // lookups have succeeded.
      return new StoppageMapBinding((ConstraintLayout) rootView, bottomShadow, binding_layTop,
          mapContainer);
    }
    // getResourceName expands the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

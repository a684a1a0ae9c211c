/*
 * Turns the fragment_dashboard_sub_widget_arrangement layout into an object holding its root, a
 * RecyclerView and a no-data text view. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks the two children up by ID and either returns a full binding or throws,
 * naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class FragmentDashboardSubWidgetArrangementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWidgetArrangement;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentDashboardSubWidgetArrangementBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvWidgetArrangement, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvWidgetArrangement = rvWidgetArrangement;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // the returned view stays the layout's own root, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_dashboard_sub_widget_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that view's ID, so
    // the error reports the first missing view; only a full match returns from inside.
    missingId: {
      id = R.id.rvWidgetArrangement;
      RecyclerView rvWidgetArrangement = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetArrangement == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentDashboardSubWidgetArrangementBinding((ConstraintLayout) rootView, rvWidgetArrangement, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

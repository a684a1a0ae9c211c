/*
 * Turns the fragment_master_dashboard_vor layout into an object holding its LinearLayout root, a
 * SwipeRefreshLayout, two counter rows (available and on rent) each with a text view, and a
 * ViewPager. Both inflate overloads inflate the layout detached, add it to a parent when asked and
 * call bind, which finds the six views by ID in field order. If any is missing, bind throws a
 * NullPointerException naming the first one and no binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.gentrax.gentrax.R;

/**
 * Holds the views of fragment_master_dashboard_vor that its callers use; every one of them is required.
 */
public final class FragmentMasterDashboardVorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * viewAvailable and tvAvailable are separate lookups, so the text view is reachable without
   * going through the row; the same holds for the on-rent pair.
   */
  @NonNull
  public final LinearLayout viewAvailable;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final LinearLayout viewOnRent;

  @NonNull
  public final TextView tvOnRent;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMasterDashboardVorBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout viewAvailable, @NonNull TextView tvAvailable, @NonNull LinearLayout viewOnRent, @NonNull TextView tvOnRent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.viewAvailable = viewAvailable;
    this.tvAvailable = tvAvailable;
    this.viewOnRent = viewOnRent;
    this.tvOnRent = tvOnRent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterDashboardVorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterDashboardVorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_master_dashboard_vor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterDashboardVorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run swipeRefresh, viewAvailable, tvAvailable, viewOnRent, tvOnRent, viewPager; e.g.
    // a root without tvOnRent passes four checks, breaks at the fifth and reports tvOnRent.
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewAvailable;
      LinearLayout viewAvailable = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailable == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.viewOnRent;
      LinearLayout viewOnRent = ViewBindings.findChildViewById(rootView, id);
      if (viewOnRent == null) {
        break missingId;
      }

      id = R.id.tvOnRent;
      TextView tvOnRent = ViewBindings.findChildViewById(rootView, id);
      if (tvOnRent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentMasterDashboardVorBinding((LinearLayout) rootView, swipeRefresh, viewAvailable, tvAvailable, viewOnRent, tvOnRent, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

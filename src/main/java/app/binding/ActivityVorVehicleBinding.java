/*
 * Wraps an inflated activity_vor_vehicle tree in a binding that holds its LinearLayout root, a
 * TabLayout and a ViewPager. Both inflate overloads end in bind. bind looks the two children up by
 * id in a fixed order, then either builds the binding or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.gentrax.gentrax.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_vor_vehicle that its callers use; every one of them is required.
 */
public final class ActivityVorVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vorViewPager;

  private ActivityVorVehicleBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager vorViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vorViewPager = vorViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVorVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVorVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToParent false, so parent only supplies layout params and the
    // view is added by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vor_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVorVehicleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view. For example, it
    // holds R.id.vorViewPager when only the pager is absent.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vorViewPager;
      ViewPager vorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vorViewPager == null) {
        break missingId;
      }

      return new ActivityVorVehicleBinding((LinearLayout) rootView, tabLayout, vorViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

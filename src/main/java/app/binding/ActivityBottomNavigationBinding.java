/*
 * Binds the bottom navigation activity layout, whose DrawerLayout root holds the bottom navigation
 * bar, a FrameLayout with the ID nav_host and the drawer list. bind looks them up in that order.
 * If one is missing, it throws, naming that ID, before any binding object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_bottom_navigation that its callers use; every one of them is required.
 */
public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The field names are camelCase forms of the layout IDs bottom_navigation and nav_host; bind
   * reads those IDs by their snake_case names.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public final RecyclerView rvDrawer;

  private ActivityBottomNavigationBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout navHost, @NonNull RecyclerView rvDrawer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.navHost = navHost;
    this.rvDrawer = rvDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the DrawerLayout itself. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set, so the message below names
    // exactly that view.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.rvDrawer;
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a DrawerLayout, matching the type of
      // the rootView field.
      return new ActivityBottomNavigationBinding((DrawerLayout) rootView, bottomNavigation, navHost, rvDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

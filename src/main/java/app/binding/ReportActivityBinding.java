/*
 * Binds report_activity, holding references to its Toolbar, TabLayout and ViewPager2 under a
 * LinearLayout root. inflate hands the freshly built tree to bind, and callers can also call bind
 * on a tree they inflated themselves. bind returns a binding only when all three ids are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.gentrax.gentrax.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for report_activity: the toolbar, the report's tabs and the pager holding one report
 * fragment per tab.
 */
public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar; the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ReportActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it even when attachToParent is false;
    // attaching happens by the explicit addView below.
    View root = inflater.inflate(R.layout.report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is toolbar, tabLayout, viewPager. id tracks the current one, so the exception
      // names the first that is missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ReportActivityBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager);
    }
    // Only a break from the block above reaches here; getResourceName turns id into the readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps fragment_start_up_screen_selection, exposing one RadioGroup, rgStartUpScreen, beneath a
 * LinearLayout root. The sole inflate overload inflates the layout, attaches it to parent on
 * request and passes it to bind, which throws if the group is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class FragmentStartUpScreenSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgStartUpScreen;

  private FragmentStartUpScreenSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgStartUpScreen) {
    this.rootView = rootView;
    this.rgStartUpScreen = rgStartUpScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartUpScreenSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_start_up_screen_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartUpScreenSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rgStartUpScreen;
      RadioGroup rgStartUpScreen = ViewBindings.findChildViewById(rootView, id);
      if (rgStartUpScreen == null) {
        break missingId;
      }

      // The binding stores only the RadioGroup reference; its checked state lives in that view and
      // is never copied here.
      return new FragmentStartUpScreenSelectionBinding((LinearLayout) rootView, rgStartUpScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

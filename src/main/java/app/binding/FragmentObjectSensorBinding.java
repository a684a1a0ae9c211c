/*
 * Inflates or wraps fragment_object_sensor and exposes its RecyclerView rvSensors beside the
 * LinearLayout root. Both inflate overloads route through bind, which throws when rvSensors cannot
 * be found under the root.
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

public final class FragmentObjectSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSensors;

  private FragmentObjectSensorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSensors) {
    this.rootView = rootView;
    this.rvSensors = rvSensors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. Attaching,
    // if asked, is done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_object_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectSensorBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.rvSensors;
      RecyclerView rvSensors = ViewBindings.findChildViewById(rootView, id);
      if (rvSensors == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type; a root of another class
      // throws ClassCastException here.
      return new FragmentObjectSensorBinding((LinearLayout) rootView, rvSensors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

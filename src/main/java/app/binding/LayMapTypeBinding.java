/*
 * Binds the lay_map_type layout, rooted in a ConstraintLayout, to a RecyclerView list and a
 * SwitchCompat. Either inflate overload hands the new tree to bind, which finds both views by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_map_type that its callers use; every one of them is required.
 */
public final class LayMapTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mapTypeList;

  @NonNull
  public final SwitchCompat trafficLayerSwitch;

  private LayMapTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mapTypeList, @NonNull SwitchCompat trafficLayerSwitch) {
    this.rootView = rootView;
    this.mapTypeList = mapTypeList;
    this.trafficLayerSwitch = trafficLayerSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params on the
    // root while leaving attachment to the flag; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMapTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mapTypeList is looked up before trafficLayerSwitch, so if both are absent the error names
      // mapTypeList.
      id = R.id.mapTypeList;
      RecyclerView mapTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeList == null) {
        break missingId;
      }

      id = R.id.trafficLayerSwitch;
      SwitchCompat trafficLayerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trafficLayerSwitch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed.
      return new LayMapTypeBinding((ConstraintLayout) rootView, mapTypeList, trafficLayerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

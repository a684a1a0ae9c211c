/*
 * Inflates or wraps activity_parking_violation and exposes its ConstraintLayout root with two
 * MaterialButtons, a RecyclerView and a SwitchCompat. Both inflate overloads end in bind, which
 * checks the four IDs in order and throws on the first one not found. An instance therefore exists
 * only when all four views are present.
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

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_parking_violation that its callers use; every one of them is required.
 */
public final class ActivityParkingViolationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnViewOnMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchMute;

  private ActivityParkingViolationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnExit, @NonNull MaterialButton btnViewOnMap, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchMute) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnViewOnMap = btnViewOnMap;
    this.recyclerView = recyclerView;
    this.switchMute = switchMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that, so the binding is always built
    // over the inflated root itself.
    View root = inflater.inflate(R.layout.activity_parking_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingViolationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view whose absence causes the
      // break.
      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnViewOnMap;
      MaterialButton btnViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnMap == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchMute;
      SwitchCompat switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      // The cast is unchecked and needs the layout's top element to be a ConstraintLayout.
      return new ActivityParkingViolationBinding((ConstraintLayout) rootView, btnExit, btnViewOnMap, recyclerView, switchMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing switchMute is found only after the three earlier views were located,
    // and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

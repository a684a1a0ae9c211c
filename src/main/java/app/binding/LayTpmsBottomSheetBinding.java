/*
 * Binds an inflated lay_tpms_bottom_sheet tree to typed fields: a recycler view, a peek view, and
 * the root, which is exposed a second time as bottomSheetLayout. Both inflate overloads end in
 * bind. bind finds the two children by id and throws naming the first one it cannot find. The root
 * itself is never looked up and is only cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_tpms_bottom_sheet that its callers use; every one of them is required.
 */
public final class LayTpmsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both arguments and
   * does no lookup of its own for this view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView bsCardRecycler;

  @NonNull
  public final View peekView;

  private LayTpmsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomSheetLayout, @NonNull RecyclerView bsCardRecycler, @NonNull View peekView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bsCardRecycler = bsCardRecycler;
    this.peekView = peekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no LayoutParams from a parent, so whoever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTpmsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the root itself; addView below does the
    // attaching only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_tpms_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTpmsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming exactly the view that was not
    // found.
    missingId: {
      id = R.id.bsCardRecycler;
      RecyclerView bsCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bsCardRecycler == null) {
        break missingId;
      }

      id = R.id.peekView;
      View peekView = ViewBindings.findChildViewById(rootView, id);
      if (peekView == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once as bottomSheetLayout; a root that is not
      // a ConstraintLayout throws ClassCastException.
      return new LayTpmsBottomSheetBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, bsCardRecycler, peekView);
    }
    // Runs only after a break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

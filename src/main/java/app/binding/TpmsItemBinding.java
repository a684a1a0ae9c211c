/*
 * Gives typed access to a tpms_item tree: one divider view and four FrameLayout panels under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks every id and
 * then hands the views to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of tpms_item that its callers use; every one of them is required.
 */
public final class TpmsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout panelFirstTyre;

  @NonNull
  public final FrameLayout panelFourthTyre;

  @NonNull
  public final FrameLayout panelSecondTyre;

  @NonNull
  public final FrameLayout panelThirdTyre;

  /**
   * All four panels share the FrameLayout type. bind passes them in lookup order, first, fourth,
   * second, third, and this parameter list must keep that same order or the panels end up in the
   * wrong fields.
   */
  private TpmsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull FrameLayout panelFirstTyre, @NonNull FrameLayout panelFourthTyre, @NonNull FrameLayout panelSecondTyre, @NonNull FrameLayout panelThirdTyre) {
    this.rootView = rootView;
    this.divider = divider;
    this.panelFirstTyre = panelFirstTyre;
    this.panelFourthTyre = panelFourthTyre;
    this.panelSecondTyre = panelSecondTyre;
    this.panelThirdTyre = panelThirdTyre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that root is the inflated layout. The explicit addView below
    // performs the attach when it is requested.
    View root = inflater.inflate(R.layout.tpms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.panelFirstTyre;
      FrameLayout panelFirstTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelFirstTyre == null) {
        break missingId;
      }

      id = R.id.panelFourthTyre;
      FrameLayout panelFourthTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelFourthTyre == null) {
        break missingId;
      }

      id = R.id.panelSecondTyre;
      FrameLayout panelSecondTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelSecondTyre == null) {
        break missingId;
      }

      id = R.id.panelThirdTyre;
      FrameLayout panelThirdTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelThirdTyre == null) {
        break missingId;
      }

      return new TpmsItemBinding((ConstraintLayout) rootView, divider, panelFirstTyre, panelFourthTyre, panelSecondTyre, panelThirdTyre);
    }
    // Only the first missing id in lookup order is reported. If panelSecondTyre and panelThirdTyre
    // are both absent, the message names panelSecondTyre, which is checked fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

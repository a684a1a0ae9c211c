/*
 * Turns an inflated lay_ac_detail_card view tree into typed references: inflate builds the tree
 * from the layout resource and passes its root to bind, which searches below the FrameLayout root
 * for nine views in a fixed order. Only after all nine are found does it call the private
 * constructor, which stores them with the root. The first null result instead leads to a
 * NullPointerException that names the view by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_ac_detail_card: one AC on/off record as a card, with its start and end
 * times and places, the on and off durations, the map toggle and the map holder. Each field is required,
 * and bind() throws if any of them is missing.
 */
public final class LayAcDetailCardBinding implements ViewBinding {
  /**
   * The FrameLayout given to bind; the card's ConstraintLayout is a separate view found below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartLoc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndLoc;

  @NonNull
  public final TextView tvOnDuration;

  @NonNull
  public final TextView tvOffDuration;

  @NonNull
  public final ImageView ivLoc;

  /**
   * Typed LinearLayout; bind only finds it and adds nothing to it.
   */
  @NonNull
  public final LinearLayout llMap;

  /**
   * Private, so the only instances are those bind returns with all nine views found.
   */
  private LayAcDetailCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvStartTime, @NonNull TextView tvStartLoc, @NonNull TextView tvEndTime, @NonNull TextView tvEndLoc, @NonNull TextView tvOnDuration, @NonNull TextView tvOffDuration, @NonNull ImageView ivLoc, @NonNull LinearLayout llMap) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvStartTime = tvStartTime;
    this.tvStartLoc = tvStartLoc;
    this.tvEndTime = tvEndTime;
    this.tvEndLoc = tvEndLoc;
    this.tvOnDuration = tvOnDuration;
    this.tvOffDuration = tvOffDuration;
    this.ivLoc = ivLoc;
    this.llMap = llMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAcDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the addView below, which runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ac_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and never reset, so a break leaves it on the failed ID; with
    // tvEndLoc absent, four lookups pass, the fifth breaks, and the last four views are never
    // searched.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartLoc;
      TextView tvStartLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLoc == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndLoc;
      TextView tvEndLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLoc == null) {
        break missingId;
      }

      id = R.id.tvOnDuration;
      TextView tvOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDuration == null) {
        break missingId;
      }

      id = R.id.tvOffDuration;
      TextView tvOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDuration == null) {
        break missingId;
      }

      id = R.id.ivLoc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout throws ClassCastException here, after every
      // lookup passed.
      return new LayAcDetailCardBinding((FrameLayout) rootView, constraintCard, tvStartTime, tvStartLoc, tvEndTime, tvEndLoc, tvOnDuration, tvOffDuration, ivLoc, llMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a driver rating detail card, which is built from nested containers (a ConstraintLayout
 * card, an info LinearLayout and a map LinearLayout) plus text views for violation, type, date and
 * time, location, duration and penalty, and a location icon. inflate creates the card and passes
 * its root to bind, and bind is also used alone on an existing view. bind checks all ten views in
 * declared order before the private constructor stores them. Because the lookup searches the whole
 * subtree below the root, views inside the nested containers are found as well as direct children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of lay_driver_rating_detail_card_item that its callers use; every one of them is required.
 */
public final class LayDriverRatingDetailCardItemBinding implements ViewBinding {
  /**
   * Outermost view of the card; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container in its own right, so callers can style or toggle the whole card body through this
   * one field.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final TextView tvViolation;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPenality;

  @NonNull
  public final ImageView ivLoc;

  /**
   * The map area as a LinearLayout, which is the type bind expects at this id.
   */
  @NonNull
  public final LinearLayout llMap;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private LayDriverRatingDetailCardItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull LinearLayout layInfo, @NonNull TextView tvViolation, @NonNull TextView tvType, @NonNull TextView tvDatetime, @NonNull TextView tvLoc, @NonNull TextView tvDuration, @NonNull TextView tvPenality, @NonNull ImageView ivLoc, @NonNull LinearLayout llMap) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.layInfo = layInfo;
    this.tvViolation = tvViolation;
    this.tvType = tvType;
    this.tvDatetime = tvDatetime;
    this.tvLoc = tvLoc;
    this.tvDuration = tvDuration;
    this.tvPenality = tvPenality;
    this.ivLoc = ivLoc;
    this.llMap = llMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverRatingDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is sized by the layout alone until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDriverRatingDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, but attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_driver_rating_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverRatingDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still naming that view, so the error below reports the
    // first one missing, not the last.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      // The nested containers are checked like leaf views, so a layout that drops one fails here
      // before the text views are searched.
      id = R.id.layInfo;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.tvViolation;
      TextView tvViolation = ViewBindings.findChildViewById(rootView, id);
      if (tvViolation == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPenality;
      TextView tvPenality = ViewBindings.findChildViewById(rootView, id);
      if (tvPenality == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayDriverRatingDetailCardItemBinding((LinearLayout) rootView, constraintCard, layInfo, tvViolation, tvType, tvDatetime, tvLoc, tvDuration, tvPenality, ivLoc, llMap);
    }
    // Converts the id to its full resource name for the message, e.g. a missing tvPenality leaves
    // R.id.tvPenality in id and is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

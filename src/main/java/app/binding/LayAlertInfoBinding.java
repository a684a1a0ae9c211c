/*
 * Binds a ConstraintLayout root with one ImageView and five TextViews, all required. inflate
 * inflates the layout, optionally attaches it, and hands it to bind. bind finds each child by id
 * in a fixed order and throws at the first missing one, so every field of a returned binding is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_alert_info (the alert panel of the alert detail map); every one of them is
 * required.
 */
public final class LayAlertInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubDetail;

  private LayAlertInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlertIcon, @NonNull TextView tvComment, @NonNull TextView tvDateTime, @NonNull TextView tvDetail, @NonNull TextView tvLocation, @NonNull TextView tvSubDetail) {
    this.rootView = rootView;
    this.ivAlertIcon = ivAlertIcon;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvDetail = tvDetail;
    this.tvLocation = tvLocation;
    this.tvSubDetail = tvSubDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the inflater returns the root, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.lay_alert_info, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAlertInfoBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order ivAlertIcon, tvComment, tvDateTime, tvDetail, tvLocation,
    // tvSubDetail. A break keeps id at the one that failed.
    missingId: {
      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSubDetail;
      TextView tvSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDetail == null) {
        break missingId;
      }

      return new LayAlertInfoBinding((ConstraintLayout) rootView, ivAlertIcon, tvComment, tvDateTime, tvDetail, tvLocation, tvSubDetail);
    }
    // Converts the failing id into its resource name so the message shows the id as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

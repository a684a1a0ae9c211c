/*
 * Binds the lay_object_detail2_card_item layout, rooted in a LinearLayout, to thirteen child
 * views: twelve TextViews and one ImageView. The inflate overloads create the tree and bind
 * resolves every child by id in declaration order, constructing the binding only after all
 * thirteen are found. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource, so callers always receive fully populated fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_object_detail2_card_item that its callers use; every one of them is required.
 */
public final class LayObjectDetail2CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJobDuration;

  @NonNull
  public final TextView tvTotalPort;

  @NonNull
  public final TextView tvEarlyarrival;

  @NonNull
  public final TextView tvDelayDriver;

  @NonNull
  public final TextView tvJobDriver;

  @NonNull
  public final TextView tvAlert;

  /**
   * imgAlert is the only ImageView in this binding; bind requests it with that type.
   */
  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView tvJobDistance;

  @NonNull
  public final TextView tvOutOfJobDistance;

  @NonNull
  public final TextView tvCheckPointVisited;

  /**
   * Takes the root plus thirteen views in bind's lookup order; it is private so only bind, which
   * has null-checked each one, can call it.
   */
  private LayObjectDetail2CardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull TextView tvDateTime, @NonNull TextView tvDistance, @NonNull TextView tvJobDuration, @NonNull TextView tvTotalPort, @NonNull TextView tvEarlyarrival, @NonNull TextView tvDelayDriver, @NonNull TextView tvJobDriver, @NonNull TextView tvAlert, @NonNull ImageView imgAlert, @NonNull TextView tvJobDistance, @NonNull TextView tvOutOfJobDistance, @NonNull TextView tvCheckPointVisited) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvJobDuration = tvJobDuration;
    this.tvTotalPort = tvTotalPort;
    this.tvEarlyarrival = tvEarlyarrival;
    this.tvDelayDriver = tvDelayDriver;
    this.tvJobDriver = tvJobDriver;
    this.tvAlert = tvAlert;
    this.imgAlert = imgAlert;
    this.tvJobDistance = tvJobDistance;
    this.tvOutOfJobDistance = tvOutOfJobDistance;
    this.tvCheckPointVisited = tvCheckPointVisited;
  }

  /**
   * Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectDetail2CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectDetail2CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent's layout params still apply, and the
    // optional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_object_detail2_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so inflate and bind fail the same way when the layout lacks a
    // view.
    return bind(root);
  }

  @NonNull
  public static LayObjectDetail2CardItemBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block so the exception can report which lookup failed.
    int id;
    missingId: {
      // Thirteen lookups follow in field order, each setting id first. With tvStatus through
      // tvAlert found but imgAlert missing, the tenth lookup breaks and id is R.id.imgAlert; later
      // views are never searched.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvJobDuration;
      TextView tvJobDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalPort;
      TextView tvTotalPort = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPort == null) {
        break missingId;
      }

      id = R.id.tvEarlyarrival;
      TextView tvEarlyarrival = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyarrival == null) {
        break missingId;
      }

      id = R.id.tvDelayDriver;
      TextView tvDelayDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDriver == null) {
        break missingId;
      }

      id = R.id.tvJobDriver;
      TextView tvJobDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDriver == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.tvJobDistance;
      TextView tvJobDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDistance == null) {
        break missingId;
      }

      id = R.id.tvOutOfJobDistance;
      TextView tvOutOfJobDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfJobDistance == null) {
        break missingId;
      }

      id = R.id.tvCheckPointVisited;
      TextView tvCheckPointVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointVisited == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LayObjectDetail2CardItemBinding((LinearLayout) rootView, tvStatus, tvDateTime, tvDistance, tvJobDuration, tvTotalPort, tvEarlyarrival, tvDelayDriver, tvJobDriver, tvAlert, imgAlert, tvJobDistance, tvOutOfJobDistance, tvCheckPointVisited);
    }
    // getResourceName turns the failed id into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

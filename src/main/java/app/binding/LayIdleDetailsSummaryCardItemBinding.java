/*
 * Wraps a lay_idle_details_summary_card_item view tree in final fields: the root ConstraintLayout,
 * plus five TextViews, an ImageView and a FrameLayout found beneath it. bind looks the seven
 * children up in a fixed order and stops at the first one not found, throwing with its resource
 * name. Only when all seven are present does it build the binding. constraintCard is never looked
 * up, because bind sets it to the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_idle_details_summary_card_item, one idle event of the idle detail, with its map card.
 */
public final class LayIdleDetailsSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, so it is present whenever the cast in bind succeeds and needs no
   * lookup of its own.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ImageView ivLoc;

  /**
   * Typed FrameLayout, so a view with this ID of another type fails at the assignment in bind with
   * a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final FrameLayout llMap;

  /**
   * Private; bind calls it only after all seven lookups succeed.
   */
  private LayIdleDetailsSummaryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvIdle, @NonNull TextView tvDuration, @NonNull TextView tvLoc, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull ImageView ivLoc, @NonNull FrameLayout llMap) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvIdle = tvIdle;
    this.tvDuration = tvDuration;
    this.tvLoc = tvLoc;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.ivLoc = ivLoc;
    this.llMap = llMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIdleDetailsSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayIdleDetailsSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. Attaching below when
    // attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_idle_details_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIdleDetailsSummaryCardItemBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. With tvIdle, tvDuration and tvLoc present but tvStartTime absent,
    // the fourth lookup breaks and the exception names tvStartTime.
    int id;
    missingId: {
      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.ivLoc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.llMap;
      FrameLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      // The root is cast once here and again in the constructor call. Both casts yield the same
      // view, so constraintCard and getRoot return one object.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new LayIdleDetailsSummaryCardItemBinding((ConstraintLayout) rootView, constraintCard, tvIdle, tvDuration, tvLoc, tvStartTime, tvEndTime, ivLoc, llMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lay_object_alert_detail layout, rooted in a LinearLayout, to six TextViews and two
 * ImageViews. Inflation in either overload feeds bind, which looks up the eight children in
 * declaration order and builds the binding only when all of them are present. A missing child
 * makes bind throw a NullPointerException whose message carries that child's resource name.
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
 * Holds the views of lay_object_alert_detail that its callers use; every one of them is required.
 */
public final class LayObjectAlertDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startDateTimeText;

  @NonNull
  public final TextView endDateTimeText;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView commentText;

  /**
   * emailTick and smsTick are the only ImageViews here; the rest of the bound children are
   * TextViews.
   */
  @NonNull
  public final ImageView emailTick;

  @NonNull
  public final ImageView smsTick;

  /**
   * Only bind calls this private constructor, after each argument has been checked for null.
   */
  private LayObjectAlertDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView startDateTimeText, @NonNull TextView endDateTimeText, @NonNull TextView totalDurationText, @NonNull TextView locationText, @NonNull TextView driverText, @NonNull TextView commentText, @NonNull ImageView emailTick, @NonNull ImageView smsTick) {
    this.rootView = rootView;
    this.startDateTimeText = startDateTimeText;
    this.endDateTimeText = endDateTimeText;
    this.totalDurationText = totalDurationText;
    this.locationText = locationText;
    this.driverText = driverText;
    this.commentText = commentText;
    this.emailTick = emailTick;
    this.smsTick = smsTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and addView
    // below attaches only if asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.lay_object_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAlertDetailBinding bind(@NonNull View rootView) {
    // Assigned before each search so that a break leaves it set to the id that failed.
    int id;
    missingId: {
      // Order matters only for the error: with startDateTimeText present and endDateTimeText
      // absent, id becomes R.id.endDateTimeText and that name is reported, whatever else is also
      // missing.
      id = R.id.startDateTimeText;
      TextView startDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeText == null) {
        break missingId;
      }

      id = R.id.endDateTimeText;
      TextView endDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeText == null) {
        break missingId;
      }

      id = R.id.totalDurationText;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.driverText;
      TextView driverText = ViewBindings.findChildViewById(rootView, id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.emailTick;
      ImageView emailTick = ViewBindings.findChildViewById(rootView, id);
      if (emailTick == null) {
        break missingId;
      }

      id = R.id.smsTick;
      ImageView smsTick = ViewBindings.findChildViewById(rootView, id);
      if (smsTick == null) {
        break missingId;
      }

      return new LayObjectAlertDetailBinding((LinearLayout) rootView, startDateTimeText, endDateTimeText, totalDurationText, locationText, driverText, commentText, emailTick, smsTick);
    }
    // getResourceName yields the package:id/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

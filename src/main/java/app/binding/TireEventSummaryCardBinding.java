/*
 * Binds tire_event_summary_card, a LinearLayout root with four required TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind, which is the only path to the private
 * constructor. bind checks the four ids in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names it. A returned binding therefore always holds all
 * four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of tire_event_summary_card that its callers use; every one of them is required.
 */
public final class TireEventSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order here differs from lookup order only in naming; bind passes the views to the
   * constructor in the same order it finds them.
   */
  @NonNull
  public final TextView tvLastEventDate;

  @NonNull
  public final TextView tvTireBrand;

  @NonNull
  public final TextView tvTotalEvents;

  @NonNull
  public final TextView tvSerialNo;

  private TireEventSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastEventDate, @NonNull TextView tvTireBrand, @NonNull TextView tvTotalEvents, @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.tvLastEventDate = tvLastEventDate;
    this.tvTireBrand = tvTireBrand;
    this.tvTotalEvents = tvTotalEvents;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireEventSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TireEventSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching at inflate time, the returned view is the card root rather than parent,
    // which bind requires; addView then attaches only on request.
    View root = inflater.inflate(R.layout.tire_event_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TireEventSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvLastEventDate, tvTireBrand, tvTotalEvents, tvSerialNo, with id updated first.
    // If only tvSerialNo is missing, the first three views are found and then dropped, and the
    // message names tvSerialNo.
    missingId: {
      id = R.id.tvLastEventDate;
      TextView tvLastEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEventDate == null) {
        break missingId;
      }

      id = R.id.tvTireBrand;
      TextView tvTireBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTireBrand == null) {
        break missingId;
      }

      id = R.id.tvTotalEvents;
      TextView tvTotalEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEvents == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // The card's root must be a LinearLayout for this cast to succeed.
      return new TireEventSummaryCardBinding((LinearLayout) rootView, tvLastEventDate, tvTireBrand, tvTotalEvents, tvSerialNo);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty-eight child views of the lay_calme_bex_summary_card layout.
 * These are header texts, two rows of seven single-digit TextViews, a details LinearLayout and the
 * texts it groups. inflate builds the tree and passes its root to bind, which is the only route to
 * the private constructor. bind checks each child in a fixed order. It either returns a binding
 * with all fields non-null or throws a NullPointerException naming the first child it could not
 * find. Because every field is required, any change to the layout that drops or renames an id
 * makes every bind of this card fail at runtime.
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
 * Holds the views of lay_calme_bex_summary_card that CalmeBexSummaryAdapter uses; every one of them is required.
 */
public final class LayCalmeBexSummaryCardBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and getRoot returns it under that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvObjectLoadStatus;

  @NonNull
  public final TextView tvJobDistance;

  @NonNull
  public final TextView tvJobDuration;

  /**
   * tvStartDigit1 to tvStartDigit7 are seven separate TextViews, one per digit position, not one
   * text field. A caller filling them must split a value into seven characters and set each view.
   */
  @NonNull
  public final TextView tvStartDigit1;

  @NonNull
  public final TextView tvStartDigit2;

  @NonNull
  public final TextView tvStartDigit3;

  @NonNull
  public final TextView tvStartDigit4;

  @NonNull
  public final TextView tvStartDigit5;

  @NonNull
  public final TextView tvStartDigit6;

  @NonNull
  public final TextView tvStartDigit7;

  /**
   * tvEndDigit1 to tvEndDigit7 mirror the start digits, seven separate views. The start and end
   * rows are looked up in that order.
   */
  @NonNull
  public final TextView tvEndDigit1;

  @NonNull
  public final TextView tvEndDigit2;

  @NonNull
  public final TextView tvEndDigit3;

  @NonNull
  public final TextView tvEndDigit4;

  @NonNull
  public final TextView tvEndDigit5;

  @NonNull
  public final TextView tvEndDigit6;

  @NonNull
  public final TextView tvEndDigit7;

  /**
   * A LinearLayout child, distinct from the root, placed before the temperature, point and time
   * texts in the lookup order.
   */
  @NonNull
  public final LinearLayout layDetails;

  @NonNull
  public final TextView tvStartTemperature;

  @NonNull
  public final TextView tvEndTemperature;

  @NonNull
  public final TextView tvAverageTemperature;

  @NonNull
  public final TextView tvAllocatedPoints;

  @NonNull
  public final TextView tvVisitedPoints;

  @NonNull
  public final TextView tvMissedPoints;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvActualEndTime;

  /**
   * Takes the root plus twenty-eight children, in the same order bind finds them. Keep that order
   * in step if fields are added, since all but the root and layDetails share one type and a swap
   * would not fail to compile.
   */
  private LayCalmeBexSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJobName, @NonNull TextView tvStatus, @NonNull TextView tvObjectLoadStatus, @NonNull TextView tvJobDistance, @NonNull TextView tvJobDuration, @NonNull TextView tvStartDigit1, @NonNull TextView tvStartDigit2, @NonNull TextView tvStartDigit3, @NonNull TextView tvStartDigit4, @NonNull TextView tvStartDigit5, @NonNull TextView tvStartDigit6, @NonNull TextView tvStartDigit7, @NonNull TextView tvEndDigit1, @NonNull TextView tvEndDigit2, @NonNull TextView tvEndDigit3, @NonNull TextView tvEndDigit4, @NonNull TextView tvEndDigit5, @NonNull TextView tvEndDigit6, @NonNull TextView tvEndDigit7, @NonNull LinearLayout layDetails, @NonNull TextView tvStartTemperature, @NonNull TextView tvEndTemperature, @NonNull TextView tvAverageTemperature, @NonNull TextView tvAllocatedPoints, @NonNull TextView tvVisitedPoints, @NonNull TextView tvMissedPoints, @NonNull TextView tvActualStartTime, @NonNull TextView tvActualEndTime) {
    this.rootView = rootView;
    this.tvJobName = tvJobName;
    this.tvStatus = tvStatus;
    this.tvObjectLoadStatus = tvObjectLoadStatus;
    this.tvJobDistance = tvJobDistance;
    this.tvJobDuration = tvJobDuration;
    this.tvStartDigit1 = tvStartDigit1;
    this.tvStartDigit2 = tvStartDigit2;
    this.tvStartDigit3 = tvStartDigit3;
    this.tvStartDigit4 = tvStartDigit4;
    this.tvStartDigit5 = tvStartDigit5;
    this.tvStartDigit6 = tvStartDigit6;
    this.tvStartDigit7 = tvStartDigit7;
    this.tvEndDigit1 = tvEndDigit1;
    this.tvEndDigit2 = tvEndDigit2;
    this.tvEndDigit3 = tvEndDigit3;
    this.tvEndDigit4 = tvEndDigit4;
    this.tvEndDigit5 = tvEndDigit5;
    this.tvEndDigit6 = tvEndDigit6;
    this.tvEndDigit7 = tvEndDigit7;
    this.layDetails = layDetails;
    this.tvStartTemperature = tvStartTemperature;
    this.tvEndTemperature = tvEndTemperature;
    this.tvAverageTemperature = tvAverageTemperature;
    this.tvAllocatedPoints = tvAllocatedPoints;
    this.tvVisitedPoints = tvVisitedPoints;
    this.tvMissedPoints = tvMissedPoints;
    this.tvActualStartTime = tvActualStartTime;
    this.tvActualEndTime = tvActualEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCalmeBexSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCalmeBexSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false so that inflate returns the layout root, which is what bind
    // needs. With true it would return the parent. The root is attached just below when asked for.
    View root = inflater.inflate(R.layout.lay_calme_bex_summary_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCalmeBexSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup does break missingId, which skips the rest of the block and the return
    // and lands on the throw. id is reassigned before every lookup, so at the throw it names the
    // view that was missing.
    missingId: {
      id = R.id.tvJobName;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type, so a view with this id of another class throws ClassCastException
      // rather than returning null.
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvObjectLoadStatus;
      TextView tvObjectLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectLoadStatus == null) {
        break missingId;
      }

      id = R.id.tvJobDistance;
      TextView tvJobDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDistance == null) {
        break missingId;
      }

      id = R.id.tvJobDuration;
      TextView tvJobDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDuration == null) {
        break missingId;
      }

      // The fourteen digit lookups run start digits 1 to 7, then end digits 1 to 7. If
      // tvStartDigit3 is missing, the first seven lookups pass and the third digit lookup breaks.
      // None of the end digits are then checked.
      id = R.id.tvStartDigit1;
      TextView tvStartDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit1 == null) {
        break missingId;
      }

      id = R.id.tvStartDigit2;
      TextView tvStartDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit2 == null) {
        break missingId;
      }

      id = R.id.tvStartDigit3;
      TextView tvStartDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit3 == null) {
        break missingId;
      }

      id = R.id.tvStartDigit4;
      TextView tvStartDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit4 == null) {
        break missingId;
      }

      id = R.id.tvStartDigit5;
      TextView tvStartDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit5 == null) {
        break missingId;
      }

      id = R.id.tvStartDigit6;
      TextView tvStartDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit6 == null) {
        break missingId;
      }

      id = R.id.tvStartDigit7;
      TextView tvStartDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDigit7 == null) {
        break missingId;
      }

      // The end-digit lookups follow all seven start digits. A missing end digit is reported only
      // if every start digit was found.
      id = R.id.tvEndDigit1;
      TextView tvEndDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit1 == null) {
        break missingId;
      }

      id = R.id.tvEndDigit2;
      TextView tvEndDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit2 == null) {
        break missingId;
      }

      id = R.id.tvEndDigit3;
      TextView tvEndDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit3 == null) {
        break missingId;
      }

      id = R.id.tvEndDigit4;
      TextView tvEndDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit4 == null) {
        break missingId;
      }

      id = R.id.tvEndDigit5;
      TextView tvEndDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit5 == null) {
        break missingId;
      }

      id = R.id.tvEndDigit6;
      TextView tvEndDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit6 == null) {
        break missingId;
      }

      id = R.id.tvEndDigit7;
      TextView tvEndDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDigit7 == null) {
        break missingId;
      }

      // layDetails is the first non-TextView lookup after the header and digit rows.
      id = R.id.layDetails;
      LinearLayout layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      // The temperature texts are looked up from the root, like every other child. They do not
      // need to sit inside layDetails for the lookup to succeed.
      id = R.id.tvStartTemperature;
      TextView tvStartTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTemperature == null) {
        break missingId;
      }

      id = R.id.tvEndTemperature;
      TextView tvEndTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTemperature == null) {
        break missingId;
      }

      id = R.id.tvAverageTemperature;
      TextView tvAverageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTemperature == null) {
        break missingId;
      }

      // The three point-count texts are each required. A missing tvVisitedPoints stops here,
      // before tvMissedPoints and the two time fields.
      id = R.id.tvAllocatedPoints;
      TextView tvAllocatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedPoints == null) {
        break missingId;
      }

      id = R.id.tvVisitedPoints;
      TextView tvVisitedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedPoints == null) {
        break missingId;
      }

      id = R.id.tvMissedPoints;
      TextView tvMissedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedPoints == null) {
        break missingId;
      }

      id = R.id.tvActualStartTime;
      TextView tvActualStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualStartTime == null) {
        break missingId;
      }

      // The twenty-eighth and last lookup. Passing it means every field of the new binding is
      // non-null.
      id = R.id.tvActualEndTime;
      TextView tvActualEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualEndTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another class throws
      // ClassCastException here, even though all children were found.
      return new LayCalmeBexSummaryCardBinding((LinearLayout) rootView, tvJobName, tvStatus, tvObjectLoadStatus, tvJobDistance, tvJobDuration, tvStartDigit1, tvStartDigit2, tvStartDigit3, tvStartDigit4, tvStartDigit5, tvStartDigit6, tvStartDigit7, tvEndDigit1, tvEndDigit2, tvEndDigit3, tvEndDigit4, tvEndDigit5, tvEndDigit6, tvEndDigit7, layDetails, tvStartTemperature, tvEndTemperature, tvAverageTemperature, tvAllocatedPoints, tvVisitedPoints, tvMissedPoints, tvActualStartTime, tvActualEndTime);
    }
    // Reached only through a break. For example, if tvJobDuration is absent, the first four
    // lookups passed, id is R.id.tvJobDuration, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

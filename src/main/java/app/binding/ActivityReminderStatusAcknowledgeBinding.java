/*
 * Wraps an inflated activity_reminder_status_acknowledge layout and resolves four
 * ReportDetailTextView fields: tvAcknowledgeDate, tvOdometer, tvEngineHour and tvDays. The inflate
 * overloads create the tree and call bind. bind looks the four ids up in that order, stops at the
 * first missing one and throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of activity_reminder_status_acknowledge.
 */
public final class ActivityReminderStatusAcknowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView tvAcknowledgeDate;

  @NonNull
  public final ReportDetailTextView tvOdometer;

  @NonNull
  public final ReportDetailTextView tvEngineHour;

  @NonNull
  public final ReportDetailTextView tvDays;

  private ActivityReminderStatusAcknowledgeBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailTextView tvAcknowledgeDate, @NonNull ReportDetailTextView tvOdometer, @NonNull ReportDetailTextView tvEngineHour, @NonNull ReportDetailTextView tvDays) {
    this.rootView = rootView;
    this.tvAcknowledgeDate = tvAcknowledgeDate;
    this.tvOdometer = tvOdometer;
    this.tvEngineHour = tvEngineHour;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only contributes layout params. The explicit
    // addView then attaches it, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_reminder_status_acknowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets one exit path serve all four checks. At that point, id is the id whose lookup
    // returned null.
    missingId: {
      id = R.id.tvAcknowledgeDate;
      ReportDetailTextView tvAcknowledgeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAcknowledgeDate == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      ReportDetailTextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      // If tvOdometer was found but tvEngineHour is not, the break leaves id as R.id.tvEngineHour
      // and the exception names it, even if tvDays is missing too.
      id = R.id.tvEngineHour;
      ReportDetailTextView tvEngineHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineHour == null) {
        break missingId;
      }

      id = R.id.tvDays;
      ReportDetailTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityReminderStatusAcknowledgeBinding((LinearLayout) rootView, tvAcknowledgeDate, tvOdometer, tvEngineHour, tvDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

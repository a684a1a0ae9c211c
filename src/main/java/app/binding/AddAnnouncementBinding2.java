/*
 * Binds the activity_add_announcement_waste layout, a LinearLayout root, to twelve named children.
 * They are a save button, two ReportDetailEditText fields, a schedule LinearLayout and switch, and
 * seven ReportDetailTextView fields. inflate always ends in bind, which checks the ids one at a
 * time in field order. It stops at the first id with no matching descendant and throws with that
 * id's resource name. A binding is built only when all twelve views are found, and it never
 * changes afterwards.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of activity_add_announcement_waste that its callers use; every one of them is required.
 */
public final class AddAnnouncementBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ReportDetailEditText etDays;

  @NonNull
  public final ReportDetailEditText etMessage;

  /**
   * Found among the root's descendants, so it is never rootView itself, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llSchedule;

  /**
   * bind only locates the switch; it neither reads its state nor links it to llSchedule.
   */
  @NonNull
  public final SwitchMaterial swSchedule;

  @NonNull
  public final ReportDetailTextView tvAnnouncementFor;

  @NonNull
  public final ReportDetailTextView tvAnnouncementVia;

  @NonNull
  public final ReportDetailTextView tvAttachment;

  @NonNull
  public final ReportDetailTextView tvEndDate;

  @NonNull
  public final ReportDetailTextView tvPriority;

  @NonNull
  public final ReportDetailTextView tvReceiver;

  @NonNull
  public final ReportDetailTextView tvStartDate;

  /**
   * Private and called only from bind, with views already checked for null. It stores them as
   * given and checks nothing.
   */
  private AddAnnouncementBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull ReportDetailEditText etDays, @NonNull ReportDetailEditText etMessage, @NonNull LinearLayout llSchedule, @NonNull SwitchMaterial swSchedule, @NonNull ReportDetailTextView tvAnnouncementFor, @NonNull ReportDetailTextView tvAnnouncementVia, @NonNull ReportDetailTextView tvAttachment, @NonNull ReportDetailTextView tvEndDate, @NonNull ReportDetailTextView tvPriority, @NonNull ReportDetailTextView tvReceiver, @NonNull ReportDetailTextView tvStartDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDays = etDays;
    this.etMessage = etMessage;
    this.llSchedule = llSchedule;
    this.swSchedule = swSchedule;
    this.tvAnnouncementFor = tvAnnouncementFor;
    this.tvAnnouncementVia = tvAnnouncementVia;
    this.tvAttachment = tvAttachment;
    this.tvEndDate = tvEndDate;
    this.tvPriority = tvPriority;
    this.tvReceiver = tvReceiver;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAnnouncementBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAnnouncementBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true triggers addView afterwards, which needs a
    // non-null parent; otherwise a NullPointerException is thrown before bind runs.
    View root = inflater.inflate(R.layout.activity_add_announcement_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAnnouncementBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it names the failed one. A tree with
    // btnSave but no etDays stops at the second check, leaving id as R.id.etDays.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDays;
      // The assignment casts the found view to ReportDetailEditText. A view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      ReportDetailEditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.etMessage;
      ReportDetailEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.swSchedule;
      SwitchMaterial swSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swSchedule == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementFor;
      ReportDetailTextView tvAnnouncementFor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementFor == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementVia;
      ReportDetailTextView tvAnnouncementVia = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementVia == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      ReportDetailTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      ReportDetailTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      ReportDetailTextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      ReportDetailTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      ReportDetailTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast needs a LinearLayout root.
      return new AddAnnouncementBinding2((LinearLayout) rootView, btnSave, etDays, etMessage, llSchedule, swSchedule, tvAnnouncementFor, tvAnnouncementVia, tvAttachment, tvEndDate, tvPriority, tvReceiver, tvStartDate);
    }
    // Only the first missing id is reported; its full resource name, such as <package>:id/etDays,
    // follows the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

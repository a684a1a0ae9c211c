/*
 * Binds a detail form with three ReportDetailEditText fields, a list of conditions and two
 * buttons. bind looks up the six views below the root in field order and builds the binding only
 * if all are present. Otherwise it throws naming the first ID it could not find. The inflate
 * methods create the tree from the layout and hand its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_schedule_command_detail that its callers use; every one of them is required.
 */
public final class ScheduleCommandDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText etCommand;

  @NonNull
  public final ReportDetailEditText etScheduleTime;

  @NonNull
  public final ReportDetailEditText etCondition;

  @NonNull
  public final Button btnAddCondition;

  @NonNull
  public final RecyclerView rvConditions;

  @NonNull
  public final Button btnSave;

  private ScheduleCommandDetailBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText etCommand, @NonNull ReportDetailEditText etScheduleTime, @NonNull ReportDetailEditText etCondition, @NonNull Button btnAddCondition, @NonNull RecyclerView rvConditions, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etCommand = etCommand;
    this.etScheduleTime = etScheduleTime;
    this.etCondition = etCondition;
    this.btnAddCondition = btnAddCondition;
    this.rvConditions = rvConditions;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself. The explicit addView then
    // attaches it only on request, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_schedule_command_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCommandDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup so that, after any break, it names the view just
      // searched for. For example, a missing rvConditions leaves id equal to R.id.rvConditions,
      // and btnSave is never checked.
      id = R.id.etCommand;
      ReportDetailEditText etCommand = ViewBindings.findChildViewById(rootView, id);
      if (etCommand == null) {
        break missingId;
      }

      id = R.id.etScheduleTime;
      ReportDetailEditText etScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleTime == null) {
        break missingId;
      }

      id = R.id.etCondition;
      ReportDetailEditText etCondition = ViewBindings.findChildViewById(rootView, id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.btnAddCondition;
      Button btnAddCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCondition == null) {
        break missingId;
      }

      id = R.id.rvConditions;
      RecyclerView rvConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvConditions == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast happens only after all six views are
      // found.
      return new ScheduleCommandDetailBinding((LinearLayout) rootView, etCommand, etScheduleTime, etCondition, btnAddCondition, rvConditions, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

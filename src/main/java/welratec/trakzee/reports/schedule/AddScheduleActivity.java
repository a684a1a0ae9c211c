package welratec.trakzee.reports.schedule;

import android.os.Bundle;

import com.gentrax.gentrax.R;

import app.binding.ActivityAddScheduleBinding;
import app.ui2.BaseActivity;
import welratec.trakzee.models.ScheduleReportDetailItem;

/**
 * The add/edit screen of a scheduled report. The first commit only names it (the schedule list
 * opens it); it shows the schedule that was picked and has nothing to save.
 */
public final class AddScheduleActivity extends BaseActivity<ActivityAddScheduleBinding> {
  public AddScheduleActivity() {
    super(ActivityAddScheduleBinding::inflate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
    enableHomeUp();
    setTitleText(getString(R.string.schedule_report));
    ScheduleReportDetailItem item = (ScheduleReportDetailItem) getIntent().getSerializableExtra("scheduleReportData");
    getBinding().tvReportName.setText(item != null ? item.getReportName() : getString(R.string.schedule_report));
  }
}

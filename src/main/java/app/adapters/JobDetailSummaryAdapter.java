/*
 * Fills one job detail card per JobDetailSummaryItem, built through the shared JobDetailInflater.
 * Each card shows the job's status, its actual and planned times, point counts, distance and
 * checkpoint progress. The base adapter calls bindItem for each row. The constructor registers a
 * VehicleNameExtractor through addFilters, which reads each item's vehicle name. The status
 * label's style comes from a case-insensitive match on the status text. parseProgress turns the
 * checkpoint percentage text into the progress bar's value.
 */
package app.adapters;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import app.binding.JobDetailCardBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.StringsKt;

import welratec.trakzee.models.JobDetailSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class JobDetailSummaryAdapter extends BaseRecyclerAdapter<JobDetailSummaryItem, JobDetailCardBinding> {

    private final Context context;

    public JobDetailSummaryAdapter(Context mContext) {

        // The inflater function goes to the base class, so this call runs before the context null
        // check below.
        super(JobDetailInflater.INSTANCE);

        Intrinsics.checkNotNullParameter(mContext, "mContext");

        this.context = mContext;

        addFilters(new VehicleNameExtractor());
    }

    @Override
    public void bindItem(JobDetailCardBinding binding,
                         JobDetailSummaryItem item,
                         int position) {

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvStatus.setText(item.getStatus());

        binding.tvJobDuration.setText(item.getJobDuration());
        binding.tvActualStartTime.setText(item.getActualStartTime());
        binding.tvActualEndTime.setText(item.getActualEndTime());

        binding.tvPlannedStartTime.setText(item.getPlannedStartTime());
        binding.tvPlannedEndTime.setText(item.getPlannedEndTime());

        binding.tvAlerts.setText(String.valueOf(item.getAlerts()));
        binding.tvVisitedPoints.setText(String.valueOf(item.getVisitedPoints()));
        binding.tvMissedPoints.setText(String.valueOf(item.getMissedPoints()));

        // Completion status arrives as e.g. "40%"; strip the percent sign for the progress value
        binding.progressCheckpoints.setProgress(parseProgress(item.getCheckpointsCompleteStatus()));

        binding.tvCheckpointsStatus.setText(item.getCheckpointsCompleteStatus());

        // The unit and separator are appended here, so a distance of 120 shows as "120km - ",
        // followed by tvDistanceCompleted set next.
        binding.tvJobDistance.setText(item.getJobDistance() + "km - ");

        binding.tvDistanceCompleted.setText(item.getDistanceCompleted());

        binding.tvEarlyVisitedPoints.setText(String.valueOf(item.getEarlyVisitedPoints()));
        binding.tvDelayedVisitedPoints.setText(String.valueOf(item.getDelayedVisitedPoints()));
        // The visited count is shown twice: once in tvVisitedPoints and again in this detail view.
        binding.tvVisitedPointsDetail.setText(String.valueOf(item.getVisitedPoints()));

        // The ignore-case match also accepts "COMPLETED". "Completed with error" is not equal to
        // "Completed", so it reaches the second branch. Any other status, null included, gets the
        // third style.
        if (StringsKt.equals(item.getStatus(), "Completed", true)) {

            binding.tvStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.colorJobSummaryStatus));

            binding.tvStatus.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.bg_job_summary_detail_report));

        } else if (StringsKt.equals(item.getStatus(), "Completed with error", true)) {

            binding.tvStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.report_idle_time_color));

            binding.tvStatus.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.bg_object_summary_status_report));

        } else {

            binding.tvStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.report_analog_min_text_color));

            binding.tvStatus.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.bg_stopagge_title_report));
        }

        // Disabled on every bind, so the bar only displays the value.
        binding.progressCheckpoints.setEnabled(false);

        // Padding is in raw pixels, not dp. It is set after setBackground because setting a
        // background drawable can replace the view's padding with the drawable's own.
        binding.tvStatus.setPadding(15, 15, 15, 15);
    }

    // A whole or decimal percentage; an empty, unparseable or missing value shows as zero progress.
    private static int parseProgress(String value) {
        // A null status yields zero without attempting to parse.
        if (value == null) {
            return 0;
        }
        try {
            // "40%" gives "40" and then 40. "37.5 %" gives "37.5" after trim, and the int cast
            // truncates it to 37. Text with no "%" is parsed whole, so "75" gives 75.
            return (int) Double.parseDouble(StringsKt.substringBefore(value, "%", value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

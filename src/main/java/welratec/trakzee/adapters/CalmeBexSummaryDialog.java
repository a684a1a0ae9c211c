package welratec.trakzee.adapters;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.gentrax.gentrax.R;

import welratec.trakzee.models.CalmeBexSummaryItem;

/**
 * The summary dialog of one job of the job temperature summary cards: it shows itself as soon as it
 * is made, with the job's status, load, temperatures, check points and times.
 */
public final class CalmeBexSummaryDialog {

    public CalmeBexSummaryDialog(Context context, CalmeBexSummaryItem item) {
        String message = context.getString(R.string.status) + ": " + item.getStatus()
                + "\n" + context.getString(R.string.load_label) + ": " + item.getObjectLoadStatus()
                + "\n" + context.getString(R.string.temperature) + ": " + item.getStartTemperature() + " / "
                + item.getEndTemperature() + " / " + item.getAverageTemperature() + " " + item.getTemperatureUnit()
                + "\n" + context.getString(R.string.allocated_points) + ": " + item.getAllocatedPoints()
                + "\n" + context.getString(R.string.visited_points) + ": " + item.getVisitedPoints()
                + "\n" + context.getString(R.string.missed_points) + ": " + item.getMissedPoints()
                + "\n" + context.getString(R.string.actual_start_time) + ": " + item.getActualStartTime()
                + "\n" + context.getString(R.string.actual_end_time) + ": " + item.getActualEndTime();
        new AlertDialog.Builder(context)
                .setTitle(item.getJobName())
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .show();
    }
}

package welratec.trakzee.adapters;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.gentrax.gentrax.R;

import welratec.trakzee.models.CalmeBexDetailItem;

/**
 * The detail dialog of one checkpoint of the job temperature detail list: it shows itself as soon
 * as it is made, with the checkpoint's status, event, temperature and load readings and location.
 */
public final class CalmeBexDetailDialog {

    public CalmeBexDetailDialog(Context context, CalmeBexDetailItem item) {
        String message = context.getString(R.string.job_name) + ": " + item.getJobName()
                + "\n" + context.getString(R.string.status) + ": " + item.getStatus() + " (" + item.getCheckPointState() + ")"
                + "\n" + context.getString(R.string.event) + ": " + item.getEvent()
                + "\n" + context.getString(R.string.temperature) + ": " + item.getTemperatureArrival() + " / "
                + item.getTemperatureDeparture() + " / " + item.getTemperatureDifference() + " " + item.getTemperatureUnit()
                + "\n" + context.getString(R.string.load_label) + ": " + item.getLoadArrival() + " / "
                + item.getLoadDeparture() + " / " + item.getLoadDifference() + " " + item.getLoadUnit()
                + "\n" + context.getString(R.string.location) + ": " + item.getLocation();
        new AlertDialog.Builder(context)
                .setTitle(item.getCheckPoint())
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .show();
    }
}

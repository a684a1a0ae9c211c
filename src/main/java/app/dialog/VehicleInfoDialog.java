package app.dialog;

import android.content.Context;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import welratec.trakzee.models.VehicleInfoItem;

/**
 * The vehicle info a summary card's vehicle tap shows: the vehicle number as title and one row
 * (icon, label, value) per info item. It shows itself when made; the callers only construct it.
 */
public final class VehicleInfoDialog {
    public VehicleInfoDialog(Context context, String vehicleNo, ArrayList<VehicleInfoItem> items) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        rows.setPadding(pad, pad / 2, pad, 0);
        for (VehicleInfoItem item : items) {
            TextView row = new TextView(context);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(pad / 2);
            row.setText(item.getLabel() + ": " + item.getValue());
            rows.addView(row);
        }
        new AlertDialog.Builder(context).setTitle(vehicleNo).setView(rows)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

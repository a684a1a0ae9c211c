package app.dialog;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import app.adapters.VehicleInfoAdapter;
import welratec.trakzee.models.VehicleInfoItem;

/**
 * The vehicle info a summary card's vehicle tap shows: the vehicle number as title and the info
 * items as VehicleInfoAdapter rows (icon, label, value). It shows itself when made; the callers
 * only construct it.
 */
public final class VehicleInfoDialog {
    public VehicleInfoDialog(Context context, String vehicleNo, ArrayList<VehicleInfoItem> items) {
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        rows.setPadding(pad, pad / 2, pad, 0);
        VehicleInfoAdapter adapter = new VehicleInfoAdapter();
        rows.setAdapter(adapter);
        adapter.replaceItems(items);
        new AlertDialog.Builder(context).setTitle(vehicleNo).setView(rows)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

/*
 * Recycler adapter for fleet-status filter rows; each row shows the status label, a circle tinted
 * in the status colour and the number of vehicles in that status. Counts come from a
 * LiveTrackingItems snapshot passed to setCountData, which rebinds every row. Until a snapshot is
 * set, each row shows 0.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import kotlin.NoWhenBranchMatchedException;

import app.ui2.BaseRecyclerAdapter;
import app.binding.ItemObjectStatusFilterBinding;

import app.dashboard.FleetStatus;

import welratec.trakzee.models.LiveTrackingItems;

public final class LiveStatusFilterAdapter extends BaseRecyclerAdapter<FleetStatus, ItemObjectStatusFilterBinding> {
    private final Context context;
    private LiveTrackingItems countData;

    public LiveStatusFilterAdapter(Context context) {
        super(StatusFilterBindingInflater.INSTANCE);
        this.context = context;
    }

    @Override
    public void bindItem(
            ItemObjectStatusFilterBinding binding,
            FleetStatus item,
            int position
    ) {
        binding.statusText.setText(item.getLabel(context));

        Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_circle);
        if (background != null) {
            // mutate gives this row its own drawable state, so the tint does not spread to other
            // users of the same bg_circle resource.
            background = background.mutate();
            background.setTint(ContextCompat.getColor(context, getStatusColor(item)));
            binding.iconBackground.setBackground(background);
        }

        LiveTrackingItems countData = this.countData;
        if (countData != null) {
            binding.countText.setText(countData.getVehicleCountByStatus(item));
        } else {
            binding.countText.setText("0");
        }
    }

    /**
     * Stores the snapshot by reference and redraws every row, since any count may have changed.
     */
    public final void setCountData(LiveTrackingItems countData) {
        this.countData = countData;
        notifyDataSetChanged();
    }

    /**
     * Returns a colour resource id, not a resolved colour; ContextCompat.getColor resolves it in
     * bindItem. ALL uses the theme font colour, and an enum constant with no case here throws
     * NoWhenBranchMatchedException.
     */
    public final int getStatusColor(FleetStatus status) {
        switch (status) {
            case RUNNING:
                return R.color.running;
            case STOP:
                return R.color.stop;
            case IDLE:
                return R.color.idle;
            case INACTIVE:
                return R.color.inactive;
            case NODATA:
                return R.color.nodata;
            case ALL:
                return R.color.colorThemeFont;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

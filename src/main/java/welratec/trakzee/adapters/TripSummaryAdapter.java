/*
 * Binds per-vehicle trip summaries onto cards from TripSummaryInflater: trip count, driver,
 * distance, duration, alert count, and average and maximum speed. TripSummaryKeySelector makes
 * search match vehicle numbers.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayTripSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TripSummaryItem;

public final class TripSummaryAdapter extends BaseRecyclerAdapter<TripSummaryItem, LayTripSummaryCardItemBinding> {
    public TripSummaryAdapter() {
        super(TripSummaryInflater.INSTANCE);
        addFilters(new TripSummaryKeySelector());
    }

    @Override
    public void bindItem(LayTripSummaryCardItemBinding binding, TripSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNoText.setText(item.getVehicleNo());
        binding.tripsLabel.setText(getContext().getString(R.string.trips));
        // The count carries a trailing space, and its label is set separately on tripsLabel, so
        // the card shows, for example, "7 " next to the R.string.trips text.
        binding.totalTripsText.setText(item.getTotalTrips() + " ");
        binding.driverNameText.setText(item.getDriverName());
        // Distance and speed units come from the item, while duration and alerts use localized
        // labels.
        binding.distanceText.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.durationText.setText(item.getDuration() + " " + getContext().getString(R.string.hrs));
        binding.alertsText.setText(item.getAlerts() + " " + getContext().getString(R.string.alert_s));
        binding.avgSpeedText.setText(item.getAvg() + " " + item.getSpedUnit());
        binding.maxSpeedText.setText(item.getMax() + " " + item.getSpedUnit());
    }
}

/*
 * Binds per-vehicle object summary rows to cards, showing distance, alert and task-outcome counts
 * with localized suffixes. ObjectSummaryKeyProvider is registered so filtering matches on the
 * vehicle name.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayObjectSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ObjectSummaryItem;

public final class ObjectSummaryAdapter
        extends BaseRecyclerAdapter<ObjectSummaryItem, LayObjectSummaryCardItemBinding> {

    public ObjectSummaryAdapter() {
        super(ObjectSummaryInflater.INSTANCE);
        addFilters(new ObjectSummaryKeyProvider()); // filter enabled
    }

    @Override
    public void bindItem(
            LayObjectSummaryCardItemBinding vb,
            ObjectSummaryItem item,
            int position
    ) {
        // The distance is joined to the localized km string with a space.
        vb.tvTotalDistance.setText(item.getTotalDistance() + " " + getContext().getString(R.string.km));
        vb.tvVehicle.setText(item.getVehicle());
        // Counts go through String.valueOf so setText receives text; a bare int would be read as a
        // string resource id.
        vb.tvTotalAlerts.setText(String.valueOf(item.getTotalAlerts()));
        vb.tvCompletedWithoutIssue.setText(String.valueOf(item.getCompletedWithoutIssue()));
        vb.tvFailed.setText(item.getFailed());
        vb.tvCompletedWithIssue.setText(String.valueOf(item.getCompletedWithIssue()));
        // Total alerts appear twice: bare in tvTotalAlerts above, and here with the localized
        // alert suffix.
        vb.tvAlertsSummary.setText(item.getTotalAlerts() + " " + getContext().getString(R.string.alert_s));
    }
}

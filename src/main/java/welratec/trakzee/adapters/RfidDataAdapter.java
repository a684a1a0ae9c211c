/*
 * Binds RFID tag events to summary cards and registers RfidDataKeyProvider, so list filtering
 * matches on the vehicle number.
 */
package welratec.trakzee.adapters;

import app.binding.LayRfidSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.RFIDDataItem;

public final class RfidDataAdapter extends BaseRecyclerAdapter<RFIDDataItem, LayRfidSummaryCardItemBinding> {

    public RfidDataAdapter() {
        super(RfidDataInflater.INSTANCE);
        addFilters(new RfidDataKeyProvider());
    }

    @Override
    public void bindItem(LayRfidSummaryCardItemBinding vb, RFIDDataItem item, int position) {
        // Each value is shown as the item holds it, with no formatting or suffix added.
        vb.tvVehicleNumber.setText(item.getVehicleNumber());
        vb.tvStepInOut.setText(item.getStepInOut());
        vb.tvRfidTag.setText(item.getRfidTag());
        vb.tvTime.setText(item.getTime());
        vb.tvAllocatedTo.setText(item.getAllocatedTo());
        vb.tvLocation.setText(item.getLocation());
    }
}

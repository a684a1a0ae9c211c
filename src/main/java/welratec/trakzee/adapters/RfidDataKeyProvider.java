package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.RFIDDataItem;

import wc.l_2;

/**
 * Supplies the vehicle number as the filter text for RFID rows.
 */
public final class RfidDataKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<RFIDDataItem> {

    RfidDataKeyProvider() {}

    @Override
    public String apply(RFIDDataItem item) {
        l_2.g(item, "item");
        return item.getVehicleNumber();
    }
}

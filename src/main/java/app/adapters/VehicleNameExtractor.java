/*
 * Supplies each job detail summary item's vehicle name as the text that BaseRecyclerAdapter's
 * extractor interface asks for.
 */
package app.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.JobDetailSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleNameExtractor implements BaseRecyclerAdapter.TextExtractor<JobDetailSummaryItem> {
    /**
     * Package-private, so only classes in app.adapters, such as JobDetailSummaryAdapter, can
     * create it.
     */
    VehicleNameExtractor() {
    }

    @Override // app.ui2.BaseRecyclerAdapter.TextExtractor
    public String apply(JobDetailSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicle();
    }
}

/*
 * Lists scheduled report entries, one row per item, and each row shows only the report name. Rows
 * come from ScheduleReportInflater, and setItems hands a new list to the base adapter.
 */
package app.adapters;

import java.util.ArrayList;

import app.binding.ScheduleReportDetailItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ScheduleReportDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleReportAdapter extends BaseRecyclerAdapter<ScheduleReportDetailItem,
        ScheduleReportDetailItemBinding> {

    public ScheduleReportAdapter() {
        super(ScheduleReportInflater.INSTANCE);
    }

    public final void setItems(ArrayList<ScheduleReportDetailItem> alData) {
        Intrinsics.checkNotNullParameter(alData, "alData");
        // Only replaceItems is called; this method makes no notifyDataSetChanged call of its own.
        replaceItems(alData);
    }

    @Override
    public void bindItem(ScheduleReportDetailItemBinding binding, ScheduleReportDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvReportName.setText(item.getReportName());
    }
}

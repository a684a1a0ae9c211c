/*
 * Binds diagnostic code descriptions as label/value rows through the shared base adapter, which
 * builds rows with HealthIssueBindingInflater.
 */
package app.adapters;

import java.util.ArrayList;

import app.binding.HealthIssueErrorCodeBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DtcDescription;

public final class DtcDescriptionAdapter extends BaseRecyclerAdapter<DtcDescription, HealthIssueErrorCodeBinding> {
    public DtcDescriptionAdapter() {
        super(HealthIssueBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(HealthIssueErrorCodeBinding binding, DtcDescription item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The divider is hidden (View.GONE) on every row, including the last.
        binding.divider.setVisibility(8);
        binding.label.setText(item.getLabel());
        binding.value.setText(item.getValue());
    }

    /**
     * Replaces the base adapter's items wholesale, then redraws the whole list; an empty list
     * leaves no rows.
     */
    public final void setItems(ArrayList<DtcDescription> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        replaceItems(arrayList);
        notifyDataSetChanged();
    }
}

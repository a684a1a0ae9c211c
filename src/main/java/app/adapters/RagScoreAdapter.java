/*
 * Shows RAG score filter options as radio rows and keeps the chosen option as a filter value
 * string. bindItem checks the radio whose filter value matches selectedValue. Radio changes and
 * row taps through RowClickListener both end in onRadioChecked, which stores that row's value and
 * redraws all rows.
 */
package app.adapters;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterRadioBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.RagScoreItem;

import kotlin.jvm.internal.Intrinsics;

public final class RagScoreAdapter extends BaseRecyclerAdapter<RagScoreItem, FilterRadioBinding> {
    private RagFilterListener listener;
    /**
     * Starts at "All" and is compared ignoring case, so a row value of "all" is also checked.
     */
    private String selectedValue = "All";

    public interface RagFilterListener {

    }

    public RagScoreAdapter() {
        super(RagScoreInflater.INSTANCE);
    }

    @Override
    public void bindItem(final FilterRadioBinding binding, final RagScoreItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvFilterTitle.setText(item.getFilterTitle());
        // Cleared before setChecked, so setting a recycled row's state does not fire the previous
        // item's handler.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(StringsKt.equals(selectedValue, item.getFilterValue(), true));
        binding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean p2) {
                onRadioChecked(RagScoreAdapter.this, item, p1, p2);
            }
        });

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setClickListener(root, new RowClickListener(binding));
    }

    /**
     * Runs on any change, checked or not. Tapping the chosen row turns it off, stores the same
     * value again, and the redraw checks it back. A choice can be changed but not cleared this
     * way.
     */
    private static final void onRadioChecked(RagScoreAdapter adapter, RagScoreItem item, CompoundButton buttonView,
                                             boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectedValue = item.getFilterValue();
        adapter.notifyDataSetChanged();
    }

    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setListener(RagFilterListener listener) {
        Intrinsics.checkNotNullParameter(listener, "onChildCheckChange");
        this.listener = listener;
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public final void setSelectedValue(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedValue = sSelected;
        notifyDataSetChanged();
    }

    public final void setItems(ArrayList<RagScoreItem> ragScoreItems) {
        Intrinsics.checkNotNullParameter(ragScoreItems, "ragScoreItems");
        replaceItems(ragScoreItems);
        notifyDataSetChanged();
    }
}

/*
 * Binds each ward row's checkbox to its FilterItem, and a row tap flips the checkbox, so both
 * paths run one checked handler. That handler stores the new state, passes it to
 * SelectionFilterAdapter.syncAllRow over the filtered items, redraws and tells the optional
 * listener. Selected ids and counts are read back from the filtered items.
 */
package app.adapter;

import android.content.Context;

import app.binding.FilterItemBinding;
import app.filter.FilterItem;
import app.filter.FilterRowInflater;
import app.filter.SelectionFilterAdapter;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wards of the job filter dialog: a check list whose row id 0 is "All"; each toggle is reported
 * with the ward's id.
 */
public final class WardFilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context mContext;
    private FilterCheckListener listener;

    public interface FilterCheckListener {
        void onWardCheckChanged(boolean isChecked, int wardId);
    }

    public WardFilterAdapter(Context mContext) {
        super(FilterRowInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }

    /** Comma list of the checked ward ids, "All" (id 0) left out. */
    public final String getSelectedIds() {
        return SelectionFilterAdapter.checkedIds(getFilteredItems());
    }

    public final int getSelectedCount() {
        return SelectionFilterAdapter.checkedCount(getFilteredItems());
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {
        // Detaching first stops setChecked on a recycled row from firing the previous item's
        // handler.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked(item.isChecked());
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setChecked(checked);
            SelectionFilterAdapter.syncAllRow(checked, item, getFilteredItems());
            // Redraws every row, because syncing may change checks other than the tapped one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onWardCheckChanged(checked, item.getId());
            }
        });
        ViewClickHelper.setClickListener(binding.getRoot(), v -> {
            binding.checkBox.setChecked(!item.isChecked());
            return Unit.INSTANCE;
        });
    }

    public final void resetFilter() {
        // An empty query clears the search, so all wards show again.
        getFilter().filter("");
    }

    public final void setChildCheckListener(FilterCheckListener listener) {
        this.listener = listener;
    }
}

package app.adapters;

import android.content.Context;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.BranchItem;

/**
 * Filter list of branches where the row with branch id "0" acts as the "All" entry; the checked
 * state is stored on each item's branch flag.
 */
public final class BranchFilterAdapter extends BaseRecyclerAdapter<BranchItem, FilterItemBinding> {
    private final Context context;
    private OnBranchCheckChangeListener listener;

    public interface OnBranchCheckChangeListener {
        void onBranchCheckChanged();
    }

    public BranchFilterAdapter(Context mContext) {
        super(CompanyFilterBindingInflater.INSTANCE);
        this.context = mContext;
    }

    private static boolean isAllRow(BranchItem item) {
        return "0".equals(item.getBranchId());
    }

    /**
     * Shows the given branches, with an "All" row first when the list does not start with one.
     * "All" is checked when every branch is.
     */
    public void setBranches(ArrayList<BranchItem> branches) {
        ArrayList<BranchItem> rows = new ArrayList<>(branches);
        if (rows.size() > 0 && !isAllRow(rows.get(0))) {
            boolean allChecked = true;
            for (BranchItem item : rows) {
                allChecked = allChecked && item.isBranch();
            }
            BranchItem all = new BranchItem();
            all.setBranchId("0");
            all.setBranchName(context.getString(R.string.all));
            all.setBranch(allChecked);
            rows.add(0, all);
        }
        replaceItems(rows);
    }

    private void updateBranchChecks(boolean checked, BranchItem item) {
        ArrayList<BranchItem> all = getFilteredItems();
        if (isAllRow(item)) {
            for (BranchItem row : all) {
                row.setBranch(checked);
            }
        } else {
            boolean allChecked = true;
            for (BranchItem row : all) {
                if (!isAllRow(row)) {
                    allChecked = allChecked && row.isBranch();
                }
            }
            for (BranchItem row : all) {
                if (isAllRow(row)) {
                    row.setBranch(allChecked);
                }
            }
        }
    }

    /**
     * Returns comma-separated selected branch ids, skipping the "All" row, e.g. "3,7,9"; empty
     * string when none are selected.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (BranchItem item : getFilteredItems()) {
            if (!isAllRow(item) && item.isBranch()) {
                ids.append(ids.length() > 0 ? "," : "").append(item.getBranchId());
            }
        }
        return ids.toString();
    }

    public int countSelected() {
        int count = 0;
        for (BranchItem item : getFilteredItems()) {
            if (!isAllRow(item) && item.isBranch()) {
                count++;
            }
        }
        return count;
    }

    /** Returns the position in the shown list of the first checked branch, or 0 if none. */
    public int indexOfFirstChecked() {
        for (int i = 0; i < getItems().size(); i++) {
            if (!isAllRow(getItems().get(i)) && getItems().get(i).isBranch()) {
                return i;
            }
        }
        return 0;
    }

    public void clearFilter() {
        getFilter().filter("");
    }

    public void setOnChildCheckChangeListener(OnBranchCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(FilterItemBinding binding, BranchItem item, int position) {
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getBranchName());
        binding.checkBox.setChecked(item.isBranch());
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setBranch(isChecked);
            updateBranchChecks(isChecked, item);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onBranchCheckChanged();
            }
        });
        ViewClickHelper.setClickListener(binding.getRoot(), it -> {
            binding.checkBox.setChecked(!item.isBranch());
            return Unit.INSTANCE;
        });
    }
}

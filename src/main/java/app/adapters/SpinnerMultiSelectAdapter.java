/*
 * Backs a multi-select list of SpinnerItem rows on BaseRecyclerAdapter, in which the row with
 * spinner id "0" stands for select-all. The setters take comma-separated id strings and turn them
 * into per-item checked flags. The getters walk getFilteredItems in order and read the flags back
 * as counts, id lists or comma-joined strings. Row taps go through MultiSelectItemClickListener,
 * which uses areAllItemsChecked and, via getContext, mContext to keep the select-all row in step.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import app.ui2.BaseRecyclerAdapter;

import app.binding.MultiSelectItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import welratec.trakzee.models.SpinnerItem;

import app.ui.helpers.ViewClickHelper;

public final class SpinnerMultiSelectAdapter extends BaseRecyclerAdapter<SpinnerItem, MultiSelectItemBinding> {
    private final Context mContext;
    /**
     * The last id string given to a setter. Only setCheckedIds reads it back, to test whether it
     * is exactly "0".
     */
    private String checkedIds;
    
    public SpinnerMultiSelectAdapter(Context context) {
        super(MultiSelectBindingInflater.INSTANCE);
        this.mContext = context;
        this.checkedIds = "";
    }

    /**
     * Static accessor that lets MultiSelectItemClickListener reach the private context.
     */
    static Context getContext(SpinnerMultiSelectAdapter adapter) {
        return adapter.mContext;
    }

    
    public void setItems(ArrayList<SpinnerItem> arrayList, String selectedIds) {
        // Stores the ids without changing any item flags; setCheckedIds or setCheckedIdsWithAll
        // applies them.
        this.checkedIds = selectedIds;
        replaceItems(arrayList);
        notifyDataSetChanged();
    }
    

    


    /**
     * With onlySelectedIds, every checked id is joined. Without it, a checked id-"0" row is
     * appended and ends the walk, so [0 checked, 5 checked] gives "0" while [5 checked, 0 checked,
     * 7 checked] gives "5,0". A comma is added only once the builder holds text, and nothing
     * checked gives "".
     */
    public String getCheckedIdsString(boolean onlySelectedIds) {
        StringBuilder sb_items = new StringBuilder();

        if (onlySelectedIds) {
            for (SpinnerItem spinnerItem : getFilteredItems()) {
                if (spinnerItem.isChecked()) {
                    sb_items.append(sb_items.length() > 0 ? "," + spinnerItem.getSpinnerId() : spinnerItem.getSpinnerId());
                }
            }
        } else {
            for (SpinnerItem spinnerItem : getFilteredItems()) {
                if (StringsKt.equals(spinnerItem.getSpinnerId(), "0", true) && spinnerItem.isChecked()) {
                    sb_items.append(sb_items.length() > 0 ? "," + spinnerItem.getSpinnerId() : spinnerItem.getSpinnerId());
                    break;
                }
                if (spinnerItem.isChecked())
                    sb_items.append(sb_items.length() > 0 ? "," + spinnerItem.getSpinnerId() : spinnerItem.getSpinnerId());
            }
        }

        return sb_items.toString();
    }
    
    /**
     * Includes the select-all row in the count when it is checked.
     */
    public int getCheckedCount() {
        int count = 0;
        for (SpinnerItem spinnerItem : getFilteredItems()) {
            if (spinnerItem.isChecked())
                count++;
        }
        return count;
    }

    public ArrayList<String> getCheckedIds() {
        ArrayList<String> filterValue = new ArrayList<>();
        for (SpinnerItem spinnerItem : getFilteredItems()) {
            if (spinnerItem.isChecked())
                filterValue.add(spinnerItem.getSpinnerId());
        }
        return filterValue;
    }

    public ArrayList<String> getCheckedTexts() {
        ArrayList<String> filterValue = new ArrayList<>();
        for (SpinnerItem spinnerItem : getFilteredItems()) {
            if (spinnerItem.isChecked())
                filterValue.add(spinnerItem.getSpinnerText());
        }
        return filterValue;
    }
    
    /**
     * Same walk as getCheckedIdsString(false) but joins texts, so a checked select-all row adds
     * its own text and ends the string.
     */
    public String getCheckedTextsJoined() {
        StringBuilder sb_items = new StringBuilder();
        for (SpinnerItem spinnerItem : getFilteredItems()) {
            if (StringsKt.equals(spinnerItem.getSpinnerId(), "0", true) && spinnerItem.isChecked()) {
                sb_items.append(sb_items.length() > 0 ? "," + spinnerItem.getSpinnerText() : spinnerItem.getSpinnerText());
                break;
            }
            if (spinnerItem.isChecked())
                sb_items.append(sb_items.length() > 0 ? "," + spinnerItem.getSpinnerText() : spinnerItem.getSpinnerText());
        }

        return sb_items.toString();
    }

    @Override
    public void bindItem(MultiSelectItemBinding binding, SpinnerItem item, int position) {
        binding.tvTitle.setText(item.getSpinnerText());
        binding.checkBox.setChecked(item.isChecked());

        // Image id 0 removes the icon and its space. -1 hides the icon with INVISIBLE, which keeps
        // its space so titles line up with rows that have icons. Any other value is shown as a
        // drawable resource.
        if (item.getImageId() == 0) {
            binding.ivIcon.setVisibility(View.GONE);
            binding.ivIcon.setImageResource(0);
        } else {
            if (item.getImageId() == -1) {
                binding.ivIcon.setVisibility(View.INVISIBLE);
            } else {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageResource(item.getImageId());
            }
        }

        ViewClickHelper.setClickListener(binding.getRoot(), new MultiSelectItemClickListener(binding,item, this));

    }

    /**
     * True when every filtered item other than the id-"0" row is checked. An empty list, or one
     * holding only that row, also gives true.
     */
    boolean areAllItemsChecked() {
        boolean areAllItemsChecked = true;
        for (int i = 0; i < getFilteredItems().size(); i++) {
            if (!StringsKt.equals(getFilteredItems().get(i).getSpinnerId(), "0", true)) { //ignore all checkbox
                if (!getFilteredItems().get(i).isChecked()) {
                    areAllItemsChecked = false;
                    break;
                }
            }
        }
        return areAllItemsChecked;
    }

    public void setCheckedIds(String checkedIds) {
        this.checkedIds = checkedIds;

        if (this.checkedIds != null) {
            // Kotlin's split with limit 0 keeps trailing empty parts, so "3,5," gives "3", "5",
            // "".
            List<String> parts = new Regex(",").split(checkedIds, 0);
            // drop trailing empty entries
            Collection<String> trimmedParts = CollectionsKt.emptyList();
            if (!parts.isEmpty()) {
                // Walks back from the end. After previous() returns the last non-empty part,
                // nextIndex() is that part's index, so take keeps everything up to it: "3", "5",
                // "" becomes "3", "5". An all-empty input such as "" leaves an empty list, which
                // unchecks every item.
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] ids = trimmedParts.toArray(new String[0]);
            List<String> itemIds = CollectionsKt.listOf(Arrays.copyOf(ids, ids.length));

            for (SpinnerItem spinnerItem : getFilteredItems()) {
                // Only the whole string "0" checks everything here; "0,3" checks just the items
                // whose ids are 0 and 3.
                if (StringsKt.equals(this.checkedIds, "0", true)) {
                    spinnerItem.setChecked(true);
                } else {
                    spinnerItem.setChecked(itemIds.contains(spinnerItem.getSpinnerId()));
                }
            }
        }

        // Also runs when checkedIds is null, in which case the flags are left unchanged.
        notifyDataSetChanged();
    }

    
    public void setCheckedIdsWithAll(String checkedIds) {
        this.checkedIds = checkedIds;

        if (this.checkedIds != null) {
            // Same parsing as setCheckedIds: split on commas, then trailing empty parts dropped.
            List<String> parts = new Regex(",").split(checkedIds, 0);
            // drop trailing empty entries
            Collection<String> trimmedParts = CollectionsKt.emptyList();
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] ids = trimmedParts.toArray(new String[0]);
            List<String> selectedIds = Arrays.asList(Arrays.copyOf(ids, ids.length));

            for (SpinnerItem spinnerItem : getFilteredItems()) {
                // Unlike setCheckedIds, a "0" anywhere in the list checks every item, so "3,0"
                // selects all.
                if (selectedIds.contains("0")) {
                    spinnerItem.setChecked(true);
                } else {
                    spinnerItem.setChecked(selectedIds.contains(spinnerItem.getSpinnerId()));
                }
            }
        }

        notifyDataSetChanged();
    }
}

/*
 * Lists filter entries with a checkbox per row and tracks which ones are picked, either as a
 * single selected id or as checked flags on each item. Single-select mode is on from construction:
 * tapping a row or its checkbox stores that item's id and redraws, so the row whose id matches is
 * the one shown checked. In the other mode, a toggle writes the item's checked flag and keeps the
 * id-0 entry consistent in both the full and the filtered lists. getSelectedIdsText turns the
 * current choice into a string of ids.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;

import app.filter.FilterItem;

import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChildFilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    private final Context context;
    /**
     * Id of the chosen entry in single-select mode; it stays 0 until a row is picked or a setter
     * is called.
     */
    private int selectedId;
    private boolean singleSelect;

    public interface ChildCheckListener {
    }

    public ChildFilterAdapter(Context mContext) {
        super(ChildFilterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.singleSelect = true;
    }

    /**
     * Reached from the checkbox listener set in bindItem. The full list is updated before the
     * redraw and the filtered list after it.
     */
    private void onItemToggled(FilterItem item, int position, CompoundButton compoundButton, boolean isChecked) {
        if (this.singleSelect) {
            this.selectedId = item.getId();
            notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            item.setChecked(isChecked);
            propagateCheck(isChecked, item, getItems());
            notifyDataSetChanged();
            propagateCheck(isChecked, item, getFilteredItems());
        }
        Log.e("TAG", "populateItem: onChildCheckChange null");
    }

    /**
     * Id 0 marks the entry that stands for all items. Changing any other entry unchecks the first
     * id-0 entry found and stops. Changing the id-0 entry copies its new state to every item in
     * the list. Example: unchecking id 0 in [0, 3, 8] clears all three.
     */
    private void propagateCheck(boolean checked, FilterItem updatedItem, ArrayList<FilterItem> itemList) {
        if (updatedItem.getId() != 0) {
            Intrinsics.checkNotNull(itemList);
            Iterator<FilterItem> it = itemList.iterator();
            while (it.hasNext()) {
                FilterItem next = it.next();
                if (next.getId() == 0) {
                    next.setChecked(false);
                    return;
                }
            }
            return;
        }
        Intrinsics.checkNotNull(itemList);
        Iterator<FilterItem> it2 = itemList.iterator();
        while (it2.hasNext()) {
            it2.next().setChecked(checked);
        }
    }

    // No check-change listener is ever registered on this adapter.
    public static final ChildCheckListener getChildCheckListener(ChildFilterAdapter adapter) {
        return null;
    }

    /**
     * Multi-select example: filtered items 0, 4 and 9, all checked, give "4,9", because the id-0
     * entry is left out; with none checked the result is empty. In single-select mode the result
     * is just the stored id, such as "0" before any choice.
     */
    public final String getSelectedIdsText() {
        String string;
        StringBuilder sb = new StringBuilder();
        if (this.singleSelect) {
            string = String.valueOf(this.selectedId);
        } else {
            for (FilterItem filterItem : getFilteredItems()) {
                if (filterItem.getId() != 0 && filterItem.isChecked()) {
                    sb.append(sb.length() > 0 ? "," + filterItem.getId() : String.valueOf(filterItem.getId()));
                }
            }
            string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "{\n            for (item \u2026tems.toString()\n        }");
        }
        return string;
    }

    @Override
    public void bindItem(FilterItemBinding binding, final FilterItem item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Removing the listener first stops the setChecked calls below from firing onItemToggled
        // for a recycled row.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        if (this.singleSelect) {
            binding.checkBox.setChecked(item.getId() == this.selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // A new listener is created on each bind and captures this row's item, so a toggle acts on
        // the item currently shown.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, z) -> onItemToggled(item, position, compoundButton, z));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // Row tap handler: in single-select mode it selects the item directly; otherwise it flips
        // the checkbox, which runs the checked-change listener and so reaches onItemToggled.
        final class ChildClickHandler extends Lambda implements Function1 {
            ChildClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onClick((View) p1);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (ChildFilterAdapter.this.singleSelect) {
                    ChildFilterAdapter.this.setSelectedId(item.getId());
                    ChildFilterAdapter.this.notifyDataSetChanged();
                    ChildFilterAdapter.getChildCheckListener(ChildFilterAdapter.this);
                    return;
                }
                binding.checkBox.setChecked(!item.isChecked());
            }
        }
        ViewClickHelper.setClickHandler(root, new ChildClickHandler());
    }

    public final void setSelectedId(int i) {
        this.selectedId = i;
    }

    /**
     * Unlike setSelectedId, this redraws so the checkboxes show the new id.
     */
    public final void setSelectedIdAndRefresh(int i) {
        this.selectedId = i;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}

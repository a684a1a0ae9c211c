/*
 * Lists filter choices with check boxes and tracks the user's pick: one id in single-select mode,
 * or a checked flag on each item in multi-select mode. setFilterItems sorts the choices by name
 * and puts an "All" entry with id 0 at the top. bindItem draws each row for the current mode and
 * routes check box changes to onItemCheckChanged and row taps to a click handler. getSelectedIds
 * turns the current pick into a string.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.ui.helpers.ViewClickHelper;

import app.filter.FilterItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FilterCheckAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;
    /**
     * Id of the chosen row in single-select mode; it starts at 0, the id given to the "All" entry.
     */
    private int selectedId;
    /**
     * true keeps one selected id; false uses the per-item checked flags and the "All" cascade.
     */
    private boolean singleSelect = true;

    /**
     * Single-select stores the item's id and redraws every row, so only the matching box stays
     * checked. Multi-select stores the flag on the item and cascades it through the full list. It
     * then redraws and applies the same cascade to the filtered list.
     */
    private static final void onItemCheckChanged(FilterCheckAdapter adapter, FilterItem item, int position,
                                                 CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.singleSelect) {
            adapter.selectedId = item.getId();
            adapter.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            item.setChecked(Boolean.valueOf(isChecked));
            adapter.updateCheckState(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.updateCheckState(isChecked, item, adapter.getFilteredItems());
        }
        Log.e("TAG", "populateItem: onChildCheckChange null");
    }

    // The "All" entry (id 0) checks or unchecks every item; any other item unchecks "All"
    private final void updateCheckState(boolean isChecked, FilterItem item, ArrayList<FilterItem> list) {
        Intrinsics.checkNotNull(list);
        // Unchecking "All" sets every item in the list to false; checking item 5 clears only
        // "All", and the loop stops at the first id-0 entry.
        if (item.getId() == 0) {
            Iterator<FilterItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                FilterItem next = iterator.next();
                next.setChecked(Boolean.valueOf(isChecked));
            }
        } else {
            for (FilterItem filterItem : list) {
                if (filterItem.getId() == 0) {
                    filterItem.setChecked(false);
                    return;
                }
            }
        }
    }

    public interface FilterCallback {

    }

    public static final FilterCallback getCallback(FilterCheckAdapter adapter) {
        return null;
    }

    public FilterCheckAdapter(Context mContext) {
        super(FilterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
    }

    public final void setFilterItems(ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // Lists of zero or one item skip sorting.
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new NameComparator<>());
        }
        replaceItems(filterItems);
        // "All" is added only to a non-empty list whose first item after sorting is not id 0, so
        // [Zeta 5, Alpha 3] becomes [All, Alpha, Zeta].
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            String string = context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            insertItem(0, new FilterItem(string, 0, 0, 0, null, false, 60, null));
        }
        notifyDataSetChanged();
    }

    public final void clearFilter() {
        // Runs the base adapter's filter with an empty query.
        getFilter().filter("");
    }

    /**
     * Unlike selectId, this does not redraw; the row click handler calls notifyDataSetChanged
     * itself afterwards.
     */
    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public final void selectId(int id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    /**
     * Single-select returns the one id, e.g. "0" while "All" is chosen. Multi-select joins the
     * checked ids of the filtered list with commas and skips "All", so checked ids 3 and 7 give
     * "3,7".
     */
    public final String getSelectedIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (singleSelect) {
            return String.valueOf(selectedId);
        } else {
            for (FilterItem item : getFilteredItems()) {
                if (item.getId() == 0 || !item.isChecked()) {
                    continue;
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("," + item.getId());
                } else {
                    stringBuilder.append(String.valueOf(item.getId()));
                }
            }
            String sb = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "{\n            for (item \u2026tems.toString()\n        }");
            return sb;
        }
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // setChecked fires the change listener, so a recycled row's old listener would otherwise
        // change state for another item during binding.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText((CharSequence) item.getName());

        if (singleSelect) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean p2) {
                onItemCheckChanged(FilterCheckAdapter.this, item, position, p1, p2);
            }
        });

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Tapping the row selects it in single-select mode, otherwise toggles its check box
        final class RootClick extends Lambda implements Function1 {
            RootClick() {
                super(1);
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (singleSelect) {
                    setSelectedId(item.getId());
                    notifyDataSetChanged();
                    getCallback(FilterCheckAdapter.this);
                } else {
                    // Flipping the box fires its change listener, so onItemCheckChanged does the
                    // state update and cascade.
                    binding.checkBox.setChecked(!item.isChecked());
                }
            }

            @Override
            public Object invoke(Object p) {
                invoke((View) p);
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.setClickListener(root, new RootClick());
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}

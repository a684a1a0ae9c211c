/*
 * Shows filter entries with a checkbox in one of two modes. In single-choice mode m_selectedID
 * holds the chosen id; in multi-choice mode each FilterItem keeps its own checked flag.
 * setFilterItems sorts the entries, makes sure an id-0 "All" entry leads the list, and hands them
 * to the base adapter. Row taps and checkbox changes update the selection and redraw every row.
 * getSelectedValues turns the selection into a string: the single id, or a comma-joined list of
 * checked ids.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.Unit;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;
import kotlin.jvm.functions.Function3;
import app.filter.FilterItem;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context m_context;
    // Starts as a single-choice list
    private boolean m_multiSelect;
    /**
     * The chosen id in single-choice mode. It starts at 0, which is the id of the "All" entry, so
     * that entry shows as checked first.
     */
    private int m_selectedID;

    public FilterAdapter(Context mContext) {
        super(FilterInflater.instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.m_context = mContext;
        m_multiSelect = false;
    }

    public final void setFilterItems(ArrayList<FilterItem> filterItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // Id-0 entries sort before all others, and the rest sort by name. For example, "B"(5),
        // "All"(0), "A"(3) become All, A, B. Lists of zero or one entry skip sorting.
        if (filterItems.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(filterItems, new Comparator<FilterItem>() {
                @Override
                public int compare(FilterItem lhs, FilterItem rhs) {
                    if ((lhs.getId() == 0) != (rhs.getId() == 0)) {
                        return lhs.getId() == 0 ? -1 : 1;
                    }
                    return kotlin.comparisons.ComparisonsKt.compareValues(lhs.getName(), rhs.getName());
                }
            });
        }
        replaceItems(filterItems);
        // After the sort any id-0 entry is first, so a non-zero first id means no "All" entry
        // exists and one is inserted at index 0. An empty list gets no "All" entry.
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            String allMsg = m_context.getString(R.string.all);

            insertItem(0, new FilterItem(allMsg, 0, 0, 0, null, false, 60, null));
        }
        notifyDataSetChanged();
    }


    public final String getSelectedValues() {
        StringBuilder builder = new StringBuilder();
        // In multi-choice mode, checked entries with ids 4 and 7 give "4,7". Id 0 is left out even
        // when checked, and nothing checked gives "". Single-choice returns the id as text, e.g.
        // "0".
        if (m_multiSelect) {
            for (FilterItem item : getCopyAll()) {
                if (item.getId() != 0) {
                    if (item.isChecked()) {
                        builder.append(builder.length() > 0 ? "," + item.getId() : item.getId());
                    }
                }
            }
            return builder.toString();
        } else {
            return String.valueOf(m_selectedID);
        }

    }

    @Override
    public void bindItem(final FilterItemBinding binding, final FilterItem item, final int position) {
        // Clears the old listener first, so restoring a recycled row's checked state does not fire
        // the listener of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        binding.name.setText(item.getName());

        if (m_multiSelect) {
            binding.checkBox.setChecked(item.isChecked());
        } else {
            binding.checkBox.setChecked(item.getId() == m_selectedID);
        }
        // In multi-choice mode the check is applied to both the current list and the full copy, so
        // the two lists agree on "All" after the filter changes. In single-choice mode the redraw
        // unchecks every row except the new choice.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (m_multiSelect) {
                android.util.Log.e("TAG", "populateItem: check all");
                item.setChecked(isChecked);
                propagateCheck(isChecked, item, getItems());
                notifyDataSetChanged();
                propagateCheck(isChecked, item, getCopyAll());
            } else {
                m_selectedID = item.getId();
                notifyDataSetChanged();
            }
            android.util.Log.e("TAG", "populateItem: onChildCheckChange null");

        });

        // In multi-choice mode a row tap flips the checkbox, which runs the listener above. In
        // single-choice mode it selects the entry directly.
        ViewClickHelper.setOnClick(binding.getRoot(), it -> {
            if (m_multiSelect) {
                binding.checkBox.setChecked(!item.isChecked());
            } else {
                m_selectedID = item.getId();
                notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        });
    }

    // The "All" entry (id 0) checks or unchecks everything; any other entry unchecks "All"
    private void propagateCheck(boolean isChecked, FilterItem item, ArrayList<FilterItem> mItems) {
        // The loop stops at the first id-0 entry, which is enough for lists built by
        // setFilterItems since they hold one "All" entry.
        if (item.getId() == 0) {
            for (FilterItem filterItem : mItems) {
                filterItem.setChecked(isChecked);
            }
        } else {
            for (FilterItem filterItem : mItems) {
                if (filterItem.getId() == 0) {
                    filterItem.setChecked(false);
                    break;
                }
            }
        }
    }

    public interface ChildCheckListener {
    }


    public final void clearFilter() {
        // Runs the base adapter's filter with an empty query.
        getFilter().filter("");
    }

    /**
     * Stores the id without redrawing. selectAndRefresh is the one to use when rows are already on
     * screen.
     */
    public final void setSelectedID(int p_selectedID) {
        m_selectedID = p_selectedID;

    }

    public final void selectAndRefresh(int p_selectedID) {
        m_selectedID = p_selectedID;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts getItems, not getCopyAll, so the row count follows the list being shown.
        return getItems().size();
    }


    /**
     * Wraps FilterItemBinding.inflate as the three-argument function the base adapter uses to
     * create each row's binding.
     */
    static final class FilterInflater extends FunctionReferenceImpl implements Function3 {
        final static FilterInflater instance = new FilterInflater();

        FilterInflater() {
            super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
        }


        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final FilterItemBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
            return FilterItemBinding.inflate(p1, p2, p3);
        }
    }
}

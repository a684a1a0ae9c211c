/*
 * Shows filter rows with a checkbox each and tracks the choice in one of two modes: single mode
 * keeps one selectedId, multi mode keeps a checked flag on each item. A row tap selects the row
 * directly in single mode or flips its checkbox in multi mode, and a checkbox change runs
 * onItemCheckChanged, which updates state, keeps the id-0 "all" row in step through
 * updateChildren, redraws and calls the listener. getSavedItemsString turns the choice into a
 * comma-separated id string, and getCheckedCount counts the ids in it.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;
import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;
import app.ui.helpers.ViewClickHelper;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FilterItemAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
   private final Context mContext;
   private int selectedId;

    private OnChildCheckChangeListener listener;

    /**
     * True makes bindItem and row taps use selectedId; false makes them use each item's checked
     * flag.
     */
    private boolean singleMode;

    public interface OnChildCheckChangeListener {
        void onChildCheckChanged();
    }

    public FilterItemAdapter(Context mContext) {
        super(FilterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }

    /**
     * In multi mode the "all" rule is applied to both the full list and the filtered list so their
     * flags agree. The listener is called in either mode when one is set.
     */
    private static final void onItemCheckChanged(FilterItemAdapter adapter, FilterItem item, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.singleMode) {
            adapter.selectedId = item.getId();
            adapter.notifyDataSetChanged();
        } else {
            item.setChecked(isChecked);
            adapter.updateChildren(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.updateChildren(isChecked, item, adapter.getFilteredItems());
        }
        OnChildCheckChangeListener callback = adapter.listener;
        if (callback != null) {
            callback.onChildCheckChanged();
        }
    }

    /**
     * Toggling row 0 sets every row in alData to b. Toggling any other row recomputes row 0 only,
     * checking it when the checked count equals the number of non-"All" filtered rows, and stops at
     * the first row with id 0.
     */
    private final void updateChildren(boolean b, FilterItem item, ArrayList<FilterItem> alData) {
        if (item.getId() == 0) {
            for (FilterItem child : alData) {
                child.setChecked(b);
            }
            return;
        }
        // For example, with three non-"all" filtered rows of which two are checked, 2 != 3 leaves
        // the "all" row unchecked.
        boolean allChecked = getCheckedCount() == getFilteredChildCount();
        for (FilterItem child : alData) {
            if (child.getId() == 0) {
                child.setChecked(allChecked);
                return;
            }
        }
    }

    /**
     * Leaves out id-0 rows, so the "all" row is not counted in the total it is compared against.
     */
    private int getFilteredChildCount() {
        int count = 0;
        for (FilterItem child : getFilteredItems()) {
            if (child.getId() != 0) {
                count++;
            }
        }
        return count;
    }

    public final void setItems(ArrayList<FilterItem> alData) {
        Intrinsics.checkNotNullParameter(alData, "alData");
        if(alData.size()>1){
            CollectionsKt.sortWith(alData, new NameComparator<>());
        }
        replaceItems(alData);
        // The "all" row is added only to a non-empty list whose first row after sorting does not
        // already have id 0. Its checked state compares the checked count with the filtered size
        // read before the insert.
        if (alData.size() > 0 && alData.get(0).getId() != 0) {
            String AllStr = this.mContext.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(AllStr, "mContext.getString(R.string.all)");
            boolean allChecked = getCheckedCount() == getFilteredItems().size();
            insertItem(0, new FilterItem(AllStr, 0, 0, 0, null, allChecked, 28, null));
        }
        notifyDataSetChanged();
    }

    /**
     * Single mode returns the selected id alone, e.g. "5". Multi mode joins checked ids other than
     * 0 in filtered order, so checked ids 4 and 9 give "4,9" and none give "".
     */
    public final String getSavedItemsString() {
        StringBuilder savedItems = new StringBuilder();
        if(singleMode){
            return String.valueOf(selectedId);
        }else {
            for (FilterItem item : getFilteredItems()) {
                if (item.getId() != 0 && item.isChecked()) {
                    if (savedItems.length() > 0) {
                        savedItems.append("," + item.getId());
                    } else {
                        savedItems.append(item.getId());
                    }
                }
            }
            String savedItems2 = savedItems.toString();
            Intrinsics.checkNotNullExpressionValue(savedItems2, "savedItems.toString()");
            return savedItems2;
        }
    }

    /**
     * Counts the ids in getSavedItemsString after dropping trailing empty parts, so "4,9" gives 2
     * and "" gives 0. In single mode the string is never empty, so the count is 1.
     */
    public final int getCheckedCount() {
        List<String> parts = new Regex(",").split(getSavedItemsString(), 0);
        Collection<String> nonEmptyParts = CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
            // drop trailing empty entries
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    nonEmptyParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] items = nonEmptyParts.toArray(new String[0]);
        return !StringsKt.equals(getSavedItemsString(), "", true)? items.length : 0;
    }

    /**
     * With no checked row other than id 0 it returns 0, the same value as a match at index 0.
     */
    public final int getFirstCheckedIndex() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if ((((FilterItem) getFilteredItems().get(i)).getId() != 0) && (((FilterItem) getFilteredItems().get(i)).isChecked())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Clearing the listener first keeps setChecked on a reused view from running
        // onItemCheckChanged for the item that view showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());

        if(singleMode){
            binding.checkBox.setChecked(item.getId() == selectedId);
        }else {
            binding.checkBox.setChecked(item.isChecked());
        }

        binding.checkBox.setOnCheckedChangeListener((button, checked) -> onItemCheckChanged(this, item, button, checked));

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setOnClick(root, new FilterItemClickAction(binding, item));
    }

    /**
     * Wraps the row tap as a one-argument function for ViewClickHelper; invoke casts its argument
     * to a View and returns Unit.
     */
    private final class FilterItemClickAction extends Lambda implements Function1 {
        private final FilterItemBinding binding;
        private final FilterItem item;

        FilterItemClickAction(FilterItemBinding binding, FilterItem item) {
            super(1);
            this.binding = binding;
            this.item = item;
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Single mode selects the row and notifies at once. Multi mode flips the checkbox, and
            // the checkbox listener then runs onItemCheckChanged.
            if(singleMode){
                selectedId = item.getId();
                notifyDataSetChanged();
                listener.onChildCheckChanged();
            }else {
                binding.checkBox.setChecked(!item.isChecked());
            }
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }
    }

    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    /**
     * Does not redraw, so bound rows keep their old check state until they are rebound.
     */
    public final void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }
}

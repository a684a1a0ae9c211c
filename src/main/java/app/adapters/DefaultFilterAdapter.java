/*
 * Backs a checkbox list of DefaultItem rows for a filter, built on a base recycler adapter that
 * holds a full item list and a filtered one. setFilterItems or addAllItem load the rows and put an
 * "All" entry with id 0 at the top, and bindItem wires each row's checkbox and row tap. In
 * single-select mode the choice lives only in selectedId, and rows are ticked by comparing ids.
 * Otherwise each item's own check flag holds the state, and updateItems keeps the All entry in
 * step. getSelectedIdsString reads the current choice back out as text, and countSelected and
 * updateItems build on that string.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import app.binding.LayFilterBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.DefaultItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFilterAdapter extends BaseRecyclerAdapter<DefaultItem, LayFilterBinding> {
    /**
     * Used only to read the localized label for the All row.
     */
    private final Context context;
    /**
     * Decides which state counts: true means selectedId, false means each item's check flag.
     * Starts true.
     */
    private boolean singleSelect;
    /**
     * Defaults to 0, which is also the All row's id, so before any tap the All row shows as ticked
     * in single-select mode.
     */
    private int selectedId;

    public DefaultFilterAdapter(Context context) {
        super(BindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        singleSelect = true;
    }

    /**
     * Static accessors reached from the local click listener class inside bindItem.
     */
    public static final boolean isSingleSelect(DefaultFilterAdapter adapter) {
        return adapter.singleSelect;
    }

    public static final void setSelectedId(DefaultFilterAdapter adapter, int id) {
        adapter.selectedId = id;
    }

    /**
     * Runs for every checkbox change on a bound row. In single-select isChecked is ignored: even
     * unticking the current row selects it again, and notifyDataSetChanged rebinds every row so
     * only the matching id stays ticked. In multi-select the flag is stored on the item first, so
     * the All rule below sees it when it counts.
     */
    private static final void onItemChecked(DefaultFilterAdapter adapter, DefaultItem item, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        if (adapter.singleSelect) {
            adapter.selectedId = item.getId();
            adapter.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            item.setCheck(isChecked);
            // Both the full list and the filtered list are passed, so the All entry is set in each
            // list that holds one.
            adapter.updateItems(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.updateItems(isChecked, item, adapter.getFilteredItems());
        }
    }

    // id 0 marks the "All" entry, which is checked only while every other item is checked
    private void updateItems(
        boolean isChecked,
        DefaultItem item,
        ArrayList<DefaultItem> items
    ) {
        boolean z;
        // Toggling All copies its new state to every item in the given list; unticking All unticks
        // all rows.
        if (item.getId() == 0) {
            for (DefaultItem defaultItem : items) {
                defaultItem.setCheck(isChecked);
            }
        } else {
            // countSelected counts ticked non-All items in the filtered list, whatever list was
            // passed. With All plus three items and all three ticked, it gives 3 and 4 - 1 = 3, so
            // z stays true; with two ticked, 2 != 3 and z becomes false.
            z = true;
            if (countSelected() != getFilteredItems().size() - 1) {
                z = false;
            }

            // Only the first id-0 item is set; the loop stops there.
            Iterator<DefaultItem> it = items.iterator();
            while (it.hasNext()) {
                DefaultItem defaultItem = it.next();
                if (defaultItem.getId() == 0) {
                    defaultItem.setCheck(z);
                    break;
                }
            }
        }
    }

    /**
     * Returns null, so the row tap in bindItem notifies no listener.
     */
    public static final SelectionListener getChildCheckListener(DefaultFilterAdapter adapter) {
        return null;
    }

    /**
     * Sorts the passed list in place by name, so the caller's list also takes the new order, then
     * makes it the adapter's content.
     */
    public final void setFilterItems(ArrayList<DefaultItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        clearItems();

        // With zero or one item the order cannot change, so sorting is skipped.
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new DefaultItemNameComparator<>());
        }

        replaceItems(filterItems);

        // An All row is added at index 0 unless the first item after sorting already has id 0. An
        // empty list gets no All row.
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            String all = this.context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(all, "mContext.getString(R.string.all)");
            super.insertItem(0, new DefaultItem(0, all, false, null, false, null, 0, null, 252, null));
        }

        this.notifyDataSetChanged();
    }

    /**
     * Resets the list to a single unticked All row.
     */
    public final void addAllItem() {
        clearItems();
        String all = context.getString(R.string.all);
        Intrinsics.checkNotNullExpressionValue(all, "mContext.getString(R.string.all)");
        super.insertItem(0, new DefaultItem(0, all, false, null, false, null, 0, null, 252, null));
        notifyDataSetChanged();
    }

    /**
     * Orders by name with compareValues, which puts a null name before any non-null one.
     */
    static final class NameComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            DefaultItem item = (DefaultItem) first;
            Comparable name = item.getName();
            item = (DefaultItem) second;
            return ComparisonsKt.compareValues(name, item.getName());
        }
    }

    /**
     * Single-select returns selectedId as text, so before any tap it is "0". Multi-select joins
     * the ids of ticked non-All filtered items with commas, in list order: ids 5 ticked, 9
     * unticked and 12 ticked give "5,12", and none ticked gives "".
     */
    public final String getSelectedIdsString() {
        StringBuilder builder = new StringBuilder();

        String result;
        if (this.singleSelect) {
            result = String.valueOf(this.selectedId);

        } else {
            ArrayList<DefaultItem> list = this.getFilteredItems();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                DefaultItem item = (DefaultItem) iterator.next();
                if (item.getId() != 0 && item.isCheck()) {
                    // The comma goes before every id but the first, so the result has no leading
                    // or trailing comma.
                    if (builder.length() > 0) {
                        builder.append("," + item.getId());
                    } else {
                        builder.append(String.valueOf(item.getId()));
                    }
                }
            }

            result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "{\n            for (item \u2026tems.toString()\n        }");
        }

        return result;
    }

    // splits the selected ids on commas, ignoring trailing empty parts
    public final int countSelected() {
        // For "5,12" the split gives two parts and the result is 2. For "" the split gives one
        // empty part, none is kept, and the empty-string test returns 0 as well. In single-select
        // the string is always one number, so the count is 1.
        String items = this.getSelectedIdsString();
        List<String> parts = new Regex(",").split(items, 0);
        List<String> kept = CollectionsKt.emptyList();

        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                kept = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }

        String[] ids = kept.toArray(new String[0]);
        return !StringsKt.equals(this.getSelectedIdsString(), "", true) ? ids.length : 0;
    }

    /**
     * Returns 0 both when nothing is ticked and when index 0 is the first ticked non-All item, so
     * a result of 0 does not show whether anything is selected.
     */
    public final int indexOfSelected() {
        int result = 0;

        for (int i = 0; i < this.getFilteredItems().size(); ++i) {
            if (this.getFilteredItems().get(i).getId() != 0 && this.getFilteredItems().get(i).isCheck()) {
                result = i;
                break;
            }
        }

        return result;
    }

    @Override
    public void bindItem(LayFilterBinding binding, DefaultItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The row view may be recycled from another item, so its old listener must be removed
        // before setChecked below. Otherwise setChecked would fire that listener against the wrong
        // item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        // Single-select derives the tick from selectedId, not from the item's own flag.
        if (this.singleSelect) {
            binding.checkBox.setChecked(item.getId() == this.selectedId);
        } else {
            binding.checkBox.setChecked(item.isCheck());
        }

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onItemChecked(this, item, buttonView, isChecked);
        });
        // Handles taps on the whole row. In single-select it selects the item directly. In
        // multi-select it flips the checkbox, which fires the checkbox listener set above and so
        // runs onItemChecked.
        final class RootClickListener extends Lambda implements Function1 {
            RootClickListener() {
                super(1);
            }

            void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (isSingleSelect(DefaultFilterAdapter.this)) {
                    setSelectedId(DefaultFilterAdapter.this, item.getId());
                    DefaultFilterAdapter.this.notifyDataSetChanged();
                    DefaultFilterAdapter.getChildCheckListener(DefaultFilterAdapter.this);
                } else {
                    binding.checkBox.setChecked(!item.isCheck());
                }

            }

            @Override
            public Object invoke(Object p1) {
                this.onClick((View) p1);
                return Unit.INSTANCE;
            }
        }
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setClickListener(root, new RootClickListener());
    }

    public final void clearFilter() {
        this.getFilter().filter("");
    }

    /**
     * Counts getItems, the full list, not getFilteredItems.
     */
    @Override
    public int getItemCount() {
        return this.getItems().size();
    }

    public interface SelectionListener {
    }

    /**
     * A function reference to LayFilterBinding.inflate, handed to the base adapter. The base
     * adapter calls invoke with an inflater, a parent and an attach flag, and invoke unboxes them
     * to build each row's binding. One shared instance serves every adapter.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, LayFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
        }

        public final LayFilterBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayFilterBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
        }
    }
}

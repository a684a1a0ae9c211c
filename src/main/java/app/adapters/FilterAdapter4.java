/*
 * Backs a checkbox list of FilterItem rows with an "All" entry at id 0, in single-select or
 * multi-select mode, and reports each selection change to an optional ChildCheckListener.
 * setFilterItems loads the rows, and bindItem ties each row's checkbox to onChildChecked and its
 * row tap to direct selection. In multi-select, updateChildren keeps the All row consistent.
 * Single-select keeps the choice in selectedId and multi-select keeps it on each item's checked
 * flag; getSelectedIdsString and countSelected read either back as comma-separated ids.
 * setSingleSelect and setSelectedId change state without redrawing.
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
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.ui.helpers.ViewClickHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.FilterItem;

public final class FilterAdapter4 extends BaseRecyclerAdapter<FilterItem, LayFilterBinding> {
    private final Context context;
    private boolean singleSelect;
    private int selectedId;
    /**
     * Null until setChildCheckListener is called. While it is null, changes are only logged.
     */
    private ChildCheckListener checkListener;

    public FilterAdapter4(Context context) {
        super(BindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        singleSelect = true;
    }

    public static final boolean isSingleSelect(FilterAdapter4 adapter) {
        return adapter.singleSelect;
    }

    /**
     * In single-select the row becomes selected even when its box was just unticked, because the
     * rebind ticks it again, yet the listener still receives the raw isChecked. position is the
     * value bindItem had when the row was bound.
     */
    private static final void onChildChecked(FilterAdapter4 adapter, FilterItem item, int position, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        if (adapter.singleSelect) {
            adapter.selectedId = item.getId();
            adapter.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            item.setChecked(isChecked);
            // Both the full list and the filtered list are updated, so the All entry is cleared or
            // applied in each list that holds one.
            adapter.updateChildren(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.updateChildren(isChecked, item, adapter.getFilteredItems());
        }

        // Runs in both modes, after the adapter state has been updated, so the listener sees the
        // new selection.
        ChildCheckListener listener = adapter.checkListener;
        if (listener != null) {
            if (listener != null) {
                listener.onChildCheckChanged(isChecked, item.getId(), position);
            }
        } else {
            Log.e("TAG", "populateItem: onChildCheckChange null");
        }
    }

    // id 0 marks the "All" entry: checking it applies to every item, changing any other item unchecks it
    private void updateChildren(
        boolean isChecked,
        FilterItem item,
        ArrayList<FilterItem> items
    ) {
        // Ticking All ticks every item in the list, and unticking it unticks them all.
        if (item.getId() == 0) {
            for (FilterItem it : items) {
                it.setChecked(isChecked);
            }
        } else {
            // Only the first id-0 item is touched; the loop stops there.
            Iterator it = items.iterator();
            while (it.hasNext()) {
                FilterItem innerItem = (FilterItem) it.next();
                if (innerItem.getId() == 0) {
                    innerItem.setChecked(false);
                    break;
                }
            }
        }
    }

    public static final ChildCheckListener getChildCheckListener(FilterAdapter4 adapter) {
        return adapter.checkListener;
    }

    /**
     * Neither clears nor sorts: replaceItems takes the list exactly as given.
     */
    public final void setFilterItems(ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        super.replaceItems(filterItems);
        // All's initial tick is countSelected() == getFilteredItems().size(), evaluated before All
        // is inserted. In multi-select, when the filtered list holds three items and all are
        // ticked, "4,7,9" has 3 parts and 3 == 3, so All starts ticked. In single-select
        // countSelected is 1, so All is ticked only when there is one item.
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            String all = this.context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(all, "mContext.getString(R.string.all)");
            super.insertItem(0, new FilterItem(all, 0, 0, 0, null, countSelected() == getFilteredItems().size(), 28, null));
        }

        this.notifyDataSetChanged();
    }

    /**
     * Single-select gives selectedId as text. Multi-select gives the ticked non-All filtered ids
     * comma-joined, for example "4,9", or "" when none is ticked.
     */
    public final String getSelectedIdsString() {
        StringBuilder builder = new StringBuilder();

        String result;
        if (this.singleSelect) {
            result = String.valueOf(this.selectedId);

        } else {
            ArrayList<FilterItem> list = this.getFilteredItems();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FilterItem item = (FilterItem) iterator.next();
                if (item.getId() != 0 && item.isChecked()) {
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
        // "4,9" counts as 2. "" counts as 0, both because no part is kept and because of the
        // empty-string test. Single-select always counts 1.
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

    @Override
    public void bindItem(LayFilterBinding binding, FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Cleared first so that setChecked on a recycled view cannot fire the handler bound for
        // its previous item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        if (this.singleSelect) {
            binding.checkBox.setChecked(item.getId() == this.selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // position is captured here, so later changes reach the listener with this bind-time
        // index.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onChildChecked(FilterAdapter4.this, item, position, buttonView, isChecked);
        });
        // In single-select a row tap selects the item, redraws, and tells the listener isChecked
        // is true. In multi-select it flips the checkbox, and the checkbox listener then runs
        // onChildChecked, so the listener is told once either way.
        final class RootClickListener extends Lambda implements Function1 {
            RootClickListener() {
                super(1);
            }

            void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (FilterAdapter4.isSingleSelect(FilterAdapter4.this)) {
                    FilterAdapter4.this.setSelectedId(item.getId());
                    FilterAdapter4.this.notifyDataSetChanged();
                    if (FilterAdapter4.getChildCheckListener(FilterAdapter4.this) != null) {
                        ChildCheckListener listener = FilterAdapter4.getChildCheckListener(FilterAdapter4.this);
                        Intrinsics.checkNotNull(listener);
                        listener.onChildCheckChanged(true, item.getId(), position);
                    }
                } else {
                    binding.checkBox.setChecked(!item.isChecked());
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
     * Throws on null through the Kotlin parameter check.
     */
    public final void setChildCheckListener(ChildCheckListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.checkListener = onChildCheckChange;
    }

    /**
     * Only stores the id. Call notifyDataSetChanged afterwards to redraw the ticks.
     */
    public final void setSelectedId(int id) {
        this.selectedId = id;
    }

    /**
     * Only flips the mode. Rows already on screen keep their ticks until they are next bound.
     */
    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    @Override
    public int getItemCount() {
        return this.getItems().size();
    }

    /**
     * Receives the new checked state, the item id and the row's bind-time position.
     */
    public interface ChildCheckListener {
        void onChildCheckChanged(boolean isChecked, int id, int position);
    }

    /**
     * Unboxes invoke's arguments and forwards them to LayFilterBinding.inflate for the base
     * adapter.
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

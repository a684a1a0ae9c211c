/*
 * Shows spinner items with a checkbox each, where ids are numeric strings read with
 * Integer.parseInt, so a non-numeric id throws NumberFormatException. Single mode, the default,
 * keeps one selectedId; multi mode keeps a checked flag on each item. A row tap selects and
 * reports the row in single mode or flips its checkbox in multi mode. A checkbox change runs
 * onItemCheckChanged, which updates state, keeps the id "0" "all" row in step through
 * updateChildren, redraws and passes the state, id and position to SpinnerCheckListener.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;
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

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerFilterAdapter2 extends BaseRecyclerAdapter<SpinnerItem, FilterItemBinding>{
    private final Context context;
    private int selectedId;
    /**
     * Starts true, so the adapter is single-select until setSingleMode(false) is called.
     */
    private boolean singleMode = true;
    private SpinnerCheckListener listener;

    public SpinnerFilterAdapter2(Context context) {
        super(SpinnerInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
    }


    /**
     * In single mode the reported state is the checkbox's new state, so unchecking the selected
     * row reports false even though selectedId still holds its id. Multi mode applies the "all"
     * rule to the full list, redraws, then applies it to the filtered list.
     */
    private static final void onItemCheckChanged(SpinnerFilterAdapter2 adapter, SpinnerItem item, int position, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.singleMode) {
            adapter.selectedId = Integer.parseInt(item.getSpinnerId());
            adapter.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all" );
            item.setChecked(isChecked);
            adapter.updateChildren(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.updateChildren(isChecked, item, adapter.getFilteredItems());
        }
        SpinnerCheckListener callback = adapter.listener;
        if (callback != null) {
            callback.onItemChecked(isChecked, Integer.parseInt(item.getSpinnerId()), position);
        } else {
            Log.e("TAG", "populateItem: onChildCheckChange null" );
        }
    }

    /**
     * Changing the id "0" row sets every row to its state. Changing any other row clears the first
     * id "0" row found, whatever the other rows hold.
     */
    private final void updateChildren(boolean b, SpinnerItem item, ArrayList<SpinnerItem> alData) {
        if (Integer.parseInt(item.getSpinnerId()) == 0) {
            for (SpinnerItem child : alData) {
                child.setChecked(b);
            }
            return;
        }
        for (SpinnerItem child : alData) {
            if (Integer.parseInt(child.getSpinnerId()) == 0) {
                child.setChecked(false);
                return;
            }
        }
    }

    /**
     * The "all" row with id "0" goes in at index 0 on every call, even for an empty list. Its
     * checked state compares the checked count with the filtered size read before the insert.
     */
    public final void setItems(ArrayList<SpinnerItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        if(filterItems.size()>1){
            CollectionsKt.sortWith(filterItems, new SpinnerNameComparator<>());
        }
        replaceItems(filterItems);
        String AllStr = this.context.getString(R.string.all);
        Intrinsics.checkNotNullExpressionValue(AllStr, "mContext.getString(R.string.all)");
        boolean allChecked = getCheckedCount() == getFilteredItems().size();
        insertItem(0, new SpinnerItem("0", AllStr, allChecked));
        notifyDataSetChanged();
    }

    /**
     * Single mode returns the selected id alone, e.g. "7". Multi mode joins checked ids other than
     * 0 in filtered order, e.g. "3,8", or gives "" when none are checked. Each id passes through
     * parseInt, so "07" is written as 7.
     */
    public final String getSavedItemsString() {
        StringBuilder savedItems = new StringBuilder();
        if(singleMode){
            return String.valueOf(selectedId);
        }else {
            for (SpinnerItem item : getFilteredItems()) {
                if (Integer.parseInt(item.getSpinnerId()) != 0 && item.isChecked()) {
                    savedItems.append(savedItems.length() > 0 ? "," + Integer.parseInt(item.getSpinnerId()) : String.valueOf(Integer.parseInt(item.getSpinnerId())));
                }
            }
            String savedItems2 = savedItems.toString();
            Intrinsics.checkNotNullExpressionValue(savedItems2, "{\n            for (item \u2026tems.toString()\n        }");
            return savedItems2;
        }
    }

    /**
     * Counts the ids in getSavedItemsString after dropping trailing empty parts, so "3,8" gives 2
     * and "" gives 0. Single mode's string is never empty, so it gives 1.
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
     * Returns 0 when no row other than id 0 is checked, the same value as a match at index 0.
     */
    public final int getFirstCheckedIndex() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if ((Integer.parseInt(getFilteredItems().get(i).getSpinnerId()) != 0) && (getFilteredItems().get(i).isChecked())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterItemBinding binding, SpinnerItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Clearing the listener first keeps setChecked on a reused view from running
        // onItemCheckChanged for the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getSpinnerText());

        if(singleMode){
            binding.checkBox.setChecked(Integer.parseInt(item.getSpinnerId()) == selectedId);
        }else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // The position is captured at bind time and is the value the listener receives.
        binding.checkBox.setOnCheckedChangeListener(
                (button, checked) -> onItemCheckChanged(this,item,position, button, checked));

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setOnClick(root, new SpinnerItemClickAction(binding, item, position));
    }


    private final class SpinnerItemClickAction extends Lambda implements Function1{
        private final FilterItemBinding binding;
        private final SpinnerItem item;
        private final int position;

        SpinnerItemClickAction(FilterItemBinding binding, SpinnerItem item, int position) {
            super(1);
            this.binding = binding;
            this.item = item;
            this.position = position;
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Row taps in single mode always report true. Multi mode flips the checkbox so that
            // the checkbox listener does the update.
            if(singleMode){
                // Reports the new selection as checked.
                setSelectedId(Integer.parseInt(item.getSpinnerId()));
                notifyDataSetChanged();
                if(listener!=null){
                    listener.onItemChecked(true,
                        Integer.parseInt(item.getSpinnerId()), position);
                }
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

    public final void setListener(SpinnerCheckListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    /**
     * Does not redraw, unlike setSelectedIdAndRefresh.
     */
    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public final void setSelectedIdAndRefresh(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    public final void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /**
     * Counts rows from the full item list, not the filtered one.
     */
    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public interface SpinnerCheckListener {
        void onItemChecked(boolean isCheck, int id, int position);
    }
}

/*
 * Backs a RecyclerView list of FilterItem rows, each a name and a checkbox, on
 * BaseRecyclerAdapter, which holds the full and filtered item lists. setFilterItems sorts the
 * entries by name and puts an "All" entry (id 0) and a "General" entry (id 1) on top. In
 * single-select mode, which the constructor sets, selectedId alone decides the checked row;
 * otherwise each item's own flag does, and propagateCheck keeps the id-0 entry in step with the
 * rest. Changes go to the optional FilterCheckListener, and getSelectedIds and getSelectedCount
 * read the current choice back.
 */
package app.filter2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.binding.FilterItemBinding;
import app.ui.helpers.ViewClickHelper;
import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter2 extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    public interface FilterCheckListener{
        void onCheckChanged(boolean isChecked, int id);
    }

    private final Context mContext;
    private FilterCheckListener childCheckListener;
    private boolean singleSelect;
    /**
     * Id of the one checked row in single-select mode; an int field starts at 0, so the entry with
     * id 0 shows as checked before any pick.
     */
    private int selectedId;

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public FilterAdapter2(Context mContext) {
        super(FilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.singleSelect = true;
    }

    public final void setFilterItems(ArrayList<FilterItem> filterItems){
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // The list passed in is sorted by name in place; lists of zero or one entry skip the sort.
        if (filterItems.size()>1){
            CollectionsKt.sortWith(filterItems, new FilterItemComparator());
        }
        this.replaceItems(filterItems);
        if (filterItems.size()>0) {
            // All is added only when the first sorted entry does not already have id 0, and an
            // empty list gets none.
            if (filterItems.get(0).getId() != 0){
                String allS = this.mContext.getString(R.string.all);
                Intrinsics.checkNotNullExpressionValue(allS,"mContext.getString(R.string.all)");
                this.insertItem(0, new FilterItem(allS, 0,0,0,null, true,28, null));
            }
        }
        // Example: entries A (id 9) and B (id 5) become All, General, A, B; an empty list ends up
        // holding only General, at index 0.
        String generalS = this.mContext.getString(R.string.general);
        Intrinsics.checkNotNullExpressionValue(generalS,"mContext.getString(R.string.general)");
        // "General" (id 1) is always inserted, at position 1 directly after "All" when the list is non-empty.
        this.insertItem(Math.min(1, this.getItems().size()), new FilterItem(generalS, 1,0,0,null, false,60, null));
        this.notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        if (this.singleSelect) {
            return String.valueOf(this.selectedId);
        }
        // comma-separated ids of the checked entries, the "All" entry (id 0) excluded
        StringBuilder builder = new StringBuilder();
        for (FilterItem item : this.getFilteredItems()) {
            if (item.getId() != 0 && item.isChecked()) {
                // Example: entries 3 and 7 checked give "3,7"; none checked gives the empty
                // string.
                builder.append(builder.length() > 0 ? "," + item.getId() : String.valueOf(item.getId()));
            }
        }
        return builder.toString();
    }

    /**
     * Counts the ids in getSelectedIds: "3,7" gives 2, a single-select value such as "4" gives 1,
     * and an empty string gives 0 through the final check.
     */
    public final int getSelectedCount(){
        String selIds = getSelectedIds();
        List<String> selId = new Regex(",").split(selIds, 0);
        // drop the trailing empty parts of the split
        Collection<String> parts = CollectionsKt.emptyList();
        ListIterator<String> iterator = selId.listIterator(selId.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                parts = CollectionsKt.take(selId, iterator.nextIndex() + 1);
                break;
            }
        }
        return !StringsKt.equals(getSelectedIds(),"",true)
                ? parts.toArray(new String[0]).length
                : 0;
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Removing the listener first keeps setChecked on a reused row from firing the handler
        // left by the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked((this.singleSelect ? item.getId()==this.selectedId : item.isChecked()));

        // Single-select moves the selection here and redraws all rows; multi-select updates the
        // item, fixes the id-0 entry in the full list without a callback, then in the filtered
        // list with one, so each toggle is reported once.
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (this.singleSelect){
                this.selectedId =item.getId();
                this.notifyDataSetChanged();
                if (this.childCheckListener!=null){
                    this.childCheckListener.onCheckChanged(binding.checkBox.isChecked(),item.getId());
                }
            }else {
                item.setChecked(checked);
                this.propagateCheck(checked,item,this.getItems(), false);
                this.notifyDataSetChanged();
                this.propagateCheck(checked,item,this.getFilteredItems(), true);
            }
        });

        RelativeLayout relativeLayout =  binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout,"binding.root");
        // A row tap selects it and reports true in single-select mode; in multi-select mode it
        // flips the checkbox, which runs the listener above.
        ViewClickHelper.setClickListener(relativeLayout, (v)-> {
            if (this.singleSelect){
                this.selectedId = item.getId();
                this.notifyDataSetChanged();
                if (this.childCheckListener!=null){
                    Intrinsics.checkNotNull(this.childCheckListener);
                    this.childCheckListener.onCheckChanged(true,item.getId());
                }
            }else{
                binding.checkBox.setChecked(!item.isChecked());
            }
            return Unit.INSTANCE;
        });
    }


    public final void resetFilter() {
        this.getFilter().filter("");
    }

    // keeps the "All" entry (id 0) in step with the other entries
    private final void propagateCheck(boolean checked, FilterItem item,
                                         ArrayList<FilterItem> items, boolean makeCallback){
        boolean selectAll = false;
        if (item.getId() != 0){
            // The id-0 entry is left out of the count, hence the minus one: with All and three
            // others shown, checking the third gives 3 == 4 - 1 and checks All, and unchecking any
            // one clears it.
            selectAll = (this.getSelectedCount() == this.getFilteredItems().size()-1);
            Intrinsics.checkNotNull(items);
            for (FilterItem x: items) {
               if (x.getId()==0) {
                   x.setChecked(selectAll);
                   break;
               }
            }
        }else{
            // Toggling All copies its state onto every entry in the list, All included.
            Intrinsics.checkNotNull(items);
            for (FilterItem x: items) {
                x.setChecked(checked);
            }
        }
        if (makeCallback){
            if (this.childCheckListener!=null){
                this.childCheckListener.onCheckChanged(checked,item.getId());
            }
        }
    }

    public final  void setChildCheckListener(FilterCheckListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange,"onChildCheckChange");
        this.childCheckListener = onChildCheckChange;
    }

}

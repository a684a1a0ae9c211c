/*
 * Drives a RecyclerView of FilterItem rows, each a name and a checkbox, on BaseRecyclerAdapter,
 * which keeps the full and filtered item lists and is handed LegacyBindingInflater.INSTANCE for
 * making row bindings. In the single-select mode the constructor sets, only the row whose id
 * equals selectedId is checked; in multi-select mode each item's own flag counts, and
 * propagateCheck keeps the id-0 entry in line. Changes reach the optional LegacyCheckListener,
 * while getSelectedIds and getSelectedCount give the current choice as text and as a number.
 */
package app.filter2;

import android.content.Context;
import android.widget.RelativeLayout;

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

public final class LegacyFilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    public interface LegacyCheckListener {
        void onZoneCheckChanged(boolean isChecked, int id);
    }
    private final Context mContext;
    private LegacyCheckListener childCheckListener;
    private boolean singleSelect;
    /**
     * Holds the picked id in single-select mode; its default of 0 means the id-0 entry is checked
     * until something else is picked.
     */
    private int selectedId;

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public LegacyFilterAdapter(Context mContext) {
        super(LegacyBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.singleSelect = true;
    }

    public final String getSelectedIds() {
        if (this.singleSelect) {
            return String.valueOf(this.selectedId);
        }
        // comma-separated ids of the checked entries, the "All" entry (id 0) excluded
        StringBuilder builder = new StringBuilder();
        for (FilterItem item : this.getFilteredItems()) {
            if (item.getId() != 0 && item.isChecked()) {
                // For example, entries 2, 5 and 8 checked yield "2,5,8".
                builder.append(builder.length() > 0 ? "," + item.getId() : String.valueOf(item.getId()));
            }
        }
        return builder.toString();
    }

    /**
     * Splits getSelectedIds on commas and counts the parts up to the last non-empty one, so
     * "2,5,8" gives 3 and the empty string gives 0.
     */
    public final int getSelectedCount(){
        String selIds = getSelectedIds();
        List<String> selId = new Regex(",").split(selIds, 0);
        // drop the trailing empty parts of the split
        Collection<String> parts = CollectionsKt.emptyList();
        ListIterator<String> iterator = selId.listIterator(selId.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                // previous() just returned index i, and nextIndex() now equals i, so take keeps
                // indexes 0 to i.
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
        // Cleared before setChecked, since a reused row still carries the previous item's
        // listener.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked((this.singleSelect ? item.getId()==this.selectedId : item.isChecked()));

        // Multi-select runs propagateCheck twice: on the full list with no callback, then after
        // the redraw request on the filtered list with one, so the listener fires once per toggle.
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (this.singleSelect){
                this.selectedId =item.getId();
                this.notifyDataSetChanged();
                if (this.childCheckListener!=null){
                    Intrinsics.checkNotNull(this.childCheckListener);
                    // The reported state is the box's state after the change, false when the
                    // selected row is unchecked, though the next bind checks it again because
                    // selectedId still matches.
                    this.childCheckListener.onZoneCheckChanged(binding.checkBox.isChecked(),item.getId());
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
        ViewClickHelper.setClickListener(relativeLayout, (v)-> {
            if (this.singleSelect){
                this.selectedId = item.getId();
                this.notifyDataSetChanged();
                if (this.childCheckListener!=null){
                    Intrinsics.checkNotNull(this.childCheckListener);
                    this.childCheckListener.onZoneCheckChanged(true,item.getId());
                }
            }else{
                // Flipping the checkbox triggers its listener, so row taps and box taps share one
                // path.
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
            // With All plus four shown entries, the fourth check makes 4 == 5 - 1 true and checks
            // All; any uncheck turns it off.
            selectAll = (this.getSelectedCount() == this.getFilteredItems().size()-1);
            Intrinsics.checkNotNull(items);
            for (FilterItem x: items) {
                if (x.getId()==0) {
                    x.setChecked(selectAll);
                    break;
                }
            }
        }else{
            Intrinsics.checkNotNull(items);
            for (FilterItem x: items) {
                // Unlike the branch above, toggling the id-0 entry sets every entry to its new
                // state.
                x.setChecked(checked);
            }
        }
        if (makeCallback){
            if (this.childCheckListener!=null){
                this.childCheckListener.onZoneCheckChanged(checked,item.getId());
            }
        }
    }

    public final  void setChildCheckListener(LegacyCheckListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange,"onChildCheckChange");
        this.childCheckListener = onChildCheckChange;
    }

}

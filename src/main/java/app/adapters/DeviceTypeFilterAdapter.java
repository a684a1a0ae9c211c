/*
 * Lists device models with a checkbox per row for filtering. It works in single-select mode, which
 * stores one chosen model id, or in multi-select mode, which stores a checked flag on each item;
 * single-select stays off until setSingleSelect(true) is called. setFilterItems loads the list and
 * adds a leading "all" entry when needed. Toggles go from the checkbox or a row tap into
 * onChildToggled, which updates flags in both the full and the filtered lists, redraws, and
 * notifies the optional listener. getSelectedIdsText and countSelected report the current choice.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import app.binding.FilterItemBinding;

import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import welratec.trakzee.models.DeviceTypeItem;

public final class DeviceTypeFilterAdapter extends BaseRecyclerAdapter<DeviceTypeItem, FilterItemBinding> {
    /**
     * Optional; set through setChildCheckListener and called after a multi-select toggle or a
     * single-select row tap.
     */
    private OnChildCheckChangeListener childCheckListener;

    private final Context context;
    /**
     * Model id chosen in single-select mode; 0 until it is set.
     */
    private int selectedId;
    private boolean singleSelect;

    public interface OnChildCheckChangeListener {
        void onChanged();
    }

    public DeviceTypeFilterAdapter(Context mContext) {
        super(DeviceTypeInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * The full list is updated before the redraw and the filtered list after it; the listener runs
     * last, once both lists are updated. In single-select mode a checkbox change does not reach
     * the listener; only a row tap does.
     */
    private void onChildToggled(DeviceTypeItem item, CompoundButton compoundButton, boolean isChecked) {
        if (this.singleSelect) {
            this.selectedId = item.getDeviceModelId();
            notifyDataSetChanged();
        } else {
            item.setCheck(isChecked);
            propagateCheck(isChecked, item, getItems());
            notifyDataSetChanged();
            propagateCheck(isChecked, item, getFilteredItems());
            OnChildCheckChangeListener onChildCheckChangeListener = this.childCheckListener;
            if (onChildCheckChangeListener != null) {
                Intrinsics.checkNotNull(onChildCheckChangeListener);
                onChildCheckChangeListener.onChanged();
            }
        }
    }

    /**
     * Model id 0 marks the entry that covers all models, and changing that entry copies its state
     * to every item. Changing any other entry sets the first id-0 entry to checked only when the
     * selected-id count equals the filtered list size minus 2, read from the filtered list as it
     * is at that moment. Example: with 6 filtered items and 4 selected ids, 4 == 6 - 2, so the
     * id-0 entry becomes checked; with 3 selected it becomes unchecked.
     */
    private void propagateCheck(boolean checked, DeviceTypeItem updatedItem, ArrayList<DeviceTypeItem> itemList) {
        if (updatedItem.getDeviceModelId() != 0) {
            boolean z = countSelected() == getFilteredItems().size() - 2;
            Intrinsics.checkNotNull(itemList);
            Iterator<DeviceTypeItem> it = itemList.iterator();
            while (it.hasNext()) {
                DeviceTypeItem next = it.next();
                if (next.getDeviceModelId() == 0) {
                    next.setCheck(z);
                    return;
                }
            }
            return;
        }
        Intrinsics.checkNotNull(itemList);
        Iterator<DeviceTypeItem> it2 = itemList.iterator();
        while (it2.hasNext()) {
            it2.next().setCheck(checked);
        }
    }

    public final void setFilterItems(ArrayList<DeviceTypeItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // If the first item already has model id 0, nothing is added. Otherwise a new entry
        // labelled with the "all" string is inserted at index 0 of the passed list itself, so the
        // caller's list grows by one. An empty list is passed on unchanged.
        if (filterItems.size() > 0 && filterItems.get(0).getDeviceModelId() != 0) {
            String string = this.context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            filterItems.add(0, new DeviceTypeItem(-1, string, true, 0, false, false, 0, 120, null));
        }
        replaceItems(filterItems);
        notifyDataSetChanged();
    }

    /**
     * In multi-select mode an item is counted when its first component is nonzero and its third is
     * true, and the first component is what gets written. Example: first components 0, 5 and 12,
     * where 5 and 12 are true, give "5,12". Single-select returns the stored id as text.
     */
    public final String getSelectedIdsText() {
        String string;
        if (this.singleSelect) {
            string = String.valueOf(this.selectedId);
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator<DeviceTypeItem> it = getFilteredItems().iterator();
            while (it.hasNext()) {
                DeviceTypeItem next = it.next();
                int component1 = next.component1();
                boolean component3 = next.component3();
                if (component1 != 0 && component3) {
                    sb.append(sb.length() > 0 ? "," + component1 : String.valueOf(component1));
                }
            }
            string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "{\n            val savedI\u2026tems.toString()\n        }");
        }
        return string;
    }

    /**
     * Splits the id text on commas and drops trailing empty parts, so "5,12" counts 2 and empty
     * text counts 0. In single-select mode the text is one id, so the count is 1 even when that id
     * is 0.
     */
    public final int countSelected() {
        List<String> parts = new Regex(",").split(getSelectedIdsText(), 0);
        // drop trailing empty entries
        List<String> trimmed = CollectionsKt.emptyList();
        // Walks back from the end to the last non-empty part and keeps everything up to and
        // including it; if every part is empty, the list stays empty.
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        String[] ids = trimmed.toArray(new String[0]);
        // Any text other than the empty string returns the number of parts kept.
        return !StringsKt.equals(getSelectedIdsText(), "", true) ? ids.length : 0;
    }

    /**
     * Returns the filtered-list index of the first checked item whose model id is not 0. The
     * result is 0 both when nothing is checked and when the match is at index 0.
     */
    public final int findFirstCheckedIndex() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (getFilteredItems().get(i).getDeviceModelId() != 0 && getFilteredItems().get(i).isCheck()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterItemBinding binding, final DeviceTypeItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Clearing the listener before setChecked stops the rebind of a recycled row from
        // triggering onChildToggled.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getDeviceModel());
        if (this.singleSelect) {
            binding.checkBox.setChecked(item.getDeviceModelId() == this.selectedId);
        } else {
            binding.checkBox.setChecked(item.isCheck());
        }
        // A new listener is created on each bind and captures this row's item.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, z) -> onChildToggled(item, compoundButton, z));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // Row tap: in single-select mode it stores the id, redraws and notifies the listener if
        // one is set; in multi-select mode it flips the checkbox, which reaches onChildToggled
        // through the checked-change listener.
        final class DeviceTypeClickHandler extends Lambda implements Function1 {
            DeviceTypeClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onClick((View) p1);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (DeviceTypeFilterAdapter.this.singleSelect) {
                    DeviceTypeFilterAdapter.this.selectedId = item.getDeviceModelId();
                    DeviceTypeFilterAdapter.this.notifyDataSetChanged();
                    if (DeviceTypeFilterAdapter.this.childCheckListener != null) {
                        OnChildCheckChangeListener onChildCheckChangeListener = DeviceTypeFilterAdapter.this.childCheckListener;
                        Intrinsics.checkNotNull(onChildCheckChangeListener);
                        onChildCheckChangeListener.onChanged();
                        return;
                    }
                    return;
                }
                binding.checkBox.setChecked(!item.isCheck());
            }
        }
        ViewClickHelper.setClickHandler(root, new DeviceTypeClickHandler());
    }

    public final void clearFilter() {
        // Runs the adapter's filter with an empty query.
        getFilter().filter("");
    }

    public final void setChildCheckListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.childCheckListener = onChildCheckChange;
    }

    /**
     * Redraws after storing the id, unlike a plain field write.
     */
    public final void setSelectedIdAndRefresh(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public final void setSingleSelect(boolean z) {
        this.singleSelect = z;
    }
}

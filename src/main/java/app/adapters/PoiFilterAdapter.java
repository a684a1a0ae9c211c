/*
 * Lists POI types as checkboxes, with an entry of id 0 standing for all types. setFilterItems
 * loads the list and adds that entry. Checkbox changes then keep the id-0 entry and the rest in
 * step in both the visible list and the full list before the change listener is called.
 * getSavedPoiTypeIds and getSelectedCount report the checked types from the full list.
 */
package app.adapters;

import android.content.Context;

import com.gentrax.gentrax.R;

import app.binding.LayFilterBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import welratec.trakzee.models.POITypeBean;

public final class PoiFilterAdapter extends BaseRecyclerAdapter<POITypeBean, LayFilterBinding> {

    private final Context mContext;
    private OnChildCheckChangeListener changeListener;

    public PoiFilterAdapter(Context mContext) {
        super(LayFilterBinding::inflate);
        this.mContext = mContext;
    }

    @Override
    public void bindItem(LayFilterBinding binding, POITypeBean item, int position) {
        // The listener is detached before setChecked so that rebinding a recycled row does not
        // trigger the former item's handler.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getPoiType());
        binding.checkBox.setChecked(item.isCheck());

        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            item.setCheck(b);
            updateChildrenChecked(b, item, getItems());
            notifyDataSetChanged();
            updateChildrenChecked(b, item, getCopyAll());
            if (changeListener != null) changeListener.onChanged();
        });

        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            binding.checkBox.setChecked(!item.isCheck());
            return Unit.INSTANCE;
        });
    }


    private void updateChildrenChecked(boolean isChecked, POITypeBean item, ArrayList<POITypeBean> items) {
        if (item.getPoiTypeId() != 0) {
            // Counts come from the full list, so "all" is checked only when every non-zero type
            // there is checked, for example three of three types in a list of four.
            boolean allSelected = getSelectedCount() == (getCopyAll().size() - 1);
            for (POITypeBean i : items) {
                if (i.getPoiTypeId() == 0) {
                    i.setCheck(allSelected);
                    break;
                }
            }
        } else {
            // Toggling the id-0 entry applies its state to every entry of the given list,
            // including itself.
            for (POITypeBean i : items) {
                i.setCheck(isChecked);
            }
        }
    }


    /**
     * Joins the checked type ids from the full list, skipping id 0, for example "2,5". Gives an
     * empty string when none is checked.
     */
    public String getSavedPoiTypeIds() {
        StringBuilder savedItems = new StringBuilder();
        for (POITypeBean v : getCopyAll()) {
            if (v.getPoiTypeId() != 0 && v.isCheck()) {
                savedItems.append(savedItems.length() > 0 ? "," + v.getPoiTypeId() : String.valueOf(v.getPoiTypeId()));
            }
        }
        return savedItems.toString();
    }

    public int getSelectedCount() {
        String Items = getSavedPoiTypeIds();
        String[] parts = Items.split(",");
        // drop trailing empty entries, an empty string still splits into one
        int count = parts.length;
        while (count > 0 && parts[count - 1].isEmpty()) {
            count--;
        }
        String[] array = Arrays.copyOf(parts, count);
        // An empty id string yields no ids, so the count is 0.
        if (getSavedPoiTypeIds().equalsIgnoreCase("")) {
            array = new String[0];
        }
        return array.length;
    }

    public int findFirstCheckedIndex() {
        for (int i = 0, sizei = getCopyAll().size(); i < sizei; i++) {
            if (getCopyAll().get(i).getPoiTypeId() != 0 && getCopyAll().get(i).isCheck()) {
                return i;
            }
        }
        return 0;
    }

    public void clearFilter() {
        getFilter().filter("");
    }

    public void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        this.changeListener = onChildCheckChange;
    }

    public interface OnChildCheckChangeListener {
        void onChanged();
    }

    /**
     * Prepends an "All" entry with id 0 to the caller's own list when that list is non-empty and
     * does not already start with id 0. An empty list stays empty.
     */
    public void setFilterItems(ArrayList<POITypeBean> filterItems) {
        if (filterItems.size() > 0 && filterItems.get(0).getPoiTypeId() != 0)
            filterItems.add(0, new POITypeBean(0, mContext.getString(R.string.all)));
        replaceItems(filterItems);
        notifyDataSetChanged();
    }

}

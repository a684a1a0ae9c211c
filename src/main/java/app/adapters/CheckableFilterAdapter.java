/*
 * Shows vehicle models as a checkable list, with an "all" entry of id 0 that setItems keeps or
 * adds at the top. setItems sorts and stores the list, then adds that entry if the first item
 * lacks it, checking it only when every filtered item is already checked. Each checkbox change
 * goes through onChildCheckChanged, which records the state and syncs either every item or the
 * "all" entry through updateChildren on both the full and filtered lists. It then redraws and
 * tells the optional listener. getSelectedIds, countSelected and findFirstSelected all read the
 * checked, non-zero entries of the filtered list.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import app.binding.FilterItemBinding;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.ui.helpers.ViewClickHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.rent.VehicleModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CheckableFilterAdapter extends BaseRecyclerAdapter<VehicleModel, FilterItemBinding> {
    private final Context context;
    /**
     * Stays null until setOnChildCheckChangeListener is called; onChildCheckChanged checks for
     * null before calling it.
     */
    private OnChildCheckChangeListener childCheckListener;

    
    public CheckableFilterAdapter(Context mContext) {
        // The base adapter calls this inflater to create each row's binding.
        super(FilterItemInflater.INSTANCE);
        this.context = mContext;
    }

    /**
     * Runs on every checkbox change of a bound row, including ones caused by tapping the row. It
     * updates the full list, redraws, then updates the filtered list; in the non-zero case both
     * passes count selections from the filtered list.
     */
    private static final void onChildCheckChanged(VehicleModel item, CheckableFilterAdapter adapter, CompoundButton buttonView, boolean isChecked) {
        item.setChecked(isChecked);
        adapter.updateChildren(isChecked,item,adapter.getItems());
        adapter.notifyDataSetChanged();
        adapter.updateChildren(isChecked,item,adapter.getFilteredItems());
        if(adapter.childCheckListener != null){
            adapter.childCheckListener.onChanged();
        }
    }

    // The item with id 0 is the "all" entry: toggling it toggles every item, toggling any other item refreshes it.
    private void updateChildren(boolean isChecked, VehicleModel item, ArrayList<VehicleModel> items){

        // Toggling "all" copies its state to every entry of the list given, including itself.
        if(item.getId() == 0){
            for (VehicleModel childItem : items) {
                childItem.setChecked(isChecked);
            }

        }else {
            int selected = countSelected();
            // The minus one skips the "all" row. Example: "all" plus 3 vehicles gives total 3;
            // once all 3 are checked, countSelected is 3 and "all" becomes checked.
            int total = getFilteredItems().size() - 1;
            boolean isCheck = (selected == total);
            for (VehicleModel childItem : items) {
                // Only the first id 0 entry is updated because of the break.
                if (childItem.getId() == 0) {
                    childItem.setChecked(isCheck);
                    break;
                }
            }
        }
    }

    public void setItems(ArrayList<VehicleModel> TestModels) {
            // Sorts in place by name ignoring case, keeping any id 0 entry already in the list
            // first; names must be non-null.
            CollectionsKt.sortWith(TestModels,(o1, o2) -> {
                Intrinsics.checkNotNull(o1.getName());
                Intrinsics.checkNotNull(o2.getName());
                if (o1.getId() == 0 && o2.getId() != 0) return -1;
                if (o2.getId() == 0 && o1.getId() != 0) return 1;
                return StringsKt.compareTo(o1.getName(), o2.getName(), true);
            });

        replaceItems(TestModels);
        notifyDataSetChanged();
        // An empty list gets no "all" entry.
        if(TestModels.size() > 0){
            if(TestModels.get(0).getId() != 0){
                String vehName = context.getString(R.string.all);
                int selected = countSelected();
                // No minus one here because the "all" entry is not in the list yet. Example: 2
                // vehicles, both checked, gives 2 == 2, so the new entry starts checked.
                int total = getFilteredItems().size();
                boolean isCheck = selected == total;
                // This insertion happens after replaceItems and notifyDataSetChanged, on the same
                // list passed in and on the filtered list that updateChildren counts.
                insertItem(0, new VehicleModel(0, vehName, isCheck));
            }
        }
    }

    /**
     * Walks the filtered list in order and joins checked non-zero ids with commas. Example: ids 5
     * and 9 checked gives "5,9"; none checked gives "".
     */
    public String getSelectedIds() {
        StringBuilder savedItems = new StringBuilder();
        for (VehicleModel filterModel : getFilteredItems()) {
            if (filterModel.getId() != 0 && filterModel.isChecked()) {
                if (savedItems.length() > 0) {
                    savedItems.append("," + filterModel.getId());
                } else {
                    savedItems.append(filterModel.getId());
                }
            }
        }

        return savedItems.toString();
    }


    /**
     * Counts the ids by splitting on commas, so "5,9" gives 2. The empty-string guard is needed
     * because splitting "" yields one empty element.
     */
    public int countSelected(){
        int selectedItems = (!StringsKt.equals(getSelectedIds(), "", true)) ?
                new Regex(",").split(getSelectedIds(), 0).toArray(new String[0]).length : 0;

        return selectedItems;
    }


    /**
     * Returns the filtered-list index of the first checked non-zero item, or 0 when none is
     * checked.
     */
    public int findFirstSelected(){
        int indexOfFirstSelected=0;
        for (int i=0; i<getFilteredItems().size();i++){
            if (getFilteredItems().get(i).getId() != 0 && getFilteredItems().get(i).isChecked()){
                indexOfFirstSelected = i;
                break;
            }
        }
        return indexOfFirstSelected;
    }

    @Override
    public void bindItem(FilterItemBinding binding, VehicleModel item, int position) {
        // The old listener is removed before setChecked, so binding a row does not fire
        // onChildCheckChanged for the state being restored.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked(item.isChecked());
        binding.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> CheckableFilterAdapter.onChildCheckChanged(item, this, buttonView, isChecked));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap anywhere on the row flips the checkbox, which reaches onChildCheckChanged through
        // the checkbox listener set above.
        ViewClickHelper.setClickListener(root, view -> {
            binding.checkBox.setChecked(!item.isChecked());
            return Unit.INSTANCE;
        });
    }

    public void clearFilter(){
        getFilter().filter("");
    }

    public interface OnChildCheckChangeListener{
         void onChanged();
    }

    public void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange){
        this.childCheckListener = onChildCheckChange;
    }
}

/*
 * Keeps the selected id apart from the rows, and each bind ticks the row whose item id equals it.
 * A tap on the row or on its radio button goes through select, which stores the new id, rebinds
 * every row and then tells the listener the row's position if one is set. Rows are inflated
 * through ItemRowInflater, which hands the base adapter FilterRadioBinding.inflate as a
 * three-argument function.
 */
package app.items;

import java.util.ArrayList;

import app.binding.FilterRadioBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import welratec.trakzee.models.DefaultItem;

/**
 * Single-choice list of the item picker: the row whose id is the selected id is ticked, and a
 * tap selects its row and tells the listener.
 */
public final class ItemAdapter extends BaseRecyclerAdapter<DefaultItem, FilterRadioBinding> {
    private int selectedId;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ItemAdapter() {
        super(ItemRowInflater.INSTANCE);
    }

    public void setItems(ArrayList<DefaultItem> items, int selectedId) {
        this.selectedId = selectedId;
        // The rows are copied, so later changes to the caller's list do not change what the
        // adapter shows.
        replaceItems(new ArrayList<>(items));
    }

    /** The whole list, whatever the search shows. */
    public ArrayList<DefaultItem> getItemsList() {
        return getFilteredItems();
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // Every row is rebound, so the tick moves off the old row and onto the new one.
        notifyDataSetChanged();
    }

    /** Name of the item with the selected id, or "" when no item has it. */
    public String getSelectedName() {
        for (DefaultItem item : getFilteredItems()) {
            if (item.getId() == selectedId) {
                return item.getName();
            }
        }
        return "";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void bindItem(FilterRadioBinding binding, DefaultItem item, int position) {
        binding.label.setText(item.getName());
        // The recycled row's old listener is detached first; otherwise setChecked would fire it
        // and call select for a row the user never tapped.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(item.getId() == selectedId);
        // Each bind sets fresh listeners that hold this row's item and position.
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> select(item, position));
        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            select(item, position);
            return Unit.INSTANCE;
        });
    }

    private void select(DefaultItem item, int position) {
        setSelectedId(item.getId());
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /** Inflates the radio rows. */
    private static final class ItemRowInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
        static final ItemRowInflater INSTANCE = new ItemRowInflater();

        ItemRowInflater() {
            // Describes a three-argument reference to FilterRadioBinding.inflate with the
            // LayoutInflater, ViewGroup and boolean signature given here.
            super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/FilterRadioBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // The arguments arrive untyped and are cast back; arguments of any other type throw
            // ClassCastException.
            return FilterRadioBinding.inflate((android.view.LayoutInflater) inflater, (android.view.ViewGroup) parent, (Boolean) attachToParent);
        }
    }
}

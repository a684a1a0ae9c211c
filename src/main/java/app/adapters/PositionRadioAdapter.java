package app.adapters;

import java.util.ArrayList;

import app.binding.FilterRadioBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;

/**
 * Single-choice radio list whose choice is kept as a position in the full (unsearched) list; the
 * first row is chosen until another is picked.
 */
public abstract class PositionRadioAdapter<T> extends BaseRecyclerAdapter<T, FilterRadioBinding> {
    private int selectedPosition;

    protected PositionRadioAdapter() {
        super(SystemLogBindingInflater.INSTANCE);
        addFilters(this::getLabel);
    }

    /** The text a row shows and the search matches. */
    protected abstract String getLabel(T item);

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Shows the given items; the choice stays at its position. */
    public final void showItems(ArrayList<T> list) {
        replaceItems(new ArrayList<>(list));
    }

    /** Clears the search text, so the whole list shows again. */
    public final void resetFilter() {
        getFilter().filter("");
    }

    @Override
    public void bindItem(FilterRadioBinding binding, T item, int position) {
        int fullPosition = getFilteredItems().indexOf(item);
        binding.label.setText(getLabel(item));
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(fullPosition == selectedPosition);
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> setSelectedPosition(fullPosition));
        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            setSelectedPosition(fullPosition);
            return Unit.INSTANCE;
        });
    }
}

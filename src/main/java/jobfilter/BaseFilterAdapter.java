package jobfilter;

import java.util.ArrayList;

import app.binding.FilterItemBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Check list whose rows show the text a TitleMapper gives for each item; the same text is what
 * the search matches. Subclasses say where an item keeps its checked state and its value.
 */
public abstract class BaseFilterAdapter<T> extends BaseRecyclerAdapter<T, FilterItemBinding> {
    private TitleMapper<T> titleMapper;

    public interface TitleMapper<T> {
        String apply(T item);
    }

    protected BaseFilterAdapter(Function3 inflate) {
        super(inflate);
    }

    protected abstract boolean isChecked(T item);

    protected abstract void setChecked(T item, boolean checked);

    protected abstract String getValue(T item);

    /** Told after a row is checked or unchecked. */
    protected void onCheckChanged() {
    }

    public final void setTitleMapper(TitleMapper<T> titleMapper) {
        this.titleMapper = titleMapper;
        addFilters(titleMapper::apply);
    }

    public final void setList(ArrayList<T> list) {
        replaceItems(new ArrayList<>(list));
    }

    /** Clears the search text, so the whole list shows again. */
    public final void refreshList() {
        getFilter().filter("");
    }

    /** Comma list of the values of the checked items; empty when none is checked. */
    public final String getSelectedValues() {
        StringBuilder values = new StringBuilder();
        for (T item : getFilteredItems()) {
            if (isChecked(item)) {
                values.append(values.length() > 0 ? "," : "").append(getValue(item));
            }
        }
        return values.toString();
    }

    @Override
    public void bindItem(FilterItemBinding binding, T item, int position) {
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(titleMapper != null ? titleMapper.apply(item) : String.valueOf(item));
        binding.checkBox.setChecked(isChecked(item));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setChecked(item, isChecked);
            onCheckChanged();
        });
        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            binding.checkBox.setChecked(!isChecked(item));
            return Unit.INSTANCE;
        });
    }
}

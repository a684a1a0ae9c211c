/*
 * A single-choice list of strings shown as radio buttons. The choice is kept as one string and
 * compared ignoring case. It starts empty, so nothing is checked at first.
 */
package app.adapters;

import app.binding.LayFilterRadioBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;

public final class StringRadioAdapter extends BaseRecyclerAdapter<String, LayFilterRadioBinding> {

    private String selectedItem = "";

    public StringRadioAdapter() {
        super(LayFilterRadioBinding::inflate);
    }

    @Override
    public void bindItem(LayFilterRadioBinding binding, String item, int position) {
        binding.name.setText(item);
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(selectedItem.equalsIgnoreCase(item));

        // Any change, even unchecking, makes this row the selection and rebinds all rows, so the
        // other rows clear and this one stays checked.
        binding.radioButton.setOnCheckedChangeListener((compoundButton, b) -> onRadioSelected(item));

        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return Unit.INSTANCE;
        });
    }

    private void onRadioSelected(String item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    public int findSelectedIndex() {
        for (int i = 0, sizei = getCopyAll().size(); i < sizei; i++) {
            if (selectedItem.equalsIgnoreCase(getCopyAll().get(i))) {
                return i;
            }
        }
        // Falls back to 0 when the choice is not in the full list.
        return 0;
    }

    public void setSelectedItem(String sSelected) {
        selectedItem = sSelected;
        notifyDataSetChanged();
    }

    public String getSelectedValue() {
        for (int i = 0, sizei = getCopyAll().size(); i < sizei; i++) {
            if (selectedItem.equalsIgnoreCase(getCopyAll().get(i))) {
                return getCopyAll().get(i);
            }
        }
        // Returns the full list's own spelling of the choice, or the list's first entry when
        // nothing matches, which needs a non-empty list.
        return getCopyAll().get(0);
    }
}

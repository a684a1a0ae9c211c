/*
 * Shows the rent status strings from resources as a single-choice list of radio rows. The
 * selection is held as a status string, not a position: each bind checks the row whose text equals
 * it ignoring case, and any check change on a row makes that row the selection and rebinds every
 * row. Tapping anywhere on a row toggles its radio through RowClickToggle, which fires that check
 * listener. getSelectedItem and getSelectedPosition resolve the stored string back to an item or
 * index.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import app.ui2.BaseRecyclerAdapter;
import com.gentrax.gentrax.R;
import app.binding.LayFilterRadioBinding;
import app.ui.helpers.ViewClickHelper;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class RentStatusFilterAdapter extends BaseRecyclerAdapter<String, LayFilterRadioBinding> {

    private final Context mContext;

    private String filterText2 = "";

    private String selectedStatus = "";

    /**
     * The rent_status array must not be empty, since the first entry is read as the default
     * selection.
     */
    public RentStatusFilterAdapter(Context mContext) {
        super(FilterRadioInflater.INSTANCE);
        this.mContext = mContext;

        String[] stringArray = mContext.getResources().getStringArray(R.array.rent_status);
        ArrayList<String> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, Arrays.copyOf(stringArray, stringArray.length));

        replaceItems(arrayList);
        // The first status is selected by default
        selectedStatus = arrayList.get(0);
    }

    @Override
    public void bindItem(LayFilterRadioBinding binding, String item, int position) {
        binding.tvFilterName.setText(item);
        // The old listener is removed first so that setting the checked state on a recycled row
        // does not fire it and change the selection.
        binding.rbFilter.setOnCheckedChangeListener(null);
        binding.rbFilter.setChecked(StringsKt.equals(selectedStatus, item, true));
        // Fires for both checking and unchecking: tapping an already checked row unchecks it, this
        // sets the selection to the same item, and the rebind shows it checked again.
        binding.rbFilter.setOnCheckedChangeListener((button, isChecked) -> {
            filterText2 = "";
            selectedStatus = item;
            notifyDataSetChanged();
        });

        // The indicator is visible only on the row whose text equals the "all" string, ignoring
        // case; INVISIBLE keeps its space in the layout.
        binding.allIndicator.setVisibility(StringsKt.equals(item, mContext.getString(R.string.all), true)
                ? View.VISIBLE
                : View.INVISIBLE);

        // Tapping anywhere on the row toggles its radio button
        ViewClickHelper.clickWithDebounce(binding.getRoot(), new RowClickToggle(binding));
    }

    /**
     * The value is not checked against the items; an unknown status leaves every row unchecked,
     * while the getters below fall back to the first item.
     */
    public final void setSelectedStatus(String sSelected) {
        this.selectedStatus = sSelected;
        notifyDataSetChanged();
    }

    // Returns the item matching the selected status, or the first item if none matches
    public final String getSelectedItem() {
        // Matching ignores case; with an empty list the fallback get(0) throws
        // IndexOutOfBoundsException.
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(selectedStatus, (String) getCopyAll().get(i), true)) {
                return (String) getCopyAll().get(i);
            }
        }
        return (String) getCopyAll().get(0);
    }

    // Returns the position of the selected status, or 0 if none matches
    public final int getSelectedPosition() {
        // Same case-insensitive match as getSelectedItem, giving the index of the first matching
        // item.
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(selectedStatus, (String) getCopyAll().get(i), true)) {
                return i;
            }
        }
        return 0;
    }

}

/*
 * Single-choice list of system-log status strings, loaded from R.array.system_log_status_code and
 * shown as radio rows. selectedStatus holds the chosen text, is compared ignoring case, and
 * defaults to the first array entry. Checking a row's radio button, or tapping the row through
 * SystemLogRowClickListener, stores that row's text and redraws. findSelectedIndex and
 * getSelectedStatus look the stored text up in getCopyAll.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterRadioBinding;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.ui.helpers.ViewClickHelper;

public final class SystemLogStatusAdapter extends BaseRecyclerAdapter<String, FilterRadioBinding> {
    private String selectedStatus;
    /**
     * Reset to empty each time a status is chosen.
     */
    private String searchText;

    public SystemLogStatusAdapter(Context mContext) {
        super(SystemLogBindingInflater.INSTANCE);
        this.selectedStatus = "";
        this.searchText = "";
        // If the resource array is empty, arrayList.get(0) below throws during construction.
        String[] status = mContext.getResources().getStringArray(R.array.system_log_status_code);
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, Arrays.copyOf(status, status.length));
        replaceItems(arrayList);
        this.selectedStatus = (String) arrayList.get(0);
    }

    /**
     * isChecked is ignored, so an uncheck event still selects this row, and the redraw shows it
     * checked again.
     */
    private static final void onStatusChecked(SystemLogStatusAdapter adapter, String item, CompoundButton buttonView, boolean isChecked) {
        adapter.searchText = "";
        adapter.selectedStatus = item;
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches ignoring case, so a stored "ab" finds an entry "AB". It returns 0 when nothing
     * matches, which is the same as the first entry.
     */
    public final int findSelectedIndex() {
        int i = 0;
        int j = getCopyAll().size();
        while (i < j) {
            String str = getCopyAll().get(i);
            if (!StringsKt.equals(this.selectedStatus, str, true)) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterRadioBinding binding, String item, int position) {
        binding.label.setText((CharSequence) item);
        binding.radioButton.setOnCheckedChangeListener(null);
        // The listener was cleared just above, so this setChecked does not call onStatusChecked
        // during binding.
        binding.radioButton.setChecked(StringsKt.equals(this.selectedStatus, item, true));
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onStatusChecked(this, item, buttonView, isChecked);
        });
        RelativeLayout root = binding.getRoot();
        ViewClickHelper.setClickListener(root, new SystemLogRowClickListener(binding));
    }

    /**
     * Stores the text as given, even if no entry matches it. In that case getSelectedStatus falls
     * back to the first entry.
     */
    public final void setSelectedStatus(String sSelected) {
        this.selectedStatus = sSelected;
        notifyDataSetChanged();
    }

    /**
     * Returns the list's own spelling of the match rather than selectedStatus itself, so a stored
     * "ab" returns "AB". It falls back to the first entry and throws if the list is empty.
     */
    public final String getSelectedStatus() {

        int index = 0;
        int j = getCopyAll().size();
        while (index < j) {

            if (!StringsKt.equals(this.selectedStatus, getCopyAll().get(index), true)) {
                index++;
            } else {
                return getCopyAll().get(index);
            }

        }
        return getCopyAll().get(0);
    }
}

/*
 * Shows a checkable list of drivers with a synthetic "All" row (id 0) at the top, in either
 * single-select or multi-select mode. In single-select mode the selection lives only in
 * selectedDriverId, and each row's check is derived from it when the row is bound. In multi-select
 * mode each Driver's own check flag holds the state, and ticking a driver or the All row is copied
 * into both the full and the filtered lists by applyCheckToList. Checkbox toggles and row taps go
 * through onItemCheckedChanged or the row click handler, which redraw all rows and notify the
 * OnChildCheckChangeListener. getSelectedDriverIds turns the current state into a comma-separated
 * id string, and countSelected counts its parts.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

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

import welratec.trakzee.models.DriverItem.Driver;

public final class DriverFilterAdapter extends BaseRecyclerAdapter<Driver, FilterItemBinding> {
    /**
     * Used only to read the label of the synthetic All row in updateDrivers.
     */
    private final Context context;
    /**
     * Null until setListener is called; onItemCheckedChanged skips it when null, but a row tap in
     * single-select mode requires it.
     */
    private OnChildCheckChangeListener listener;
    /**
     * Single-select state; it starts at 0, the same id the All row uses.
     */
    private int selectedDriverId;
    /**
     * setSingleSelect does not redraw rows, so rows already bound keep their old check state until
     * their next bind.
     */
    private boolean singleSelect;

    /**
     * Called after each check change; in multi-select mode a row tap also arrives here, through
     * the checkbox listener.
     */
    public interface OnChildCheckChangeListener {
        void onChildCheckChanged();
    }

    public DriverFilterAdapter(Context mContext) {
        super(DriverFilterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void bindItem(FilterItemBinding binding, final Driver item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The old listener is removed first because setChecked below would otherwise fire
        // onItemCheckedChanged for the previous item of a recycled row.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getDriverName());
        if (this.singleSelect) {
            binding.checkBox.setChecked(item.getDriverId() == this.selectedDriverId);
        } else {
            binding.checkBox.setChecked(item.isCheck());
        }
        DriverFilterAdapter adapter = this;
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> onItemCheckedChanged(adapter, item, button, isChecked));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // In single-select mode a tap selects this driver directly; in multi-select mode it flips
        // the checkbox, whose listener then runs onItemCheckedChanged.
        final class RowClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            RowClickHandler() {
                super(1);
            }

            public final void handleClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (DriverFilterAdapter.this.singleSelect) {
                    DriverFilterAdapter.this.selectedDriverId = item.getDriverId();
                    DriverFilterAdapter.this.notifyDataSetChanged();
                    OnChildCheckChangeListener listener = DriverFilterAdapter.this.listener;
                    // Throws if setListener was never called.
                    Intrinsics.checkNotNull(listener);
                    listener.onChildCheckChanged();
                    return;
                }
                binding.checkBox.setChecked(!item.isCheck());
            }

            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.setClickListener(root, new RowClickHandler());
    }

    /**
     * In multi-select mode the item's flag is set first, then applied to the full list, rows are
     * redrawn, and the filtered list gets the same update; the All row's state comes from
     * countSelected, which reads the filtered list.
     */
    private static void onItemCheckedChanged(DriverFilterAdapter adapter, Driver item, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.singleSelect) {
            adapter.selectedDriverId = item.getDriverId();
            adapter.notifyDataSetChanged();
        } else {
            item.setCheck(isChecked);
            adapter.applyCheckToList(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.applyCheckToList(isChecked, item, adapter.getFilteredItems());
        }
        OnChildCheckChangeListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildCheckChanged();
        }
    }

    /**
     * For a normal driver, "All" becomes checked only when the selected count equals the number of
     * filtered drivers other than "All". For the "All" row (id 0), every entry takes isChecked.
     */
    private final void applyCheckToList(boolean isChecked, Driver driver, ArrayList<Driver> list) {
        if (driver.getDriverId() != 0) {
            // Example: if the filtered list holds All plus A and B, both checked, countSelected
            // gives 2 and countFilteredDrivers gives 2, so All is checked; with only A checked it
            // is 1 against 2 and All is cleared.
            boolean allSelected = countSelected() == countFilteredDrivers();
            Intrinsics.checkNotNull(list);
            Iterator<Driver> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                Driver next = it.next();
                // Only the first entry with id 0 is updated; a list without one is left unchanged.
                if (next.getDriverId() == 0) {
                    next.setCheck(allSelected);
                    return;
                }
            }
        } else {
            Intrinsics.checkNotNull(list);
            Iterator<Driver> it2 = list.iterator();
            while (it2.hasNext()) {
                it2.next().setCheck(isChecked);
            }
        }
    }

    /**
     * Counts filtered entries other than the All row; for example, All, A and B gives 2.
     */
    private int countFilteredDrivers() {
        int count = 0;
        for (Driver driver : getFilteredItems()) {
            if (driver.getDriverId() != 0) {
                count++;
            }
        }
        return count;
    }

    public final void updateDrivers(ArrayList<Driver> alData) {
        Intrinsics.checkNotNullParameter(alData, "alData");
        // Sorting happens before the All row exists, so the inserted row stays first.
        if (alData.size() > 1) {
            CollectionsKt.sortWith(alData, new DriverNameComparator<>());
        }
        replaceItems(alData);
        // An empty list gets no All row, and none is added when the first entry after sorting
        // already has id 0.
        if (alData.size() > 0 && alData.get(0).getDriverId() != 0) {
            Driver driver = new Driver();
            driver.setDriverId(0);
            String string = this.context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            driver.setDriverName(string);
            // Checked when every filtered entry is selected, compared with the filtered size taken
            // before the All row is inserted.
            driver.setCheck(countSelected() == getFilteredItems().size());
            insertItem(0, driver);
        }
        notifyDataSetChanged();
    }

    /**
     * Single-select returns the one id, "0" by default; multi-select joins the ids of checked
     * filtered drivers other than All, such as "12,15", and gives an empty string when none is
     * checked.
     */
    public final String getSelectedDriverIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.singleSelect) {
            return String.valueOf(this.selectedDriverId);
        }
        for (Driver driver : getFilteredItems()) {
            if (driver.getDriverId() != 0 && driver.isCheck()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",").append(driver.getDriverId());
                } else {
                    stringBuilder.append(driver.getDriverId());
                }
            }
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "savedItems.toString()");
        return sb;
    }

    /**
     * Splits getSelectedDriverIds on commas, drops trailing empty parts and counts the rest,
     * returning 0 for an empty string; "12,15" gives 2, and single-select mode gives 1 for any id.
     */
    public final int countSelected() {
        List list = CollectionsKt.emptyList();
        List<String> parts = new Regex(",").split(getSelectedDriverIds(), 0);
        // trailing empty parts are dropped
        if (!parts.isEmpty()) {
            ListIterator<String> listIterator = parts.listIterator(parts.size());
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    list = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        return !StringsKt.equals(getSelectedDriverIds(), "", true) ? ((String[]) list.toArray(new String[0])).length : 0;
    }

    /**
     * Returns 0 when nothing is checked, which is also the index where updateDrivers puts the All
     * row.
     */
    public final int findFirstChecked() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (getFilteredItems().get(i).getDriverId() != 0 && getFilteredItems().get(i).isCheck()) {
                return i;
            }
        }
        return 0;
    }

    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    /**
     * Redraws the rows but does not call the listener.
     */
    public final void selectDriver(int driverId) {
        this.selectedDriverId = driverId;
        notifyDataSetChanged();
    }

    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}

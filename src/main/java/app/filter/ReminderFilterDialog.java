package app.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomRadioButton;

import java.util.ArrayList;

import app.adapters.ReminderStatusAdapter;
import app.dialog2.FilterDialog;
import welratec.trakzee.models.ReminderStatusItem;

/**
 * The reminder status reports' filter. It shows the report filter of companies, branches and
 * objects (FilterDialog2) with a Status tab, the first commit's status list (All, Overdue, Due,
 * Upcoming), and hands its choice on with the picked status and all maintenance types ("0"), which it
 * offers no list for.
 */
public final class ReminderFilterDialog extends FilterDialog {
    /** The reminder status report of app.reminder takes the choice here. */
    public interface FilterListener {
        void applyFilters(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds);
    }

    /** The reminder status report of app.report.reminder takes the choice here. */
    public interface FilterApplyListener {
        void onApply(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds);
    }

    private final FilterDialog2 objectFilter;
    private final ReminderStatusAdapter statusAdapter = new ReminderStatusAdapter();

    public ReminderFilterDialog(FragmentActivity context, FilterListener listener) {
        this(context, (FilterApplyListener) listener::applyFilters);
    }

    public ReminderFilterDialog(FragmentActivity context, FilterApplyListener listener) {
        super(context);
        objectFilter = new FilterDialog2(context,
                (companyIds, branchIds, vehicleIds) -> listener.onApply(companyIds, branchIds, vehicleIds, "0", statusAdapter.getSelectedStatus()),
                0, false, 0, 28, null);
        ArrayList<ReminderStatusItem> statuses = new ArrayList<>();
        statuses.add(new ReminderStatusItem(context.getString(R.string.all), "All"));
        statuses.add(new ReminderStatusItem(context.getString(R.string.overdue), "Overdue"));
        statuses.add(new ReminderStatusItem(context.getString(R.string.due), "Due"));
        statuses.add(new ReminderStatusItem(context.getString(R.string.upcoming), "Upcoming"));
        statusAdapter.setItems(statuses);
        // the Status tab follows the object filter's tabs; the others still switch their lists there
        RadioGroup tabs = objectFilter.findViewById(R.id.rgGrpFilter);
        RecyclerView list = objectFilter.findViewById(R.id.recyclerFilter);
        CustomRadioButton statusTab = new CustomRadioButton(context);
        statusTab.setId(View.generateViewId());
        statusTab.setText(R.string.status);
        tabs.addView(statusTab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == statusTab.getId()) list.setAdapter(statusAdapter);
            else objectFilter.onCheckedChanged(group, checkedId);
        });
    }

    @Override
    public void show() {
        objectFilter.show();
    }
}

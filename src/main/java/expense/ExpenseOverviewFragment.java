/*
 * Shows the expense overview report inside the shared report frame. loadData sends a request built
 * from the current company, branch and vehicle filters and the frame's date range. parseData turns
 * the reply into table rows and hands its date format to the table. The filter dialog calls
 * applyFilter, which replaces the filters and reloads. The add menu and editExpense open the
 * detail screen through one launcher, and any OK result from that screen reloads the report.
 */
package expense;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.gentrax.gentrax.R;

import app.dashboard.MainViewModel;
import app.adapters.ExpenseTable;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import app.ui2.BaseRecyclerAdapter;
import report.overview.adapter.BaseTableAdapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.expense.ExpenseDetailActivity;
import welratec.trakzee.models.AddExpenseItem;
import welratec.trakzee.models.ExpenseOverViewItem;
import welratec.trakzee.models.Header;

public final class ExpenseOverviewFragment extends BaseReportFragment<ExpenseOverViewItem.Expense> implements FilterDialog2.FilterApplyListener, ExpenseTable.OnExpenseClickListener {

    /**
     * Each filter id starts at "0" and keeps that value until applyFilter replaces it; loadData
     * sends the ids exactly as stored.
     */
    private String companyId = "0";
    private String branchId = "0";
    private String vehicleId = "0";
    private String dateFormat;
    /**
     * Registered once in the constructor, because the activity result API needs registration
     * before the fragment is created. The add menu and editExpense share it, and onDestroy
     * unregisters it.
     */
    private final ActivityResultLauncher<Intent> resultLauncher;

    public ExpenseOverviewFragment() {
        // Only RESULT_OK triggers a reload, so a cancelled detail screen leaves the table as it
        // was.
        resultLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                loadData();
            }
        });
    }

    @Override
    public void setupViewModel() {
        // The view model is scoped to this fragment and is initialized before the first load.
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.initialize();
        loadData();
    }

    @Override
    public String getModuleId() {
        return "3023";
    }

    @Override
    public void loadData() {
        super.loadData();
        // A fresh request is built on every call, so it carries the latest filters and the from
        // and to calendars as they are at that moment. Both dates are sent as epoch milliseconds.
        AddExpenseItem item = new AddExpenseItem();
        item.setUserId(getSessionHelper().getUserId());
        item.setCompanyId(companyId);
        item.setBranchId(branchId);
        item.setObjectId(vehicleId);
        item.setFromDate(getFromCalendar().getTimeInMillis());
        item.setToDate(getToCalendar().getTimeInMillis());
        item.setProjectId(getSessionHelper().getProjectId());
        getReportViewModel().fetchExpenseOverview(item);
    }

    @Override
    public ArrayList<ExpenseOverViewItem.Expense> parseData(Object data) {
        // The table gets the server's date format before the rows are returned, so the rows render
        // with it. The format is also kept for editExpense. Other payloads go to the base class.
        // The report frame hands the answer over as JSON; it is read as the overview model here.
        if (data instanceof com.google.gson.JsonObject) data = new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) data, ExpenseOverViewItem.class);
        if (data instanceof ExpenseOverViewItem) {
            // The adapter may be missing or of another type. Only an ExpenseTable receives the
            // date format, but the rows are returned either way.
            BaseTableAdapter<ExpenseOverViewItem.Expense> adapter = getTableAdapter();
            if (adapter instanceof ExpenseTable) {
                ((ExpenseTable) adapter).setDateFormat2(((ExpenseOverViewItem) data).getDateFormat());
            }
            dateFormat = ((ExpenseOverViewItem) data).getDateFormat();
            return ((ExpenseOverViewItem) data).getExpense();
        }
        // Anything that is neither JSON nor the overview model falls through to the base parser
        // unchanged.
        return super.parseData(data);
    }

    @Override
    public FilterDialog createFilter() {
        // The dialog reports its choice back through applyFilter on this fragment.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.expense);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.expense);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return ExpenseOverViewItem.Expense.Companion.getTitleItems(headers);
    }

    @Override
    public String getReportKey() {
        return "expense_overview";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getVehicleLabel() {
        return requireActivity().getString(R.string.vehicle);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // The ids are stored before loadData so the new request carries them; the menu is then
        // rebuilt and the filter use is logged.
        vehicleId = vehicleIds;
        companyId = companyIds;
        branchId = branchIds;
        requireActivity().invalidateOptionsMenu();
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<ExpenseOverViewItem.Expense> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ExpenseTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void onExpenseClick(ExpenseOverViewItem.Expense item) {
        // Clicking a row downloads that row's attachment; editing goes through editExpense
        // instead.
        ExtraUtils.Companion.downloadFile(requireActivity(), item.getAttachment());
    }

    @Override
    public BaseRecyclerAdapter<ExpenseOverViewItem.Expense, ?> createBottomAdapter() {
        // This report supplies no bottom list.
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public void onDestroy() {
        // The launcher is released before the base class tears the fragment down.
        resultLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // Opens the detail screen with no extras to create a new expense. Every item is still
            // passed to super, and super's answer is returned.
            resultLauncher.launch(new Intent(requireActivity(), ExpenseDetailActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    public void editExpense(ExpenseOverViewItem.Expense expense) {
        // Sends the expense and the last parsed date format as extras; before any data has been
        // parsed the format is null.
        resultLauncher.launch(new Intent(requireActivity(), ExpenseDetailActivity.class).putExtra("dataItem", expense).putExtra("dateFormat", dateFormat));
    }
}

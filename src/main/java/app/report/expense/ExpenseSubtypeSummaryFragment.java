/*
 * Shows a category-wise expense summary table in the shared report fragment, which receives fixed
 * ids, titles and table pieces from the overrides here. Four filter fields (vehicle ids and
 * category, type and subtype ids) begin as "0". onSelectionConfirmed, called by the expense filter
 * dialog, replaces them and reloads. loadData sends them to the view model with the date range,
 * converting three of them to int. A row tap opens the detail activity with the date range, the
 * stored vehicle ids and the row item.
 */
package app.report.expense;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TableRowProvider;


import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ExpenseSubtypeSummaryItem;
import welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity;

import app.reports.BaseReportFragment;

import app.dialog2.FilterDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseSubtypeSummaryFragment extends BaseReportFragment<ExpenseSubtypeSummaryItem>
        implements app.filter.ExpenseFilterDialog.SelectionListener {

    /**
     * Filter state sent with each load; all four start as "0" and are replaced together when a
     * selection is confirmed.
     */
    private String selectedVehicleIds = "0";
    private String selectedExpenseCategoryId = "0";
    private String selectedExpenseTypeId = "0";
    private String selectedSubTypeId = "0";
    /**
     * Starts as Open and is set to Filter after a confirmed selection.
     */
    private String statusLabel = "Open";

    @Override
    public String getReportId() {
        return "3213";
    }

    @Override
    public String getScreenId() {
        return "3215";
    }

    @Override
    public String getReportCategory() {
        return "Overview";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.category_wise_expense_summary);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.category_wise_expense_summary)");
        return string;
    }

    @Override
    public String getShortTitle() {
        String string = getString(R.string.category_wise_expense_summary);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.category_wise_expense_summary)");
        return string;
    }

    @Override
    public String getAnalyticsName() {
        return "category_wise_expense_summary";
    }

    @Override
    public String getCornerTitle() {
        String string = requireActivity().getString(R.string.company);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.company)");
        return string;
    }

    @Override
    public boolean isFilterRequired() {
        // Marks this report as one that requires a filter.
        return true;
    }

    @Override
    public Void createMoreOptionsDialog() {
        return null;
    }

    @Override
    public void onFilterClick() {
        // Reload directly when filtering is disabled, otherwise ask for a selection
        if (ExtraUtils.Companion.isFilterDisabled()) loadData();
        else {
            // Shown only when the base class supplies a dialog; a null dialog leaves the tap
            // without effect.
            FilterDialog dialog = getFilterDialog();
            if (dialog != null)
                dialog.show();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Vehicle ids go as a string, but category, type and subtype are parsed to int. Each must
        // therefore hold one integer: "12" becomes 12, while a value such as "1,2" makes
        // Integer.parseInt throw NumberFormatException. Dates go as epoch millis.
        getViewModel().loadCategoryWiseExpenseSummary(
                selectedVehicleIds,
                Integer.parseInt(selectedExpenseCategoryId),
                Integer.parseInt(selectedExpenseTypeId),
                Integer.parseInt(selectedSubTypeId),
                getFromDate().getTimeInMillis(),
                getToDate().getTimeInMillis()
        );
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Passing this as the listener sends the dialog's confirmation to onSelectionConfirmed.
        return new app.filter.ExpenseFilterDialog(activity, this);
    }

    @Override
    public void onItemClick(ExpenseSubtypeSummaryItem item) {
        openExpenseSubtypeDetail((ExpenseSubtypeSummaryItem) item);
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        ExpenseSubtypeSummaryItem.Companion companion = ExpenseSubtypeSummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The item type's companion builds the column titles from the headers, using the activity
        // as context.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public BaseTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void openExpenseSubtypeDetail(ExpenseSubtypeSummaryItem item) {
        // The detail screen gets the date range as epoch millis, the stored vehicle ids under
        // vehicle_id and the row item under serialObject; the stored category, type and subtype
        // ids are not sent.
        startActivity(
                new Intent(getActivity(), CategoryWiseExpenseDetailActivity.class)
                        .putExtra("from", getFromDate().getTime().getTime())
                        .putExtra("to", getToDate().getTime().getTime())
                        .putExtra("vehicle_id", selectedVehicleIds)
                        .putExtra("serialObject", item)
        );
    }

    /**
     * The vehicle, category, type and subtype IDs are stored, so the next load sends the chosen
     * values.
     */
    @Override
    public void onSelectionConfirmed(String companyIds, String branchIds, String vehicleIds, String expenseCategoryId, String expenseTypeId, String subTypeID) {

        // companyIds and branchIds are only null-checked; they are not stored.
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        Intrinsics.checkNotNullParameter(expenseCategoryId, "expenseCategoryId");
        Intrinsics.checkNotNullParameter(expenseTypeId, "expenseTypeId");
        Intrinsics.checkNotNullParameter(subTypeID, "subTypeID");

        // All four fields are set before loadData, which reads them; the three ids that loadData
        // parses must be integer strings.
        selectedVehicleIds = vehicleIds;
        selectedExpenseCategoryId = expenseCategoryId;
        selectedExpenseTypeId = expenseTypeId;
        selectedSubTypeId = subTypeID;

        // Refresh toolbar UI
        requireActivity().invalidateOptionsMenu();

        statusLabel = "Filter";

        // Load data with new filters
        loadData();

        // Analytics
        logEvent("report_filter", getAnalyticsName());
    }


}

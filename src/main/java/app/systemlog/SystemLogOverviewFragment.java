/*
 * Shows the system log report as a table whose rows can be narrowed by error id and opened in a
 * detail dialog. parseData keeps the full list in sortedItems and hands the table a filtered copy
 * chosen by filterIndex. The vehicle filter dialog calls onApply, which stores the chosen vehicle
 * ids and filter index. If the vehicles are unchanged it refilters sortedItems locally; otherwise
 * it reloads from the view model. showItemDetail writes into the dialog binding that initView
 * builds, so initView has to run first.
 */
package app.systemlog;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

import app.adapters.SystemLogErrorAdapter;
import app.binding.SystemLogDetailBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.dialog2.FilterDialog;
import app.filter.VehicleFilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.model.TableRowProvider;
import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;
import report.overview.adapter.BaseTableAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.SystemLogReportItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * As the filter dialog's ApplyListener, this fragment receives each applied selection in onApply.
 */
public final class SystemLogOverviewFragment extends BaseReportFragment<SystemLogReportItem> implements VehicleFilterDialog2.ApplyListener {
    /**
     * Built once by createDetailDialog and reused for every clicked row.
     */
    private AlertDialog detailDialog;
    /**
     * Unfiltered rows from the last parseData, kept so a new filter index can be applied without
     * reloading.
     */
    private ArrayList<SystemLogReportItem> sortedItems;
    private SystemLogDetailBinding dialogBinding;
    private SystemLogErrorAdapter errorAdapter = new SystemLogErrorAdapter();
    /**
     * Stays null until the first onApply, and reloadData passes it on as is.
     */
    private String selectedVehicleIds;
    /**
     * Vehicle ids that last caused a reload. Starting empty means the first non-empty selection
     * always reloads.
     */
    private String lastVehicleIds = "";
    private int filterIndex;

    // Index 0 selects all items, 13 selects items with several errors, any other index the error id (index - 1).
    private ArrayList<SystemLogReportItem> getFilteredItems() {
        // Worked example: filterIndex 5 gives "4", which filterItems compares with the id of each
        // single error; 13 gives "n"; 0 gives "all".
        String filterId = filterIndex != 0 ? 
            (filterIndex != 13 ? String.valueOf(filterIndex - 1) : "n") : "all";
        return filterItems(filterId);
    }

    private ArrayList<SystemLogReportItem> filterItems(String filterId) {
        ArrayList<SystemLogReportItem> filtered;
        
        // "all" copies every row, including rows with no error statuses, which no other filter can
        // match.
        if (Intrinsics.areEqual(filterId, "all")) {
            filtered = new ArrayList<>(sortedItems);
        } else if (Intrinsics.areEqual(filterId, "n")) {
            filtered = new ArrayList<>();
            for (SystemLogReportItem item : sortedItems) {
                if (item.getErrorStatuses().size() > 1) {
                    filtered.add(item);
                }
            }
        } else {
            filtered = new ArrayList<>();
            for (SystemLogReportItem item : sortedItems) {
                // An id filter matches only rows with exactly one error status. Rows with several
                // statuses appear only under "n".
                if (item.getErrorStatuses().size() == 1) {
                    for (SystemLogReportItem.ErrorStatus status : item.getErrorStatuses()) {
                        if (Intrinsics.areEqual(status.getErrorId(), filterId)) {
                            filtered.add(item);
                            break;
                        }
                    }
                }
            }
        }
        
        return filtered;
    }

    
    private void createDetailDialog() {
        try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
            
            // The binding is kept in a field so that showItemDetail can refill the same views for
            // each row.
            dialogBinding = SystemLogDetailBinding.inflate(getLayoutInflater());
            dialogBuilder.setView(dialogBinding.getRoot());
            dialogBuilder.setTitle(getString(R.string.system_log_detail));
            dialogBinding.recyclerView.setAdapter(errorAdapter);
            dialogBuilder.setNegativeButton(getString(R.string.close),(dialog,which)->{
                dialog.dismiss();
            });
            detailDialog = dialogBuilder.create();
        } catch (Exception e) {
            // On failure the exception is only printed, and detailDialog may stay null.
            e.printStackTrace();
        }
    }

    
    private void showItemDetail(SystemLogReportItem item) {
        if (item.getErrorStatuses().size() > 1) {
            // Several errors are shown under the single label "n" instead of one id.
            dialogBinding.errorIdText.setText("n");
            dialogBinding.errorIdLayout.setVisibility(View.VISIBLE);
        } else if (item.getErrorStatuses().size() == 1) {
            // An empty error id is written as "0" and its field is hidden.
            if (Intrinsics.areEqual(item.getErrorStatuses().get(0).getErrorId(), "")) {
                dialogBinding.errorIdText.setText("0");
                dialogBinding.errorIdLayout.setVisibility(View.GONE);
            } else {
                dialogBinding.errorIdText.setText(item.getErrorStatuses().get(0).getErrorId());
                dialogBinding.errorIdLayout.setVisibility(View.VISIBLE);
            }
        }


        // A row with no error statuses matches neither branch above, so the id field keeps what
        // the previous row set.
        dialogBinding.dataText.setText(item.getDataString());
        // Swaps the dialog list to this row's statuses before the dialog is shown.
        errorAdapter.replaceItems(item.getErrorStatuses());
        if (detailDialog != null) {
            detailDialog.show();
        }
    }

    
    @Override
    public void reloadData() {
        super.reloadData();
        // Uses the vehicle ids saved by the last onApply.
        getViewModel().loadSystemLog(selectedVehicleIds, "Open");
    }
    
    
    @Override
    public ArrayList<SystemLogReportItem> parseData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only an ArrayList replaces sortedItems; any other data goes to the base class unchanged.
        ArrayList list = data instanceof ArrayList ? (ArrayList) data : null;
        if (list != null) {
            sortedItems = new ArrayList<>();
            sortedItems.addAll(list);
            // The table receives the filtered view, while sortedItems keeps the full list for
            // later filter changes.
            return getFilteredItems();
        }
        return super.parseData(data);
    }
    
    
    @Override
    public FilterDialog createPresenter() {
        return new VehicleFilterDialog2(requireActivity(), this);
    }
    
    
    @Override
    public String getReportType() {
        return "Overview";
    }
    
    
    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.system_log);
    }
    
    
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.system_log);
    }
    
    
    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return SystemLogReportItem.Companion.getTitleItems(requireActivity(), headers);
    }
    
    
    @Override
    public String getSummaryKey() {
        return "system_log_summary";
    }
    
    
    @Override
    public String getReportId() {
        return "1288";
    }
    
    
    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }
    
    
    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, 
                                         ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
    
    
    @Override
    public void onApply(String companyIds, String branchIds, String vehicleIds, int filterId) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Both values are saved before branching, so reloadData and getFilteredItems below see the
        // new selection.
        selectedVehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        filterIndex = filterId;
        requireActivity().invalidateOptionsMenu();
        // Same vehicles as last time: the rows already loaded are refiltered locally instead of
        // fetched again.
        if (Intrinsics.areEqual(lastVehicleIds, vehicleIds)) {
            BaseTableAdapter<SystemLogReportItem> table = getTableAdapter();
            ArrayList<SystemLogReportItem> list;
            Boolean isEmpty;
            if (table != null && (list = table.getItems()) != null) {
                isEmpty = list.isEmpty();
            } else {
                isEmpty = null;
            }
            // If there is no table adapter or its item list is null, isEmpty is null and this
            // check throws.
            Intrinsics.checkNotNull(isEmpty);
            // An empty table triggers a reload. A filled one is cleared so the filtered rows below
            // replace it.
            if (isEmpty) {
                reloadData();
            } else {
                BaseTableAdapter<SystemLogReportItem> table2 = getTableAdapter();
                if (table2 != null) {
                    table2.clearData();
                }
            }
            BaseTableAdapter<SystemLogReportItem> table3 = getTableAdapter();
            if (table3 != null) {
                // Adds rows filtered from sortedItems under the new filterIndex.
                table3.addData(getFilteredItems());
            }
            BaseTableAdapter<SystemLogReportItem> table4 = getTableAdapter();
            if (table4 != null) {
                BaseTableAdapter<SystemLogReportItem> table5 = getTableAdapter();
                // The saved sort key is turned into a column index; -1 is used when no adapter is
                // available.
                int columnIndex = table5 != null ? table5.indexOfTitle(getFenveMex().getKeyItem()) : -1;
                boolean isAsc = getFenveMex().isAsc();
                // Reapplies the saved column and direction, since the newly added rows arrive
                // unsorted by the table.
                table4.restoreSort(columnIndex, isAsc);
            }
        } else {
            // Saved before the reload, so applying the same vehicles again takes the local
            // refilter path.
            lastVehicleIds = vehicleIds;
            setReloadSource("Filter");
            reloadData();
        }
        // Logged for both branches, under this report's summary key.
        logEvent("report_filter", getSummaryKey());
    }
    @Override
    public Void getEmptyTemplate() {
        return null;
    }


    @Override
    public void onItemClick(SystemLogReportItem item) {
        if (item != null) {
            showItemDetail(item);
        }
    }


    @Override
    public String getReportCode() {
        return "1288";
    }


    @Override
    public void initView() {
        // Starts empty so that filtering before the first data arrives yields empty lists.
        sortedItems = new ArrayList<>();
        createDetailDialog();
        // With a filter already set, data loads at once. Otherwise the filter dialog opens so
        // vehicles are chosen before anything loads.
        if (ExtraUtils.Companion.isFilterSet()) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}

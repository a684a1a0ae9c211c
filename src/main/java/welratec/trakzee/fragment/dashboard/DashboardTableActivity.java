/*
 * Displays a table that another screen has put into the static AreaMeasurementCache before
 * starting this activity. The column headers become TitleItems, and the rows go to a
 * TableOverviewAdapter bound to the FixTableLayout, but only when the width of the first row
 * equals the header count. A tap on a cell can open a nested table, a form, a map location or a
 * single-vehicle screen, depending on the flags the adapter reports. The cache is cleared when the
 * activity really finishes, so the table survives rotation but not a new launch.
 */
package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.binding.ActivityBaseReportDetailBinding;
import app.ui2.BaseActivity;

import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

import report.table.TableOverviewAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.TableFormActivity;
import welratec.trakzee.models.AlertDetailCardItem;
import welratec.trakzee.models.FormData;
import welratec.trakzee.models.LiveTrackingModel;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.reports.alert.AlertDetailMapActivity;

/**
 * Shows the dashboard table held in AreaMeasurementCache as a full-screen table.
 */
public final class DashboardTableActivity extends BaseActivity<ActivityBaseReportDetailBinding> {

    public DashboardTableActivity() {
        // BaseActivity receives the binding inflater and makes the layout binding returned by
        // getBinding.
        super(TableBindingInflater.INSTANCE);
    }

    /**
     * Returns an empty list when the table is null or has no column headers; otherwise it makes
     * one TitleItem per header in column order, and only the text is given explicitly.
     */
    private ArrayList<TitleItem> buildHeaders(Table table) {
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        if (table != null) {
            Collection<?> columnHeader = table.getColumnHeader();
            if (columnHeader != null && !columnHeader.isEmpty()) {
                for (String it : table.getColumnHeader()) {
                    titleItems.add(new TitleItem(it, 0, false, 0, null, null, false, 122, null));
                }
            }
        }
        return titleItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View panel = getBinding().panelTableView.getRoot();
        panel.setVisibility(View.VISIBLE);
        getBinding().panelTableView.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(this, com.gentrax.gentrax.R.color.colorThemeFont)
        );

        Table table = AreaMeasurementCache.Companion.getTable();
        if (table != null) {
            ArrayList<TitleItem> headers = buildHeaders(table);
            // With no headers or no rows the adapter is never created, but the toolbar below is
            // still set up, so the screen shows only the title; the check also keeps get(0) below
            // from failing.
            if (!headers.isEmpty() && !table.getTableData().isEmpty()) {
                FixTableLayout fixTableLayout = getBinding().panelTableView.fixTableLayout;
                TableOverviewAdapter adapter = new TableOverviewAdapter(fixTableLayout, headers);
                // Rows are only shown when their width matches the header count
                ArrayList<ArrayList<TableData>> rows = headers.size() == table.getTableData().get(0).size() ? table.getTableData()
                        : new ArrayList<ArrayList<TableData>>();
                // Only the first row's width is compared: with 3 headers and a first row of 4
                // cells nothing is added, so only the header row appears.
                adapter.addRows(rows);


                // The adapter passes position, table, cell, table-link flag, form-link flag and
                // form data in that order, and the casts depend on it.
                adapter.setCellClickListener(new Function6() {
                    @Override
                    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
                        onCellClick(((Number) p1).intValue(), (Table) p2, (TableData) p3, (Boolean) p4, (Boolean) p5, (FormData) p6);
                        return Unit.INSTANCE;
                    }

                    private void onCellClick(int position, @NonNull Table table, @NonNull TableData tableData, boolean onTableLink, boolean onFormLink, @NonNull FormData formData) {
                        // Checked in this order, a table link wins over a form link, and both win
                        // over an ordinary clickable cell; a cell that is not clickable and has no
                        // link does nothing.
                        if (onTableLink) {
                            ExtraUtils.Companion.openTable(DashboardTableActivity.this, table, "1");
                        } else if (onFormLink) {
                            startActivity(new Intent(DashboardTableActivity.this, TableFormActivity.class)
                                    .putExtra("tableFormData", formData));
                        } else if (tableData.isClickable()) {
                            // A cell without coordinates but with an id refers to a vehicle
                            if (tableData.getLat() != 0.0 || tableData.getLng() != 0.0 || tableData.getId() == 0) {
                                // Reached when the cell has any nonzero coordinate or its id is
                                // zero: lat 12.5 with id 42 opens the map, lat 0 and lng 0 with id
                                // 42 goes to the vehicle branch, and all zeros opens the map at
                                // 0,0.
                                AlertDetailCardItem alertData = new AlertDetailCardItem();
                                alertData.setLocation(tableData.getValue());
                                alertData.setLat(tableData.getLat());
                                alertData.setLng(tableData.getLng());
                                startActivity(new Intent(DashboardTableActivity.this, AlertDetailMapActivity.class)
                                        .putExtra("alertData", (Serializable) alertData));
                            } else {
                                LiveTrackingModel liveVehicleData = new LiveTrackingModel();
                                liveVehicleData.setVehicleNumber(tableData.getValue());
                                liveVehicleData.setVehicleId(tableData.getId());

                                // The target is named by a string, so it is resolved only at run
                                // time; startActivity throws ActivityNotFoundException if no such
                                // activity is registered.
                                startActivity(new Intent().setClassName(DashboardTableActivity.this, "welratec.trakzee.main.tooltip.SingleVehicleActivity")
                                        .putExtra("openTooltipModel", (Serializable) liveVehicleData));
                            }
                        }
                    }
                });
            }

            // The toolbar and title are set up only when a cached table exists; with a null cache
            // the screen stays without a title.
            setupToolbar();
            enableHomeUp();
            // The title comes from ExtraUtils using key "3015" together with the table's main
            // header.
            setTitleText(ExtraUtils.Companion.getLocalizedText("3015", table.getMainHeader()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation keeps the cached table so that the recreated activity can read it again; a
        // real finish clears it so the next launch does not show stale data.
        if (!isChangingConfigurations()) AreaMeasurementCache.Companion.setTable(null);
    }
}

/*
 * Shows an object status report: applyArguments reads navigation arguments into the filter fields
 * and starts the first load, and loadData asks the view model for dashboard data filtered by
 * status, status-since and vehicle ids. The returned list goes through processData, which reorders
 * it by status rank with ObjectStatusComparator before display. The status filter dialog is kept
 * in a field once createAdapter builds it, and it calls onApply to replace the three filter fields
 * and reload. Tapping a row shows an expiry or suspension dialog or a no-data message, or opens
 * SingleVehicleActivity for that vehicle.
 */
package welratec.trakzee.reports.objectstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;

import app.adapters.ObjectStatusTableAdapter;

import welratec.trakzee.adapters.VehicleStatusAdapter;

import app.filter.StatusFilterDialog;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.tooltip.SingleVehicleActivity;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LiveTrackingModel;
import welratec.trakzee.models.ObjectStatusItem;

import app.reports.BaseReportFragment;

import app.dialog2.FilterDialog;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.FleetStatus;
import app.dashboard.LiveTrackingStatus;

import welratec.trakzee.main.TimerLogger;

public final class ObjectStatus extends BaseReportFragment<ObjectStatusItem>
        implements StatusFilterDialog.OnStatusSelectListener {

    /**
     * Set from the arguments; when true, the filter menu item is hidden.
     */
    private boolean fromDashboard;
    /**
     * Filter dialog built by createAdapter; it stays null until then, so applyArguments only syncs
     * its status if it was already created.
     */
    private StatusFilterDialog adapter;

    /**
     * Vehicle id filter sent with every load; it starts as "0" and is replaced by the arguments
     * only when they carry a value other than "0", or by onApply.
     */
    private String vehicleIds = "0";
    /**
     * Status filter sent with every load; its getStatus value becomes the request parameter.
     */
    private FleetStatus vehicleStatus = FleetStatus.ALL;
    private LiveTrackingStatus statusSince = LiveTrackingStatus.ALL;

    @Override
    public String getReportId() {
        return "2347";
    }

    @Override
    public void applyArguments() {
        // Automatic loading is turned off because this method loads explicitly at its end, after
        // the filter fields have been filled.
        setNoAutomaticReportLoad(true);

        Bundle args = getArguments();
        if (args != null) {
            ObjectStatusArgs objectStatusArgs = ObjectStatusArgs.companion.fromBundle(args);
            // The vehicleStatus argument is an index into FleetStatus.values(), so it must be
            // within the enum's range; the default 0 picks the first constant.
            vehicleStatus = FleetStatus.values()[objectStatusArgs.getVehicleStatus()];
            fromDashboard = objectStatusArgs.isFromDashboard();
            if (!Intrinsics.areEqual(objectStatusArgs.getVehicleId(), "0")) {
                vehicleIds = objectStatusArgs.getVehicleId();
            }
        }

        // If the dialog already exists, it is set to the status read from the arguments.
        if (adapter != null) {
            adapter.setStatus(vehicleStatus);
        }

        // If there is no menu item, visibility is left alone; coming from the dashboard hides it.
        MenuItem menuItem = getFilterMenuItem();
        if (menuItem != null) {
            menuItem.setVisible(!fromDashboard);
        }

        loadData();
    }

    @Override
    public void loadData() {
        // The base load runs first, then a timing marker is recorded, then the view model request
        // is sent with the current filter fields.
        super.loadData();
        TimerLogger.INSTANCE.record("mobileservice?method=getDashboardData");
        getViewModel().getDashboardData(vehicleStatus.getStatus(), statusSince.getStatus(), vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_object_status_card_shimmer_item, 5);
    }

    /**
     * Only ArrayList data is sorted; anything else goes to the base implementation unchanged.
     */
    @Override
    public ArrayList<ObjectStatusItem> processData(Object data) {
        if (data instanceof ArrayList) {
            ArrayList<ObjectStatusItem> objectStatusItems = (ArrayList<ObjectStatusItem>) data;
            if (objectStatusItems != null) {
                // Sort order: running, idle, stop, inactive, no data
                Map<String, Integer> vehicleStatusOrder = MapsKt.mapOf(
                        TuplesKt.to(FleetStatus.RUNNING.getStatus().toLowerCase(Locale.ROOT), 1),
                        TuplesKt.to(FleetStatus.IDLE.getStatus().toLowerCase(Locale.ROOT), 2),
                        TuplesKt.to(FleetStatus.STOP.getStatus().toLowerCase(Locale.ROOT), 3),
                        TuplesKt.to(FleetStatus.INACTIVE.getStatus().toLowerCase(Locale.ROOT), 4),
                        TuplesKt.to(FleetStatus.NODATA.getStatus().toLowerCase(Locale.ROOT), 5)
                );

                ArrayList<ObjectStatusItem> sortedItems = new ArrayList<>();
                // sortedWith returns a new stable-sorted list, so items with the same status keep
                // their server order; e.g. items ranked 3, 1, 2, 1 come out as 1, 1, 2, 3, with
                // the two rank-1 items in their first order.
                sortedItems.addAll(CollectionsKt.sortedWith(objectStatusItems, new ObjectStatusComparator<>(vehicleStatusOrder)));
                return sortedItems;
            }
        }
        return super.processData(data);
    }

    @Override
    public String getGroupName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.OBJECT_STATUS);
    }

    @Override
    public String getPageTitle() {
        return requireActivity().getString(R.string.OBJECT_STATUS);
    }

    @Override
    public String getScreenName() {
        return "status_dashboard";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getObjectNameLabel() {
        return requireActivity().getString(R.string.object_name);
    }

    @Override
    public VehicleStatusAdapter createPresenter() {
        return new VehicleStatusAdapter();
    }

    /**
     * The created dialog is also stored in adapter so that applyArguments can push the argument
     * status into it.
     */
    @Override
    public FilterDialog createAdapter() {
        adapter = new StatusFilterDialog(requireActivity(), this);
        return adapter;
    }

    @Override
    public boolean isFilterEnabled() {
        return false;
    }

    @Override
    public ObjectStatusTableAdapter createFixTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ObjectStatusTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return ObjectStatusItem.Companion.getTitleItems(requireActivity(), headers);
    }

    /**
     * Called by the status filter dialog; stores the chosen vehicle ids, status and status-since,
     * marks the trigger as "Filter" before reloading, then logs a report_filter event for this
     * screen.
     */
    @Override
    public void onApply(String companyIds, String branchIds, String vehicleIds, FleetStatus vehicleStatus, LiveTrackingStatus statusSince) {
        this.vehicleIds = vehicleIds;
        this.vehicleStatus = vehicleStatus;
        this.statusSince = statusSince;
        setTriggerSource("Filter");
        loadData();
        logEvent("report_filter", getScreenName());
    }

    /**
     * Null items are ignored; the checks run in the order expiry, suspension, no-data, so an
     * expired vehicle shows the expiry dialog even when it has location data.
     */
    @Override
    public void onItemClick(ObjectStatusItem objectStatusItem) {
        if (objectStatusItem != null) {
            if (objectStatusItem.isExpire()) {
                ExtraUtils.helpers.showExpiredDialog(requireActivity(), requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY), objectStatusItem.getVehicleNumber(), objectStatusItem.getExpireDate());
                return;
            } else if (objectStatusItem.isVehicleSuspend()) {
                ExtraUtils.helpers.showSuspendedDialog(requireActivity(), getString(R.string.object_suspend), objectStatusItem.getVehicleNumber());
                return;
            } else if (!Intrinsics.areEqual(objectStatusItem.getVehicleStatus().toLowerCase(Locale.ENGLISH), "nodata")) {
                LiveTrackingModel tooltipModel = new LiveTrackingModel();
                tooltipModel.setVehicleNumber(objectStatusItem.getVehicleNumber());
                // The numeric vehicle id is the part of getVehicleIdPK before the first
                // underscore, e.g. "123_4" gives 123; a non-numeric prefix throws
                // NumberFormatException, as do non-numeric lat or lon values below.
                tooltipModel.setVehicleId(Integer.parseInt(objectStatusItem.getVehicleIdPK().split("_")[0]));
                tooltipModel.setLat(Double.parseDouble(objectStatusItem.getLat()));
                tooltipModel.setLon(Double.parseDouble(objectStatusItem.getLon()));
                tooltipModel.setInsertedTime(objectStatusItem.getDataReceivedTime());
                tooltipModel.setVehicletype(objectStatusItem.getVehicleType());
                tooltipModel.setVehiclestatus(objectStatusItem.getVehicleStatus());
                // The model reaches SingleVehicleActivity as the "openTooltipModel" extra.
                startActivity(new Intent(requireActivity(), SingleVehicleActivity.class)
                        .putExtra("openTooltipModel", tooltipModel));
                return;
            } else {
                showMessage(getString(R.string.no_data));
                return;
            }
        }
        return;
    }

    // Orders items by the rank of their lower-cased vehicle status
    public static final class ObjectStatusComparator<T> implements Comparator {
        /**
         * Maps lower-cased status text to its rank, as built in processData.
         */
        final Map vehicleStatusOrder;

        public ObjectStatusComparator(Map map) {
            this.vehicleStatusOrder = map;
        }

        @Override
        public final int compare(Object first, Object second) {
            Map map = this.vehicleStatusOrder;
            Locale locale = Locale.ROOT;
            // A status missing from the map yields a null rank.
            Comparable rank1 = (Comparable) map.get(((ObjectStatusItem) first).getVehicleStatus().toLowerCase(locale));
            Comparable rank2 = (Comparable) this.vehicleStatusOrder.get(((ObjectStatusItem) second).getVehicleStatus().toLowerCase(locale));
            // compareValues orders a null rank before any non-null one, so unknown statuses sort
            // ahead of rank 1, and two nulls compare equal.
            return ComparisonsKt.compareValues(rank1, rank2);
        }
    }
}

/*
 * Drives a three-level cascading picker over the application's grouped filter items:
 * vehicleSelector holds the top level, driverSelector the middle one, and deviceSelector together
 * with listAdapter the bottom one. resetSelections fills the top level and then calls
 * setBranchVehicleData(true), which rebuilds the middle level from the top selection and the
 * bottom level from both, dropping suspended items when filterEnabled is set. The top and middle
 * selectors call back into onGroupSelectionChanged and onBranchSelectionChanged, which clear
 * remembered picks that no longer apply and rebuild. Remembered selections are comma-separated id
 * strings in which "0" means all. The loaded and completion callbacks let the host react after
 * each rebuild.
 */
package app.dialog2;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.FilterListAdapter;
import app.dashboard.FilterViewModel;
import app.filter.BranchFilterAdapter;
import app.filter2.DefaultItemFilterAdapter;
import app.filter.GroupFilterAdapter;

import com.gentrax.gentrax.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

import app.ui.helpers.MessageFormatter;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.VTSApplication;

import app.filter.FilterItem;

/**
 * Full-screen dialog with three linked selection lists; the selection on one level
 * narrows the items offered on the next one.
 */
public class  FilterDialog extends AppCompatDialog implements GroupFilterAdapter.SelectionListener, BranchFilterAdapter.SelectionListener {

    /**
     * Run after show() and again at the end of every setBranchVehicleData call, whether or not any
     * list was rebuilt; null means nothing runs.
     */
    private Function0<Unit> loadedCallback;

    /**
     * Run after the bottom level has been rebuilt; setCompletionCallback and
     * setObjectLabelRefresher both write this field, so the later call wins.
     */
    private Function0<Unit> completionCallback;

    /**
     * Picks the grouped-items entry that feeds the bottom level: 0 selects entry 3, and any other
     * value is used as the entry key itself.
     */
    private final int mode;
    /**
     * When true, setBranchVehicleData prunes bottom-level items that AreaMeasurementCache marks as
     * suspended with expiry status 0.
     */
    private final boolean filterEnabled;
    private final FragmentActivity context;

    /**
     * Remembered selection of driverSelector (the middle level) as comma-separated ids; it decides
     * which middle items start selected on a forced rebuild.
     */
    private String deviceIds;

    private final DefaultItemFilterAdapter deviceSelector;

    /**
     * Receives the same bottom-level list instance that deviceSelector gets.
     */
    private final FilterListAdapter listAdapter;

    private KProgressHUD progressHud;

    /**
     * The last toast shown, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;

    /**
     * Remembered selection of vehicleSelector (the top level); resetSelections marks top items
     * from it, and onGroupSelectionChanged compares the live selection against it.
     */
    private String vehicleIds;
    /**
     * These three id strings are only stored and read back through their accessors in this class.
     */
    private String fleetIds;
    private String groupIds;
    private String typeIds;
    /**
     * Remembered selection of deviceSelector (the bottom level), read when bottom items are marked
     * after each rebuild.
     */
    private String driverIds;
    /**
     * Starts true; in this class only isAutoLoad and setAutoLoad touch it.
     */
    private boolean autoLoad;
    private final BranchFilterAdapter driverSelector;
    /**
     * Comes from a ViewModelProvider scoped to the activity, so other users of that activity get
     * the same instance.
     */
    private final FilterViewModel viewModel;
    private final GroupFilterAdapter vehicleSelector;

    public static final Companion companion = new Companion();

    /**
     * Every remembered selection starts as "0" and autoLoad as true; the constructor fills no list
     * itself, which is left to resetSelections or setBranchVehicleData.
     */
    public FilterDialog(final FragmentActivity mContext, final boolean filterEnabled, final int mode) {
        super(mContext, R.style.FullScreenDialogFilter);
        this.context = mContext;
        this.filterEnabled = filterEnabled;
        this.mode = mode;
        this.viewModel = new ViewModelProvider(mContext).get(FilterViewModel.class);
        this.vehicleSelector = new GroupFilterAdapter(this.context);
        this.deviceSelector = new DefaultItemFilterAdapter(this.context, 0, 2, null);
        this.driverSelector = new BranchFilterAdapter(this.context);
        this.listAdapter = new FilterListAdapter(this.context);
        // "0" stands for "all items"
        this.fleetIds = "0";
        this.groupIds = "0";
        this.typeIds = "0";
        this.vehicleIds = "0";
        this.driverIds = "0";
        this.deviceIds = "0";
        this.autoLoad = true;
        // With the dialog not cancelable, the back key does not cancel it; onBackPressed closes it
        // with an explicit dismiss instead.
        this.setCancelable(false);
        // The dialog listens only to the top and middle selectors; deviceSelector gets no listener
        // here, so a bottom-level change does not trigger a rebuild.
        this.vehicleSelector.setSelectionListener(this);
        this.driverSelector.setSelectionListener(this);
        this.vehicleSelector.setTextExtractor(new GroupFilterTextExtractor());
        deviceSelector.setTextExtractor(new DefaultItemFilterTextExtractor());
        this.driverSelector.setTextExtractor(new BranchFilterTextExtractor());
        this.listAdapter.addFilters(new DefaultItemFilterTextExtractor());
        // The user cannot cancel the HUD and it dims nothing behind it; toggleProgress shows and
        // hides it.
        this.progressHud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.0F);
    }

    /** Mode 0. */
    public FilterDialog(final FragmentActivity mContext, final boolean filterEnabled) {
        this(mContext, filterEnabled, 0);
    }

    /** With the defaults: suspended vehicles left out (filterEnabled) and mode 0. */
    public FilterDialog(final FragmentActivity mContext) {
        this(mContext, true, 0);
    }

    /**
     * Defaults-mask constructor: bit 2 forces filterEnabled to true and bit 4 forces mode to 0,
     * ignoring the passed values; for example mask 6 with (ctx, false, 5) builds (ctx, true, 0),
     * while mask 0 keeps the values as passed.
     */
    public FilterDialog(final FragmentActivity mContext, final boolean filterEnabled, final int mode, final int mask, final DefaultConstructorMarker marker) {
        this(mContext, (mask & 2) != 0 ? true : filterEnabled, (mask & 4) != 0 ? 0 : mode);
    }

    /**
     * Fills in defaults for setBranchVehicleData: bit 1 of mask replaces forceRefresh with false,
     * and a non-null handler is refused with UnsupportedOperationException.
     */
    public static void setBranchVehicleData$default(final FilterDialog dialog, final boolean forceRefresh, final int mask, final Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setBranchVehicleData");
        }
        dialog.setBranchVehicleData((mask & 1) != 0 ? false : forceRefresh);
    }


    /** Same as setBranchVehicleData: rebuilds the lower levels from the current selections. */
    public final void loadVehicles(final boolean forceRefresh) {
        setBranchVehicleData(forceRefresh);
    }

    public final void loadVehicles() {
        setBranchVehicleData(false);
    }

    /**
     * Same defaults scheme as setBranchVehicleData$default: mask bit 1 turns forceRefresh into
     * false.
     */
    public static void loadVehicles$default(final FilterDialog dialog, final boolean forceRefresh, final int mask, final Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadVehicles");
        }
        dialog.loadVehicles((mask & 1) != 0 ? false : forceRefresh);
    }

    public final void bindSearchView(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "searchView");
    }

    public final void setupSearchView(SearchView searchView) {
        bindSearchView(searchView);
    }

    public final void showMessage(String message) {
        showToast(message);
    }

    /** Shows the message of a failed load. */
    public final void showError(Throwable error) {
        // A null error is ignored; a non-null error with a null message also shows nothing,
        // because showToast returns on null.
        if (error != null) {
            showToast(error.getMessage());
        }
    }


    @Override
    public void show() {
        super.show();
        // Invoked after super.show(), so the callback runs once the dialog is showing.
        Function0<Unit> callback = this.loadedCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void showToast(String message) {
        if (message == null) {
            return;
        }

        String finalMsg = MessageFormatter.Companion.format(message);

        // Cancelling the previous toast lets a burst of messages replace one another instead of
        // queuing.
        if (toast != null) {
            if (toast != null) {
                toast.cancel();
            }
        }

        toast = Toast.makeText(context, finalMsg, Toast.LENGTH_SHORT);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Clears all three selectors and the list, refills the top level from grouped-items entry 1,
     * then forces a rebuild of both lower levels; if entry 1 is null, nothing is refilled and
     * setBranchVehicleData is not called.
     */
    public final void resetSelections() {
        this.vehicleSelector.resetFilter();
        this.driverSelector.resetFilter();
        this.deviceSelector.resetFilter();
        this.listAdapter.clear();
        final ArrayList<FilterItem> vehicles = VTSApplication.Companion.getInstance().getGroupedItems().get(1);
        if (vehicles != null) {
            // Only the list is copied; the FilterItem objects are shared, so setSelected also
            // changes the items held by the application instance.
            ArrayList<FilterItem> newList = new ArrayList<FilterItem>(vehicles);

            // "0", compared case-insensitively, selects every item; otherwise an item is selected
            // when the decimal string of its id is in the list, e.g. vehicleIds "3,9" selects ids
            // 3 and 9 only.
            if (StringsKt.equals(this.vehicleIds, "0", true)) {
                for (final FilterItem filterItem : newList) {
                    filterItem.setSelected(true);
                }
            } else {
                // Splits on commas with no limit; tokens keep any spaces, so "3, 9" matches id 3
                // but not id 9.
                final List<String> vehicleIds = StringsKt.split(this.vehicleIds, new String[]{","}, false, 0);
                for (final FilterItem i : newList) {
                    i.setSelected(vehicleIds.contains(String.valueOf(i.getId())));
                }
            }
            this.vehicleSelector.updateItems(newList);
            // true so the middle level is rebuilt from the new top selection before the bottom
            // level is.
            this.setBranchVehicleData(true);
        }
    }

    /**
     * Rebuilds the middle level when forceRefresh is set, then always the bottom level; fires
     * completionCallback if the bottom source entry exists, fires loadedCallback in every case,
     * and finally reapplies a single-select pick on driverSelector.
     */
    public final void setBranchVehicleData(final boolean forceRefresh) {
        if (forceRefresh) {
            // Middle level: the entry 2 items whose groupId is in the top selection; e.g. top ids
            // "4,7" keep an item with groupId 7 and drop one with groupId 5.
            final ArrayList<FilterItem> vehicles = VTSApplication.Companion.getInstance().getGroupedItems().get(2);
            if (vehicles != null) {
                final List<String> selectedVehicleIds = StringsKt.split(vehicleSelector.getSelectedIds(), new String[]{","}, false, 0);
                ArrayList<FilterItem> newList = new ArrayList<>();
                for (final FilterItem item : vehicles) {
                    if (selectedVehicleIds.contains(String.valueOf(item.getGroupId()))) {
                        newList.add(item);
                    }
                }
                // A top selection of exactly "0" means all, so the filtered list is replaced by a
                // copy of the whole entry.
                if (Intrinsics.areEqual(this.vehicleSelector.getSelectedIds(), "0")) {
                    newList = new ArrayList<FilterItem>(vehicles);
                }
                // Middle items are preselected from the remembered deviceIds, not from the
                // adapter's current state.
                if (StringsKt.equals(this.deviceIds, "0", true)) {
                    for (final FilterItem filterItem : newList) {
                        filterItem.setSelected(true);
                    }
                } else {
                    final List<String> driverIds = StringsKt.split(this.deviceIds, new String[]{","}, false, 0);
                    for (final FilterItem item2 : newList) {
                        item2.setSelected(driverIds.contains(String.valueOf(item2.getId())));
                    }
                }
                // Pushing the list to driverSelector here means the bottom rebuild below reads the
                // fresh middle selection.
                this.driverSelector.updateItems(newList);
            }
        }

        // Bottom-level source is entry mode when mode is nonzero and entry 3 otherwise; both
        // branches then run the same steps.
        if (this.mode != 0) {
            final ArrayList<FilterItem> persons = VTSApplication.Companion.getInstance().getGroupedItems().get(this.mode);
            if (persons != null) {
                // selectedDriverIds comes from the middle selector and selectedDeviceIds from the
                // top one.
                final List<String> selectedDriverIds = StringsKt.split(this.driverSelector.getSelectedIds(), new String[]{","}, false, 0);
                final List<String> selectedDeviceIds = StringsKt.split(this.vehicleSelector.getSelectedIds(), new String[]{","}, false, 0);
                final ObjectRef ref = new ObjectRef<>();
                ArrayList newFilteredVehicles = new ArrayList();
                // First pass keeps the items whose branchId is in the middle selection.
                for (final FilterItem person : persons) {
                    if (selectedDriverIds.contains(String.valueOf(person.getBranchId()))) {
                        newFilteredVehicles.add(person);
                    }
                }
                ref.element = newFilteredVehicles;
                // Both selections "0": take the whole entry. Middle "0" only: filter by groupId
                // against the top selection instead, since the first pass would have matched
                // branchId 0 alone; e.g. middle "0" and top "4" keep the items with groupId 4.
                // Otherwise the branch pass stands.
                if (Intrinsics.areEqual(this.driverSelector.getSelectedIds(), "0") && Intrinsics.areEqual(this.vehicleSelector.getSelectedIds(), "0")) {
                    newFilteredVehicles = new ArrayList<FilterItem>(persons);
                    ref.element = newFilteredVehicles;
                } else if (Intrinsics.areEqual(this.driverSelector.getSelectedIds(), "0")) {
                    newFilteredVehicles = new ArrayList();
                    for (final FilterItem selector : persons) {
                        if (selectedDeviceIds.contains(String.valueOf(selector.getGroupId()))) {
                            newFilteredVehicles.add(selector);
                        }
                    }
                    ref.element = newFilteredVehicles;
                }
                // Pruning runs only when filterEnabled is set and both the cache and the list are
                // non-empty; an item is removed when its cache entry exists, isVehicleSuspend is
                // true and getExpiryStatus is 0.
                if (this.filterEnabled && this.filterEnabled && AreaMeasurementCache.companion.getCache().size() > 0 && ((ArrayList) ref.element).size() > 0) {
                    // iterate over a copy, items are removed from the list itself
                    for (final FilterItem item3 : new ArrayList<FilterItem>((ArrayList<FilterItem>) ref.element)) {
                        // requireNonNull throws NullPointerException if the cache maps the id to a
                        // null value.
                        if (AreaMeasurementCache.companion.getCache().containsKey(item3.getId()) && Objects.requireNonNull(AreaMeasurementCache.companion.getCache().get(item3.getId())).isVehicleSuspend() && Objects.requireNonNull(AreaMeasurementCache.companion.getCache().get(item3.getId())).getExpiryStatus() == 0) {
                            ((ArrayList) ref.element).remove(item3);
                        }
                    }
                }
                // Bottom items are marked from driverIds by the same rule: "0" selects all,
                // otherwise by id membership.
                if (StringsKt.equals(this.driverIds, "0", true)) {
                    for (final FilterItem item4 : (Iterable<FilterItem>) ref.element) {
                        item4.setSelected(true);
                    }
                } else {
                    final List<String> driverIDs = StringsKt.split(this.driverIds, new String[]{","}, false, 0);
                    for (final FilterItem filterItem2 : (Iterable<FilterItem>) ref.element) {
                        filterItem2.setSelected(driverIDs.contains(String.valueOf(filterItem2.getId())));
                    }
                }
                this.deviceSelector.updateItems((ArrayList) ref.element);
                this.listAdapter.setItems((ArrayList) ref.element);
                // completionCallback fires only when the source entry exists, after deviceSelector
                // and listAdapter have both been updated.
                final Function0<Unit> callback = this.completionCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else {
            // Same steps as the branch above, with entry 3 as the source.
            final ArrayList<FilterItem> presidents = VTSApplication.Companion.getInstance().getGroupedItems().get(3);
            if (presidents != null) {
                final List<String> presidentIds = StringsKt.split(this.driverSelector.getSelectedIds(), new String[]{","}, false, 0);
                final List<String> selectedDeviceIds2 = StringsKt.split(this.vehicleSelector.getSelectedIds(), new String[]{","}, false, 0);
                final ObjectRef ref2 = new ObjectRef<>();
                ArrayList newFilteredVehicles2 = new ArrayList();
                for (final FilterItem person : presidents) {
                    if (presidentIds.contains(String.valueOf(person.getBranchId()))) {
                        newFilteredVehicles2.add(person);
                    }
                }
                ref2.element = newFilteredVehicles2;

                if (Intrinsics.areEqual(this.driverSelector.getSelectedIds(), "0") && Intrinsics.areEqual(this.vehicleSelector.getSelectedIds(), "0")) {
                    newFilteredVehicles2 = new ArrayList<FilterItem>(presidents);
                    ref2.element = newFilteredVehicles2;
                } else if (Intrinsics.areEqual(this.driverSelector.getSelectedIds(), "0")) {
                    newFilteredVehicles2 = new ArrayList();
                    for (final FilterItem selector2 : presidents) {
                        if (selectedDeviceIds2.contains(String.valueOf(selector2.getGroupId()))) {
                            newFilteredVehicles2.add(selector2);
                        }
                    }
                    ref2.element = newFilteredVehicles2;
                }

                if (this.filterEnabled && this.filterEnabled && AreaMeasurementCache.companion.getCache().size() > 0 && ((ArrayList) ref2.element).size() > 0) {
                    // iterate over a copy, items are removed from the list itself
                    for (final FilterItem item5 : new ArrayList<FilterItem>((ArrayList<FilterItem>) ref2.element)) {
                        if (AreaMeasurementCache.companion.getCache().containsKey(item5.getId()) && Objects.requireNonNull(AreaMeasurementCache.companion.getCache().get(item5.getId())).isVehicleSuspend() && Objects.requireNonNull(AreaMeasurementCache.companion.getCache().get(item5.getId())).getExpiryStatus() == 0) {
                            ((ArrayList) ref2.element).remove(item5);
                        }
                    }
                }

                if (StringsKt.equals(this.driverIds, "0", true)) {
                    for (final FilterItem item6 : (Iterable<FilterItem>) ref2.element) {
                        item6.setSelected(true);
                    }
                } else {
                    final List<String> driverIDs2 = StringsKt.split(this.driverIds, new String[]{","}, false, 0);
                    for (final FilterItem filterItem3 : (Iterable<FilterItem>) ref2.element) {
                        filterItem3.setSelected(driverIDs2.contains(String.valueOf(filterItem3.getId())));
                    }
                }
                this.deviceSelector.updateItems((ArrayList) ref2.element);
                this.listAdapter.setItems((ArrayList) ref2.element);
                final Function0<Unit> callback = this.completionCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }


        // loadedCallback runs on every call, even when a source entry was null and nothing was
        // rebuilt.
        final Function0<Unit> loaded = this.loadedCallback;
        if (loaded != null) {
            loaded.invoke();
        }

        // In single-select mode, deviceIds is parsed as a single integer, so it must then hold one
        // numeric id such as "0" or "12"; a list like "3,9" makes parseInt throw
        // NumberFormatException.
        if (driverSelector.isSingleSelect()) {
            driverSelector.selectItem(Integer.parseInt(deviceIds));
        }
    }

    /**
     * Top-level change: when the selection differs, case-insensitively, from vehicleIds, the
     * remembered middle and bottom picks are reset to "0" so those levels start fully selected,
     * and the new top selection is stored; the list selection is then cleared and both lower
     * levels are rebuilt.
     */
    @Override
    public void onGroupSelectionChanged(final boolean isSuspended) {
        if (!StringsKt.equals(this.vehicleIds, vehicleSelector.getSelectedIds(), true)) {
            deviceIds = "0";
            driverIds = "0";
            vehicleIds = vehicleSelector.getSelectedIds();
        }
        this.listAdapter.clearSelection();
        this.setBranchVehicleData(true);
    }

    /**
     * Middle-level change: resets only the bottom pick driverIds when deviceIds differs, then
     * rebuilds with forceRefresh false so the middle list stays as the user left it and only the
     * bottom level is rebuilt.
     */
    @Override
    public void onBranchSelectionChanged(final boolean isSuspended) {
        if (!StringsKt.equals(this.deviceIds, driverSelector.getSelectedIds(), true)) {
            driverIds = "0";
            deviceIds = driverSelector.getSelectedIds();
        }
        this.listAdapter.clearSelection();
        this.setBranchVehicleData(false);
    }

    /**
     * Because the dialog is not cancelable, the super call does not cancel it, so the dismiss call
     * is what closes the dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }

    /**
     * Shows the progress HUD when {@code visible} is true and it is not showing yet;
     * otherwise dismisses it if it is showing.
     */
    public final void toggleProgress(final boolean visible) {
        if (visible) {
            final KProgressHUD hud = this.progressHud;
            boolean showing;
            if (hud != null && hud.isShowing()) {
                showing = true;
            } else {
                showing = false;
            }

            if (!showing) {
                final KProgressHUD current = this.progressHud;
                if (current != null) {
                    current.show();
                }
            }
        } else {
            final KProgressHUD hud = this.progressHud;
            boolean showing;
            if (hud != null && hud.isShowing()) {
                showing = true;
            } else {
                showing = false;
            }

            if (showing) {
                final KProgressHUD current = this.progressHud;
                if (current != null) {
                    current.dismiss();
                }
            }
        }
    }

    /**
     * The companion has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final DefaultItemFilterAdapter getDeviceSelector() {
        return deviceSelector;
    }

    public final FilterListAdapter getListAdapter() {
        return listAdapter;
    }

    public final FragmentActivity getMContext() {
        return context;
    }

    /** The host activity; the subclasses reach it under these names as well as getMContext. */
    public FragmentActivity getActivity() {
        return context;
    }

    public final FragmentActivity getActivityContext() {
        return context;
    }

    public final FragmentActivity getHostContext() {
        return context;
    }

    public final FragmentActivity getHostActivity() {
        return context;
    }

    public final String getDeviceIds() {
        return deviceIds;
    }

    public final String getVehicleIds() {
        return vehicleIds;
    }

    public final FilterViewModel getViewModel() {
        return viewModel;
    }

    // The dialogs reach the view model under these names as well.

    public final FilterViewModel getAutoLoadToggle() {
        return viewModel;
    }

    public final FilterViewModel getAutoLoadState() {
        return viewModel;
    }

    public final FilterViewModel getRefreshState() {
        return viewModel;
    }

    public final FilterViewModel getFilterBackgroundFlag() {
        return viewModel;
    }

    public final String getFleetIds() {
        return fleetIds;
    }

    public final String getGroupIds() {
        return groupIds;
    }

    public final String getTypeIds() {
        return typeIds;
    }

    public final boolean isAutoLoad() {
        return autoLoad;
    }

    public final void setAutoLoad(boolean value) {
        autoLoad = value;
    }

    /**
     * The id setters reject null and take effect at the next rebuild or reset; they do not refresh
     * the selectors themselves.
     */
    public final void setDeviceIds(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        deviceIds = value;
    }

    public final void setVehicleIds(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        vehicleIds = value;
    }

    public final void setDriverIds(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        driverIds = value;
    }

    public final void setCompletionCallback(Function0<Unit> value) {
        completionCallback = value;
    }

    public final void setFleetIds(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        fleetIds = value;
    }

    public final void setGroupIds(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        groupIds = value;
    }

    public final void setTypeIds(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        typeIds = value;
    }

    /** Runs each time the object level has been rebuilt. */
    public final void setObjectLabelRefresher(Function0<Unit> value) {
        completionCallback = value;
    }

    public final void setLoadedCallback(Function0<Unit> value) {
        loadedCallback = value;
    }

    public final BranchFilterAdapter getDriverSelector() {
        return driverSelector;
    }

    public final GroupFilterAdapter getVehicleSelector() {
        return vehicleSelector;
    }
}

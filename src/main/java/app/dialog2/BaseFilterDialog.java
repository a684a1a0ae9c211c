package app.dialog2;

import androidx.fragment.app.FragmentActivity;

import app.dashboard.FilterViewModel;
import app.filter.BranchFilterAdapter;
import app.filter.GroupFilterAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the expense and job filter dialogs: the company/branch/object filter dialog with its
 * selectors, search view and applied-id fields, taken over unchanged from FilterDialog.
 */
public abstract class BaseFilterDialog extends FilterDialog {

    public BaseFilterDialog(FragmentActivity mContext, boolean filterEnabled, int mode) {
        super(mContext, filterEnabled, mode);
    }

    public BaseFilterDialog(FragmentActivity mContext, boolean filterEnabled, int mode, int mask,
            DefaultConstructorMarker marker) {
        super(mContext, filterEnabled, mode, mask, marker);
    }

    /** The company level: FilterDialog's first selector. */
    public final GroupFilterAdapter getCompanyAdapter() {
        return getVehicleSelector();
    }

    /** The branch level: FilterDialog's second selector. */
    public final BranchFilterAdapter getBranchAdapter() {
        return getDriverSelector();
    }

    public final FilterViewModel getFilterResultListener() {
        return getViewModel();
    }

    public final void showLoading(boolean visible) {
        toggleProgress(visible);
    }

    /** Shows the message of a failed request. */
    public final void handleError(Object error) {
        if (error instanceof Throwable) {
            showToast(((Throwable) error).getMessage());
        } else if (error != null) {
            showToast(String.valueOf(error));
        }
    }

    /** Rebuilds the lists from the selected ids. */
    public final void updateFilterState() {
        resetSelections();
    }

    /** Runs each time the lists have been rebuilt. */
    public final void setOnFilterChangeListener(Function0<Unit> listener) {
        setLoadedCallback(listener);
    }

    /** True until a filter has been applied. */
    public final boolean isFirstLoad() {
        return isAutoLoad();
    }

    public final void setFirstLoad(boolean firstLoad) {
        setAutoLoad(firstLoad);
    }

    // Selected ids are the ones being edited; applied ids are the ones of the last apply.

    public final String getSelectedCompanyId() {
        return getVehicleIds();
    }

    public final void setSelectedCompanyId(String id) {
        setVehicleIds(id);
    }

    public final String getAppliedCompanyId() {
        return getGroupIds();
    }

    public final void setAppliedCompanyId(String id) {
        setGroupIds(id);
    }

    public final String getSelectedBranchId() {
        return getDeviceIds();
    }

    public final void setSelectedBranchId(String id) {
        setDeviceIds(id);
    }

    public final String getAppliedBranchId() {
        return getFleetIds();
    }

    public final void setAppliedBranchId(String id) {
        setFleetIds(id);
    }

    @Override
    public void onGroupSelectionChanged(boolean isSuspended) {
        onCompanySelectionChanged(isSuspended);
    }

    /** Called when the company selection changes; rebuilds the branch and object levels. */
    public void onCompanySelectionChanged(boolean isFirstTimeInitial) {
        super.onGroupSelectionChanged(isFirstTimeInitial);
    }
}

/*
 * Drives a yearly tire status report on BaseReportFragment, fed by a TireBrandFilterDialog whose
 * onApply callback stores company ids, branch ids and a year. loadData requests the page given by
 * getCurrentPage with those values and then empties the table. Results arrive through
 * observeTireStatus, which appends successful lists to the table adapter and shows errors against
 * the activity. When the view is ready, the screen fetches if online or shows the filter dialog,
 * colours the vertical header text, and only then starts observing. Results from the first fetch
 * therefore reach the table through the LiveData's latest value once observation begins.
 */
package app.report.tirestatus;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.base.Resource;
import app.binding.ReportBinding;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.TireBrandFilterDialog;
import app.ui.helpers.ApiErrorUtilsKt;
import report.overview.model.TitleItem;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireStatusItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TireStatusFragment
        extends BaseReportFragment<TireStatusItem>
        implements TireBrandFilterDialog.OnApplyListener {

    /**
     * Ids default to "0" and selectedYear to 0 until onApply sets them.
     */
    private String selectedCompanyIds = "0";
    private String selectedBranchIds = "0";
    private int selectedYear;

    @Override
    public void loadData() {
        // super.loadData is not called here; the request carries the current page from the base
        // class.
        getViewModel().fetchTireStatus(selectedCompanyIds, selectedBranchIds, selectedYear, getCurrentPage());
        BaseTableAdapter<TireStatusItem> baseTableAdapter = getTableAdapter();
        if (baseTableAdapter != null) {
            // Existing rows are dropped right after the request is issued, so the table stays
            // empty until the observer receives a Success.
            baseTableAdapter.clearData();
        }
    }

    @Override
    public FilterDialog createController() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The fragment is the dialog's listener, so applying the dialog calls onApply below.
        return new TireBrandFilterDialog(activity, this);
    }

    @Override
    public String getModuleName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.TIRE_STATUS);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.TIRE_STATUS)");
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.TIRE_STATUS);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.TIRE_STATUS)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        // The parameter is named list but is checked under the name headers.
        Intrinsics.checkNotNullParameter(list, "headers");
        TireStatusItem.Companion companion = TireStatusItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, list);
    }

    @Override
    public String getReportKey() {
        return "tire_status";
    }

    @Override
    public String getSearchHint() {
        return "";
    }

    @Override
    public String getObjectLabel() {
        String string = requireActivity().getString(R.string.tire_serial_no);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…(R.string.tire_serial_no)");
        return string;
    }

    @Override
    public void onApply(String companyIds, String branchIds, int year) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        // The year is stored exactly as given, with no range check.
        selectedCompanyIds = companyIds;
        selectedBranchIds = branchIds;
        selectedYear = year;
        requireActivity().invalidateOptionsMenu();
        // The action is tracked, then the report reloads, then the filter event is logged under
        // getReportKey.
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(TireStatusItem item) {
    }

    @Override
    public BaseTableAdapter<TireStatusItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Plain table adapter; rows are added to it by the observer in observeTireStatus.
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createModel() {
        return null;
    }

    /**
     * Must run after the view exists, because it observes with getViewLifecycleOwner; each call
     * registers one more observer on the same LiveData.
     */
    public void observeTireStatus() {
        LiveData tireStatus = getViewModel().getTireStatusData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Function object that FunctionObserver calls with each emitted value; invoke casts the
        // value to Resource and returns Unit.
        final class TireStatusObserver extends Lambda implements Function1 {

            TireStatusObserver() {
                super(1);
            }

            public final void onStatusChanged(Resource<? extends ArrayList<TireStatusItem>> result) {
                // Progress is hidden for every emitted state, including states that are neither
                // Success nor Error, which are otherwise ignored.
                showProgress(false);
                if (result instanceof Resource.Success) {
                    BaseTableAdapter<TireStatusItem> baseTableAdapter = getTableAdapter();
                    if (baseTableAdapter != null) {
                        // Success data is appended to the rows the adapter already holds; the
                        // clearing happens in loadData.
                        baseTableAdapter.addData((ArrayList) ((Resource.Success) result).getData());
                    }
                    // The shared status is reset to empty only on success; an error leaves the
                    // previous status.
                    getSharedViewModel().updateStatus("");
                    return;
                } else if (result instanceof Resource.Error) {
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    Resource.Error error = (Resource.Error) result;
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // An error is shown against the activity, and the table keeps whatever rows it
                    // had.
                    ApiErrorUtilsKt.showStateError(error, activity);
                    return;
                }
            }

            @Override
            public Object invoke(Object value) {
                onStatusChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }

        // Wrapping the function in FunctionObserver gives LiveData an Observer that stops with the
        // view's lifecycle.
        tireStatus.observe(viewLifecycleOwner, new FunctionObserver(new TireStatusObserver()));
    }

    @Override
    public String getReportId() {
        return "1760";
    }

    @Override
    public void onViewReady() {

        if (ExtraUtils.Companion.isOnline()) {
            loadData();
        }else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        ((ReportBinding) getBinding()).reportTable.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
        // Observation starts last, after the first fetch request and the header colour setup.
        observeTireStatus();
    }
}

/*
 * Fills the base report frame's hooks for a driver rating summary. Its table and card adapters get
 * this fragment as their callback target for openDetail and openViolations. refreshOrPrompt first
 * requests the driver list, which is added to the cached filter dialog, then either reloads or
 * shows that dialog. onFilterApply stores the driver ids and rating, and reloadData sends them
 * with the company and branch ids, dates and request mode to the view model. parseSummaries turns
 * the server payload into the eco summary list.
 */
package app.valmedor;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.adapters.ValmeDorSummaryAdapter;
import app.api.ApiResponse;
import app.base.ApiCallback;
import app.dialog2.FilterDialog;
import app.filter.ValmeDorFilterDialog;
import app.reports.BaseReportFragment;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.valmedor.ValmeDorDetailActivity;
import welratec.trakzee.reports.valmedor.ValmeDorViolationActivityNew;

public final class ValmeDorSummaryFragment extends BaseReportFragment<ValmeDorSummaryItem.ValmeDorSummary> implements ValmeDorSummaryListener, ValmeDorFilterDialog.FilterApplyListener {

    /**
     * The one filter dialog, created lazily in createTableAdapter. loadDriverData adds drivers to
     * this same instance.
     */
    private ValmeDorFilterDialog summaryAdapter;
    /**
     * Within this class, companyIds and branchIds are assigned only here. onFilterApply does not
     * set them, so reloadData always sends empty strings for both.
     */
    private String companyIds = "";
    private String branchIds = "";
    private String driverIds = "";
    private String rating = "";

    @Override
    public String getReportKey() {
        return "driver_rating_summary";
    }

    @Override
    public String getReportId() {
        return "2812";
    }

    @Override
    public String getAlternateReportId() {
        return "2811";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.eco_driving);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.eco_driving);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getFilterLabel() {
        return requireActivity().getString(R.string.driver);
    }

    @Override
    public ValmeDorSummaryAdapter createFixTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // This fragment is passed in as the adapter's callback target, so row actions can reach
        // openDetail and openViolations.
        return new ValmeDorSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public welratec.trakzee.adapters.ValmeDorSummaryAdapter createCardAdapter() {
        // The card adapter has the same simple name as the table adapter but comes from another
        // package, so it is written fully qualified. It too receives this fragment.
        return new welratec.trakzee.adapters.ValmeDorSummaryAdapter(this);
    }

    @Override
    public FilterDialog createTableAdapter() {
        // The dialog is created once and then reused, so each call returns the dialog that already
        // holds any driver list added by loadDriverData.
        if (summaryAdapter == null) {
            FragmentActivity activity = requireActivity();
            summaryAdapter = new ValmeDorFilterDialog(activity, this);
        }
        return summaryAdapter;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return ValmeDorSummaryItem.ValmeDorSummary.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void openDetail(ValmeDorSummaryItem.ValmeDorSummary valmeDorSummary) {
        // Dates are sent as epoch milliseconds, with the date position, so the detail screen
        // covers the same period.
        startActivity(new Intent(getActivity(), ValmeDorDetailActivity.class)
                .putExtra("from", getFromDate().getTimeInMillis())
                .putExtra("to", getToDate().getTimeInMillis())
                .putExtra("datePosition", getDatePosition())
                .putExtra("valmeDorSummary", valmeDorSummary)
        );
    }

    @Override
    public void openViolations(ValmeDorSummaryItem.ValmeDorSummary item) {
        // Reached through ValmeDorSummaryListener. It uses the same extra keys as openDetail,
        // which the violation screen must read by these names.
        startActivity(new Intent(getActivity(), ValmeDorViolationActivityNew.class)
                .putExtra("valmeDorSummary", item)
                .putExtra("datePosition", getDatePosition())
                .putExtra("from", getFromDate().getTimeInMillis())
                .putExtra("to", getToDate().getTimeInMillis()));
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayoutSpec() {
        return new Pair<>(R.layout.lay_driver_rating_summary_card_shimmer_item, 5);
    }

    @Override
    public ArrayList<ValmeDorSummaryItem.ValmeDorSummary> parseSummaries(Object data) {
        // The frame hands the server's DATA on as JSON; its object is the summary model.
        if (data instanceof com.google.gson.JsonObject) data = new com.google.gson.Gson().fromJson((com.google.gson.JsonObject) data, ValmeDorSummaryItem.class);
        // A JsonObject has already been turned into the model above. Anything else that is not the
        // model, such as a JSON array or null, goes to the base parser.
        if (data instanceof ValmeDorSummaryItem) {
            ValmeDorSummaryItem valmeDorSummaryItem = (ValmeDorSummaryItem) data;
            return valmeDorSummaryItem.getEcoSummary();
        } else {
            return super.parseSummaries(data);
        }
    }

    // Fills the filter dialog with the driver list when online.
    private void loadDriverData() {
        // When offline, no request is made, and the dialog keeps whatever drivers it already had.
        if (isInternetAvailable()) {
            // The session's user id is sent as a string, with the other two arguments null. The
            // request runs on the io scheduler, and the result is delivered on the main thread,
            // where the dialog is updated.
            getApiService().getDriverList(String.valueOf(getSessionHelper().getUserId()), null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<ApiResponse<DriverItem>>(this) {
                        @Override
                        public void onSuccess(ApiResponse<DriverItem> apiResponse) {
                            if (apiResponse != null) {
                                DriverItem driverItem = apiResponse.getData();
                                if (driverItem != null) {
                                    // The dialog is read when the response arrives. If it has not
                                    // been created by then, the driver list is not stored
                                    // anywhere.
                                    ValmeDorFilterDialog adapter = summaryAdapter;
                                    if (adapter != null) {
                                        adapter.addDriverData(driverItem.getDriverData());
                                    }
                                }
                            }
                        }
                    });
        }
    }


    @Override
    public void refreshOrPrompt() {
        // The driver request finishes asynchronously after this method returns, so the dialog can
        // open before its driver list has arrived.
        loadDriverData();
        if (ExtraUtils.Companion.isAutoLoadEnabled()) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onFilterApply(String companyIds, String branchIds, String driverIds, String rating) {
        // Company and branch ids from the dialog are ignored; only the driver ids and rating are
        // kept for reloadData.
        this.driverIds = driverIds;
        this.rating = rating;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        this.reloadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The argument order here puts the ids and rating first, then the dates and request mode.
        getReportViewModel().loadValmeDorSummary(companyIds,
                branchIds,
                driverIds,
                rating,
                getFromDate(),
                getToDate(),
                getRequestMode());
    }
}

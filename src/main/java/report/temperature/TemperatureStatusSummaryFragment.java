/*
 * Shows the temperature status summary as a table, filtered through a vehicle filter dialog that
 * returns company, branch and vehicle ids. loadReportData resets the screen and either reloads at
 * once, when ExtraUtils.Companion.isEnabled() is true, or opens the filter dialog, whose
 * applyFilter callback stores the chosen ids and reloads. reloadData asks the view model for
 * temperature status over the start and end calendars with the stored vehicle ids. The header
 * binder set in loadReportData colors the header text.
 */
package report.temperature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import report.overview.model.TitleItem;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.VehicleFilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TemperatureStatusItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemperatureStatusSummaryFragment extends BaseReportFragment<TemperatureStatusItem> implements VehicleFilterDialog.FilterApplyListener {
    /**
     * Filter ids start as "0" rather than empty, so a reload before any filter is applied sends
     * "0" as the vehicle ids.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Override
    public String getReportKey() {
        return "temperature_status_summary";
    }

    @Override
    public String getReportId() {
        return "1613";
    }

    @Override
    public String getReportSubtitle() {
        return "";
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.temperature_status_summary);
    }

    /**
     * The detail title uses a different string resource from the summary title.
     */
    @Override
    public String getDetailTitle() {
        return requireActivity().getString(R.string.temperature_status);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        TemperatureStatusItem.Companion companion = TemperatureStatusItem.Companion;
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        return companion.getTitleItems(fragmentActivity, headers);
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.object);
    }

    /**
     * All three ids are stored, but only vehicleIds reaches the view model in reloadData. The
     * loading view is shown before the reload, and the filter event is tracked afterwards.
     */
    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        showLoading("Filter");
        reloadData();
        trackEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<TemperatureStatusItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * No header adapter is used; the Void return type allows only null.
     */
    @Override
    public Void createHeaderAdapter() {
        return null;
    }

    /**
     * Rows have no tap action in this report.
     */
    @Override
    public void onRowClick(TemperatureStatusItem item) {

    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        // Kotlin default-argument constructor: mask 28 leaves the last three arguments at their defaults
        return new VehicleFilterDialog(fragmentActivity, this);
    }

    @Override
    public void reloadData() {
        // The base reload runs first; the request then uses the current date range and vehicleIds.
        super.reloadData();
        getViewModel().loadTemperatureStatus(getStartCalendar(), getEndCalendar(), vehicleIds);
    }

    @Override
    public void loadReportData() {
        // Refresh is disabled and the state reset before either branch below runs.
        setRefreshEnabled(false);
        resetState();
        // With the ExtraUtils flag on, data loads right away with the current vehicleIds, "0" on
        // first open; otherwise the filter dialog is shown and loading waits for applyFilter.
        if (ExtraUtils.Companion.isEnabled()) {
            reloadData();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // hideLoadingView runs after either branch, as soon as reloadData or dialog.show()
        // returns.
        hideLoadingView();
        BaseTableAdapter<TemperatureStatusItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {

            // Header binder called with an index, TextView, ImageView and View; only the TextView
            // is used, and null image or view arguments make checkNotNullParameter throw.
            final class TextColorSetter extends Lambda implements Function4 {
                TextColorSetter() {
                    super(4);
                }

                public final void applyTextColor(int index, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // The theme font color is resolved through requireActivity() on each bind, so
                    // binding while detached throws.
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
                }

                /**
                 * Unboxes the generic arguments for applyTextColor and returns Unit.INSTANCE,
                 * which Function4 requires; an index that is not a Number fails the cast.
                 */
                @Override
                public Object invoke(Object index, Object textView, Object imageView, Object view) {
                    this.applyTextColor(((Number) index).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
                    return Unit.INSTANCE;
                }
            }
            tableAdapter.setHeaderBinder(new TextColorSetter());
        }
    }
}

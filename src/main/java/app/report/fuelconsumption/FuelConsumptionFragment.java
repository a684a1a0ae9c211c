/*
 * Supplies the hooks BaseReportFragment needs for a fuel consumption summary over
 * FuelConsumptionItem rows, with a VehicleFilterDialog as the filter controller and a
 * FuelConsumptionAdapter as the model. Three id strings, each starting at "0", are the only
 * mutable state. onFilterApplied replaces all three together, and loadData sends them with the
 * base class's date range to the view model's fuel consumption fetch. When the view is ready, the
 * screen fetches immediately if online or shows the filter dialog otherwise. It then sets a header
 * binder that paints the header text in the theme font colour.
 */
package app.report.fuelconsumption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import welratec.trakzee.adapters.FuelConsumptionAdapter;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.VehicleFilterDialog;
import report.overview.model.TitleItem;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.Header;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FuelConsumptionFragment
        extends BaseReportFragment<FuelConsumptionItem>
        implements VehicleFilterDialog.FilterApplyListener {

    /**
     * Singleton holder with no members of its own; the marker constructor only forwards to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Company, branch and vehicle ids default to "0" and are sent as-is on the first fetch, before
     * any filter is applied.
     */
    private String selectedCompanyIds = "0";
    private String selectedBranchIds = "0";
    private String selectedVehicleIds = "0";

    @Override
    public void loadData() {
        super.loadData();
        // The ids are read at call time, so a reload triggered from onFilterApplied already uses
        // the new selection.
        getViewModel().fetchFuelConsumptionSummary(getFromDate(), getToDate(), selectedCompanyIds, selectedBranchIds, selectedVehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public FilterDialog createController() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The fragment itself is the listener, so applying the dialog calls onFilterApplied below.
        return new VehicleFilterDialog(activity, this);
    }

    @Override
    public String getModuleName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.consumption_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ring.consumption_summary)");
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.CONSUMPTION_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ring.CONSUMPTION_SUMMARY)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        FuelConsumptionItem.Companion companion = FuelConsumptionItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Column titles are built by the item companion from the server headers, using the
        // activity as context.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        return "fuel_consumption_summary";
    }

    @Override
    public String getSearchHint() {
        return "";
    }

    @Override
    public String getObjectLabel() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // All three ids are replaced before the reload, so the fetch never mixes old and new
        // selections.
        selectedCompanyIds = companyIds;
        selectedBranchIds = branchIds;
        selectedVehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The action is tracked before the reload, and the analytics event is logged after it,
        // keyed by getReportKey.
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(FuelConsumptionItem item) {
    }

    @Override
    public BaseTableAdapter<FuelConsumptionItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // A raw BaseTableAdapter is returned; header colouring is added later in onViewReady.
        return new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public FuelConsumptionAdapter createModel() {
        // A new FuelConsumptionAdapter is created on each call and handed to the base class as
        // this report's model.
        return new FuelConsumptionAdapter();
    }

    @Override
    public String getReportId() {
        return "3455";
    }

    @Override
    public void onViewReady() {
        // When offline, no request is sent; the filter dialog is shown instead, if the base class
        // provides one.
        if (ExtraUtils.Companion.isOnline()) {
            loadData();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        BaseTableAdapter<FuelConsumptionItem> baseTableAdapter = getTableAdapter();
        // The header binder is only set when the adapter already exists; otherwise the headers
        // keep their default colour.
        if (baseTableAdapter != null) {
            // Four-argument function object: invoke unboxes the position and casts the views, then
            // applyTextColor recolours only the text view.
            final class ThemeTextColorizer extends Lambda implements Function4 {
                ThemeTextColorizer() {
                    super(4);
                }

                public final void applyTextColor(int position, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // requireActivity throws if a header is bound after the fragment has been
                    // detached.
                    textView.setTextColor(ContextCompat.getColor(FuelConsumptionFragment.this.requireActivity(), R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object position, Object textView, Object imageView, Object view) {
                    applyTextColor(((Number) position).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
                    return Unit.INSTANCE;
                }
            }

            baseTableAdapter.setHeaderBinder(new ThemeTextColorizer());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

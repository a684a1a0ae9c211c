/*
 * Configures a report screen on top of BaseReportFragment for ObjectChargingPatternItem rows by
 * filling in the hooks the base class calls: labels, shimmer layout, the table and filter dialog
 * factories, and the data fetch. The only state is selectedVehicleIds. The FilterDialog2 callback
 * applyFilter sets it, and loadData passes it into each fetch, so applying a filter re-runs the
 * fetch with the new ids. When the view is ready, the screen fetches at once if the device is
 * online; otherwise it shows the filter dialog, if there is one. It then installs a header binder
 * that paints each header text in the theme font colour.
 */
package app.report.chargingpattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ObjectChargingPatternItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObjectChargingPatternFragment extends BaseReportFragment<ObjectChargingPatternItem>
        implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids from the last applied filter; it starts empty, so a fetch made before any filter
     * is applied sends an empty id string.
     */
    private String selectedVehicleIds = "";

    @Override
    public void loadData() {
        // The base loadData runs first, then the fetch is requested with the current date range,
        // the selected vehicle ids and the same report id string that getReportId returns.
        super.loadData();
        getViewModel().fetchObjectChargingPattern(getFromDate(), getToDate(), selectedVehicleIds, "3512");
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the shimmer placeholder layout resource with the value 6 for the base class.
        return new Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }

    @Override
    public String getModuleName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.object_charging_pattern_summary);
        // Fails fast if getString ever yields null, so the base class always receives a non-null
        // title.
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…charging_pattern_summary)");
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.object_charging_pattern);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….object_charging_pattern)");
        return string;
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        // Column titles are built by the item type's companion from the server headers, with the
        // activity as context; requireActivity throws if the fragment is detached.
        Intrinsics.checkNotNullParameter(headers, "headers");
        ObjectChargingPatternItem.Companion companion = ObjectChargingPatternItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        return "object_charging_pattern_summary";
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
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");

        // Only the vehicle ids are stored, because loadData sends only vehicle ids; company and
        // branch ids are null-checked above and not kept.
        selectedVehicleIds = vehicleIds;
        // The menu is rebuilt, then the report reloads with the new ids, then the filter event is
        // logged under this report's key.
        requireActivity().invalidateOptionsMenu();
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems,
                                        ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // A plain BaseTableAdapter with no row-specific behaviour; header colouring is attached
        // separately in onViewReady.
        return new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createModel() {
        // This report has no extra model, so the base class receives null here.
        return null;
    }

    @Override
    public FilterDialog2 createController() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // 28 is the default-arguments mask: the last three constructor values are left at their defaults
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public void onItemClick(ObjectChargingPatternItem item) {
    }

    @Override
    public String getReportId() {
        return "3512";
    }

    @Override
    public void onViewReady() {

        // When offline, no fetch is made; the filter dialog from the base class is shown instead,
        // if one exists.
        if (ExtraUtils.Companion.isOnline()) {
            loadData();
        }else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }

        // A null adapter skips the header binder, so the headers keep their default colour.
        BaseTableAdapter<ObjectChargingPatternItem> baseTableAdapter = getTableAdapter();
        if (baseTableAdapter != null) {
            // Four-argument function object: invoke unboxes the position and casts the three
            // views, then applyTextColor changes only the text view; the image view and view are
            // null-checked and otherwise unused.
            final class ThemeTextColorizer extends Lambda implements Function4 {

                ThemeTextColorizer() {
                    super(4);
                }

                public final void applyTextColor(int position, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // The colour is looked up on each bind through requireContext, which throws if
                    // the fragment has been detached by then.
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorThemeFont));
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
}

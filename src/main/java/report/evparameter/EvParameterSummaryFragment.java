/*
 * Shows the EV parameter status report as a table whose columns follow the parameters picked in
 * the filter dialog. loadReportData opens that dialog and sets a header binder. When the user
 * applies the filter, onFilterApplied stores the vehicle ids, a comma-joined parameter id string,
 * the interval ids and the chosen parameter list, then calls reloadData and rebuilds the table
 * titles. reloadData passes the stored strings, with the start and end calendars, to the view
 * model, so these fields are the state the filter callback and each load share.
 */
package report.evparameter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import report.overview.model.TitleItem;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.EvParameterFilterDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.reports.BaseReportFragment;
import app.reports.BaseReportViewModel;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.EVParameterSummaryItem;
import welratec.trakzee.models.Header;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EvParameterSummaryFragment
        extends BaseReportFragment<EVParameterSummaryItem>
        implements EvParameterFilterDialog.FilterCallback {
    /**
     * Filter strings sent on each reload; all three start empty and are replaced only in
     * onFilterApplied, so a reload before any filter is applied sends empty ids.
     */
    private String vehicleIds = "";
    private String parameterIds = "";
    private String dataIntervalIds = "";
    /**
     * Parameters chosen in the filter; buildTitleItems and onFilterApplied both pass this list to
     * getTitleItems, so the column titles follow the current selection.
     */
    private ArrayList<DefaultItem> selectedParameters = new ArrayList<>();

    @Override
    public String getReportKey() {
        return "ev_parameter_summary";
    }

    @Override
    public String getReportId() {
        return "3463";
    }

    @Override
    public String getReportSubtitle() {
        return "";
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.ev_parameter_status);
    }

    @Override
    public String getDetailTitle() {
        return requireActivity().getString(R.string.ev_parameter_status);
    }

    /**
     * Column titles come from the given headers plus selectedParameters, so the result depends on
     * which parameters the last applied filter chose.
     */
    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        EVParameterSummaryItem.Companion companion = EVParameterSummaryItem.Companion;
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        return companion.getTitleItems(fragmentActivity, headers, selectedParameters);
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.master_date_time);
    }

    @Override
    public EvParameterFilterDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        // Kotlin default-argument constructor: mask 4 leaves the third argument at its default
        return new EvParameterFilterDialog(fragmentActivity, this, 0, 4, null);
    }

    @Override
    public BaseTableAdapter<EVParameterSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * No header adapter is used for this report; the Void return type allows only null.
     */
    @Override
    public Void createHeaderAdapter() {
        return null;
    }

    /**
     * Rows have no tap action in this report.
     */
    @Override
    public void onRowClick(EVParameterSummaryItem evParameterSummaryItem) {

    }

    /**
     * super.reloadData() runs first, then the load uses the current date range and the three
     * stored filter strings.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        // Kotlin default-argument call: mask 32 leaves the sixth argument at its default
        BaseReportViewModel.loadEvParameterSummary$default(getViewModel(), getStartCalendar(), getEndCalendar(), vehicleIds, parameterIds, dataIntervalIds, null, 32, null);
    }

    /**
     * companyIds and branchIds are checked for null but not stored; only the vehicle, parameter
     * and interval choices affect later loads.
     */
    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, ArrayList<DefaultItem> parameters, String dataIntervalIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(dataIntervalIds, "dataIntervalIds");
        this.vehicleIds = vehicleIds;
        // Maps each parameter to its id as a string; for a collection the initial capacity is its
        // size, and 10 is only the fallback for other iterables.
        List<String> list = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
        Iterator iterator = parameters.iterator();
        while (iterator.hasNext()) {
            String id = String.valueOf(((DefaultItem) ((Iterator<?>) iterator).next()).getId());
            list.add(id);
        }

        List<String> ids = list;
        // Parameters with ids 5 and 12 become "5,12", and an empty selection gives an empty
        // string.
        String join = TextUtils.join(",", ids);
        Intrinsics.checkNotNullExpressionValue(join, "join(\",\", parameters.map { it.id })");
        this.parameterIds = join;
        this.dataIntervalIds = dataIntervalIds;
        this.selectedParameters = parameters;
        requireActivity().invalidateOptionsMenu();
        reloadData();
        // When a table adapter exists, its titles are rebuilt from the headers whose getShowable()
        // is true plus the new parameter list; with no adapter this step is skipped.
        BaseTableAdapter<EVParameterSummaryItem> evParameterSummaryAdapter = getTableAdapter();
        if (evParameterSummaryAdapter != null) {
            EVParameterSummaryItem.Companion companion = EVParameterSummaryItem.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Iterable iterable = getHeaderList();
            Collection destination = new ArrayList();

            for (Object obj : iterable) {
                Header it = (Header) obj;
                if (it.getShowable()) {
                    destination.add(obj);
                }
            }

            List headers = (List) destination;
            evParameterSummaryAdapter.setTitles(companion.getTitleItems(activity, headers, parameters));
        }
        // The filter event is logged under this report's key after the reload has been requested.
        trackEvent("report_filter", getReportKey());
    }

    @Override
    public void loadReportData() {
        // Opening the report shows the filter dialog first, if one exists; this method calls no
        // reload itself.
        FilterDialog dialog = getFilterDialog();
        if (dialog != null) {
            dialog.show();
        }
        BaseTableAdapter<EVParameterSummaryItem> evParameterSummaryAdapter = getTableAdapter();
        if (evParameterSummaryAdapter != null) {

            // Function4 used as the header binder: only the TextView argument is used, though the
            // image and view arguments must be non-null or checkNotNullParameter throws.
            final class TextColorSetter extends Lambda implements Function4 {
                TextColorSetter() {
                    super(4);
                }

                public final void applyTextColor(int index, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // The color is looked up each time a header is bound, through
                    // requireContext(), which throws if the fragment is detached at that moment.
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorThemeFont));
                }

                /**
                 * Unboxes the generic arguments for applyTextColor and returns Unit.INSTANCE,
                 * since Function4 must return a value; an index that is not a Number fails the
                 * cast.
                 */
                @Override
                public Object invoke(Object index, Object textView, Object imageView, Object view) {
                    applyTextColor(((Number) index).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
                    return Unit.INSTANCE;
                }
            }
            evParameterSummaryAdapter.setHeaderBinder(new TextColorSetter());
        }
    }
}

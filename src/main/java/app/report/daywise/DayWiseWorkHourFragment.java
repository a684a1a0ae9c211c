/*
 * Shows the day-wise work-hour report as a table inside the shared report screen of
 * BaseReportFragment, which calls these overrides for titles, the filter dialog, the table and
 * data loading. Data is requested only after a filter has supplied vehicle ids: onFilterApplied
 * stores them and reloads, and loadData skips the presenter call while they are null.
 * onFilterChanged either loads at once or opens the filter dialog, then gives the table headers
 * the theme font color.
 */
package app.report.daywise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import report.overview.adapter.BaseTableAdapter;

import report.tables.DayWiseWorkHourRow;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DayWiseWorkHourItem;
import welratec.trakzee.models.Header;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public final class DayWiseWorkHourFragment extends BaseReportFragment<DayWiseWorkHourItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Null until the first onFilterApplied; from then on it holds the latest vehicle selection.
     */
    @Nullable
    private String vehicleIds;

    @Override
    public void loadData() {
        super.loadData();
        String ids = vehicleIds;
        // Without a vehicle selection only the base class's load step runs and no summary is
        // requested.
        if (ids != null) {
            getPresenter().loadSummary(getStartDate(), getEndDate(), ids);
        }
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @NonNull
    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Passing this fragment as the listener routes the dialog's result into onFilterApplied.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @NonNull
    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getSummaryTitle() {
        String string = requireActivity().getString(R.string.day_wise_work_hour_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…y_wise_work_hour_summary)");
        return string;
    }

    @NonNull

    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.day_wise_work_hour);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…tring.day_wise_work_hour)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        DayWiseWorkHourItem.Companion companion = DayWiseWorkHourItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        // Also used as the label of the analytics event sent after a filter is applied.
        return "day_wise_distance_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3453";
    }

    @NonNull
    @Override
    public String getSubjectLabel() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }


    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before loadData so the reload uses the new selection; company and branch ids are
        // checked but not kept.
        this.vehicleIds = vehicleIds;
        // Makes the activity rebuild its options menu after the selection changes.
        requireActivity().invalidateOptionsMenu();
        this.statusText = "Filter";
        loadData();
        trackEvent("report_filter", getReportKey());
    }

    @Nullable
    @Override
    public Void createAdapter() {
        return null;
    }

    @NonNull
    @Override
    public DayWiseWorkHourRow createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new DayWiseWorkHourRow(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Detail requests are ignored for this report.
     */
    @Override
    public void openDetail(@Nullable DayWiseWorkHourItem item) {
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "3453";
    }

    private String statusText = "Open";

    @Override
    public void onFilterChanged() {
        // When the filter is not ready, the dialog is shown instead so a selection can be made;
        // applying it reaches onFilterApplied, which loads the data.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }

        BaseTableAdapter<DayWiseWorkHourItem> tableAdapter = getTableAdapter();
        // The header binder is installed only if the base class has already built the table
        // adapter.
        if (tableAdapter != null) {

            // Kotlin function object: invoke unboxes the position and casts the views, then
            // returns Unit.INSTANCE as a Unit-returning Kotlin function must.
            tableAdapter.setHeaderBinder(new Function4() {

                public final void applyTextColor(int position, TextView textView,
                                                 @NonNull ImageView imageView, @NonNull View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // Every header cell gets the same theme font color; position, image and view
                    // are not used.
                    textView.setTextColor(ContextCompat.getColor(
                            requireActivity(), R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object position, Object textView, Object imageView, Object view) {
                    applyTextColor(((Number) position).intValue(),
                            (TextView) textView,
                            (ImageView) imageView,
                            (View) view);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}

/*
 * Shows the RPM status report inside BaseReportFragment's report screen. No date range is passed:
 * loadData sends the presenter only the vehicle id, which starts at "0" and is replaced by each
 * applied filter. onFilterChanged first gives the table headers the theme font color, if the table
 * adapter exists, and then either loads or opens the filter dialog. Rows have no detail screen and
 * no list adapter.
 */
package app.report.rpm;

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

import kotlin.Unit;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RPMStatusItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public final class RpmStatusFragment extends BaseReportFragment<RPMStatusItem> implements FilterDialog2.FilterApplyListener {


    /**
     * Starts as "0" so loadData has a value before any filter; onFilterApplied overwrites it with
     * the dialog's vehicle ids string.
     */
    private String vehicleId = "0";

    @Override
    public void loadData() {
        super.loadData();
        // No start or end date is passed, so the selected date range does not affect this request.
        getPresenter().loadRpmStatus(vehicleId);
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
        String string = requireActivity().getString(R.string.rpm_status);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_status)");
        return string;
    }

    @NonNull
    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.rpm_status);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_status)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList createTitleItems(@NonNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        RPMStatusItem.Companion companion = RPMStatusItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        // Also used as the label of the analytics event sent after a filter is applied.
        return "rpm_status";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "1864";
    }

    @NonNull
    @Override
    public String getSubjectLabel() {
        String string = requireActivity().getString(R.string.status);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.status)");
        return string;
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before the reload so it is sent; company and branch ids are checked but dropped.
        this.vehicleId = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusText("Filter");
        loadData();
        trackEvent("report_filter", getReportKey());
    }

    @NonNull
    @Override
    public BaseTableAdapter createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList titleItems, @NonNull ArrayList bottomTextItems, @NonNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Nullable
    @Override
    public Void createAdapter() {
        // No list adapter is supplied for this report.
        return null;
    }

    @Override
    public void openDetail(@Nullable RPMStatusItem item) {
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "1864";
    }

    @Override
    public void onFilterChanged() {
        // Header styling runs before the load decision, and only if the base class has already
        // built the table adapter.
        BaseTableAdapter<RPMStatusItem> tableAdapter = getTableAdapter();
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
        // When the filter is not ready, the dialog is shown instead; applying it reaches
        // onFilterApplied, which loads the data.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}

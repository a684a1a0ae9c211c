/*
 * Shows immobilize action rows for one record chosen on a summary screen, in a fixed table with
 * themed header text. onFilterChanged reads the summary row from the launching intent, stores its
 * id through setReportKey and its vehicle number through setEndText, and sets the date range. If
 * the table adapter already exists, it then installs a header binder that recolours the header
 * text. reloadData requests rows using getReportKey2 only. No card adapter is built, and row taps
 * have no effect.
 */
package welratec.trakzee.reports.immobilize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import report.overview.adapter.BaseTableAdapter;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ImmobilizeDetailItem;
import welratec.trakzee.models.ImmobilizeItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public final class ImmobilizeDetailActivity extends BaseReportDetailActivity<ImmobilizeDetailItem> {

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(R.string.immobilize_detail); }

    /**
     * The screen title is the fixed report name here, while the report title is still the vehicle
     * number.
     */
    @Override
    public String getScreenTitle() { return getString(R.string.immobilize_detail); }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return ImmobilizeDetailItem.Companion.getTitleItems(this, headers);
    }

    /**
     * Returns null, so this screen supplies no card adapter of its own.
     */
    @Override
    public Void createAdapter() { return null; }

    @Override
    public String getReportKey() { return "immobilize_details"; }

    @Override
    public String getReportId() { return "2395"; }

    @Override
    public String getReportCode() { return "2394"; }

    @Override
    public String getSubjectLabel() { return getString(R.string.action); }

    /**
     * Row taps have no effect on this screen.
     */
    @Override
    public void onDetailItemClick(ImmobilizeDetailItem model) { }

    @Override
    public BaseTableAdapter<ImmobilizeDetailItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // Only the key is passed; the calendars and filter state set in onFilterChanged are not
        // part of this request.
        getBaseReportViewModel().loadImmobilizeDetail(getReportKey2());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Reuses the ignition detail shimmer layout with a count of 4.
        return new Pair<>(R.layout.lay_ignition_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    public void onFilterChanged() {
        Serializable data = getIntent().getSerializableExtra("immobilizeSummaryData");
        if (data != null) {
            ImmobilizeItem parent = (ImmobilizeItem) data;
            setReportKey(parent.getPId());
            setEndText(parent.getVehicleNo());
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        // The binder is attached only when a table adapter exists at this point; with none, no
        // binder is set. Each call to onFilterChanged installs a fresh binder.
        BaseTableAdapter<ImmobilizeDetailItem> adapter = getTableAdapter();
        if (adapter != null) {
            // Header cells use the theme font color
            adapter.setHeaderBinder(new Function4() {
                @Override
                public Object invoke(Object o, Object o2, Object o3, Object o4) {
                    // Function4 passes untyped arguments, so they are cast to the column index,
                    // text view, arrow image and container before use. Unit.INSTANCE is the Kotlin
                    // no-value result the interface requires.
                    applyTextColor(((Number) o).intValue(), (TextView) o2, (ImageView) o3, (View) o4);
                    return Unit.INSTANCE;
                }

                public final void applyTextColor(
                        int col,
                        TextView textView,
                        ImageView arrow,
                        View container) {
                    // Only the text view is used, but all three views are null-checked, so a null
                    // arrow or container makes the bind throw.
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(arrow, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(container, "<anonymous parameter 3>");
                    // Looks up the colour through the application context on each header bind.
                    // Every column gets the same theme font colour, whatever its index.
                    textView.setTextColor(
                            ContextCompat.getColor(
                                    ImmobilizeDetailActivity.this.getApplicationContext(),
                                    R.color.colorThemeFont));
                }
            });
        }
    }
}

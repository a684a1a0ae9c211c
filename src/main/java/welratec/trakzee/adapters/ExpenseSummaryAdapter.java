/*
 * Shows each vehicle's expenses as a card with its avoidable and unavoidable cost and a donut pie
 * chart of their shares, with the rounded total in the centre. bindItem sets the cost texts, then
 * sets up the recycled chart again, builds a two-slice data set from each cost over the total, and
 * starts an animation. Inflater creates each row binding for the base adapter, and Labeler gives
 * its filter the vehicle info text.
 */
package welratec.trakzee.adapters;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import app.ui.helpers.StringUtilsKt;
import app.ui2.BaseRecyclerAdapter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.binding.LayExpenseSummaryCardItemBinding;
import welratec.trakzee.models.ExpenseSummaryItem;

public final class ExpenseSummaryAdapter extends BaseRecyclerAdapter<ExpenseSummaryItem, LayExpenseSummaryCardItemBinding> {

    /**
     * Kotlin function form of the binding's inflate, handed to the base constructor; invoke
     * unboxes the third argument, so it must be a non-null Boolean.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LayExpenseSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayExpenseSummaryCardItemBinding;", 0);
        }

        public final LayExpenseSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return LayExpenseSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }

    public static final class Labeler implements BaseRecyclerAdapter.TextExtractor<ExpenseSummaryItem> {
        Labeler() {
        }

        @Override
        public String apply(ExpenseSummaryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getVehicleInfo();
        }
    }

    public ExpenseSummaryAdapter() {
        super(Inflater.INSTANCE);
        addFilters(new Labeler());
    }

    @Override
    public void bindItem(LayExpenseSummaryCardItemBinding binding, ExpenseSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleInfo.setText(item.getVehicleInfo());
        // The currency symbol sits right before the amount with no space, while the centre text
        // puts a space between them.
        binding.tvAvoidableCost.setText(StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + item.getAvoidableCost());
        binding.tvUnavoidableCost.setText(StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + item.getUnavoidableCost());
        // Every chart setting is applied on each bind because rows are recycled, and a reused
        // chart still holds the previous item's settings.
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.getViewPortHandler().setMaximumScaleX(10.0f);
        binding.chart.setDrawCenterText(true);
        binding.chart.setRotationAngle(0.0f);
        binding.chart.setDrawHoleEnabled(true);
        binding.chart.setDrawEntryLabels(false);
        binding.chart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        TypedValue typedValue = new TypedValue();
        // Reads the dimension through TypedValue as a float, so the resource must hold a plain
        // float value; passing true resolves references to it.
        getContext().getResources().getValue(R.dimen.pie_graph_font_expense, typedValue, true);
        binding.chart.setEntryLabelTextSize(typedValue.getFloat());
        // Rotation by touch is turned on only where the isTablet boolean resource is true.
        binding.chart.setRotationEnabled(getContext().getResources().getBoolean(R.bool.isTablet));
        binding.chart.setHighlightPerTapEnabled(true);
        // Clearing drops the previous row's data before the new data is set, and the empty no-data
        // text keeps the cleared chart blank.
        binding.chart.clear();
        binding.chart.setNoDataText("");
        binding.chart.setDrawHoleEnabled(true);
        binding.chart.setDrawSlicesUnderHole(false);
        binding.chart.setHoleRadius(80.0f);
        binding.chart.setHoleColor(ContextCompat.getColor(getContext(), R.color.colorDashboardFleetStatusHole));
        binding.chart.setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
        binding.chart.setTransparentCircleAlpha(255);
        // The centre amount is the total rounded to the nearest whole number, so 1234.6 shows as
        // the symbol, a space and 1235, with the localized total label on the next line.
        String amountWithCurrency = StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + " " + kotlin.math.MathKt.roundToInt(item.getTotalExpense());
        String str = amountWithCurrency + "\n" + getContext().getString(R.string.total);
        SpannableString dashboardCenterText = new SpannableString(str);

        // The first three spans cover only the amount, from 0 to its length, to set its colour,
        // size and style; the last span colours the newline and the label after it.
        dashboardCenterText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.report_text_color)), 0, amountWithCurrency.length(), 33);
        dashboardCenterText.setSpan(new RelativeSizeSpan(1.0f), 0, amountWithCurrency.length(), 33);
        dashboardCenterText.setSpan(new StyleSpan(1), 0, amountWithCurrency.length(), 33);
        dashboardCenterText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.report_icon_color)), amountWithCurrency.length(), str.length(), 33);
        binding.chart.setCenterText(dashboardCenterText);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Both entries end up as percentages of the total: the avoidable ratio is multiplied by
        // 100 when its entry is made, and the unavoidable one is multiplied here.
        double avoidablePer = item.getAvoidableCost() / item.getTotalExpense();
        double unavoidablePer = (item.getUnavoidableCost() / item.getTotalExpense()) * 100.0;
        entries.add(new PieEntry((float) (avoidablePer * 100.0), "avoid", 1));
        // Entry order matters, because the colours from expenseColorArray are applied in order:
        // the first marks the avoidable slice and the second the unavoidable one. The labels and
        // the data values 1 and 2 are not drawn, since entry labels and values are turned off.
        entries.add(new PieEntry((float) unavoidablePer, "Unavoid", 2));

        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);
        dataSet.setColors(ArraysKt.toList(getContext().getResources().getIntArray(R.array.expenseColorArray)));
        dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black));
        dataSet.setHighlightEnabled(true);
        dataSet.setValueLinePart1Length(0.45f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setValueTextSize(8.0f);
        dataSet.setDrawValues(false);
        binding.chart.setData(data);
        // The two-second animation replays every time a row is bound, including when a recycled
        // row scrolls back into view.
        binding.chart.animateXY(2000, 2000);
        binding.chart.invalidate();
    }
}

/*
 * Lists CalmeBex job summary cards. Each card shows the job name, a coloured status, the load
 * status, distance and duration, the start, end and average temperature, the allocated, visited
 * and missed point counts, the actual times, and the start and end odometer readings drawn one
 * digit per view. bindItem fills each card from a CalmeBexSummaryItem, wires the details area to
 * open CalmeBexSummaryDialog, and ends by splitting each odometer reading across seven digit
 * views. Inflater creates the row binding for the base adapter, and Labeler gives its filter the
 * item's pid.
 */
package welratec.trakzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.adapters.CalmeBexSummaryDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.binding.LayCalmeBexSummaryCardBinding;
import welratec.trakzee.models.CalmeBexSummaryItem;

public final class CalmeBexSummaryAdapter extends BaseRecyclerAdapter<CalmeBexSummaryItem, LayCalmeBexSummaryCardBinding> {
    /**
     * Used only to resolve status colours; every other lookup goes through getContext() from the
     * base adapter.
     */
    private final Context context;

    public CalmeBexSummaryAdapter(Context mContext) {
        super(Inflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        addFilters(new Labeler());
    }

    /**
     * Kotlin function form of the binding's static inflate, passed to the base constructor to
     * create each row.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LayCalmeBexSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayCalmeBexSummaryCardBinding;", 0);
        }

        public final LayCalmeBexSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return LayCalmeBexSummaryCardBinding.inflate(inflater, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Arguments arrive as Object; the third is unboxed, so it must be a non-null Boolean.
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }

    /**
     * The text the registered filter reads for each item is its pid, not the job name shown on the
     * card.
     */
    public static final class Labeler implements BaseRecyclerAdapter.TextExtractor<CalmeBexSummaryItem> {
        Labeler() {
        }

        @Override
        public String apply(CalmeBexSummaryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getPid();
        }
    }

    @Override
    public void bindItem(LayCalmeBexSummaryCardBinding binding, CalmeBexSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        
        binding.tvJobName.setText(item.getJobName());
        binding.tvStatus.setText(item.getStatus());
        binding.tvStatus.setTextColor(getStatusColor(item.getStatus()));
        binding.tvObjectLoadStatus.setText(item.getObjectLoadStatus());
        
        // The distance is labelled with the item's speed unit, joined by a space.
        binding.tvJobDistance.setText(item.getJobDistance() + " " + item.getSpeedUnit());
        // The duration is followed by the localized hours label, so 3.5 shows as 3.5 and a space
        // and then that label.
        binding.tvJobDuration.setText(item.getJobDuration() + " " + getContext().getString(R.string.hrs));
        
        binding.tvStartTemperature.setText(item.getStartTemperature() + " " + item.getTemperatureUnit());
        binding.tvEndTemperature.setText(item.getEndTemperature() + " " + item.getTemperatureUnit());
        binding.tvAverageTemperature.setText(item.getAverageTemperature() + " " + item.getTemperatureUnit());
        
        // String.valueOf keeps these counts away from setText(int), which would treat an int as a
        // string resource id.
        binding.tvAllocatedPoints.setText(String.valueOf(item.getAllocatedPoints()));
        binding.tvVisitedPoints.setText(String.valueOf(item.getVisitedPoints()));
        binding.tvMissedPoints.setText(String.valueOf(item.getMissedPoints()));
        
        binding.tvActualStartTime.setText(item.getActualStartTime());
        binding.tvActualEndTime.setText(item.getActualEndTime());

        // The lambda captures this row's item; rebinding replaces the listener, so a tap always
        // opens the dialog for the item shown.
        binding.layDetails.setOnClickListener(view -> showSummaryDialog(CalmeBexSummaryAdapter.this, item, view));

        // The long cast drops any fraction a floating reading has, so 12345.8 becomes 12345 before
        // its digits are split.
        setStartOdometerDigits((long) item.getStartOdometer(), binding);
        setEndOdometerDigits((long) item.getEndOdometer(), binding);
    }

    private static final void showSummaryDialog(CalmeBexSummaryAdapter adapter, CalmeBexSummaryItem item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Only constructs the dialog with the adapter's context and this item; the tapped view is
        // unused and no reference is kept.
        new CalmeBexSummaryDialog(adapter.getContext(), item);
    }

    // Splits the reading into digits, least significant first, one per digit view.
    private final void setEndOdometerDigits(long endOdometer, LayCalmeBexSummaryCardBinding binding) {
        List<String> digits = new ArrayList<>();
        long odo = endOdometer;
        // Digits are padded with zeros up to seven, so every digit view is written: for 123,
        // views 1 to 3 show the digits and views 4 to 7 show 0. A reading of zero or less shows
        // all zeros.
        while (odo > 0) {
            // Modulo and division peel off the lowest digit on each pass, so 1234 adds 4, 3, 2, 1
            // in that order.
            long remainder = odo % 10L;
            digits.add(String.valueOf(remainder));
            odo /= 10;
        }
        while (digits.size() < 7) digits.add("0");
        
        int index = 0;
        // The index is the digit's position; position 0 is the ones digit and goes to tvEndDigit1.
        for (Object item : digits) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String digit = (String) item;
            int currentIndex = index;
            
            // Positions 7 and above match no case, so nothing is written for them; 12345678 fills
            // views 1 to 7 with 8, 7, 6, 5, 4, 3, 2 and the leading 1 is not shown.
            switch (currentIndex) {
                case 0:
                    binding.tvEndDigit1.setText(digit);
                    break;
                case 1:
                    binding.tvEndDigit2.setText(digit);
                    break;
                case 2:
                    binding.tvEndDigit3.setText(digit);
                    break;
                case 3:
                    binding.tvEndDigit4.setText(digit);
                    break;
                case 4:
                    binding.tvEndDigit5.setText(digit);
                    break;
                case 5:
                    binding.tvEndDigit6.setText(digit);
                    break;
                case 6:
                    binding.tvEndDigit7.setText(digit);
                    break;
            }
            index = i;
        }
    }

    // Splits the reading into digits, least significant first, one per digit view.
    private final void setStartOdometerDigits(long startOdometer, LayCalmeBexSummaryCardBinding binding) {
        List<String> digits = new ArrayList<>();
        long odo = startOdometer;
        // Same rules as the end reading: zero or less shows all zeros, digits are padded with
        // zeros to seven, and only the lowest seven digits are shown.
        while (odo > 0) {
            long remainder = odo % 10L;
            digits.add(String.valueOf(remainder));
            odo /= 10;
        }
        while (digits.size() < 7) digits.add("0");
        
        int index = 0;
        // Same mapping as for the end reading, onto the start views: position 0, the ones digit,
        // goes to tvStartDigit1.
        for (Object item : digits) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String digit = (String) item;
            int currentIndex = index;
            
            switch (currentIndex) {
                case 0:
                    binding.tvStartDigit1.setText(digit);
                    break;
                case 1:
                    binding.tvStartDigit2.setText(digit);
                    break;
                case 2:
                    binding.tvStartDigit3.setText(digit);
                    break;
                case 3:
                    binding.tvStartDigit4.setText(digit);
                    break;
                case 4:
                    binding.tvStartDigit5.setText(digit);
                    break;
                case 5:
                    binding.tvStartDigit6.setText(digit);
                    break;
                case 6:
                    binding.tvStartDigit7.setText(digit);
                    break;
            }
            index = i;
        }
    }

    /**
     * Unlisted statuses keep the default Assign colour; matching is exact and case-sensitive, so
     * "on job" does not match "On Job".
     */
    private final int getStatusColor(String status) {
        int colorRes = R.color.colorAssign;
        
        // The status must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (status) {
            case "Upcoming":
                colorRes = R.color.colorUpcomingCalmeBex;
                break;
            case "On Job":
                colorRes = R.color.colorOnCalmeBex;
                break;
            case "Completed With Error":
                colorRes = R.color.colorCompletedWithError;
                break;
            case "Completed Without Error":
                colorRes = R.color.colorCompletedWithoutError;
                break;
            case "Assign":
                colorRes = R.color.colorAssign;
                break;
            case "Failed":
                colorRes = R.color.colorFailedCalmeBex;
                break;
            case "Delayed":
                colorRes = R.color.colorDelayed;
                break;
        }
        
        return ContextCompat.getColor(context, colorRes);
    }
}

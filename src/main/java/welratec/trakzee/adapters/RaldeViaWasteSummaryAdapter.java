/*
 * Lists RaldeVia waste job summary cards. Each card shows the job name and status, the planned and
 * actual start and end times, checkpoint counts, a checkpoint completion bar with its percentage,
 * the distance and the share completed, and early, delayed and on-time visit counts. Inflater
 * creates each row binding for the base adapter, Labeler gives its filter the job name, and
 * bindItem fills the card, using parseProgress to turn the completion string into the bar's
 * integer value.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui2.BaseRecyclerAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.binding.LayRaldeViaSummaryCardItemBinding;
import welratec.trakzee.models.RaldeViaWasteSummaryItem;

public final class RaldeViaWasteSummaryAdapter extends BaseRecyclerAdapter<RaldeViaWasteSummaryItem, LayRaldeViaSummaryCardItemBinding> {
    public RaldeViaWasteSummaryAdapter() {
        super(Inflater.INSTANCE);
        addFilters(new Labeler());
    }

    /**
     * Kotlin function form of the binding's inflate, handed to the base constructor; invoke casts
     * its Object arguments and unboxes the third as a Boolean.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LayRaldeViaSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayRaldeViaSummaryCardItemBinding;", 0);
        }

        public final LayRaldeViaSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return LayRaldeViaSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }

    public static final class Labeler implements BaseRecyclerAdapter.TextExtractor<RaldeViaWasteSummaryItem> {
        Labeler() {
        }

        @Override
        public String apply(RaldeViaWasteSummaryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getJobName();
        }
    }

    @Override
    public void bindItem(LayRaldeViaSummaryCardItemBinding binding, RaldeViaWasteSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvJobName.setText(item.getJobName());
        binding.tvStatus.setText(item.getStatus());
        binding.tvPlannedStartTime.setText(item.getPlannedStartTime());
        binding.tvPlannedEndTime.setText(item.getPlannedEndTime());
        binding.tvActualStartTime.setText(item.getActualStartTime());
        binding.tvActualEndTime.setText(item.getActualEndTime());
        // String.valueOf keeps the counts away from setText(int), which would treat an int as a
        // string resource id.
        binding.tvPlannedCheckpoints.setText(String.valueOf(item.getPlannedCheckpoints()));
        binding.tvTotalCheckpoints.setText(String.valueOf(item.getTotalCheckPoints()));
        binding.tvMissedCheckpoints.setText(String.valueOf(item.getMissedCheckpoints()));
        // The completion status may be a whole or decimal number; an empty, unparseable or missing
        // value shows as zero progress. The same string is shown with a percent sign below.
        binding.progressCheckpoints.setProgress(parseProgress(item.getCheckpointsCompleteStatus()));
        binding.tvCheckpointsComplete.setText(item.getCheckpointsCompleteStatus() + "%");
        // The distance and its completed share read as one line, so 12.5 and 40 show "12.5km - "
        // followed by "40%".
        binding.tvDistance.setText(item.getDistance() + "km - ");
        binding.tvDistanceCompleted.setText(item.getDistanceCompleted() + "%");
        binding.tvEarlyVisited.setText(String.valueOf(item.getEarlyVisited()));
        binding.tvDelayVisited.setText(String.valueOf(item.getDelayVisited()));
        binding.tvOnTimeVisited.setText(String.valueOf(item.getOnTimeVisitedPoints()));
        // The bar is disabled after its value is set, so it only shows the item's progress.
        binding.progressCheckpoints.setEnabled(false);
    }

    /**
     * Trims surrounding spaces, parses as a double and truncates toward zero, so " 75.9 " gives 75
     * and "-3" gives -3. Null is checked first, and only NumberFormatException is caught.
     */
    private static int parseProgress(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

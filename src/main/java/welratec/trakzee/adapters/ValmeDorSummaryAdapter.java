/*
 * Binds per-driver rating summaries to cards: distance, running hours, violation and event counts,
 * and a numeric plus star rating. Tapping the violations text passes that row's item to the
 * listener given at construction. ValmeDorSummaryKeyProvider makes the filter match on driver
 * name.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayDriverRatingCardItemBinding;

import app.valmedor.ValmeDorSummaryListener;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ValmeDorSummaryItem;

public final class ValmeDorSummaryAdapter extends BaseRecyclerAdapter<ValmeDorSummaryItem.ValmeDorSummary, LayDriverRatingCardItemBinding> {
    /**
     * May be null; violation clicks then do nothing.
     */
    private final ValmeDorSummaryListener listener;

    public ValmeDorSummaryAdapter(ValmeDorSummaryListener listener) {
        super(ValmeDorSummaryInflater.INSTANCE);
        this.listener = listener;
        addFilters(new ValmeDorSummaryKeyProvider());
    }

    @Override
    public void bindItem(LayDriverRatingCardItemBinding vb, ValmeDorSummaryItem.ValmeDorSummary item, int position) {
        vb.tvDriverName.setText(item.getDriverName());
        // Distance and unit both come from the item and are joined with a space, for example 120
        // km.
        vb.tvDistance.setText(item.getDistance() + " " + item.getDistanceUnit());
        vb.tvRunning.setText(item.getRunning() + " " + getContext().getString(R.string.hrs));
        vb.tvViolations.setText(item.getTotalViolation() + " " + getContext().getString(R.string.violations));
        // Counts go through String.valueOf so setText gets text and not an int taken as a resource
        // id.
        vb.tvSpeeding.setText(String.valueOf(item.getNoOfSpeeding()));
        vb.tvHarshDriving.setText(String.valueOf(item.getNoOfHarshDriving()));
        vb.tvAdasEvent.setText(String.valueOf(item.getAdasEvent()));
        vb.tvDmsEvent.setText(String.valueOf(item.getDmsEvent()));
        vb.tvIdling.setText(String.valueOf(item.getNoOfIdling()));
        vb.tvRating.setText(String.valueOf(item.getRating()));
        // One rating value drives both the text and the star bar.
        vb.ratingBar.setRating(item.getRating());
        // The click handler is reset on every bind, replacing any handler left on a recycled view.
        // At click time it fetches the item from the adapter at the position captured during
        // binding.
        vb.tvViolations.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.openViolations(getItem(position));
            }
        });
    }
}

/*
 * Binds idle-summary rows to cards and appends localized unit labels to the counts and times. When
 * an item reports zero idles, the max-idle group is hidden and the bottom anchor view is pinned to
 * the parent's bottom. Otherwise that bottom constraint is cleared and the group is shown again.
 * Recycled views keep constraints applied in an earlier bind, so both branches rewrite them on
 * every bind.
 */
package welratec.trakzee.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gentrax.gentrax.R;

import app.binding.LayIdleSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.StringUtilsKt;

import kotlin.Unit;

import welratec.trakzee.models.IdleSummaryItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.constraint.ConstraintSetBuilder;
import androidx.constraintlayout.widget.ConstraintSet;

public final class IdleSummaryAdapter extends BaseRecyclerAdapter<IdleSummaryItem, LayIdleSummaryCardItemBinding> {
    public IdleSummaryAdapter() {
        super(IdleSummaryInflater.INSTANCE);
        addFilters(new IdleSummaryKeyProvider());
    }

    @Override
    public void bindItem(LayIdleSummaryCardItemBinding vb, IdleSummaryItem item, int position) {
        vb.tvVehicleNo.setText(item.getVehicleNo());
        // The count and times come from the item as text and are joined to a localized suffix with
        // a space, for example 3, a space and the idles string.
        vb.tvTotalIdles.setText(item.getTotalNoOfIdle() + " " + getContext().getString(R.string.idles));
        vb.tvTotalIdleTime.setText(item.getTotalIdleTime() + " " + getContext().getString(R.string.hrs));
        vb.tvMaxIdleTime.setText(item.getMaxIdleTime() + " " + getContext().getString(R.string.hrs));
        vb.tvMaxIdleAddress.setText(item.getMaxIdleAddress());
        // Joins start and end with a spaced dash, for example 10:00 - 10:45.
        vb.tvMaxIdleTimeRange.setText(item.getMaxIdleStartTime() + " - " + item.getMaxIdleEndTime());
        // parseInt throws NumberFormatException when the count is not a plain integer, for example
        // an empty string or 2.0.
        if (Integer.parseInt(item.getTotalNoOfIdle()) == 0) {
            vb.groupMaxIdle.setVisibility(View.GONE);
            ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
            ConstraintLayout ConstraintSummery = vb.ConstraintSummery;
            Intrinsics.checkNotNullExpressionValue(ConstraintSummery, "binding.ConstraintSummery");
            // Cloning copies the layout's current constraints, so applying the set back changes
            // only the anchor's bottom link.
            constraintSet.clone(ConstraintSummery);
            // 10dp is converted to pixels, because ConstraintSet margins are in pixels.
            constraintSet.setMargin((int) StringUtilsKt.dpToPx(10));
            int viewId = vb.bottomAnchorView.getId();
            Number margin = constraintSet.getMargin();
            Unit unitValue;
            // Anchor the view's bottom to the parent's bottom, with the margin when one is set
            if (margin != null) {
                int it = margin.intValue();
                constraintSet.connect(viewId, ConstraintLayout.LayoutParams.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.BOTTOM, it);
                unitValue = Unit.INSTANCE;
            } else {
                unitValue = null;
            }
            if (unitValue == null) {
                constraintSet.connect(viewId, ConstraintLayout.LayoutParams.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.BOTTOM);
            }
            ConstraintLayout ConstraintSummery2 = vb.ConstraintSummery;
            Intrinsics.checkNotNullExpressionValue(ConstraintSummery2, "binding.ConstraintSummery");
            constraintSet.applyTo(ConstraintSummery2);
            // Returning here keeps the non-zero path below from clearing the link that was just
            // made.
            return;
        }
        ConstraintSetBuilder constraintSet2 = new ConstraintSetBuilder();
        constraintSet2.clone(vb.ConstraintSummery);
        // Clearing the bottom link undoes any zero-idle pinning left on a recycled card.
        constraintSet2.clear(vb.bottomAnchorView.getId(), ConstraintSet.BOTTOM);
        ConstraintLayout ConstraintSummery3 = vb.ConstraintSummery;
        Intrinsics.checkNotNullExpressionValue(ConstraintSummery3, "binding.ConstraintSummery");
        constraintSet2.applyTo(ConstraintSummery3);
        // The group is made visible again because a recycled card may have had it hidden by the
        // zero-idle branch.
        vb.groupMaxIdle.setVisibility(View.VISIBLE);
    }
}

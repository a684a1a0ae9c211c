/*
 * Holds typed references to the views of the lay_widget_fleet_fuel layout, whose root is a
 * CardView, so callers reach each child without looking it up again. Both inflate overloads end in
 * bind, and bind is the only place instances are made. bind resolves every required child by
 * resource id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. When all are present it hands them to the private constructor, and it wraps the progress
 * panel in its own FleetFuelProgressBinding rather than keeping it as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class FleetFuelWidgetBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root of the layout, readable only through getRoot; bind casts whatever view it receives
     * to CardView, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The field name differs from its resource id: this one is bound to R.id.btnDateFilter, and
     * fetchButton and reportFilterButton likewise map to btnFetch and btnReportFilter.
     */
    @NonNull
    public final AppCompatTextView dateFilterButton;

    @NonNull
    public final AppCompatTextView fetchButton;

    @NonNull
    public final AppCompatTextView reportFilterButton;

    /**
     * A ConstraintLayout Group is not drawn itself but passes visibility changes on to the views
     * it references, so hiding it hides all of them together.
     */
    @NonNull
    public final Group groupLastUpdate;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final AppCompatImageView ivArrowDrain;

    @NonNull
    public final AppCompatImageView ivArrowRefill;

    @NonNull
    public final AppCompatImageView ivTotalFuelDrain;

    @NonNull
    public final AppCompatImageView ivTotalFuelRefill;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * A nested binding built from the child with id panelFleetFuelProgress; that panel's own
     * children are reached through this object, not through fields of this class.
     */
    @NonNull
    public final FleetFuelProgressBinding panelFleetFuelProgress;

    /**
     * The same object as rootView: bind fills it by casting the root, not by an id lookup, so card
     * and getRoot() always return one view.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final View panelTotalFuelDrain;

    @NonNull
    public final View panelTotalFuelRefill;

    @NonNull
    public final AppCompatTextView tvLastUpdatedDataTime;

    @NonNull
    public final AppCompatTextView tvLastUpdatedDataTimeLabel;

    @NonNull
    public final DashboardLabelTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalFuelDrainCounter;

    @NonNull
    public final DashboardLabelTextView tvTotalFuelDrainTitle;

    @NonNull
    public final AppCompatTextView tvTotalFuelDrainValue;

    @NonNull
    public final AppCompatTextView tvTotalFuelRefillCounter;

    @NonNull
    public final DashboardLabelTextView tvTotalFuelRefillTitle;

    @NonNull
    public final AppCompatTextView tvTotalFuelRefillValue;

    @NonNull
    public final AppCompatImageView viewTileSide;

    /**
     * Private, so an instance exists only after bind has found every view; each argument is stored
     * as given, which is what keeps every public field non-null.
     */
    private FleetFuelWidgetBinding(
        @NonNull CardView rootView,
        @NonNull AppCompatTextView dateFilterButton,
        @NonNull AppCompatTextView fetchButton,
        @NonNull AppCompatTextView reportFilterButton,
        @NonNull Group groupLastUpdate,
        @NonNull HorizontalScrollView horizontalScrollView,
        @NonNull AppCompatImageView ivArrowDrain,
        @NonNull AppCompatImageView ivArrowRefill,
        @NonNull AppCompatImageView ivTotalFuelDrain,
        @NonNull AppCompatImageView ivTotalFuelRefill,
        @NonNull View line1,
        @NonNull View line2,
        @NonNull FleetFuelProgressBinding panelFleetFuelProgress,
        @NonNull CardView card,
        @NonNull View panelTotalFuelDrain,
        @NonNull View panelTotalFuelRefill,
        @NonNull AppCompatTextView tvLastUpdatedDataTime,
        @NonNull AppCompatTextView tvLastUpdatedDataTimeLabel,
        @NonNull DashboardLabelTextView tvTitle,
        @NonNull AppCompatTextView tvTotalFuelDrainCounter,
        @NonNull DashboardLabelTextView tvTotalFuelDrainTitle,
        @NonNull AppCompatTextView tvTotalFuelDrainValue,
        @NonNull AppCompatTextView tvTotalFuelRefillCounter,
        @NonNull DashboardLabelTextView tvTotalFuelRefillTitle,
        @NonNull AppCompatTextView tvTotalFuelRefillValue,
        @NonNull AppCompatImageView viewTileSide
    ) {
        this.rootView = rootView;
        this.dateFilterButton = dateFilterButton;
        this.fetchButton = fetchButton;
        this.reportFilterButton = reportFilterButton;
        this.groupLastUpdate = groupLastUpdate;
        this.horizontalScrollView = horizontalScrollView;
        this.ivArrowDrain = ivArrowDrain;
        this.ivArrowRefill = ivArrowRefill;
        this.ivTotalFuelDrain = ivTotalFuelDrain;
        this.ivTotalFuelRefill = ivTotalFuelRefill;
        this.line1 = line1;
        this.line2 = line2;
        this.panelFleetFuelProgress = panelFleetFuelProgress;
        this.card = card;
        this.panelTotalFuelDrain = panelTotalFuelDrain;
        this.panelTotalFuelRefill = panelTotalFuelRefill;
        this.tvLastUpdatedDataTime = tvLastUpdatedDataTime;
        this.tvLastUpdatedDataTimeLabel = tvLastUpdatedDataTimeLabel;
        this.tvTitle = tvTitle;
        this.tvTotalFuelDrainCounter = tvTotalFuelDrainCounter;
        this.tvTotalFuelDrainTitle = tvTotalFuelDrainTitle;
        this.tvTotalFuelDrainValue = tvTotalFuelDrainValue;
        this.tvTotalFuelRefillCounter = tvTotalFuelRefillCounter;
        this.tvTotalFuelRefillTitle = tvTotalFuelRefillTitle;
        this.tvTotalFuelRefillValue = tvTotalFuelRefillValue;
        this.viewTileSide = viewTileSide;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CardView, so callers need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the root element get no parent LayoutParams, and
     * nothing is attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FleetFuelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FleetFuelWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; a non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.lay_widget_fleet_fuel, parent, false);
        // Attaching is done by hand after inflating; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout; rootView must be a CardView and must
     * contain a view for every id checked below.
     */
    @NonNull
    public static FleetFuelWidgetBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each null check breaks out of this block to the throw after it, and only a complete set
        // of views reaches the return inside it. For example, if btnDateFilter and btnFetch are
        // found but btnReportFilter is not, id still holds R.id.btnReportFilter at the break, so
        // the error names that view and no later lookup runs.
        missingId: {
            // id is assigned before each lookup. Moving a lookup without its assignment would make
            // the exception name the wrong view.
            id = R.id.btnDateFilter;
            // findChildViewById returns null when no descendant has this id. Its result is
            // assigned to the declared type unchecked, so a view with this id but of another class
            // fails with ClassCastException, not with the missing-view error.
            AppCompatTextView dateFilterButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateFilterButton == null) {
                break missingId;
            }

            id = R.id.btnFetch;
            AppCompatTextView fetchButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fetchButton == null) {
                break missingId;
            }

            id = R.id.btnReportFilter;
            AppCompatTextView reportFilterButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reportFilterButton == null) {
                break missingId;
            }

            id = R.id.groupLastUpdate;
            Group groupLastUpdate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupLastUpdate == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.ivArrowDrain;
            AppCompatImageView ivArrowDrain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDrain == null) {
                break missingId;
            }

            id = R.id.ivArrowRefill;
            AppCompatImageView ivArrowRefill = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRefill == null) {
                break missingId;
            }

            id = R.id.ivTotalFuelDrain;
            AppCompatImageView ivTotalFuelDrain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivTotalFuelDrain == null) {
                break missingId;
            }

            id = R.id.ivTotalFuelRefill;
            AppCompatImageView ivTotalFuelRefill = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivTotalFuelRefill == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.panelFleetFuelProgress;
            // This lookup is typed as a plain View because the nested binding, not this class,
            // knows the panel's children.
            View fleetFuelProgressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fleetFuelProgressView == null) {
                break missingId;
            }
            // If FleetFuelProgressBinding.bind throws, the exception propagates from here and none
            // of the lookups below run.
            FleetFuelProgressBinding panelFleetFuelProgress = FleetFuelProgressBinding.bind(fleetFuelProgressView);

            // The root cast sits between lookups. A root of the wrong class therefore fails here
            // only once every earlier view was found; a missing earlier view is reported first.
            CardView card = (CardView) rootView;

            id = R.id.panelTotalFuelDrain;
            View panelTotalFuelDrain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (panelTotalFuelDrain == null) {
                break missingId;
            }

            id = R.id.panelTotalFuelRefill;
            View panelTotalFuelRefill = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (panelTotalFuelRefill == null) {
                break missingId;
            }

            id = R.id.tvLastUpdatedDataTime;
            AppCompatTextView tvLastUpdatedDataTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdatedDataTime == null) {
                break missingId;
            }

            id = R.id.tvLastUpdatedDataTimeLabel;
            AppCompatTextView tvLastUpdatedDataTimeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdatedDataTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            DashboardLabelTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalFuelDrainCounter;
            AppCompatTextView tvTotalFuelDrainCounter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFuelDrainCounter == null) {
                break missingId;
            }

            id = R.id.tvTotalFuelDrainTitle;
            DashboardLabelTextView tvTotalFuelDrainTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFuelDrainTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalFuelDrainValue;
            AppCompatTextView tvTotalFuelDrainValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFuelDrainValue == null) {
                break missingId;
            }

            id = R.id.tvTotalFuelRefillCounter;
            AppCompatTextView tvTotalFuelRefillCounter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFuelRefillCounter == null) {
                break missingId;
            }

            id = R.id.tvTotalFuelRefillTitle;
            DashboardLabelTextView tvTotalFuelRefillTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFuelRefillTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalFuelRefillValue;
            AppCompatTextView tvTotalFuelRefillValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFuelRefillValue == null) {
                break missingId;
            }

            id = R.id.viewTileSide;
            AppCompatImageView viewTileSide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewTileSide == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; rootView is cast again for the
            // private root, while card carries the earlier cast of the same object.
            return new FleetFuelWidgetBinding((CardView) rootView, dateFilterButton, fetchButton,
                    reportFilterButton, groupLastUpdate, horizontalScrollView, ivArrowDrain,
                    ivArrowRefill, ivTotalFuelDrain, ivTotalFuelRefill, line1, line2,
                    panelFleetFuelProgress, card, panelTotalFuelDrain, panelTotalFuelRefill,
                    tvLastUpdatedDataTime, tvLastUpdatedDataTimeLabel, tvTitle,
                    tvTotalFuelDrainCounter, tvTotalFuelDrainTitle, tvTotalFuelDrainValue,
                    tvTotalFuelRefillCounter, tvTotalFuelRefillTitle, tvTotalFuelRefillValue,
                    viewTileSide);
        }
        // Only reached through a break, so id holds the failed lookup. getResourceName turns that
        // number into its package:type/entry name, which lets the message name the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds an already inflated view tree whose root is a ConstraintLayout, exposing its
 * travel-distance inputs and text views as typed fields. There is no inflate method, so the view
 * must be created elsewhere and passed to bind. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first missing one. Otherwise it builds the binding
 * through the private constructor. Three fields differ in name from the resource ids they are
 * bound to.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

public final class TravelDistanceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.ed_end_travel_distance; editStartTravelDistance is likewise bound to
     * R.id.ed_start_travel_distance.
     */
    @NonNull
    public final MaskedEditText editEndTravelDistance;

    @NonNull
    public final MaskedEditText editStartTravelDistance;

    /**
     * A ConstraintLayout Guideline is an invisible positioning anchor that other views constrain
     * against; it draws nothing.
     */
    @NonNull
    public final Guideline glZos;

    @NonNull
    public final ConstraintLayout layStartEnd;

    @NonNull
    public final ReportDetailEditText rdEtTravelDistanceLimit;

    @NonNull
    public final ReportDetailTextView rdTvValueTravelDistance;

    /**
     * Bound to the resource id R.id.view, not to an id named after the field.
     */
    @NonNull
    public final View separatorView;

    /**
     * Private, so only bind can create an instance, and only once every lookup has succeeded; this
     * is what keeps every public field non-null.
     */
    private TravelDistanceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaskedEditText editEndTravelDistance,
        @NonNull MaskedEditText editStartTravelDistance,
        @NonNull Guideline glZos,
        @NonNull ConstraintLayout layStartEnd,
        @NonNull ReportDetailEditText rdEtTravelDistanceLimit,
        @NonNull ReportDetailTextView rdTvValueTravelDistance,
        @NonNull View separatorView
    ) {
        this.rootView = rootView;
        this.editEndTravelDistance = editEndTravelDistance;
        this.editStartTravelDistance = editStartTravelDistance;
        this.glZos = glZos;
        this.layStartEnd = layStartEnd;
        this.rdEtTravelDistanceLimit = rdEtTravelDistanceLimit;
        this.rdTvValueTravelDistance = rdTvValueTravelDistance;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only way to obtain this binding. rootView must be a ConstraintLayout that contains a
     * view for each id below.
     */
    @NonNull
    public static TravelDistanceBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is reassigned before each lookup, so at a break it holds the id that was not found.
        // With both edit fields and gl_zos present but lay_start_end absent, the message names
        // lay_start_end.
        missingId: {
            id = R.id.ed_end_travel_distance;
            // The result is cast unchecked to MaskedEditText, so a view of another class with this
            // id throws ClassCastException rather than the missing-view error.
            MaskedEditText editEndTravelDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editEndTravelDistance == null) {
                break missingId;
            }

            id = R.id.ed_start_travel_distance;
            MaskedEditText editStartTravelDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editStartTravelDistance == null) {
                break missingId;
            }

            id = R.id.gl_zos;
            Guideline glZos = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (glZos == null) {
                break missingId;
            }

            id = R.id.lay_start_end;
            ConstraintLayout layStartEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layStartEnd == null) {
                break missingId;
            }

            id = R.id.rdEtTravelDistanceLimit;
            ReportDetailEditText rdEtTravelDistanceLimit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rdEtTravelDistanceLimit == null) {
                break missingId;
            }

            id = R.id.rdTvValueTravelDistance;
            ReportDetailTextView rdTvValueTravelDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rdTvValueTravelDistance == null) {
                break missingId;
            }

            id = R.id.view;
            // Typed as plain View, so any view class with this id is accepted.
            View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The root is cast here, after all lookups; a root of another class throws
            // ClassCastException only when every child was found.
            return new TravelDistanceBinding((ConstraintLayout) rootView, editEndTravelDistance,
                    editStartTravelDistance, glZos, layStartEnd, rdEtTravelDistanceLimit,
                    rdTvValueTravelDistance, separatorView);
        }
        // getResourceName converts the failing numeric id into its package:type/entry name so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the image, the no-data panel and the RecyclerView in the
 * lay_tooltip_fuel_price_widget layout, whose root is a ConstraintLayout. inflate builds and
 * optionally attaches the tree, then calls bind. bind finds each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

public final class TooltipFuelPriceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RelativeLayout panelFuelNoData;

    @NonNull
    public final RecyclerView rvFuelPrice;

    private TooltipFuelPriceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageView,
        @NonNull RelativeLayout panelFuelNoData,
        @NonNull RecyclerView rvFuelPrice
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.panelFuelNoData = panelFuelNoData;
        this.rvFuelPrice = rvFuelPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipFuelPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent nothing is attached, and the root gets no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipFuelPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root itself is returned for bind. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.lay_tooltip_fuel_price_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipFuelPriceBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // A failed lookup breaks out of this block with id still holding that lookup's id; for
        // example, a missing rvFuelPrice is reported only after imageView and panelFuelNoData were
        // found.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.panelFuelNoData;
            RelativeLayout panelFuelNoData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (panelFuelNoData == null) {
                break missingId;
            }

            id = R.id.rvFuelPrice;
            RecyclerView rvFuelPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvFuelPrice == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another class throws
            // ClassCastException even when all three children exist.
            return new TooltipFuelPriceBinding((ConstraintLayout) rootView, imageView,
                    panelFuelNoData, rvFuelPrice);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

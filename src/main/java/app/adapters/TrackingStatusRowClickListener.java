/*
 * Handles a LiveTrackingStatusFilterAdapter row click by toggling the row's radio button, which
 * triggers that adapter's radio listener and so selects the row's status. invoke adapts the
 * handler to a one-argument function returning Unit.
 */
package app.adapters;

import android.view.View;

import app.binding.FilterRadioTrackingStatusBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TrackingStatusRowClickListener extends Lambda implements Function1 {
    final FilterRadioTrackingStatusBinding binding;

    TrackingStatusRowClickListener(FilterRadioTrackingStatusBinding filterRadioTrackingStatusBinding) {
        super(1);
        binding = filterRadioTrackingStatusBinding;
    }

    public final void onRowClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        binding.radioButton.setChecked(!binding.radioButton.isChecked());
    }

    @Override
    public Object invoke(Object p1) {
        onRowClick((View) p1);
        return Unit.INSTANCE;
    }
}

/*
 * Binds job status entries to rows that show a label, a count with its rounded percentage, and an
 * icon, with the count text and the icon tinted in the entry's color.
 */
package app.adapters;

import android.graphics.Color;

import app.binding.LayWidgetJobStatusItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.JobStatusItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class JobStatusAdapter
        extends BaseRecyclerAdapter<JobStatusItem.Data, LayWidgetJobStatusItemBinding> {

    public JobStatusAdapter() {
        super(JobStatusBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(LayWidgetJobStatusItemBinding binding, JobStatusItem.Data item,
            int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.label.setText(item.getLabel());
        // For count 12 and percentage 33.5 the text is "12 (34%) ", because roundToInt rounds
        // halves up; the trailing space is part of the text.
        binding.count.setText(item.getCount() + " ("
                + MathKt.roundToInt(item.getPercentage()) + "%) ");

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // entry's color must be a valid color string.
        binding.count.setTextColor(Color.parseColor(item.getColor()));
        binding.icon.setColorFilter(Color.parseColor(item.getColor()));
    }
}

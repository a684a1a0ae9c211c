/*
 * Lists tooltip widgets as labelled checkboxes whose ticks are written straight into each
 * TooltipWidget. Every user toggle also flags the TooltipViewModel as initialized. setWidgets
 * swaps in a new list and rebinds everything, and each holder reads its widget from that list by
 * its bound position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TooltipItemBinding;

import java.util.ArrayList;

import singlevehicle.TooltipViewModel;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TooltipWidget;

public final class TooltipWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so flags the checkboxes set on the models
     * are visible through the list that was passed in.
     */
    private ArrayList<TooltipWidget> widgets;
    private final Context context;
    private final TooltipViewModel tooltipViewModel;

    public TooltipWidgetAdapter(@NonNull Context context, @NonNull TooltipViewModel mTooltipViewModel) {
        widgets = new ArrayList<>();
        this.context = context;
        this.tooltipViewModel = mTooltipViewModel;
    }

    public final void setWidgets(ArrayList<TooltipWidget> alWidgetArrangementItem) {
        this.widgets = alWidgetArrangementItem;
        notifyDataSetChanged();
    }

    public final TooltipViewModel getTooltipViewModel() {
        return tooltipViewModel;
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TooltipViewHolder viewHolder = (TooltipViewHolder) holder;
        viewHolder.bind();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TooltipItemBinding binding = TooltipItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TooltipViewHolder(binding);
    }

    public final class TooltipViewHolder extends RecyclerView.ViewHolder {

        private final TooltipItemBinding binding;

        public TooltipViewHolder(TooltipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            // The holder's adapter position indexes the same list that getItemCount reports, so
            // rows and widgets stay aligned after setWidgets.
            final TooltipWidget widgetArrangementItem = widgets.get(getBindingAdapterPosition());

            binding.cbWidget.setText(ExtraUtils.Companion.getLabel("2032", widgetArrangementItem.getWidgetName()));
            binding.cbWidget.setOnCheckedChangeListener(null);
            binding.cbWidget.setChecked(widgetArrangementItem.isCheck());

            // The previous listener is cleared before setChecked and the new one installed after,
            // so binding does not report a change.
            binding.cbWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // widgets 1 and 100 always stay selected
                if (widgetArrangementItem.getWidgetId() == 1 || widgetArrangementItem.getWidgetId() == 100) {
                    // Unticking one of these re-enters this listener once with true, which reaches
                    // this same branch and leaves the box checked, so isChecked is ignored for
                    // these two widgets.
                    buttonView.setChecked(true);
                    widgetArrangementItem.setCheck(true);
                } else
                    widgetArrangementItem.setCheck(isChecked);
                // Set for every toggle, including one that was reverted above.
                getTooltipViewModel().setInitialized(true);
            });
        }
    }
}

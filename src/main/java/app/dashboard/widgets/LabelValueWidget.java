/*
 * Fills a dashboard card with a header, a main value with its unit, an optional extra value and up
 * to three label/value rows, all from the first entry of a WidgetBean. The loading panel shows
 * from construction until setData, retry taps go to the owner's onRetryClick, and filter taps
 * return filterIndex through an IndexCallback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.base.RetryFrameLayout;
import app.binding.WidgetBinding;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.LabelsKeyValue;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

import app.vehicle.map.IndexCallback;

public final class LabelValueWidget extends RetryFrameLayout {

    private final WidgetBinding binding;
    /**
     * The last bean from setData or setWidgetData; setData reads its first entry.
     */
    private WidgetBean widgetData;
    private IndexCallback filterCallback;
    /**
     * Used for the icon tint and sent on filter taps; it is 0 until setFilter runs.
     */
    private int filterIndex;

    /**
     * Inflates the card, shows the loading panel and wires the retry and filter buttons;
     * filterCallback is still null here.
     */
    public LabelValueWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        showLoading();


        binding.layLoading.btnRetry.setOnClickListener(view -> {
            binding.layLoading.layError.setVisibility(GONE);
            binding.layLoading.progressLoading.setVisibility(VISIBLE);
            if (getOnRetryClick() != null) {
                getOnRetryClick().invoke();
            }
        });
        binding.btnFilter.setOnClickListener(view -> {
            if (filterCallback != null) {
                filterCallback.onIndexChanged(filterIndex);
            }
        });
    }

    /**
     * Chains to the attribute constructor and then stores the callback that filter taps use.
     */
    public LabelValueWidget(Context context, IndexCallback filterCallback) {
        this(context, (AttributeSet) null);
        this.filterCallback = filterCallback;
    }

    public WidgetBinding getBinding() {
        return binding;
    }

    public WidgetBean getWidgetData() {
        return widgetData;
    }

    public void hideLoading() {
        binding.layLoading.getRoot().setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.layLoading.getRoot().setVisibility(View.VISIBLE);
    }

    public void setFilter(int filterIndex, String selectedFilterValue, boolean isFilterVisible) {
        this.filterIndex = filterIndex;
        binding.btnFilter.setVisibility(View.GONE);
        if (isFilterVisible) {
            binding.btnFilter.setVisibility(View.VISIBLE);
            binding.btnFilter.setText(selectedFilterValue);
        }
    }

    /**
     * Hides loading before parsing, so a failure below leaves the card shown with whatever texts
     * it already had.
     */
    public void setData(WidgetBean widgetBean) {
        hideLoading();
        this.widgetData = widgetBean;
        binding.tvHeader.setText(ExtraUtils.Companion.translateLabel("3015",widgetBean.getWidgetHeader()));
        binding.ivIcon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), filterIndex));
        try {
            if (!widgetBean.getWidgetData().isEmpty()) {
               WidgetData data = widgetData.getWidgetData().get(0);
               ArrayList<LabelsKeyValue> labelsKeyValue = data.getLabelsKeyValue();
                // Rows past the third are ignored, and rows without data are cleared.
                if (labelsKeyValue.size() > 2) {
                    setLabelAndValue(binding.tvLabelOne, ExtraUtils.Companion.translateLabel("3015",labelsKeyValue.get(0).getKey()), binding.tvValueOne, labelsKeyValue.get(0).getValue());
                    setLabelAndValue(binding.tvLabelTwo, ExtraUtils.Companion.translateLabel("3015",labelsKeyValue.get(1).getKey()), binding.tvValueTwo, labelsKeyValue.get(1).getValue());
                    setLabelAndValue(binding.tvLabelThree, ExtraUtils.Companion.translateLabel("3015",labelsKeyValue.get(2).getKey()), binding.tvValueThree, labelsKeyValue.get(2).getValue());
                } else if (labelsKeyValue.size() > 1) {
                    setLabelAndValue(binding.tvLabelOne, ExtraUtils.Companion.translateLabel("3015",labelsKeyValue.get(0).getKey()), binding.tvValueOne, labelsKeyValue.get(0).getValue());
                    setLabelAndValue(binding.tvLabelTwo, ExtraUtils.Companion.translateLabel("3015",labelsKeyValue.get(1).getKey()), binding.tvValueTwo, labelsKeyValue.get(1).getValue());
                    setLabelAndValue(binding.tvLabelThree, "", binding.tvValueThree, "");
                } else {
                    if (!labelsKeyValue.isEmpty()) {
                        setLabelAndValue(binding.tvLabelOne, ExtraUtils.Companion.translateLabel("3015",labelsKeyValue.get(0).getKey()), binding.tvValueOne, labelsKeyValue.get(0).getValue());
                    } else {
                        setLabelAndValue(binding.tvLabelOne, "", binding.tvValueOne, "");
                    }
                    setLabelAndValue(binding.tvLabelTwo, "", binding.tvValueTwo, "");
                    setLabelAndValue(binding.tvLabelThree, "", binding.tvValueThree, "");
                }

                // Value and unit are joined with one space, so 12 and "L" show as "12 L".
                binding.tvValue.setText(data.getValue() + " " + data.getUnit());
                // With no extra values, the previous extra text stays on screen.
                if (!data.getExtraValue().isEmpty()) {
                    binding.tvExtraValue.setText(data.getExtraValue().get(0));
                }
            }
            // Sets the filter tap handler again, with the same behaviour: filterIndex goes to
            // filterCallback.
            binding.btnFilter.setOnClickListener(view -> {
                if (filterCallback != null) {
                    filterCallback.onIndexChanged(filterIndex);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bean without updating any view.
     */
    public void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }

    private void setLabelAndValue(AppCompatTextView tvLabel, String label, AppCompatTextView tvValue, String value) {
        tvLabel.setText(label);
        tvValue.setText(value);
    }
}

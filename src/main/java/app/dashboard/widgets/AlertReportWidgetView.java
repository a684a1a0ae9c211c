/*
 * Shows a two-panel summary widget with a date filter button and an Alert/Report selector, filling
 * the panels from the first two data entries. The constructor wires every click handler.
 * setFilterValue and setFilterSpinner must then store the filter index and the selected selector
 * entry, because the date button reports selectedFilterId and the selector dialog opens only once
 * selectedSpinnerItem exists. Choosing alert in the dialog calls onFetch at once, while choosing
 * report reveals the fetch button, whose click stamps the current time and then calls onFetch.
 * setData hides the progress panel and fills the panels.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.analytics.Analytics;
import app.base.WidgetFrameLayout;
import app.binding.FleetFuelWidgetBinding;
import app.ui2.SensorSelectionDialog;
import app.vehicle.map.IndexCallback;
import app.vehicle.map.StringPairCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

/**
 * Handles both Alert and Report widgets
 */
public final class AlertReportWidgetView extends WidgetFrameLayout {
    /**
     * Companion holds no members; it is one shared instance with a private constructor.
     */
    public static final Companion companion = new Companion();
    private final FleetFuelWidgetBinding binding;
    /**
     * Fixed choices for the selector dialog: id "0" for alert and id "1" for report, added once in
     * the constructor.
     */
    private ArrayList<SpinnerItem> spinnerItems;
    /**
     * Date-filter index set by setFilterValue or setFilterSpinner. It is passed back through
     * filterSelectionCallback and as the first argument to onFetch, and is 0 until either method
     * runs.
     */
    private int selectedFilterId;
    /**
     * Currently chosen selector entry. It is null until setFilterSpinner runs; while null the
     * selector dialog does not open and a fetch sends 0.
     */
    private SpinnerItem selectedSpinnerItem;
    private SensorSelectionDialog filterDialog;
    /**
     * Set only by the two-argument constructor; with the AttributeSet constructor it stays null
     * and date-button clicks do nothing.
     */
    private IndexCallback filterSelectionCallback;

    public AlertReportWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate gets no parent here, so the root is attached explicitly by addView below.
        binding = FleetFuelWidgetBinding.inflate(LayoutInflater.from(context));
        spinnerItems = new ArrayList<>();
        addView(binding.getRoot());
        // Initialize widget with loading state
        showLoading();

        // Retry swaps the error view for the spinner before asking the owner to reload, so loading
        // shows while the request runs.
        binding.panelFleetFuelProgress.retryButton.setOnClickListener(view -> {
            binding.panelFleetFuelProgress.errorView.setVisibility(View.GONE);
            binding.panelFleetFuelProgress.progressBar.setVisibility(View.VISIBLE);
            Function1<Integer, Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                // The fixed value 13 is passed to the retry listener as it is.
                onRetryClick.invoke(13);
            }
        });

        // Opening the date filter is left to the owner, which receives the current filter index
        // and is expected to call setFilterValue with the new choice.
        binding.dateFilterButton.setOnClickListener(view -> {
            if (filterSelectionCallback != null) {
                filterSelectionCallback.onIndexChanged(selectedFilterId);
            }
        });
        filterDialog = new SensorSelectionDialog(context, R.style.FullScreenDialogFilter);
        spinnerItems.add(new SpinnerItem("0", context.getString(R.string.alert)));
        spinnerItems.add(new SpinnerItem("1", context.getString(R.string.report)));
        // The dialog marks the stored entry's id as preselected, and it opens only after
        // setFilterSpinner has created that entry.
        binding.reportFilterButton.setOnClickListener(view -> {
            String title = context.getString(R.string.filter);
            filterDialog.setTitle(title);
            if (selectedSpinnerItem != null) {
                filterDialog.setSpinnerItems(spinnerItems, selectedSpinnerItem.getSpinnerId());
                filterDialog.show();
            }
        });
        filterDialog.setIntegration(new StringPairCallback() {
            @Override
            public void onStringPairResult(String checkId, String checkName) {
                // Picking the entry that is already selected is ignored, so confirming the same
                // choice again triggers no fetch and no visibility change.
                if (!java.util.Objects.equals(checkId, selectedSpinnerItem != null ? selectedSpinnerItem.getSpinnerId() : null)) {
                    if (selectedSpinnerItem != null) {
                        selectedSpinnerItem.setSpinnerId(checkId);
                    }
                    if (selectedSpinnerItem != null) {
                        selectedSpinnerItem.setSpinnerText(checkName);
                    }
                    binding.reportFilterButton.setText(checkName);
                    // Any change hides the last-update line, since the shown timestamp no longer
                    // matches the new choice.
                    View groupLastUpdate = binding.groupLastUpdate;
                    groupLastUpdate.setVisibility(View.GONE);

                    // Example: choosing "0" (alert) calls onFetch(selectedFilterId, 0) at once and
                    // hides the fetch button. Choosing "1" (report) fetches nothing and shows the
                    // fetch button so the user starts the fetch. parseInt is applied, so checkId
                    // must be numeric.
                    if (Integer.parseInt(checkId) != 1) {
                        Function2<Integer, Integer, Unit> onFetch = getOnFetch();
                        if (onFetch != null) {
                            onFetch.invoke(selectedFilterId, Integer.parseInt(checkId));
                        }
                        binding.fetchButton.setVisibility(View.GONE);
                    } else {
                        binding.fetchButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Manual fetch for report mode: it records the current time as the last update, then calls
        // onFetch with the filter index and the selector id.
        binding.fetchButton.setOnClickListener(view -> {
            View groupLastUpdate = binding.groupLastUpdate;
            groupLastUpdate.setVisibility(View.VISIBLE);
            binding.tvLastUpdatedDataTime.setText(DateRangeHelper.INSTANCE.formatDateTime(context, Calendar.getInstance().getTimeInMillis()));
            Function2<Integer, Integer, Unit> onFetch = getOnFetch();
            if (onFetch != null) {
                Integer num = selectedFilterId;
                String spinnerId;
                spinnerId = selectedSpinnerItem != null ? selectedSpinnerItem.getSpinnerId() : null;
                // With no selector entry yet, the fetch falls back to id 0.
                if (spinnerId == null) {
                    spinnerId = "0";
                }
                onFetch.invoke(num, Integer.parseInt(spinnerId));
            }
        });
    }

    public AlertReportWidgetView(Context context, IndexCallback openFilterSelectionCallback) {
        this(context, (AttributeSet) null);
        filterSelectionCallback = openFilterSelectionCallback;
    }

    public void hideLoading() {
        binding.panelFleetFuelProgress.getRoot().setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.panelFleetFuelProgress.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the date button first so it stays hidden unless arrowVisible is true; when visible it
     * is labelled with selectedFilterValue.
     */
    public void setFilterValue(int selectedFilterId, String selectedFilterValue, boolean arrowVisible) {
        this.selectedFilterId = selectedFilterId;
        binding.dateFilterButton.setVisibility(View.GONE);
        if (arrowVisible) {
            binding.dateFilterButton.setVisibility(View.VISIBLE);
            binding.dateFilterButton.setText(selectedFilterValue);
        }
    }

    /**
     * Seeds the selector: selectedFilterValue becomes both the selector button label and the entry
     * text, and the fetch button appears only when arrowVisible is true. This must run before the
     * selector dialog can open.
     */
    public final void setFilterSpinner(int selectedFilterId, String selectedFilterValue, boolean arrowVisible, int selectedSpinnerId) {
        this.selectedFilterId = selectedFilterId;
        binding.fetchButton.setVisibility(View.GONE);
        binding.reportFilterButton.setText(selectedFilterValue);
        this.selectedSpinnerItem = new SpinnerItem(String.valueOf(selectedSpinnerId), selectedFilterValue);
        if (arrowVisible) {
            binding.fetchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(WidgetBean widgetData) {
        // Stores the bean before the views are filled.
        setWidgetData(widgetData);
        hideLoading();

        binding.tvTitle.setText(widgetData.getWidgetHeader());

        // Only entries 0 and 1 are shown; any further entries are ignored, and a missing entry
        // leaves that panel's previous text.
        for (int i = 0; i < widgetData.getWidgetData().size(); i++) {
            WidgetData item = widgetData.getWidgetData().get(i);
            switch (i) {
                case 0:
                    // Labels are translated one by one and joined with spaces; an empty label list
                    // keeps the existing title.
                    if (!item.getLabels().isEmpty()) {
                        ArrayList<String> labels = new ArrayList<>();
                        for (String label : item.getLabels()) {
                            labels.add(ExtraUtils.Companion.translateLabel("3015", label));
                        }
                        binding.tvTotalFuelRefillTitle.setText(TextUtils.join(" ", labels));
                    }
                    // Shows value and unit separated by a space, e.g. value "40" and unit "L" give
                    // "40 L".
                    binding.tvTotalFuelRefillValue.setText(item.getValue() + " " + item.getUnit());
                    // Only the first extra value is shown, as the counter.
                    if (item.getExtraValue().size() > 0) {
                        binding.tvTotalFuelRefillCounter.setText(item.getExtraValue().get(0));
                    }
                    // The listener captures this entry, so each tap opens the detail table of the
                    // entry it was bound with and logs an analytics event.
                    binding.panelTotalFuelRefill.setOnClickListener(view -> {
                        ExtraUtils.Companion.openTableDashboard(getContext(), item.getTable(), item.getValue());
                        Analytics.Companion.logEvent(getContext(), "dashboard_fleet_fuel", "dashboard_widget_detail");
                    });
                    break;

                // Same binding as entry 0, applied to the second panel.
                case 1:
                    if (!item.getLabels().isEmpty()) {
                        ArrayList<String> labels = new ArrayList<>();
                        for (String label : item.getLabels()) {
                            labels.add(ExtraUtils.Companion.translateLabel("3015", label));
                        }
                        binding.tvTotalFuelDrainTitle.setText(TextUtils.join(" ", labels));
                    }
                    binding.tvTotalFuelDrainValue.setText(item.getValue() + " " + item.getUnit());
                    if (item.getExtraValue().size() > 0) {
                        binding.tvTotalFuelDrainCounter.setText(item.getExtraValue().get(0));
                    }
                    binding.panelTotalFuelDrain.setOnClickListener(view -> {
                        ExtraUtils.Companion.openTableDashboard(getContext(), item.getTable(), item.getValue());
                        Analytics.Companion.logEvent(getContext(), "dashboard_fleet_fuel", "dashboard_widget_detail");
                    });
                    break;
            }

        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

/*
 * Shows a ranked list widget built from a bean's table, with a date filter button and a progress
 * layer that supports retry. bindTableData hides the progress layer, sets the title and icon
 * colour, and copies up to two column headers. It then reads the first seven rows: column 0 gives
 * the name and column 1, parsed as a float, gives the value. The sum of those values becomes the
 * adapter's maximum, and the view-more panel opens either the bean's read-more table or the table
 * itself. bindTableDataDefault substitutes a default widget id before binding.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.adapters.MoreObjectAlertAdapter;
import app.base.RetryFrameLayout;
import app.binding.AdasDmsWidgetBinding;
import app.vehicle.map.IndexCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.models.WidgetBean;

/**
 * Implementation of a table widget view
 */
public final class TableWidgetView extends RetryFrameLayout {
    /**
     * Companion holds no members; it is one shared instance with a private constructor.
     */
    public static final Companion companion = new Companion();
    private final AdasDmsWidgetBinding binding;
    /**
     * Set only by the two-argument constructor; otherwise date-button clicks do nothing.
     */
    private IndexCallback filterSelectionCallback;
    private int selectedFilterId;
    private WidgetBean widgetData;

    public TableWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // Tapping anywhere on the progress layer invokes the retry listener, if one is set.
        binding.layoutProgress.getRoot().setOnClickListener(view -> {
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });

        binding.dateFilterButton.setOnClickListener(view -> {
            if (filterSelectionCallback != null) {
                filterSelectionCallback.onIndexChanged(selectedFilterId);
            }
        });
    }
    public TableWidgetView(Context context, IndexCallback openFilterSelectionCallback) {
        this(context, (AttributeSet) null);
        filterSelectionCallback = openFilterSelectionCallback;

    }
    public void hideLoading() {
        binding.layoutProgress.getRoot().setVisibility(View.GONE);
    }
    /**
     * When bit 2 of defaultsMask is set, widgetId is replaced by 18: mask 2 or 3 binds with 18,
     * while mask 1 keeps the given id. marker is not used.
     */
    public static void bindTableDataDefault(TableWidgetView tableWidgetView, WidgetBean widgetBean, int widgetId, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            widgetId = 18;
        }
        tableWidgetView.bindTableData(widgetBean, widgetId);
    }

    /**
     * Bind data to table view
     */
    public final void bindTableData(WidgetBean widgetBean, int widgetId) {
        hideLoading();

        // Set widget data reference
        this.widgetData = widgetBean;

        // Set title
        binding.tvTitle.setText(widgetBean.getWidgetHeader());

        // Set widget icon
        binding.ivWidgetIcon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(),widgetId));

        if (widgetBean.getTable() != null) {
            // Only the first two headers are shown and extra headers are skipped; with a single
            // header, the second header keeps its previous text.
            for (int i = 0; i < widgetBean.getTable().getColumnHeader().size(); i++) {
                TextView textView;
                if (i != 0) {
                    if (i != 1) {
                        continue;
                    }
                    textView = binding.tvSecondHeader;
                } else {
                    textView = binding.tvFirstHeader;
                }
                textView.setText(widgetBean.getTable().getColumnHeader().get(i));
            }
        }
        // Update list or show no data message
        Table table = widgetBean.getTable();
        if (table != null) {
            try {
                // Set up list layout
                MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
                adapter.setDrawableKey(widgetId);
                binding.rvItems.setAdapter(adapter);

                // Prepare list data
                ArrayList<MoreObjectAlertItem> moreObjectAlertItemList = new ArrayList<>();
                double total = 0.0;
                // First pass: sums column 1 of rows 0 to 6 so the adapter has its maximum before
                // the items arrive, e.g. values "4", "6" and "0" give 10. A non-numeric value
                // throws and ends in the catch block.
                for (int i = 0; i < table.getTableData().size(); i++) {
                    if (i <= 6) {
                        for (int j = 0; j < table.getTableData().get(i).size(); j++) {
                            if (j == 1) {
                                float value = Float.parseFloat(table.getTableData().get(i).get(j).getValue());
                                total += (double) value;
                            }
                        }
                    }
                }
               adapter.setMaxValue(total);
                // Holds the last positive value seen among the shown rows; it stays 0 only when
                // none of them is above zero.
                float lastPositiveValue = 0.0f;
                for (int i = 0; i < table.getTableData().size(); i++) {
                    if (i <= 6) {
                        MoreObjectAlertItem moreObjectAlertItem = new MoreObjectAlertItem(null, 0.0f, 3, null);
                        for (int j = 0; j < table.getTableData().get(i).size(); j++) {
                            // Column 0 names the row and column 1 holds its value; any further
                            // columns are ignored.
                            if (j != 0) {
                                if (j == 1) {
                                    moreObjectAlertItem.setValue(Float.parseFloat(table.getTableData().get(i).get(j).getValue()));
                                    if (Float.parseFloat(table.getTableData().get(i).get(j).getValue()) > 0.0f) {
                                        lastPositiveValue = Float.parseFloat(table.getTableData().get(i).get(j).getValue());
                                    }
                                }
                            } else {
                                // For widget 19 the name is translated and written back into the
                                // table cell, so the bean's own table changes and the view-more
                                // screen also sees the translated text.
                                if (widgetId == 19) {
                                    table.getTableData().get(i).get(j).setValue(
                                            ExtraUtils.Companion.translateLabel("3015", table.getTableData().get(i).get(j).getValue()));
                                }
                                moreObjectAlertItem.setVehicleName(table.getTableData().get(i).get(j).getValue());
                            }
                        }
                        moreObjectAlertItemList.add(moreObjectAlertItem);
                    }
                }
                adapter.replaceItems(new java.util.ArrayList<>(moreObjectAlertItemList));

                // Display data status
                binding.tvNoData.setVisibility(lastPositiveValue == 0.0f ? View.VISIBLE : View.GONE);

                // View more is hidden for seven rows or fewer, except that widget 19 always shows
                // it; 9 rows show it for any id.
                if (table.getTableData().size() <= 7 && widgetId != 19) {
                    binding.groupViewMore.setVisibility(View.GONE);
                    binding.panelViewMore.setOnClickListener(null);
                } else {
                    binding.groupViewMore.setVisibility(View.VISIBLE);
                    binding.panelViewMore.setOnClickListener(view -> {
                        Table readMoreTable;
                        // Uses the bean's read-more table when present, otherwise this table; the
                        // row count is passed as text.
                        TableData readMore = widgetBean.getReadMore();
                        if (!(readMore == null || (readMoreTable = readMore.getTable()) == null)) {
                            ExtraUtils.Companion.openTableDashboard(getContext(), readMoreTable, String.valueOf(readMoreTable.getTableData().size()));
                        } else {
                            ExtraUtils.Companion.openTableDashboard(getContext(), table, String.valueOf(table.getTableData().size()));
                        }
                    });
                }
            } catch (Exception e) {
                // A failure such as an unparseable value shows the no-data text and hides view
                // more; if it happens before replaceItems, the new adapter never receives the
                // rows.
                e.printStackTrace();
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.groupViewMore.setVisibility(View.GONE);
                binding.panelViewMore.setOnClickListener(null);
            }
        } else {
            // Without a table, the list is detached and only the no-data text shows.
            binding.rvItems.setAdapter(null);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.groupViewMore.setVisibility(View.GONE);
            binding.panelViewMore.setOnClickListener(null);
        }
    }
    public final AdasDmsWidgetBinding getBinding() {
        return binding;
    }

    public final WidgetBean getWidgetData() {
        return widgetData;
    }

    public void showLoading() {
        binding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the date button unless arrowVisible is true, and then labels it with
     * selectedFilterValue.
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
     * Replaces the stored bean without rebinding the views.
     */
    public final void setWidgetData(WidgetBean widgetBean) {
        widgetData = widgetBean;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}

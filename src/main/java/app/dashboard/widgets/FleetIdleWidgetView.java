/*
 * Shows a fleet idle summary card with up to two label-and-value rows, a header, notes and a note
 * caption, covered by a loading and retry panel until data arrives. The constructors inflate the
 * binding, show the panel and wire the retry and filter clicks. The IndexCallback constructor also
 * stores the callback that the filter button reports selectedIndex to. setData fills the card from
 * a WidgetBean inside a try block that prints any exception and leaves the rest of the card as it
 * was. Clicking the card opens a table dashboard for one entry and records an analytics event.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.analytics.Analytics;

import app.base.WidgetFrameLayout;

import app.binding.DashboardFleetIdleBinding;

import app.vehicle.map.IndexCallback;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FleetIdleWidgetView extends WidgetFrameLayout {

    /**
     * Single shared instance, built through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    private final DashboardFleetIdleBinding binding;
    /**
     * Set only by the IndexCallback constructor. The plain constructors leave it null, and filter
     * clicks then do nothing.
     */
    private IndexCallback filterSelectionCallback;
    /**
     * Written by setSelectedFilter and reported when the filter button is clicked.
     */
    private int selectedIndex;

    public FleetIdleWidgetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        DashboardFleetIdleBinding inflatedBinding = DashboardFleetIdleBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context))");
        this.binding = inflatedBinding;

        addView(inflatedBinding.getRoot());
        // The loading panel stays visible until setData calls hideLoading.
        showLoading();

        final FleetIdleWidgetView widget = this;
        inflatedBinding.loadingState.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FleetIdleWidgetView.onRetryClicked(widget, view);
            }
        });
        inflatedBinding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FleetIdleWidgetView.onFilterButtonClicked(widget, view);
            }
        });

    }

    // Default-argument bridge: bit 2 of the mask means attrs was left out.
    public FleetIdleWidgetView(final Context context, final AttributeSet attrs, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public FleetIdleWidgetView(final Context context, final  IndexCallback openFilterSelectionCallback) {
        // Through the bridge, mask 2 replaces attrs with null. The callback is stored only after
        // that whole construction, including listener setup, has run.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openFilterSelectionCallback, "openFilterSelectionCallback");

        this.filterSelectionCallback = openFilterSelectionCallback;
    }

    /**
     * Hides the error panel and shows the progress indicator. It then passes the fixed value 3 to
     * the base layout's retry callback, if one is set.
     */
    private static final void onRetryClicked(FleetIdleWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        widget.binding.loadingState.errorPanel.setVisibility(View.GONE);
        widget.binding.loadingState.progressIndicator.setVisibility(View.VISIBLE);
        Function1<Integer,Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke(Integer.valueOf(3));
        }
    }

    private static final void onFilterButtonClicked(FleetIdleWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        IndexCallback indexCallback = widget.filterSelectionCallback;
        if (indexCallback != null) {
            indexCallback.onIndexChanged(widget.selectedIndex);
        }
    }

    /**
     * Reads entry index from the bean captured at bind time, so the table and value opened belong
     * to that entry. The analytics event is tracked after the dashboard is opened.
     */
    private static final void onWidgetDetailClicked(FleetIdleWidgetView widget, WidgetBean widgetBean, int index, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Intrinsics.checkNotNullParameter(widgetBean, "$widgetBean");

        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = widget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        helpers.openTableDashboard(context, widgetBean.getWidgetData().get(index).getTable(), widgetBean.getWidgetData().get(index).getValue());
        Analytics.Companion companion = Analytics.companion;
        Context context2 = widget.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        companion.track(context2, "dashboard_fleet_idle", "dashboard_widget_detail");
    }

    public void hideLoading() {
        this.binding.loadingState.getRoot().setVisibility(View.GONE);
    }

    public void showLoading() {
        this.binding.loadingState.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Stores index for the filter listener, then hides the button. The button is shown with the
     * new text only when shouldShowFilterButton is true.
     */
    public void setSelectedFilter(int index, String selectedFilterValue, boolean shouldShowFilterButton) {
        Intrinsics.checkNotNullParameter(selectedFilterValue, "selectedFilterValue");
        selectedIndex = index;
        binding.filterButton.setVisibility(View.GONE);
        if (shouldShowFilterButton) {
            binding.filterButton.setVisibility(View.VISIBLE);
            binding.filterButton.setText(selectedFilterValue);
        }
    }

    @Override
    public void setData(final WidgetBean widgetBean) {
        Intrinsics.checkNotNullParameter(widgetBean, "widgetBean");

        // The bean is stored and the loading panel hidden before the try block, so both happen
        // even if binding the views throws.
        setWidgetData(widgetBean);
        hideLoading();
        try {
            final int layoutDirection = binding.container.getContext().getResources().getConfiguration().getLayoutDirection();
            // In a right-to-left layout the separator goes before the translated word (" :" +
            // note); otherwise it goes after it (note + ": ").
            binding.noteLabel.setText(layoutDirection == View.LAYOUT_DIRECTION_RTL ? " :" + ExtraUtils.Companion.translateLabel("3015", "note") : ExtraUtils.Companion.translateLabel("3015", "note") + ": ");

            // With no entries, only the note caption changes; the header, notes, rows and click
            // listener keep their earlier values.
            if (!widgetBean.getWidgetData().isEmpty()) {
                binding.headerText.setText(widgetBean.getWidgetHeader());
                // Empty notes leave the previous notes text in place.
                if (widgetBean.getNotes().length() > 0) {
                    binding.notesText.setText(widgetBean.getNotes());
                }

                int size = widgetBean.getWidgetData().size();
                for (int index = 0; index < size; index++) {
                    // Entry 0 fills the first row and entry 1 the second. Entries from index 2 on
                    // fill nothing, but they still reach the listener below.
                    if (index != 0) {
                        if (index == 1) {
                            StringBuilder secondLabelBuilder = new StringBuilder();
                            int labelCount = widgetBean.getWidgetData().get(index).getLabels().size();
                            // Builds the label as the translated labels[0], a space, then the
                            // translated labels[1]. Labels past index 1 are skipped. The loop
                            // bound is the label count of this entry.
                            for (int indexLabel = 0; indexLabel < labelCount; indexLabel++) {
                                if (indexLabel != 0) {
                                    if (indexLabel == 1) {
                                        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                                        String label = widgetBean.getWidgetData().get(index).getLabels().get(indexLabel);
                                        Intrinsics.checkNotNullExpressionValue(label, "widgetBean.widgetData[index].labels[indexLabel]");
                                        secondLabelBuilder.append(helpers.translateLabel("3015", label));
                                    }
                                } else {
                                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                                    String label = widgetBean.getWidgetData().get(index).getLabels().get(indexLabel);
                                    Intrinsics.checkNotNullExpressionValue(label, "widgetBean.widgetData[index].labels[indexLabel]");
                                    secondLabelBuilder.append(helpers.translateLabel("3015", label));
                                    secondLabelBuilder.append(" ");
                                }
                            }
                            binding.secondLabel.setText(secondLabelBuilder.toString());
                            // Value and unit are joined with a space, so value 12 with unit h
                            // gives "12 h".
                            binding.secondValue.setText(widgetBean.getWidgetData().get(index).getValue() + " " + widgetBean.getWidgetData().get(index).getUnit());
                        }
                    } else {
                        StringBuilder firstLabelBuilder = new StringBuilder();
                        int labelCount = widgetBean.getWidgetData().get(index).getLabels().size();
                        // Same label rule as the second row. With labels ["a", "b", "c"], the text
                        // is translated a, a space, then translated b. With a single label, the
                        // text is that label followed by a trailing space.
                        for (int indexLabel = 0; indexLabel < labelCount; indexLabel++) {
                            if (indexLabel != 0) {
                                if (indexLabel == 1) {
                                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                                    String label = widgetBean.getWidgetData().get(index).getLabels().get(indexLabel);
                                    Intrinsics.checkNotNullExpressionValue(label, "widgetBean.widgetData[index].labels[indexLabel]");
                                    firstLabelBuilder.append(helpers.translateLabel("3015", label));
                                }
                            } else {
                                ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                                String label = widgetBean.getWidgetData().get(index).getLabels().get(indexLabel);
                                Intrinsics.checkNotNullExpressionValue(label, "widgetBean.widgetData[index].labels[indexLabel]");
                                firstLabelBuilder.append(helpers.translateLabel("3015", label));
                                firstLabelBuilder.append(" ");
                            }
                        }
                        binding.firstLabel.setText(firstLabelBuilder.toString());
                        // The first row's value is built the same way as the second row's: value,
                        // a space, then unit.
                        binding.firstValue.setText(widgetBean.getWidgetData().get(index).getValue() + " " + widgetBean.getWidgetData().get(index).getUnit());
                    }
                    // itemView's listener is replaced on every pass, so the last entry wins: with
                    // three entries, a click opens entry 2.
                    final FleetIdleWidgetView widget = this;
                    final int itemIndex = index;
                    binding.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            FleetIdleWidgetView.onWidgetDetailClicked(widget, widgetBean, itemIndex, view);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure, such as an index past the end or a null label caught by the not-null
            // check, is printed and ends binding early; rows already set keep their new text.
            e.printStackTrace();
        }
    }

    /**
     * Holds no state. The public constructor only takes the marker and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

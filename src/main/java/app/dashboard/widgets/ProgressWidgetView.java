/*
 * Shows up to four labelled values from a WidgetBean: the first as a plain total, the next three
 * as progress bars scaled against that total. A loading and retry panel covers them until data
 * arrives. The constructors inflate the binding, show the panel and wire the retry and filter
 * clicks. The IndexCallback constructor also stores the callback that the filter button reports
 * selectedIndex to. setData walks the entries in order, so entry 0 sets the bars' maximum before
 * entries 1 to 3 set their progress. Each clickable entry gets a listener that opens a table
 * dashboard with that entry's table and value.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.base.WidgetFrameLayout;

import app.binding.ProgressWidgetBinding;

import app.vehicle.map.IndexCallback;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressWidgetView extends WidgetFrameLayout {

    /**
     * Single shared instance, built through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    private final ProgressWidgetBinding binding;
    /**
     * Set only by the IndexCallback constructor; with the plain constructors, filter clicks do
     * nothing.
     */
    private IndexCallback filterSelectionCallback;
    /**
     * Written by setSelectedFilter and reported on filter clicks.
     */
    private int selectedIndex;

    public  ProgressWidgetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        ProgressWidgetBinding inflatedBinding = ProgressWidgetBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context))");
        this.binding = inflatedBinding;

        addView(inflatedBinding.getRoot());
        // Keeps the panel up until setData calls hideLoading.
        showLoading();

        final ProgressWidgetView widget = this;
        inflatedBinding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressWidgetView.onRetryClicked(widget, view);
            }
        });

        inflatedBinding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressWidgetView.onFilterButtonClicked(widget, view);
            }
        });

    }

    // Default-argument bridge: bit 2 of the mask means attrs was left out.
    public ProgressWidgetView(final Context context, final AttributeSet attrs, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public ProgressWidgetView(final Context context, final IndexCallback openFilterSelectionCallback) {
        // Through the bridge, mask 2 replaces attrs with null. The callback is stored only after
        // that whole construction has run.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openFilterSelectionCallback, "openFilterSelectionCallback");

        this.filterSelectionCallback = openFilterSelectionCallback;
    }

    /**
     * Hides the error panel and shows the progress indicator. It then passes the fixed value 4 to
     * the base layout's retry callback, if one is set.
     */
    private static final void onRetryClicked(ProgressWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        widget.binding.errorLayout.errorPanel.setVisibility(View.GONE);
        widget.binding.errorLayout.progressIndicator.setVisibility(View.VISIBLE);
        Function1<Integer,Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke(Integer.valueOf(4));
        }
    }

    private static final void onFilterButtonClicked(ProgressWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        IndexCallback indexCallback = widget.filterSelectionCallback;
        if (indexCallback != null) {
            indexCallback.onIndexChanged(widget.selectedIndex);
        }
    }

    /**
     * Opens the dashboard for entry 0. The four handlers differ only in which row's listener calls
     * them; each one receives the entry captured when that listener was set.
     */
    private static final void onFirstItemClicked(ProgressWidgetView widget, WidgetData currentWidgetData, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Intrinsics.checkNotNullParameter(currentWidgetData, "$currentWidgetData");

        ExtraUtils.Companion.openTableDashboard(widget.getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
    }

    private static final void onSecondItemClicked(ProgressWidgetView widget, WidgetData currentWidgetData, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Intrinsics.checkNotNullParameter(currentWidgetData, "$currentWidgetData");

        ExtraUtils.Companion.openTableDashboard(widget.getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
    }

    private static final void onThirdItemClicked(ProgressWidgetView widget, WidgetData currentWidgetData, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Intrinsics.checkNotNullParameter(currentWidgetData, "$currentWidgetData");

        ExtraUtils.Companion.openTableDashboard(widget.getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
    }

    private static final void onFourthItemClicked(ProgressWidgetView widget, WidgetData currentWidgetData, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Intrinsics.checkNotNullParameter(currentWidgetData, "$currentWidgetData");

        ExtraUtils.Companion.openTableDashboard(widget.getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
    }

    public final ProgressWidgetBinding getBinding() {
        return this.binding;
    }

    public void hideLoading() {
        this.binding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    public void showLoading() {
        this.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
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
    public void setData(WidgetBean widgetBean) {
        Intrinsics.checkNotNullParameter(widgetBean, "widgetBean");
        // Nothing below is wrapped in a try block. A failing parse therefore propagates to the
        // caller, after the bean has been stored and the panel hidden.
        setWidgetData(widgetBean);
        hideLoading();
        binding.headerText.setText(widgetBean.getWidgetHeader());

        // Entries past index 3 are skipped by the innermost continue.
        int size = widgetBean.getWidgetData().size();
        for (int i = 0; i < size; i++) {
            final ProgressWidgetView widget = this;
            final WidgetData currentWidgetData = widgetBean.getWidgetData().get(i);
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            continue;
                        }
                        // Label, value and bar are set only when the entry has at least one label;
                        // only labels[0] is shown. parseInt throws NumberFormatException for a
                        // value such as "4.5".
                        if (!currentWidgetData.getLabels().isEmpty()) {
                            binding.fourthLabel.setText(currentWidgetData.getLabels().get(0));
                            binding.fourthValue.setText(currentWidgetData.getValue());
                            binding.fourthProgress.setProgress(Integer.parseInt(currentWidgetData.getValue()));
                        }
                        // Non-clickable entries skip the listener, so the row keeps any listener
                        // set by an earlier setData.
                        if (!currentWidgetData.isClickable()) {
                            continue;
                        }
                        binding.fourthRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ProgressWidgetView.onFourthItemClicked(widget, currentWidgetData, view);
                            }
                        });
                    } else {
                        if (!currentWidgetData.getLabels().isEmpty()) {
                            binding.thirdLabel.setText(currentWidgetData.getLabels().get(0));
                            binding.thirdValue.setText(currentWidgetData.getValue());
                            binding.thirdProgress.setProgress(Integer.parseInt(currentWidgetData.getValue()));
                        }
                        if (!currentWidgetData.isClickable()) {
                            continue;
                        }
                        binding.thirdRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ProgressWidgetView.onThirdItemClicked(widget, currentWidgetData, view);
                            }
                        });
                    }
                } else {
                    if (!currentWidgetData.getLabels().isEmpty()) {
                        binding.secondLabel.setText(currentWidgetData.getLabels().get(0));
                        binding.secondValue.setText(currentWidgetData.getValue());
                        binding.secondProgress.setProgress(Integer.parseInt(currentWidgetData.getValue()));
                    }
                    if (!currentWidgetData.isClickable()) {
                        continue;
                    }
                    binding.secondRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ProgressWidgetView.onSecondItemClicked(widget, currentWidgetData, view);
                        }
                    });
                }
            } else {
                if (!currentWidgetData.getLabels().isEmpty()) {
                    binding.firstLabel.setText(currentWidgetData.getLabels().get(0));
                    binding.firstValue.setText(currentWidgetData.getValue());
                }
                // Entry 0's listener goes on the value text rather than on a row.
                if (currentWidgetData.isClickable()) {
                    binding.firstValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ProgressWidgetView.onFirstItemClicked(widget, currentWidgetData, view);
                        }
                    });
                }
                // The first entry's value is the total that caps the other rows' bars.
                binding.secondProgress.setMax(Integer.parseInt(currentWidgetData.getValue()));
                // These maxima are set whether or not entry 0 has labels or is clickable. Because
                // entry 0 is handled first, the maximum is in place before the rows set their
                // progress: values "10", "4", "3", "3" give bars of 4, 3 and 3 out of 10.
                binding.fourthProgress.setMax(Integer.parseInt(currentWidgetData.getValue()));
                binding.thirdProgress.setMax(Integer.parseInt(currentWidgetData.getValue()));
            }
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

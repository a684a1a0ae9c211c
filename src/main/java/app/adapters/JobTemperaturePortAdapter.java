package app.adapters;

import jobfilter.BaseFilterAdapter;

import welratec.trakzee.models.CalmeBexSummaryItem;

/**
 * Temperature ports of the job filter dialog; the selected values are the ports' values.
 */
public final class JobTemperaturePortAdapter extends BaseFilterAdapter<CalmeBexSummaryItem> {
    private SelectionListener selectionListener;

    /** The port tab shows no count, so a listener need not react. */
    public interface SelectionListener {
        default void onPortSelectionChanged() {
        }
    }

    public JobTemperaturePortAdapter() {
        super(FilterBindingInflater.INSTANCE);
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    protected boolean isChecked(CalmeBexSummaryItem item) {
        return item.isCheck();
    }

    @Override
    protected void setChecked(CalmeBexSummaryItem item, boolean checked) {
        item.setCheck(checked);
    }

    @Override
    protected String getValue(CalmeBexSummaryItem item) {
        return item.getTemperaturePortValue();
    }

    @Override
    protected void onCheckChanged() {
        if (selectionListener != null) {
            selectionListener.onPortSelectionChanged();
        }
    }
}

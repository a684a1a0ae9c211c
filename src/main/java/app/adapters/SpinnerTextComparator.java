package app.adapters;

import java.util.Comparator;

import mc.ComparisonsKt;

import welratec.trakzee.models.SpinnerItem;

/**
 * Orders SpinnerItems by their text; compareValues puts null texts first.
 */
public final class SpinnerTextComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((SpinnerItem) left).getSpinnerText(), ((SpinnerItem) right)
                .getSpinnerText());
    }
}

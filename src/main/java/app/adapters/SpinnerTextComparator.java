/*
 * Orders SpinnerItem objects by their spinner text with compareValues, where a null text sorts
 * first; SpinnerFilterAdapter sorts with it before adding the All row.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerTextComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((SpinnerItem) left).getSpinnerText(), ((SpinnerItem) right)
                .getSpinnerText());
    }
}

/*
 * Orders SpinnerItems by their display text with compareValues, which places null text before any
 * non-null text.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SpinnerItem) first).getSpinnerText(), ((SpinnerItem) second).getSpinnerText());
    }
}

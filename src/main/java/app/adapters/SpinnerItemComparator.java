/*
 * Orders SpinnerItems by their display text using Kotlin's compareValues, where a null text sorts
 * before any non-null text.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerItemComparator<T> implements Comparator<SpinnerItem> {
    @Override
    public final int compare(SpinnerItem t1, SpinnerItem t2) {
        return ComparisonsKt.compareValues(t1.getSpinnerText(), t2.getSpinnerText());
    }
}

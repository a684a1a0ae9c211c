/*
 * Orders ValueNameData items by their sorting key using Kotlin's compareValues, where a null key
 * sorts before any non-null key and two null keys count as equal.
 */
package welratec.trakzee.reports.schedulecommand;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.ValueNameData;

public final class SortingKeyComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((ValueNameData)first).getSortingKey(), ((ValueNameData)second).getSortingKey());
   }
}

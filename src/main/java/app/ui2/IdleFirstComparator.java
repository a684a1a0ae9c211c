package app.ui2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.Widgets;

/**
 * Sorts "idle" items after all others, since false compares before true.
 */
public final class IdleFirstComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(Intrinsics.areEqual(((Widgets)first).getKeyItem(), "idle"), Intrinsics.areEqual(((Widgets)second).getKeyItem(), "idle"));
   }
}

/*
 * Orders JobDetailItem.Checkpoint values by ascending seqNo; any other element type fails the cast
 * with ClassCastException.
 */
package welratec.trakzee.main

import welratec.trakzee.models.JobDetailItem

class CheckpointSeqNoComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as JobDetailItem.Checkpoint).seqNo,
        (b as JobDetailItem.Checkpoint).seqNo
    )
}

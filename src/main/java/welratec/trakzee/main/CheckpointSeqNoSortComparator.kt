/*
 * Sorts JobDetailItem.Checkpoint values by ascending seqNo; elements of any other type fail the
 * cast and throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.JobDetailItem

class CheckpointSeqNoSortComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as JobDetailItem.Checkpoint).seqNo,
        (b as JobDetailItem.Checkpoint).seqNo
    )
}

/*
 * Orders SensorData so that entries labelled "health_monitor" come first. Any argument that is not
 * SensorData fails the cast.
 */
package app.ui2

import java.util.Comparator
import welratec.trakzee.models.SensorData

class SensorLabelComparator : Comparator<Any> {
    override fun compare(firstSensor: Any?, secondSensor: Any?): Int {
        val label1 = (secondSensor as SensorData).label == "health_monitor"
        val label2 = (firstSensor as SensorData).label == "health_monitor"
        // The arguments are swapped on purpose: with a health_monitor first sensor, this is
        // compareValues(false, true), which returns -1.
        return compareValues(label1, label2)
    }
}

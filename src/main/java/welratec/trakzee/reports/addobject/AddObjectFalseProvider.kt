/*
 * A no-argument function that always returns false.
 */
package welratec.trakzee.reports.addobject

internal object AddObjectFalseProvider : Function0<Boolean> {
   override fun invoke(): Boolean  = false
}

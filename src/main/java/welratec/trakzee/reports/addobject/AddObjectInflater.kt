/*
 * Inflates ActivityAddObjectDetailBinding from the given LayoutInflater, letting binding creation
 * be passed as a function value.
 */
package welratec.trakzee.reports.addobject

import android.view.LayoutInflater
import app.binding.ActivityAddObjectDetailBinding

internal object AddObjectInflater : Function1<LayoutInflater, ActivityAddObjectDetailBinding> {
   override fun invoke(p1: LayoutInflater): ActivityAddObjectDetailBinding = ActivityAddObjectDetailBinding.inflate(
        p1
   )
}

/*
 * Object form of ActivityRegistrationBinding.inflate, which RegistrationActivity passes to
 * BaseActivity's constructor.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import app.binding.ActivityRegistrationBinding

internal object RegistrationBindingInflaterFunction : Function1<LayoutInflater, ActivityRegistrationBinding> {
    override fun invoke(p1: LayoutInflater): ActivityRegistrationBinding {
        return ActivityRegistrationBinding.inflate(p1)
    }
}

/*
 * Builds the navigation action from the post-paid payment screen to the confirmation screen,
 * carrying one PaymentOverviewItem. The private constructor leaves the companion's
 * actionToPaymentConfirmation as the only entry point. It returns a NavDirections whose actionId
 * names the navigation-graph action and whose arguments Bundle is built anew on each read, with
 * the item stored under the key "paymentData".
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.os.Parcelable

import com.gentrax.gentrax.R

import androidx.navigation.NavDirections

import java.io.Serializable

import welratec.trakzee.models.PaymentOverviewItem

class PostPaidFragmentDirections private constructor(
) {
  private data class ActionToPaymentConfirmation(
    public val paymentData: PaymentOverviewItem,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_addPaymentPostPaidFragment_to_paymentConfirmationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the declared class, so every call takes the same branch. Parcelable is
        // preferred when the class implements both interfaces, and a class with neither makes
        // reading arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PaymentOverviewItem::class.java)) {
          result.putParcelable("paymentData", this.paymentData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOverviewItem::class.java)) {
          result.putSerializable("paymentData", this.paymentData as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentOverviewItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality and the hash depend only on paymentData, because actionId is the same for every
     * instance.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPaymentConfirmation) return false

      if (paymentData != other.paymentData) return false

      return true
    }

    public override fun hashCode(): Int = paymentData.hashCode()

    public override fun toString(): String =
        "ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment(paymentData=$paymentData)"
  }

  public companion object {
    public fun actionToPaymentConfirmation(paymentData: PaymentOverviewItem): NavDirections =
        ActionToPaymentConfirmation(paymentData)
  }
}

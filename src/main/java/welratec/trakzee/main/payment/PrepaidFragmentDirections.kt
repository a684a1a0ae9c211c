/*
 * Builds the navigation actions that leave the prepaid payment screen. One goes to the
 * confirmation screen carrying a PaymentOverviewItem, and the other goes to the object-selection
 * screen with no arguments. Both are reached only through the companion object, because the
 * constructor is private. The confirmation action matches the post-paid one except for its
 * actionId, so the confirmation screen gets the item under the same "paymentData" key from either
 * screen.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.os.Parcelable

import com.gentrax.gentrax.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import welratec.trakzee.models.PaymentOverviewItem

class PrepaidFragmentDirections private constructor(
) {
  private data class PrepaidActionToPaymentConfirmation(
    public val paymentData: PaymentOverviewItem,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_addPaymentPrepaidFragment_to_paymentConfirmationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable. If the item class implements neither, reading
        // arguments throws UnsupportedOperationException and the navigation does not happen.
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
     * Only paymentData is compared, because actionId is fixed for this class.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PrepaidActionToPaymentConfirmation) return false

      if (paymentData != other.paymentData) return false

      return true
    }

    public override fun hashCode(): Int = paymentData.hashCode()

    public override fun toString(): String =
        "ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(paymentData=$paymentData)"
  }

  public companion object {
    public fun actionToPaymentConfirmation(paymentData: PaymentOverviewItem): NavDirections =
        PrepaidActionToPaymentConfirmation(paymentData)

    /**
     * ActionOnlyNavDirections carries just the action id, and its arguments bundle is empty.
     */
    public fun actionToSelectObjectPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addPaymentPrepaidFragment_to_selectObjectPaymentFragment)
  }
}

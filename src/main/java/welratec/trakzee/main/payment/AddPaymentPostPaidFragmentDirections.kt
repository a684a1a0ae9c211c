package welratec.trakzee.main.payment

import androidx.navigation.NavDirections

import welratec.trakzee.models.PaymentOverviewItem

/**
 * Directions of addPaymentPostPaidFragment in payment_navigation: its one action opens the
 * payment page (paymentConfirmationFragment) with the payment as "paymentData".
 */
class AddPaymentPostPaidFragmentDirections private constructor(
) {
  public companion object {
    public fun actionToPaymentPage(paymentData: PaymentOverviewItem): NavDirections =
        PostPaidFragmentDirections.actionToPaymentConfirmation(paymentData)
  }
}

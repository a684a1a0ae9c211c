package welratec.trakzee.main.payment

import androidx.navigation.NavDirections

/**
 * Directions of addPaymentPrepaidFragment (AddPaymentOfflineFragment) in payment_navigation:
 * the vehicle (object) selection.
 */
class AddPaymentOfflineFragmentDirections private constructor(
) {
  public companion object {
    public fun actionToVehicleSelection(): NavDirections =
        PrepaidFragmentDirections.actionToSelectObjectPayment()
  }
}

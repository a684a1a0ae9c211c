/*
 * Converts the confirmation screen's one required argument between a typed object and a Bundle.
 * toBundle writes it as Parcelable or Serializable, whichever the model class implements, and
 * fromBundle reads it back, throwing when it is absent or null.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import welratec.trakzee.models.PaymentOverviewItem

/**
 * Arguments of paymentConfirmationFragment in payment_navigation: the payment to pay, under
 * "paymentData".
 */
public data class PaymentConfirmationFragmentArgs(
  public val paymentData: PaymentOverviewItem,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when the class implements both; the check is on the declared class, so an
    // unsupported class fails on every call.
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

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PaymentConfirmationFragmentArgs {
      // The bundle needs this class loader to rebuild the app's model class from parceled or
      // serialized data.
      bundle.setClassLoader(PaymentConfirmationFragmentArgs::class.java.classLoader)
      val __paymentData : PaymentOverviewItem?
      if (bundle.containsKey("paymentData")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOverviewItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOverviewItem::class.java)) {
          __paymentData = bundle.get("paymentData") as PaymentOverviewItem?
        } else {
          throw UnsupportedOperationException(PaymentOverviewItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing one, though with its own
        // message.
        if (__paymentData == null) {
          throw IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue")
      }
      return PaymentConfirmationFragmentArgs(__paymentData)
    }
  }
}

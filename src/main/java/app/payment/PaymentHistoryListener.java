/*
 * Callback that reports which payment history entry was selected.
 */
package app.payment;

import welratec.trakzee.models.PaymentHistoryItem;

public interface PaymentHistoryListener {
    void onPaymentSelected(PaymentHistoryItem item);
}

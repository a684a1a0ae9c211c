/*
 * Shows payment history entries as rows of recharge date, currency symbol, amount, object count
 * and customer details. The base adapter's filters are given the customer name. A tap on the
 * object count passes that row's item to an optional PaymentHistoryListener.
 */
package app.adapters;

import android.view.View;

import com.gentrax.gentrax.R;

import app.binding.LayPaymentOverviewItemBinding;
import app.payment.PaymentHistoryListener;
import app.ui.helpers.StringUtilsKt;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.PaymentHistoryItem;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryAdapter extends BaseRecyclerAdapter<PaymentHistoryItem, LayPaymentOverviewItemBinding> {

    /**
     * May be null, in which case taps on the object count do nothing.
     */
    private final PaymentHistoryListener listener;

    public PaymentHistoryAdapter(PaymentHistoryListener listener) {
        super(PaymentBindingInflater.INSTANCE);
        this.listener = listener;
        // Registers the customer name getter with the base adapter's filters.
        addFilters(PaymentHistoryItem::getCustomerName);
    }

    /**
     * Looks up the item by the position captured when the row was bound, not by a position read at
     * click time.
     */
    private static final void onTotalObjectsClick(PaymentHistoryAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        PaymentHistoryListener paymentHistoryListener = adapter.listener;
        if (paymentHistoryListener != null) {
            paymentHistoryListener.onPaymentSelected(adapter.getItem(position));
        }
    }

    @Override
    public void bindItem(LayPaymentOverviewItemBinding binding, PaymentHistoryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvRechargeDate.setText(item.getRechargeDate());
        binding.tvCurrency.setText(StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit()));
        binding.tvBillingAmount.setText(String.valueOf(item.getBillingAmount()));
        // Shows the count followed by the localized payment_objects word, e.g. 12 and then that
        // word.
        binding.tvTotalObjects.setText(item.getTotalObjects() + " " + getContext().getString(R.string.payment_objects));
        binding.tvCustomerName.setText(item.getCustomerName());
        binding.tvCustomerEmail.setText(item.getCustomerEmail());
        binding.tvCustomerPhone.setText(item.getCustomerPhone());
        binding.tvTotalObjects.setOnClickListener(view -> PaymentHistoryAdapter.onTotalObjectsClick(this, position, view));
    }
}

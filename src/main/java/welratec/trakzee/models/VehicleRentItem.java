package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Charges of a rent for the edited dates, as the tariff request returns them. */
public final class VehicleRentItem implements Serializable {

    /** Charges with tax. */
    @SerializedName("charge_incl_tax") private double chargeInclTax;
    @SerializedName("invoice_data") private InvoiceData invoiceData;

    public double getChargeInclTax() {
        return chargeInclTax;
    }

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    /** Charges, tax and the amounts still to pay or refund. */
    public static final class InvoiceData implements Serializable {
        @SerializedName("charges") private double charges;
        @SerializedName("tax") private double tax;
        @SerializedName("refundable_amount") private double refundableAmount;
        @SerializedName("payable_amount") private double payableAmount;

        public double getCharges() {
            return charges;
        }

        public double getTax() {
            return tax;
        }

        public double getRefundableAmount() {
            return refundableAmount;
        }

        public double getPayableAmount() {
            return payableAmount;
        }
    }
}

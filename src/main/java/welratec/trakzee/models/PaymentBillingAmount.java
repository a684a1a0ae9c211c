package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Bill for the chosen vehicles and duration, as the billing amount request returns it. */
public final class PaymentBillingAmount {

    /** Amount to pay, taxes included. */
    @SerializedName("bill_amount") private double billAmount;
    /** Amount before taxes. */
    @SerializedName("amount") private double amount;
    @SerializedName("total_tax") private double totalTax;

    public double getBillAmount() {
        return billAmount;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotalTax() {
        return totalTax;
    }
}

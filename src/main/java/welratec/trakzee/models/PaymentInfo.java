/*
 * Holds payment details that Gson reads from a server reply, mapping each JSON key named in
 * @SerializedName to a field. Only getters exist, so the object is read-only once parsed. A key
 * absent from the JSON keeps the field's default: empty text, zero or an empty list.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What the payment screens offer the user: contact details to prefill, the durations and payment
 * methods to pick from, and the current bill.
 */
public final class PaymentInfo {

    @SerializedName("name") private String name = "";
    @SerializedName("email") private String email = "";
    @SerializedName("mobile_no") private String mobileNo = "";
    @SerializedName("billing_history_id") private int billingHistoryId;
    /**
     * Uses the same three amount keys as the bill in PaymentBillingAmount: bill_amount includes
     * tax and amount excludes it.
     */
    @SerializedName("bill_amount") private double billAmount;
    @SerializedName("amount") private double amount;
    @SerializedName("total_tax") private double totalTax;
    /**
     * Durations offered to pick from; an empty list rather than null when the key is missing.
     */
    @SerializedName("duration") private ArrayList<SpinnerItem> duration = new ArrayList<>();
    /** Online payment types. */
    @SerializedName("payment_type") private ArrayList<PaymentTypeItem> paymentType = new ArrayList<>();
    @SerializedName("payment_method_offline") private ArrayList<PaymentTypeItem> paymentMethodOffline = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getBillingHistoryId() {
        return billingHistoryId;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public ArrayList<SpinnerItem> getDuration() {
        return duration;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public ArrayList<PaymentTypeItem> getPaymentType() {
        return paymentType;
    }

    public ArrayList<PaymentTypeItem> getPaymentMethodOffline() {
        return paymentMethodOffline;
    }
}

/*
 * Collects the fields of one payment in a mutable object: form screens call the setters, later
 * steps read through the getters, and @SerializedName gives each field its JSON key for Gson.
 * Serializable lets the whole object travel between screens in an Intent or Bundle. Text fields
 * start empty and numbers start at zero, so a field that no step sets still holds a value rather
 * than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payment being prepared on the add payment screens; it is filled from the form and passed on
 * to the confirmation screen.
 */
public final class PaymentOverviewItem implements Serializable {

    /**
     * Admin, reseller and company are each an id paired with a name. Only the id has a getter; the
     * name has a setter but no getter in this class.
     */
    @SerializedName("admin_id") private int adminId;
    @SerializedName("admin_name") private String adminName = "";
    @SerializedName("reseller_id") private int resellerId;
    @SerializedName("reseller_name") private String resellerName = "";
    @SerializedName("company_id") private int companyId;
    @SerializedName("company_name") private String companyName = "";
    @SerializedName("name") private String name = "";
    @SerializedName("email") private String email = "";
    @SerializedName("mobile_no") private String mobileNo = "";
    /**
     * Reference number, additional info, bank name, cheque number and cheque date are write-only
     * in this class, like the names above.
     */
    @SerializedName("reference_no") private String referenceNo = "";
    @SerializedName("additional_info") private String additionalInfo = "";
    @SerializedName("bank_name") private String bankName = "";
    @SerializedName("cheque_no") private String chequeNo = "";
    @SerializedName("cheque_date") private String chequeDate = "";
    /** Id of the plan duration; "0" where none is picked (post-paid), as the payment request sends it as a number. */
    @SerializedName("duration_id") private String durationId = "0";
    /** Comma-separated ids of the vehicles paid for. */
    @SerializedName("vehicle_id") private String vehicleId = "";
    /** Id of the payment method. */
    @SerializedName("payment_id") private String paymentId = "";
    @SerializedName("payment_gateway_name") private String paymentGatewayName = "";
    /**
     * Each of the three amounts defaults to 0.0 and is set on its own. Nothing here ties them
     * together: billAmount is not worked out from amount plus totalTax, so each must be set. Only
     * billAmount has a getter.
     */
    @SerializedName("bill_amount") private double billAmount;
    @SerializedName("amount") private double amount;
    @SerializedName("total_tax") private double totalTax;
    /** Raw JSON of the pricing the bill was computed from. */
    @SerializedName("project_wise_pricing") private String projectWisePricing = "";
    /** Raw JSON of the taxes applied to the bill. */
    @SerializedName("taxes_and_charges") private String taxesAndCharges = "";
    /**
     * Zero until setBillingHistoryId is called; PaymentInfo has a field under the same key.
     */
    @SerializedName("billing_history_id") private int billingHistoryId;
    /** Page the confirmation screen opens for online payment. */
    @SerializedName("payment_url") private String paymentUrl = "";

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public int getResellerId() {
        return resellerId;
    }

    public void setResellerId(int resellerId) {
        this.resellerId = resellerId;
    }

    public void setResellerName(String resellerName) {
        this.resellerName = resellerName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getDurationId() {
        return durationId;
    }

    /**
     * Takes the id as text with no check. Passing null replaces the "0" default with null, which
     * Gson by default leaves out of its JSON.
     */
    public void setDurationId(String durationId) {
        this.durationId = durationId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Stores the comma-separated text as given. The empty default stands for no vehicles set, and
     * the order and spacing are whatever the caller built.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Set separately from paymentId, so the name and the id can disagree if only one of them is
     * changed.
     */
    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public void setProjectWisePricing(String projectWisePricing) {
        this.projectWisePricing = projectWisePricing;
    }

    public void setTaxesAndCharges(String taxesAndCharges) {
        this.taxesAndCharges = taxesAndCharges;
    }

    public int getBillingHistoryId() {
        return billingHistoryId;
    }

    public void setBillingHistoryId(int billingHistoryId) {
        this.billingHistoryId = billingHistoryId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    /**
     * Stored as given, with no check that the text is a well-formed address; it is empty by
     * default.
     */
    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }
}

/*
 * Carries one vehicle-rent bill between JSON and the invoice screen. Gson fills the annotated
 * fields from the server, the screen reads and edits them through the accessors, and the object is
 * then sent back for upload. Customer details, rented vehicles, rent and return times, durations
 * and distances are all kept as text, while the invoice number and logo id are ints and the two
 * money fields are doubles. The charge plan is attached separately and stays null until it is set.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Bill of a vehicle rent (VOR) as the invoice screen shows, edits and uploads it. */
public final class InvoiceDataModel {
    /**
     * Each field's JSON key is fixed by its annotation, so a Java field can be renamed without
     * changing the wire format. Missing keys leave 0 for numbers and "" for text.
     */
    @SerializedName("invoice_number") private int invoiceNumber;
    @SerializedName("name") private String name = "";
    @SerializedName("email") private String email = "";
    @SerializedName("contact_no") private String contactNo = "";
    @SerializedName("address") private String address = "";
    @SerializedName("type") private String type = "";
    /** Comma-separated ids of the rented vehicles. */
    @SerializedName("vehicle_id") private String vehicleId = "";
    @SerializedName("vehicle_name") private String vehicleName = "";
    @SerializedName("vehicle_data") private String vehicleData = "";
    /**
     * Rent and return times are kept as strings in whatever form the server sends, and nothing in
     * this class parses them.
     */
    @SerializedName("rent_time") private String rentTime = "";
    @SerializedName("return_time") private String returnTime = "";
    /**
     * Initial rent duration, duration, travel duration and travel distance are text too, so any
     * arithmetic on them needs parsing first.
     */
    @SerializedName("initial_rent_duration") private String initialRentDuration = "";
    @SerializedName("duration") private String duration = "";
    @SerializedName("travel_duration") private String travelDuration = "";
    @SerializedName("travel_distance") private String travelDistance = "";
    /**
     * The amounts are plain doubles and read 0.0 when the key is absent.
     */
    @SerializedName("initial_payment") private double initialPayment;
    /**
     * Callers reach this field through getDiffrenceAmount and setDiffrenceAmount, while the JSON
     * key stays "difference_amount".
     */
    @SerializedName("difference_amount") private double diffrenceAmount;
    /**
     * The logo image id is an int and is 0 when it is not sent.
     */
    @SerializedName("company_logo_image_id") private int companyLogoImageId;
    /** Charges returned for the edited dates; used for the PDF. */
    private VehicleRentItem teriffPlan;

    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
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

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleData() {
        return vehicleData;
    }

    public void setVehicleData(String vehicleData) {
        this.vehicleData = vehicleData;
    }

    public String getRentTime() {
        return rentTime;
    }

    public void setRentTime(String rentTime) {
        this.rentTime = rentTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getInitialRentDuration() {
        return initialRentDuration;
    }

    public void setInitialRentDuration(String initialRentDuration) {
        this.initialRentDuration = initialRentDuration;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTravelDuration() {
        return travelDuration;
    }

    public void setTravelDuration(String travelDuration) {
        this.travelDuration = travelDuration;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public double getInitialPayment() {
        return initialPayment;
    }

    public void setInitialPayment(double initialPayment) {
        this.initialPayment = initialPayment;
    }

    public double getDiffrenceAmount() {
        return diffrenceAmount;
    }

    public void setDiffrenceAmount(double diffrenceAmount) {
        this.diffrenceAmount = diffrenceAmount;
    }

    public int getCompanyLogoImageId() {
        return companyLogoImageId;
    }

    public void setCompanyLogoImageId(int companyLogoImageId) {
        this.companyLogoImageId = companyLogoImageId;
    }

    /**
     * This returns null until setTeriffPlan is called, so code that builds output from it has to
     * allow for null.
     */
    public VehicleRentItem getTeriffPlan() {
        return teriffPlan;
    }

    public void setTeriffPlan(VehicleRentItem teriffPlan) {
        this.teriffPlan = teriffPlan;
    }
}

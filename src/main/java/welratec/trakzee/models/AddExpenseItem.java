/*
 * Holds one expense entry as mutable fields: user, company, branch and object ids, category, type
 * and subtype, amount, odometer, filled liters, from and to times, work hours, an attached file,
 * project, reference number, fuel type and source, and a location address. Every construction path
 * ends in the 26-argument constructor, which rejects a null for any of its eleven String
 * parameters. The default-mask constructor first swaps chosen arguments for fixed defaults, and
 * the no-argument constructor asks for every default. After construction, each field is read and
 * changed through a plain getter and setter, and the String setters keep the same non-null rule.
 */
package welratec.trakzee.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddExpenseItem {
   /**
    * The String fields stay non-null as long as they are written only through the constructors and
    * setters below, since each of those paths checks for null; the numeric fields have no range
    * checks anywhere in this class.
    */
   private double amount;
   private String branchId;
   private int categoryId;
   private String companyId;
   private String description;

   private int expenseId;
   private String fileAbsolutePath;
   private String fileName;
   private double filledLiter;
   private long fromDate;
   private int fuelSourceId;
   private String fuelSourceName;
   private int fuelTypeId;
   private String fuelTypeName;
   private boolean isImage;
   private String locationAddress;
   private String objectId;
   private double odometer;
   private int projectId;
   private String referenceNumber;
   private int subTypeId;
   private String subTypeName;
   private long toDate;
   private int typeId;
   private int userId;
   private int workHour;

    /**
     * 67108863 is 0x3FFFFFF, with all 26 low bits set and one bit per field, so every argument is
     * replaced by its default. The null Strings passed here therefore never reach the null checks.
     * Clearing a String's bit from this mask would let its null through, and the main constructor
     * would throw.
     */
    public AddExpenseItem() {
        this(0, null, null, 0, null, 0, 0, 0,
                null, 0, null, 0, 0, 0, 0,
                0, null, null, false, 0, null, 0, null,
                0, null, null, 67108863, null);
    }

    /**
     * Stores each argument as given; apart from the String null checks below, nothing is validated
     * or converted.
     */
    public AddExpenseItem(int userId, String companyId, String branchId, int expenseId,
                          String objectId, int categoryId, int typeId, int subTypeId,
                          String subTypeName, double odometer, String description, double filledLiter,
                          double amount, long fromDate, long toDate, int workHour,
                          String fileAbsolutePath, String fileName, boolean isImage,
                          int projectId, String referenceNumber, int fuelTypeId, String fuelTypeName,
                          int fuelSourceId, String fuelSourceName, String locationAddress) {

        // All null checks run before any field is written, so a null String throws out of the
        // constructor and no object is produced.
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(subTypeName, "subTypeName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(fileAbsolutePath, "fileAbsolutePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
        Intrinsics.checkNotNullParameter(fuelTypeName, "fuelTypeName");
        Intrinsics.checkNotNullParameter(fuelSourceName, "fuelSourceName");
        Intrinsics.checkNotNullParameter(locationAddress, "locationAddress");

        this.userId = userId;
        this.companyId = companyId;
        this.branchId = branchId;
        this.expenseId = expenseId;
        this.objectId = objectId;
        this.categoryId = categoryId;
        this.typeId = typeId;
        this.subTypeId = subTypeId;
        this.subTypeName = subTypeName;
        this.odometer = odometer;
        this.description = description;
        this.filledLiter = filledLiter;
        this.amount = amount;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.workHour = workHour;
        this.fileAbsolutePath = fileAbsolutePath;
        this.fileName = fileName;
        this.isImage = isImage;
        this.projectId = projectId;
        this.referenceNumber = referenceNumber;
        this.fuelTypeId = fuelTypeId;
        this.fuelTypeName = fuelTypeName;
        this.fuelSourceId = fuelSourceId;
        this.fuelSourceName = fuelSourceName;
        this.locationAddress = locationAddress;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public AddExpenseItem(int userId, String companyId, String branchId, int expenseId, String objectId, int categoryId, int typeId, int subTypeId, String subTypeName, double odometer, String description, double filledLiter, double amount, long fromDate, long toDate, int workHour, String fileAbsolutePath, String fileName, boolean isImage, int projectId, String referenceNumber, int fuelTypeId, String fuelTypeName, int fuelSourceId, String fuelSourceName, String locationAddress, int defaults, DefaultConstructorMarker marker) {
        // Each ternary tests one bit in parameter order, from 0x1 for userId up to 0x2000000 for
        // locationAddress. Example: defaults = 0x60 sets bits 0x20 and 0x40, so categoryId becomes
        // 4470 and typeId becomes 1, while every other argument passes through unchanged.
        // companyId, branchId and objectId default to the string "0", subTypeId to -1, isImage to
        // true and projectId to 37. The remaining fields default to 0, 0.0, 0L or "".
        this((defaults & 0x1) != 0 ? 0 : userId,
                (defaults & 0x2) != 0 ? "0" : companyId,
                (defaults & 0x4) != 0 ? "0" : branchId,
                (defaults & 0x8) != 0 ? 0 : expenseId,
                (defaults & 0x10) != 0 ? "0" : objectId,
                (defaults & 0x20) != 0 ? 4470 : categoryId,
                (defaults & 0x40) != 0 ? 1 : typeId,
                (defaults & 0x80) != 0 ? -1 : subTypeId,
                (defaults & 0x100) != 0 ? "" : subTypeName,
                (defaults & 0x200) != 0 ? 0.0 : odometer,
                (defaults & 0x400) != 0 ? "" : description,
                (defaults & 0x800) != 0 ? 0.0 : filledLiter,
                (defaults & 0x1000) != 0 ? 0.0 : amount,
                (defaults & 0x2000) != 0 ? 0L : fromDate,
                (defaults & 0x4000) != 0 ? 0L : toDate,
                (defaults & 0x8000) != 0 ? 0 : workHour,
                (defaults & 0x10000) != 0 ? "" : fileAbsolutePath,
                (defaults & 0x20000) != 0 ? "" : fileName,
                (defaults & 0x40000) != 0 ? true : isImage,
                (defaults & 0x80000) != 0 ? 37 : projectId,
                (defaults & 0x100000) != 0 ? "" : referenceNumber,
                (defaults & 0x200000) != 0 ? 0 : fuelTypeId,
                (defaults & 0x400000) != 0 ? "" : fuelTypeName,
                (defaults & 0x800000) != 0 ? 0 : fuelSourceId,
                (defaults & 0x1000000) != 0 ? "" : fuelSourceName,
                (defaults & 0x2000000) != 0 ? "" : locationAddress);
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getBranchId() {
        return this.branchId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getExpenseId() {
        return this.expenseId;
    }

    public final String getFileAbsolutePath() {
        return this.fileAbsolutePath;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final double getFilledLiter() {
        return this.filledLiter;
    }

    /**
     * fromDate and toDate come back as the raw long values last stored, with no conversion.
     */
    public final long getFromDate() {
        return this.fromDate;
    }

    public final int getFuelSourceId() {
        return this.fuelSourceId;
    }

    public final String getFuelSourceName() {
        return this.fuelSourceName;
    }

    public final int getFuelTypeId() {
        return this.fuelTypeId;
    }

    public final String getFuelTypeName() {
        return this.fuelTypeName;
    }

    public final String getLocationAddress() {
        return this.locationAddress;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final double getOdometer() {
        return this.odometer;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
    }

    public final int getSubTypeId() {
        return this.subTypeId;
    }

    public final String getSubTypeName() {
        return this.subTypeName;
    }

    public final long getToDate() {
        return this.toDate;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final int getWorkHour() {
        return this.workHour;
    }

    /**
     * The boolean pair is isImage() and setImage(), not the getX/setX naming used for every other
     * field.
     */
    public final boolean isImage() {
        return this.isImage;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Like every String setter in this class, this rejects null through Kotlin's parameter check,
     * which throws before the field changes.
     */
    public final void setBranchId(String branchId) {
        Intrinsics.checkNotNullParameter(branchId, "<set-?>");
        this.branchId = branchId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCompanyId(String companyId) {
        Intrinsics.checkNotNullParameter(companyId, "<set-?>");
        this.companyId = companyId;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setExpenseId(int expenseId) {
        this.expenseId = expenseId;
    }

    public final void setFileAbsolutePath(String fileAbsolutePath) {
        Intrinsics.checkNotNullParameter(fileAbsolutePath, "<set-?>");
        this.fileAbsolutePath = fileAbsolutePath;
    }

    public final void setFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setFilledLiter(double filledLiter) {
        this.filledLiter = filledLiter;
    }

    public final void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public final void setFuelSourceId(int fuelSourceId) {
        this.fuelSourceId = fuelSourceId;
    }

    public final void setFuelSourceName(String fuelSourceName) {
        Intrinsics.checkNotNullParameter(fuelSourceName, "<set-?>");
        this.fuelSourceName = fuelSourceName;
    }

    public final void setFuelTypeId(int fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public final void setFuelTypeName(String fuelTypeName) {
        Intrinsics.checkNotNullParameter(fuelTypeName, "<set-?>");
        this.fuelTypeName = fuelTypeName;
    }

    public final void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public final void setLocationAddress(String locationAddress) {
        Intrinsics.checkNotNullParameter(locationAddress, "<set-?>");
        this.locationAddress = locationAddress;
    }

    public final void setObjectId(String objectId) {
        Intrinsics.checkNotNullParameter(objectId, "<set-?>");
        this.objectId = objectId;
    }

    /**
     * Numeric setters store any value, so odometer, filledLiter and amount accept negatives or
     * NaN.
     */
    public final void setOdometer(double odometer) {
        this.odometer = odometer;
    }

    public final void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public final void setReferenceNumber(String referenceNumber) {
        Intrinsics.checkNotNullParameter(referenceNumber, "<set-?>");
        this.referenceNumber = referenceNumber;
    }

    public final void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public final void setSubTypeName(String subTypeName) {
        Intrinsics.checkNotNullParameter(subTypeName, "<set-?>");
        this.subTypeName = subTypeName;
    }

    /**
     * toDate is stored independently of fromDate; no code here compares the two.
     */
    public final void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setWorkHour(int workHour) {
        this.workHour = workHour;
    }
}

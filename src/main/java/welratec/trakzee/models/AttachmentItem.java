package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document attached to an object: either a file picked on the phone (path) or one already on
 * the server (url). type is 0 for an image and 1 for a PDF.
 */
public final class AttachmentItem implements Serializable {
    @SerializedName("document_id") private int documentId;
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("company_id") private int companyId;
    @SerializedName("user_id") private String userId = "";
    /** Slot of the document in the object's document list. */
    @SerializedName("position") private int position;
    @SerializedName("image_id") private String imageId = "";
    @SerializedName("name") private String name = "";
    @SerializedName("file_name") private String fileName = "";
    /** Local path of a picked file; empty for a document that is only on the server. */
    @SerializedName("path") private String path = "";
    @SerializedName("url") private String url = "";
    @SerializedName("type") private int type;
    @SerializedName("file_type") private int fileType;
    @SerializedName("document_type_id") private int documentTypeId;
    @SerializedName("document_type_name") private String documentTypeName = "";
    @SerializedName("issue_date") private String issueDate = "";
    @SerializedName("expire_date") private String expiryDate = "";
    @SerializedName("remarks") private String remarks = "";
    @SerializedName("uploaded_date") private String uploadedDate = "";
    @SerializedName("is_downloadable") private boolean isDownloadable;
    @SerializedName("is_uploaded") private boolean isUploaded;
    /** Set when an uploaded document was edited on the phone. */
    private boolean isUpdated;
    /** Marked for deletion; the item stays in the list until the object is saved. */
    private boolean isDeleted;

    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public void setDocumentTypeName(String documentTypeName) {
        this.documentTypeName = documentTypeName;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(boolean isDownloadable) {
        this.isDownloadable = isDownloadable;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /** Same value as getExpiryDate. */
    public String getExpireDate() {
        return expiryDate;
    }

    /** True when the document is on the server, so it is shown from its url. */
    public boolean getHasUrl() {
        return url != null && !url.isEmpty();
    }

    /** The document's id on the server (document_id). */
    public int getId() {
        return documentId;
    }

    /** A document already on the server (uploaded). */
    public boolean isSaved() {
        return isUploaded;
    }

    /** The document's name as the add-object screen sends it. */
    public String getDocumentName() {
        return name;
    }

    /** Marks a loaded document as chosen for the object. */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

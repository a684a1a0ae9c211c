/*
 * Holds one selectable option: an id and display text, plus an optional code, image, check state
 * and device flags. It is built either by one of the constructors or by Gson from JSON using the
 * SerializedName keys. Options can nest through vehicleModel, so one option can carry a list of
 * sub-options of the same type. Gson matches fields without an annotation by their field names.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItem {

    @SerializedName("id")
    private String spinnerId = "";

    @SerializedName("name")
    private String spinnerText = "";

    private int imageId;

    private boolean isChecked;

    @SerializedName("vehicle_model")
    private ArrayList<SpinnerItem> vehicleModel = new ArrayList<>();

    private String code = "";

    @SerializedName("consider_comment")
    private boolean considerComment = true;

    private String imageUrl = "";

    private boolean isDeviceTypeCamera;

    private boolean isAlphanumeric;

    private int noOfChannels;

    public SpinnerItem() {
    }

    public SpinnerItem(int spinnerId) {
        // Uses the number as both id and text, so 7 gives id "7" and text "7".
        this.spinnerId = String.valueOf(spinnerId);
        this.spinnerText = String.valueOf(spinnerId);
    }

    public SpinnerItem(String spinnerId, String spinnerText) {
        // A text of "0" leaves the item empty
        if(!Intrinsics.areEqual(spinnerText, "0")) {
            this.spinnerId = spinnerId;
            this.spinnerText = spinnerText;
        }
    }

    public SpinnerItem(String spinnerId, String spinnerText, boolean isChecked) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.isChecked = isChecked;
    }

    /**
     * The third string goes to code, not to the text, which is the second argument.
     */
    public SpinnerItem(String spinnerId, String spinnerText1, String spinnerText2) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText1;
        this.code = spinnerText2;
    }

    public SpinnerItem(String spinnerId, String spinnerText, int imageId, String imageUrl) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    public SpinnerItem(String spinnerId, String spinnerText, int imageId) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.imageId = imageId;
    }

    public String getSpinnerId() {
        return spinnerId;
    }

    public void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }

    public String getSpinnerText() {
        return spinnerText;
    }

    public void setSpinnerText(String spinnerText) {
        this.spinnerText = spinnerText;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<SpinnerItem> getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(ArrayList<SpinnerItem> vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public boolean getConsiderComment() {
        return considerComment;
    }

    public void setConsiderComment(boolean considerComment) {
        this.considerComment = considerComment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isDeviceTypeCamera() {
        return isDeviceTypeCamera;
    }

    public void setDeviceTypeCamera(boolean deviceTypeCamera) {
        isDeviceTypeCamera = deviceTypeCamera;
    }

    public boolean isAlphanumeric() {
        return isAlphanumeric;
    }

    public void setAlphanumeric(boolean alphanumeric) {
        isAlphanumeric = alphanumeric;
    }

    public int getNoOfChannels() {
        return noOfChannels;
    }

    public void setNoOfChannels(int noOfChannels) {
        this.noOfChannels = noOfChannels;
    }
}

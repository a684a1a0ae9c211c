/*
 * Carries one video device's streaming setup from JSON: server addresses, channel count, camera
 * type, its features and its named channels. Gson fills the @Expose fields, and two of them accept
 * either of two spellings of their key. videoUrl, channelNumber, channelTitle and isSelected have
 * no JSON key and are set by callers through setters. The class and both nested types are
 * Serializable, so the nested lists are serialized along with the outer object.
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VideoData implements Serializable {

    /**
     * String fields start as "", so absent keys give empty text, not null.
     */
    @Expose
    @SerializedName("broadcast_url")
    private String broadcastUrl = "";

    @Expose
    @SerializedName("receiver_url")
    private String receiverUrl = "";

    /**
     * alternate lets Gson accept either spelling when reading; when writing, only the value name
     * is used.
     */
    @Expose
    @SerializedName(value = "streaming_server_ip", alternate = {"streaming_serevre_ip"})
    private String streamingServer = "";

    /**
     * Stays 0 when neither "total_chanel" nor "total_channel" is present.
     */
    @Expose
    @SerializedName(value = "total_chanel", alternate = {"total_channel"})
    private int totalChannel;

    @Expose
    @SerializedName("storage_server_ip")
    private String storageServer = "";

    @Expose
    @SerializedName("camera_type_name")
    private String cameraTypeName = "";

    /**
     * Both lists start empty; setCameraFeature and setChannelList replace the reference rather
     * than copying into it.
     */
    @Expose
    @SerializedName("camera_feature")
    private ArrayList<CameraFeature> cameraFeature = new ArrayList<>();

    @Expose
    @SerializedName("channel_list")
    private ArrayList<ChanelList> channelList = new ArrayList<>();

    @Expose
    @SerializedName("camera_type_id")
    private int cameraTypeId;

    /**
     * Unlike the other strings, it has no default, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("camera_feature_ids")
    private String cameraFeatureIds;

    private String videoUrl = "";
    private String channelNumber = "";
    private String channelTitle = "";
    /**
     * Starts true, so a new object counts as selected until setSelected(false) is called.
     */
    private boolean isSelected = true;

    public final String getBroadcastUrl() {
        return broadcastUrl;
    }

    public final ArrayList<CameraFeature> getCameraFeature() {
        return cameraFeature;
    }

    public final String getCameraFeatureIds() {
        return cameraFeatureIds;
    }

    public final int getCameraTypeId() {
        return cameraTypeId;
    }

    public final String getCameraTypeName() {
        return cameraTypeName;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this object.
     */
    public final ArrayList<ChanelList> getChannelList() {
        return this.channelList;
    }

    public final String getChannelNumber() {
        return this.channelNumber;
    }

    public final String getChannelTitle() {
        return this.channelTitle;
    }

    public final String getReceiverUrl() {
        return receiverUrl;
    }

    public final String getStorageServer() {
        return storageServer;
    }

    public final String getStreamingServer() {
        return streamingServer;
    }

    public final int getTotalChannel() {
        return totalChannel;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public final void setCameraFeature(ArrayList<CameraFeature> cameraFeature) {
        this.cameraFeature = cameraFeature;
    }

    public final void setCameraFeatureIds(String cameraFeatureIds) {
        this.cameraFeatureIds = cameraFeatureIds;
    }

    public final void setCameraTypeId(int cameraTypeId) {
        this.cameraTypeId = cameraTypeId;
    }

    public final void setCameraTypeName(String cameraTypeName) {
        this.cameraTypeName = cameraTypeName;
    }

    public final void setChannelList(ArrayList<ChanelList> channelList) {
        this.channelList = channelList;
    }

    public final void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public final void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public final void setReceiverUrl(String receiverUrl) {
        this.receiverUrl = receiverUrl;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStorageServer(String storageServer) {
        this.storageServer = storageServer;
    }

    public final void setStreamingServer(String streamingServer) {
        this.streamingServer = streamingServer;
    }

    public final void setTotalChannel(int totalChannel) {
        this.totalChannel = totalChannel;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * One camera capability from the "camera_feature" array: a numeric id and a name, with the
     * name defaulting to "".
     */
    public static final class CameraFeature implements Serializable {

        @Expose
        @SerializedName("feature_name")
        private String featureName = "";

        @Expose
        @SerializedName("feature_id")
        private int featureId;

        public final int getFeatureId() {
            return featureId;
        }

        public final String getFeatureName() {
            return featureName;
        }

        public final void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public final void setFeatureName(String featureName) {
            this.featureName = featureName;
        }

    }

    /**
     * One entry from "channel_list", pairing a channel number with its display name, which
     * defaults to "".
     */
    public static final class ChanelList implements Serializable {

        @Expose
        @SerializedName("channel_name")
        private String channelName = "";

        @Expose
        @SerializedName("channel_no")
        private int channelNo;

        public final String getChannelName() {
            return channelName;
        }

        public final int getChannelNo() {
            return channelNo;
        }

        public final void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public final void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

    }

}

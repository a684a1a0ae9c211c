/*
 * Parameter object whose fields map to JSON under their @SerializedName keys, carrying device,
 * channel, camera, media service and timing values. Unlike the other models here it is not
 * Serializable, and every value is a String, so numbers such as the channel travel as text. Fields
 * start with defaults and setters overwrite them one at a time; nothing checks that a value was
 * set before the object is used.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class SnapShotRequestParam {
    /**
     * The key here is camelCase requestTime, unlike the snake_case keys around it and the
     * request_time key the response model reads.
     */
    @SerializedName("requestTime")
    private String requestTime = "0";
    @SerializedName("imei_no")
    private String imeiNo = "0";
    /**
     * Starts as the two-digit text "01", so a caller that never sets the channel sends that value;
     * the field name differs from its JSON key, channel.
     */
    @SerializedName("channel")
    private String channelNo = "01";
    @SerializedName("camera_type")
    private String cameraType = "";
    @SerializedName("device_type")
    private String deviceType = "";
    @SerializedName("model_id")
    private String modelId = "0";
    @SerializedName("time")
    private String time = "";
    @SerializedName("ip_device_media_service")
    private String deviceMediaServiceIp = "";
    @SerializedName("video_type")
    private String videoType = "";
    /**
     * The field name eventBby maps to the key event_by, and only the key appears in JSON.
     */
    @SerializedName("event_by")
    private String eventBby = "";
    @SerializedName("topic_name")
    private String topicName = "";

    public final String getCameraType() {
        return this.cameraType;
    }

    public final String getChannelNo() {
        return this.channelNo;
    }

    public final String getDeviceMediaServiceIp() {
        return this.deviceMediaServiceIp;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getEventBby() {
        return this.eventBby;
    }

    public final String getImeiNo() {
        return this.imeiNo;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final String getRequestTime() {
        return this.requestTime;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final String getVideoType() {
        return this.videoType;
    }

    public final void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public final void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public final void setDeviceMediaServiceIp(String deviceMediaServiceIp) {
        this.deviceMediaServiceIp = deviceMediaServiceIp;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setEventBby(String eventBby) {
        this.eventBby = eventBby;
    }

    public final void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public final void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public final void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}

package welratec.trakzee.models;

import q7.c_2;

/**
 * Request body for a camera snapshot; the defaults are what gets sent for any value the caller
 * never sets.
 */
public final class SnapShotRequestParam {
    /**
     * This key is camelCase while every other key uses underscores; the server key must be matched
     * exactly.
     */
    @c_2("requestTime")
    private String requestTime = "0";
    @c_2("imei_no")
    private String imeiNo = "0";
    /**
     * Defaults to "01", a zero-padded channel string, rather than "1".
     */
    @c_2("channel")
    private String channelNo = "01";
    @c_2("camera_type")
    private String cameraType = "";
    @c_2("device_type")
    private String deviceType = "";
    @c_2("model_id")
    private String modelId = "0";
    @c_2("time")
    private String time = "";
    @c_2("ip_device_media_service")
    private String deviceMediaServiceIp = "";
    @c_2("video_type")
    private String videoType = "";
    /**
     * The field is spelled eventBby; its getter and setter follow that spelling and the JSON key
     * is "event_by".
     */
    @c_2("event_by")
    private String eventBby = "";
    @c_2("topic_name")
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

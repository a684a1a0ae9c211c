package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Broker address and login of the live-update MQTT server; stored as JSON in the preferences at
 * login and read back by MqttClient.
 */
public final class MqttInfo {

    @SerializedName("serverIp") private String serverIp;
    @SerializedName("serverPort") private String serverPort;
    @SerializedName("username") private String username;
    @SerializedName("password") private String password;

    public String getServerIp() {
        return serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Channel status the MDVR streaming server returns as XML; server is the text of its server
 * element.
 */
public final class ChannelStatusXML {
    @SerializedName("server") private String server = "";

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}

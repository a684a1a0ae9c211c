/*
 * Declares how an MQTT connection opens and closes a stream transport, reports its server URI and
 * exposes its input and output streams.
 */
package network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface NetworkModule {

    public String getServerURI();
    public InputStream getInputStream() throws IOException;
    public OutputStream getOutputStream() throws IOException;
    public void start() throws org.eclipse.paho.client.mqttv3.MqttException, IOException;
    public void stop() throws IOException;

}

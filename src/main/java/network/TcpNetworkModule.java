/*
 * Opens a plain or TLS TCP connection for an MQTT client and exposes its streams. The caller
 * builds it with a socket factory, host and port and may set a connect timeout in seconds. It then
 * calls start to connect, reads and writes through the socket's streams, and calls stop to close
 * it. A refused connection surfaces as an MqttException, while any other I/O error passes through
 * unchanged.
 */
package network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TcpNetworkModule implements NetworkModule {

    private static final String LOG_CLASS = "ee.o";
    private static final org.eclipse.paho.client.mqttv3.logging.Logger log = org.eclipse.paho.client.mqttv3.logging.LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", TcpNetworkModule.class.getName());
    /**
     * Stays null until start succeeds, so both stream getters and stop depend on start having run.
     */
    protected Socket socket;
    private SocketFactory socketFactory;
    private String host;
    private int port;
    /**
     * Held in seconds and multiplied by 1000 for Socket.connect, so the default of 0 waits without
     * a time limit.
     */
    private int connectTimeout;

    public TcpNetworkModule(SocketFactory factory, String host, int port, String resourceContext) {
        log.setResourceName(resourceContext);
        this.socketFactory = factory;
        this.host = host;
        this.port = port;
    }

    public String getServerURI() {
        // Always reports the tcp scheme, even when the factory produces TLS sockets.
        return "tcp://" + host + ":" + port;
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    public void start() throws org.eclipse.paho.client.mqttv3.MqttException, IOException {
        try {
            log.fine(LOG_CLASS, "start", "252", new Object[] { host, new Integer(port), new Long(connectTimeout * 1000) });
            InetSocketAddress sockaddr = new InetSocketAddress(host, port);

            if (this.socketFactory instanceof SSLSocketFactory) {
                // Connect with the timeout first, then layer TLS on top of the connected socket.
                Socket plainSocket = new Socket();
                plainSocket.connect(sockaddr, connectTimeout * 1000);
                // With autoClose set to true, closing the TLS socket also closes the plain socket
                // beneath it, so stop only needs to close the outer one.
                socket = ((SSLSocketFactory) socketFactory).createSocket(plainSocket, host, port, true);
            } else {
                socket = socketFactory.createSocket();
                socket.connect(sockaddr, connectTimeout * 1000);
            }
        } catch (ConnectException ex) {
            log.fine(LOG_CLASS, "start", "250", null, ex);
            // Only a refused connection is wrapped; timeouts and other IOExceptions reach the
            // caller unchanged.
            throw new org.eclipse.paho.client.mqttv3.MqttException(32103, ex);
        }
    }

    public void stop() throws IOException {
        if (socket != null) {
            // SSLSocket does not support shutdownInput, so TLS sockets are only closed.
            if (!(socket instanceof SSLSocket)) {
                socket.shutdownInput();
            }
            socket.close();
        }
    }

}

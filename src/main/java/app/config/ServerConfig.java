package app.config;

import org.simpleframework.xml.Root;

/**
 * Maps the {@code server} root element of an XML document.
 */
@Root(name = "server")
public final class ServerConfig {}

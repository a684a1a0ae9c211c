package welratec.trakzee.models;

import java.io.Serializable;

/**
 * Configuration part of the single vehicle options. The app reads none of its content; it only has
 * to travel with the options in a Bundle.
 */
public final class ConfigData implements Serializable {
}

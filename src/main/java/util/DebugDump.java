/*
 * Formats a Properties object as a readable debug block. It writes a heading framed by equals
 * signs, then one line per property name padded to 28 characters and followed by its value, then a
 * closing rule, using the platform line separator after each line. padRight does the padding for
 * names. The static block runs at class load and sets up a Paho MQTT logger under the ClientComms
 * class name, along with the line separator used by dumpProperties.
 */
package util;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

public class DebugDump {
    public static String dumpProperties(Properties props, String heading) {
        StringBuffer b = new StringBuffer();
        // propertyNames also lists names that come from the defaults of the Properties object.
        Enumeration theKeys = props.propertyNames();
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(lineSeparator));
        stringBuilder.append("==============");
        stringBuilder.append(" ");
        stringBuilder.append(heading);
        stringBuilder.append(" ");
        stringBuilder.append("==============");
        stringBuilder.append(lineSeparator);
        b.append(stringBuilder.toString());
        while (theKeys.hasMoreElements()) {
            String theKey = (String) theKeys.nextElement();
            // Names shorter than 28 characters are padded with spaces so the colons line up;
            // longer names are kept whole.
            StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(padRight(theKey, 28, ' ')));
            stringBuilder2.append(":  ");
            stringBuilder2.append(props.get(theKey));
            stringBuilder2.append(lineSeparator);
            b.append(stringBuilder2.toString());
        }
        b.append("==========================================" + lineSeparator);
        return b.toString();
    }

    // Fills source up to the given length with the pad character.
    public static String padRight(String source, int length, char pad) {
        // A source already at or beyond the target length comes back unchanged and is never cut.
        if (source.length() >= length) {
            return source;
        }
        StringBuffer b = new StringBuffer(length);
        b.append(source);
        int fillchars = length - source.length();
        // Appends exactly length minus the source length pad chars: "ab" padded to 5 gets 3
        // spaces, giving "ab   ".
        while (--fillchars >= 0) {
            b.append(pad);
        }
        return b.toString();
    }

    private static final String className = org.eclipse.paho.client.mqttv3.internal.ClientComms.class.getName();
    private static final Logger logger;
    /**
     * Set in the static block at class load, so it is ready before either method runs.
     */
    private static final String lineSeparator;

    static {
        logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", className);
        // Falls back to "\n" when the system property is not set.
        lineSeparator = System.getProperty("line.separator", "\n");
    }
}
